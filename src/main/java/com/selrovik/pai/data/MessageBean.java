/*
 * Moves one conversation row between screens through Android's Parcel mechanism. Setters fill the
 * twelve fields after parsing, and getters expose them under list-style names (title, subtitle,
 * status text, avatar URL). The Parcel constructor and writeToParcel copy the same twelve fields
 * in one fixed order: eight strings first, then four ints.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One conversation in the message list, as MessageListParser fills it. IsRead 0 is unread.
 */
public class MessageBean implements Parcelable {
	/**
	 * Android finds the creator through this public static field named CREATOR when it rebuilds a
	 * MessageBean from a Parcel, so the name must stay as it is.
	 */
	public static final Parcelable.Creator CREATOR = new MessageBeanCreator();

	private String avatar;
	private String lastMsg;
	private String messageId;
	private String updateTime;
	private String userId;
	private String userName;
	private String contactName;
	private String contactAvatar;
	private int msgCount;
	private int contactId;
	private int lastUserId;
	private int isRead;

	public MessageBean() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field on
	 * one side only would shift every later value.
	 */
	MessageBean(Parcel in) {
		avatar = in.readString();
		lastMsg = in.readString();
		messageId = in.readString();
		updateTime = in.readString();
		userId = in.readString();
		userName = in.readString();
		contactName = in.readString();
		contactAvatar = in.readString();
		msgCount = in.readInt();
		contactId = in.readInt();
		lastUserId = in.readInt();
		isRead = in.readInt();
	}

	public String getAvatarUrl() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSubtitle() {
		return lastMsg;
	}

	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}

	public String getMid() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getStatusText() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * getTitle and getUsername both return userName, not contactName.
	 */
	public String getTitle() {
		return userName;
	}

	public String getUsername() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactAvatar(String contactAvatar) {
		this.contactAvatar = contactAvatar;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public void setLastUserId(int lastUserId) {
		this.lastUserId = lastUserId;
	}

	public int getStatus() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	/**
	 * Has the same effect as setIsRead; either setter changes what getStatus returns.
	 */
	public void setReadState(int isRead) {
		this.isRead = isRead;
	}

	/**
	 * The user id parsed as an int; the answer sends it as digits.
	 */
	public int getUserId() {
		// Integer.parseInt throws NumberFormatException when userId is null, empty or not a plain
		// decimal int: "42" gives 42, while "12a" throws.
		return Integer.parseInt(userId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(avatar);
		dest.writeString(lastMsg);
		dest.writeString(messageId);
		dest.writeString(updateTime);
		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(contactName);
		dest.writeString(contactAvatar);
		dest.writeInt(msgCount);
		dest.writeInt(contactId);
		dest.writeInt(lastUserId);
		dest.writeInt(isRead);
	}
}
