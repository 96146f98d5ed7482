/*
 * Carries one shared food of a collection across screens as a Parcelable. Setters fill the seven
 * fields one by one, and getters give the list its id, title, image and star count. The Parcel
 * constructor reads the fields back in the order writeToParcel writes them.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shared food in a collection, from a ShareList item (ShareId, ShareName, Content, Cover,
 * CmtCount, HotCount). lastFlag is 1 on the last food of a shop.
 */
public class RoutineFoodData implements Parcelable {
	/**
	 * Android looks up this field to rebuild a RoutineFoodData from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new RoutineFoodDataCreator();

	private int shareId;
	private String shareName;
	private String content;
	private String cover;
	private int cmtCount;
	private int hotCount;
	private int lastFlag;

	public RoutineFoodData() {
	}

	/**
	 * The order is one int, three strings, then three ints, matching writeToParcel; a mismatch
	 * would shift every following field.
	 */
	RoutineFoodData(Parcel in) {
		shareId = in.readInt();
		shareName = in.readString();
		content = in.readString();
		cover = in.readString();
		cmtCount = in.readInt();
		hotCount = in.readInt();
		lastFlag = in.readInt();
	}

	public int getId() {
		return shareId;
	}

	public void setShareId(int shareId) {
		this.shareId = shareId;
	}

	public String getTitle() {
		return shareName;
	}

	public void setShareName(String shareName) {
		this.shareName = shareName;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrl() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setCmtCount(int cmtCount) {
		this.cmtCount = cmtCount;
	}

	/**
	 * The star count shown is hotCount, not cmtCount.
	 */
	public int getStarCount() {
		return hotCount;
	}

	public void setHotCount(int hotCount) {
		this.hotCount = hotCount;
	}

	public void setLastFlag(int lastFlag) {
		this.lastFlag = lastFlag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(shareId);
		dest.writeString(shareName);
		dest.writeString(content);
		dest.writeString(cover);
		dest.writeInt(cmtCount);
		dest.writeInt(hotCount);
		dest.writeInt(lastFlag);
	}
}
