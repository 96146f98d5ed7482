/*
 * Holds one saved draft: its text, a cover reference with width and height, the city, several int
 * codes, a timestamp, a note, and a state that starts at -1. The draft travels as an Android
 * Parcel. The Parcel constructor reads seventeen fields in exactly the order writeToParcel writes
 * them. The key, the published flag and the listener are not in the parcel, so a copy rebuilt from
 * one has a null key, published set to false and no listener. The published flag also serves as
 * the selection mark: toggleSelected flips it and then tells the listener registered through
 * setStateListener.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrovik.pai.draft.DraftStateListener;

public class DraftBoxData extends QunachiCommonBean {
	private String key;
	private String title;
	private String summary;
	private int type;
	/**
	 * The flag starts false. It can change through setPublished, which tells no one, or through
	 * toggleSelected, which notifies the listener.
	 */
	private boolean published = false;
	private String cover;
	private String address;
	private int width;
	private int height;
	private String cityName;
	private String cityId;
	private int level;
	private int mode;
	private int extra;
	private String tag;
	private int sortOrder;
	private long time;
	/**
	 * Stays -1 until setState or a parcel supplies another value. A parcelled copy keeps whatever
	 * value was written, including -1.
	 */
	private int state = -1;
	private String note;
	public static final Parcelable.Creator CREATOR = new DraftBoxDataCreator();

	public DraftBoxData() {

	}

	/**
	 * Each read must match the same position in writeToParcel. A field added or moved on one side
	 * only would shift every later read onto the wrong data.
	 */
	public DraftBoxData(Parcel in) {
		title = in.readString();
		summary = in.readString();
		type = in.readInt();
		cover = in.readString();
		address = in.readString();
		width = in.readInt();
		height = in.readInt();
		cityName = in.readString();
		cityId = in.readString();
		level = in.readInt();
		mode = in.readInt();
		extra = in.readInt();
		tag = in.readString();
		sortOrder = in.readInt();
		time = in.readLong();
		state = in.readInt();
		note = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(summary);
		dest.writeInt(type);
		dest.writeString(cover);
		dest.writeString(address);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeString(cityName);
		dest.writeString(cityId);
		dest.writeInt(level);
		dest.writeInt(mode);
		dest.writeInt(extra);
		dest.writeString(tag);
		dest.writeInt(sortOrder);
		// The timestamp is a long, so it goes through writeLong and readLong, which keep all 64
		// bits.
		dest.writeLong(time);
		dest.writeInt(state);
		dest.writeString(note);
	}

	public String getKey() {
		return key;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}

	public String getTitle() {
		return title;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getType() {
		return type;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getCover() {
		return cover;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getWidth() {
		return width;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public int getHeight() {
		return height;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getCityName() {
		return cityName;
	}

	public void setNote(String arg) {
		this.note = arg;
	}

	public String getCityId() {
		return cityId;
	}

	public int getLevel() {
		return level;
	}

	public int getMode() {
		return mode;
	}

	public String getTag() {
		return tag;
	}

	public boolean isPublished() {
		return published;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public long getTime() {
		return time;
	}

	public int getState() {
		return state;
	}

	public String getNote() {
		return note;
	}

	/**
	 * The listener is held by reference and never parcelled. While it is null, toggleSelected only
	 * flips the flag.
	 */
	private DraftStateListener stateListener;

	/**
	 * The draft box screen's listener, told when the draft is selected or unselected there. The
	 * selection is the published flag, as the draft adapters show it.
	 */
	public void setStateListener(DraftStateListener stateListener) {
		this.stateListener = stateListener;
	}

	/**
	 * The flag is flipped before the listener is called, so a listener that reads isPublished sees
	 * the new value. Calling it twice restores the original value and notifies twice.
	 */
	public void toggleSelected() {
		published = !published;
		if (stateListener != null) {
			stateListener.onStateChanged();
		}
	}
}
