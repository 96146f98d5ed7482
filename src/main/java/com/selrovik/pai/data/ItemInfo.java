/*
 * A plain holder with an int code, a title, a count, a subtitle and a url. The fields are public
 * as well as having accessors, so callers can write them directly, and the setters add no checks.
 */
package com.selrovik.pai.data;

public class ItemInfo {
	public int code;
	public String title;
	public int count;
	public String subtitle;
	public String url;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

}
