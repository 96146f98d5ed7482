package com.selrovik.pai.data;

/**
 * One item of a feature list: PickFeatureListCallback fills it from the answer's list, and
 * MixedContentAdapter shows it by type.
 */
public class ContentItem {
	public int id;
	public int type;
	public int itemId;
	public int contentId;
	public int refId;
	public int shopId;
	public int uid;
	public int userId;
	public String title;
	public String subtitle;
	public String summary;
	public String author;
	public String image;
	public String coverUrl;
	public String thumbUrl;
	public String url;
	public String shopName;
	public String shopTitle;
	public String topicTime;
	public String city;
	public String avatar;
	public String userName;
	public String leftTagText;
	public String rightTagText;
}
