package com.selrovik.pai.data;

/**
 * One row of the discovery list. viewType 0 is the timeline entry, 1 a plain entry and 2 a
 * separator; entryId tells the entries apart for clicks.
 */
public class DiscoveryBean {
	public final int viewType;
	public Object entryId;
	public String title;
	public int iconResId;
	public int bgType;
	public boolean showBadge;
	public String avatar;

	public DiscoveryBean(int viewType) {
		this.viewType = viewType;
	}
}
