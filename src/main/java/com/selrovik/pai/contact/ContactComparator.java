package com.selrovik.pai.contact;

import com.selrovik.pai.netdata.AtUser;

import java.util.Comparator;

/**
 * Orders friends by pinyin; names that do not start with a letter come last, under "#".
 */
public class ContactComparator implements Comparator<AtUser> {
	@Override
	public int compare(AtUser a, AtUser b) {
		return ContactAdapter.section(a) != ContactAdapter.section(b)
				? ContactAdapter.section(a) - ContactAdapter.section(b) : a.pinyin.compareTo(b.pinyin);
	}
}
