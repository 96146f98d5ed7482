/*
 * Holds one comment's fields with getters and setters, and carries them through a Parcel by way of
 * CREATOR. The Parcel constructor reads the fields in the same order writeToParcel writes them,
 * with root sent as the int 1 or 0.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment in a comment list; the parsers fill it from the answer's Id, UserId, UserName,
 * Avatar, Comment, PubTime and IsRoot.
 */
public class CommentBean implements Parcelable {
	/**
	 * The field Android looks up to rebuild parcelled CommentBeans; it is a raw Creator, so
	 * callers cast what it returns.
	 */
	public static final Parcelable.Creator CREATOR = new CommentBeanCreator();

	private String id;
	private String userId;
	private String userName;
	private String avatar;
	private String comment;
	private String pubTime;
	private boolean root;

	public CommentBean() {
	}

	/**
	 * This constructor leaves root false; setRoot or parcelling sets it.
	 */
	public CommentBean(String id, String userId, String userName, String avatar, String comment, String pubTime) {
		this.id = id;
		this.userId = userId;
		this.userName = userName;
		this.avatar = avatar;
		this.comment = comment;
		this.pubTime = pubTime;
	}

	/**
	 * The read order must match writeToParcel field by field; a new field has to be added at the
	 * same place in both, or every later value shifts.
	 */
	CommentBean(Parcel in) {
		id = in.readString();
		userId = in.readString();
		userName = in.readString();
		avatar = in.readString();
		comment = in.readString();
		pubTime = in.readString();
		root = in.readInt() == 1;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Getter names differ from the fields: getAvatarUrl returns avatar, getContent returns comment
	 * and getTime returns pubTime.
	 */
	public String getAvatarUrl() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public void setRoot(boolean root) {
		this.root = root;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(avatar);
		dest.writeString(comment);
		dest.writeString(pubTime);
		// The boolean goes out as 1 or 0 and is read back as == 1.
		dest.writeInt(root ? 1 : 0);
	}
}
