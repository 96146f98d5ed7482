/*
 * Holds a cooking style entry with an id, a name and a sort order, and can travel as an Android
 * Parcel. The Parcel constructor reads styleId, styleName and sortOrder in the same order that
 * writeToParcel writes them, so the two methods must change together.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CookStyleBean extends QunachiCommonBean  {
	
	private int styleId;
	private String styleName;
	private int sortOrder ;
	
	
	public CookStyleBean (){}
	
	public CookStyleBean (Parcel in)
	{
		styleId = in.readInt();
		styleName = in.readString();
		sortOrder = in.readInt();
	}
	
	public int getStyleId() {
		return styleId;
	}

	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getSortOrder() {
		return sortOrder;
	}


	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public String toString(){
		// The leading space is part of the returned text. For example, styleName "Sichuan" gives "
		// Sichuan", and a null name gives " null".
		return " "+styleName;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(styleId);
		dest.writeString(styleName);
		dest.writeInt(sortOrder);
	}
	
	/**
	 * Android finds this field by the name CREATOR when it rebuilds a bean from a Parcel, so the
	 * field must stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new CookStyleBeanCreator();
}
