package com.selrovik.pai;

import java.io.Serializable;

/**
 * One topic of the hot activity list: its id, title, cover image and the shop it is about. It
 * travels to the details screen under BundleKey.DATA1.
 */
public class TopicInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String title;
	public String cover;
	public String shopName;
}
