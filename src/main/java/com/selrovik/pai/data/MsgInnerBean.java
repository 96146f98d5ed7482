/*
 * Holds a message's inner content as six strings: title, subtitle, icon url, body, footer and
 * link. They are parcelled in one fixed order, shared by the Parcel constructor and writeToParcel.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgInnerBean extends QunachiCommonBean {

	private String title;
	private String subtitle;
	/**
	 * This class gives iconUrl no getter or setter. Only the Parcel constructor fills it;
	 * otherwise it stays null.
	 */
	private String iconUrl;
	private String body;
	private String footer;
	private String link;

	public MsgInnerBean() {

	}

	public MsgInnerBean(Parcel in) {
		title = in.readString();
		subtitle = in.readString();
		iconUrl = in.readString();
		body = in.readString();
		footer = in.readString();
		link = in.readString();
	}

	public String getLink() {
		return link;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getTitle() {
		return title;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFooter() {
		return footer;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(iconUrl);
		dest.writeString(body);
		dest.writeString(footer);
		dest.writeString(link);
	}

	/**
	 * parcelCreator is public and not final. CREATOR copies its value once, when the class
	 * initialises, so assigning parcelCreator later does not change what Android uses to rebuild
	 * beans.
	 */
	public static Parcelable.Creator parcelCreator = new MsgInnerBeanCreator();

	public static final Parcelable.Creator CREATOR = parcelCreator;
}
