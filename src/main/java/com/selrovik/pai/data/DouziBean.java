/*
 * Holds one user's profile fields for user lists and passes them through a Parcel by way of
 * CREATOR. Several fields have getters or setters under two names that read or write the same
 * field. The Parcel constructor and writeToParcel handle the thirteen fields in the same order:
 * six strings, six ints, then followed as 1 or 0.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user in a user list (fans, follows, search results). FansCnt, FollowCnt, PaiCnt, IsFollow,
 * VipType and VipLevel come from the list answer; the setters under two names set one field.
 */
public class DouziBean implements Parcelable {
	public static final Parcelable.Creator CREATOR = new DouziBeanCreator();

	private String userId;
	private String userName;
	private String avatar;
	private String city;
	private String vipDesc;
	private String vipIconUrl;
	private int fansCount;
	private int followCount;
	private int paiCount;
	private int gender;
	private int vipType;
	private int vipLevel;
	private boolean followed;

	public DouziBean() {
	}

	/**
	 * Must read in exactly the order writeToParcel writes; a field added to one and not the other
	 * shifts every value after it.
	 */
	DouziBean(Parcel in) {
		userId = in.readString();
		userName = in.readString();
		avatar = in.readString();
		city = in.readString();
		vipDesc = in.readString();
		vipIconUrl = in.readString();
		fansCount = in.readInt();
		followCount = in.readInt();
		paiCount = in.readInt();
		gender = in.readInt();
		vipType = in.readInt();
		vipLevel = in.readInt();
		followed = in.readInt() == 1;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * getUid and getUserId return the same userId, and setUid and setUserId both write it.
	 */
	public String getUid() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUid(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return userName;
	}

	/**
	 * getName and getNickname both return userName.
	 */
	public String getNickname() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatarUrl() {
		return avatar;
	}

	/**
	 * getAvatarUrl and getImageUrl both return avatar.
	 */
	public String getImageUrl() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setVipDesc(String vipDesc) {
		this.vipDesc = vipDesc;
	}

	/**
	 * getIconFlag returns vipIconUrl, which setVipIconUrl and setVipIcoUrl both write.
	 */
	public String getIconFlag() {
		return vipIconUrl;
	}

	public void setVipIconUrl(String vipIconUrl) {
		this.vipIconUrl = vipIconUrl;
	}

	public void setVipIcoUrl(String vipIconUrl) {
		this.vipIconUrl = vipIconUrl;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	/**
	 * setFansCnt and setFansCount write the same fansCount; setFollowCnt and setFollowCount
	 * likewise share followCount.
	 */
	public void setFansCnt(int fansCount) {
		this.fansCount = fansCount;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public void setFollowCnt(int followCount) {
		this.followCount = followCount;
	}

	/**
	 * getCollectCount returns paiCount, set by setPaiCount or setPaiCnt.
	 */
	public int getCollectCount() {
		return paiCount;
	}

	public void setPaiCount(int paiCount) {
		this.paiCount = paiCount;
	}

	public void setPaiCnt(int paiCount) {
		this.paiCount = paiCount;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	/**
	 * getIconType and getUserType both return vipType, set by setVipType or setVip.
	 */
	public int getIconType() {
		return vipType;
	}

	public int getUserType() {
		return vipType;
	}

	public void setVipType(int vipType) {
		this.vipType = vipType;
	}

	public void setVip(int vipType) {
		this.vipType = vipType;
	}

	/**
	 * getUserLevel returns vipLevel.
	 */
	public int getUserLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public boolean isFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	/**
	 * setFollow and setFollowed both write followed.
	 */
	public void setFollow(boolean followed) {
		this.followed = followed;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(avatar);
		dest.writeString(city);
		dest.writeString(vipDesc);
		dest.writeString(vipIconUrl);
		dest.writeInt(fansCount);
		dest.writeInt(followCount);
		dest.writeInt(paiCount);
		dest.writeInt(gender);
		dest.writeInt(vipType);
		dest.writeInt(vipLevel);
		// followed goes out as 1 or 0, and the Parcel constructor reads it back as == 1.
		dest.writeInt(followed ? 1 : 0);
	}
}
