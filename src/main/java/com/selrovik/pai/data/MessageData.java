/*
 * Holds a message: text, a map of extras keyed by name, an int code, flags, a type, and styled
 * Spannable content. It parcels for Android. The Parcel constructor reads the extras, type, code,
 * content and flags in that order, and text is not part of the parcel.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import java.util.HashMap;
import java.util.Iterator;

public class MessageData extends QunachiCommonBean {

	private String text;
	private HashMap extras = new HashMap();
	private int code;
	private int flags;
	private int type;
	private Spannable content;

	public MessageData() {
	}

	public MessageData(Parcel in) {
		readExtras(in);
		type = in.readInt();
		code = in.readInt();
		// This read must sit at the same position as writeValue(content) in writeToParcel. The
		// result is cast to Spannable.
		content = (Spannable) in.readValue(null);
		flags = in.readInt();
	}

	public String getText() {
		return text;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Reads a count, then that many key and value string pairs. Pairs are added to the existing
	 * map, so a second call merges into it rather than replacing it, and a count of 0 leaves the
	 * map unchanged.
	 */
	public void readExtras(Parcel in) {
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			extras.put(in.readString(), in.readString());
		}
	}

	public void setContent(Spannable content) {
		this.content = content;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void putExtra(String k, Object v) {
		extras.put(k, v);
	}

	public int getFlags() {
		return flags;
	}

	public Object getExtra(String k) {
		return extras.get(k);
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public Spannable getContent() {
		return content;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The size is written first so that readExtras knows how many pairs follow. Each value is
		// cast to String, so a message being parcelled must hold only String values in its extras.
		dest.writeInt(extras.keySet().size());
		Iterator it = extras.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			String value = (String) extras.get(key);
			dest.writeString(key);
			dest.writeString(value);
		}
		dest.writeInt(type);
		dest.writeInt(code);
		dest.writeValue(content);
		// this.flags is the field, not the method parameter of the same name, and it is the value
		// the constructor reads back last.
		dest.writeInt(this.flags);
	}

	public static final Parcelable.Creator CREATOR = new MessageDataCreator();

}
