package com.selrovik.pai.contact;

import android.icu.text.Transliterator;

/**
 * The pinyin of a name, lower case without tones or spaces ("张三" gives "zhangsan"); letters and
 * digits stay as they are.
 */
public class PinyinHelper {
	private static final Transliterator HAN_LATIN = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Lower");

	public static String toPinyin(String name) {
		return HAN_LATIN.transliterate(name).replace(" ", "");
	}
}
