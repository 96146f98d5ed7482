package com.selrovik.pai;

/**
 * Keys of the extras one screen hands the next in its Bundle.
 */
public class BundleKey {
	public static final String DATA1 = "data1";
}
