/*
 * Holds a dish record: name, image, description, calories, servings, cook time, a favorite flag
 * and a tagline. It travels as an Android Parcel, and the Parcel constructor reads the eight
 * values in the order that writeToParcel writes them.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodBean extends QunachiCommonBean {

	private String name;
	private String image;
	private String description;
	private int calories;
	private int servings;
	private int cookTime;
	private boolean favorite;
	private String tagline;

	public FoodBean() {

	}

	public FoodBean(Parcel in) {
		name = in.readString();
		image = in.readString();
		description = in.readString();
		calories = in.readInt();
		servings = in.readInt();
		cookTime = in.readInt();
		// The flag travels as a one-element array, matching the write in writeToParcel.
		// readBooleanArray fills the array it is given and throws if the stored length differs
		// from that array's length, so both sides must keep the length at 1.
		boolean[] valueFavorite = new boolean[1];
		in.readBooleanArray(valueFavorite);
		favorite = valueFavorite[0];
		tagline = in.readString();
	}

	public String getTagline() {
		return tagline;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getImage() {
		return image;
	}

	public void setCookTime(int cookTime) {
		this.cookTime = cookTime;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getCalories() {
		return calories;
	}

	public void setServings(int servings) {
		this.servings = servings;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCookTime() {
		return cookTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean isFavorite() {
		return favorite;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(image);
		dest.writeString(description);
		dest.writeInt(calories);
		dest.writeInt(servings);
		dest.writeInt(cookTime);
		// This one-element array is what the Parcel constructor's boolean[1] expects to read back.
		dest.writeBooleanArray(new boolean[] { favorite });
		dest.writeString(tagline);
	}

	public static final Parcelable.Creator CREATOR = new FoodBeanCreator();

}
