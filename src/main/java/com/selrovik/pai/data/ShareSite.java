package com.selrovik.pai.data;

/**
 * A place to share to: its site id (2 Tencent Weibo, 3 Sina Weibo, 6 Qzone, -1/-2 WeChat,
 * -3 QQ), its name and its icon.
 */
public class ShareSite {
	private int id;
	private String name;
	private int iconResId;

	public ShareSite(int id, String name, int iconResId) {
		this.id = id;
		this.name = name;
		this.iconResId = iconResId;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getIconResId() {
		return iconResId;
	}
}
