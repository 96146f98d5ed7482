/*
 * Holds a user profile: id, avatar, name, contacts, a verified flag, score, city, province,
 * signature, gender, birthday, age and tags. It parcels for Android, but only ten fields travel:
 * avatar, name, phone, email, verified, city, province, signature, gender and birthday, written
 * and read in that order. userId, score, age and tags are not in the parcel, so a copy rebuilt
 * from one has null for userId and tags and 0 for score and age.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean extends QunachiCommonBean {

	private String userId;
	private String avatar;
	private String name;
	private String phone;
	private String email;
	private boolean verified;
	private int score;
	private String city;
	private String province;
	private String signature;
	private int gender;
	private String birthday;
	private int age;
	/**
	 * setTags stores the caller's array itself, and getTags returns that same array. Changing an
	 * element through either reference changes it for both.
	 */
	private String[] tags;

	public UserBean() {

	}

	/**
	 * Each read must sit at the same position as its write in writeToParcel. A new field needs a
	 * matching write and read at the same place on both sides, or every later field reads shifted
	 * data.
	 */
	public UserBean(Parcel in) {
		avatar = in.readString();
		name = in.readString();
		phone = in.readString();
		email = in.readString();
		// The flag travels as a one-element array, the same as the write in writeToParcel.
		// readBooleanArray throws if the stored length is not 1.
		boolean[] valueVerified = new boolean[1];
		in.readBooleanArray(valueVerified);
		verified = valueVerified[0];
		city = in.readString();
		province = in.readString();
		signature = in.readString();
		gender = in.readInt();
		birthday = in.readString();
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public void setTags(String[] tags) {
		this.tags = tags;
	}

	public String getUserId() {
		return userId;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getAge() {
		return age;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String[] getTags() {
		return tags;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCity() {
		return city;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getProvince() {
		return province;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSignature() {
		return signature;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getGender() {
		return gender;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getPhone() {
		return phone;
	}

	public String getName() {
		return name;
	}

	public String getBirthday() {
		return birthday;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(avatar);
		dest.writeString(name);
		dest.writeString(phone);
		dest.writeString(email);
		dest.writeBooleanArray(new boolean[] { verified });
		dest.writeString(city);
		dest.writeString(province);
		dest.writeString(signature);
		dest.writeInt(gender);
		dest.writeString(birthday);
	}

	public static final Parcelable.Creator CREATOR = new UserBeanCreator();

}
