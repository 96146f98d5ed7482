package com.selrovik.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an OAuth web page needs: the site, its token urls and callback, and the signed-in user.
 * Passed to the OAuth activities as the "oauth_page_data" extra.
 */
public class OauthPageData implements Parcelable {
	private int siteId;
	private String siteName;
	private String callbackUrl;
	private String requestTokenUrl;
	private String accessTokenUrl;
	private String registerUrl;
	private String oauthUrl;
	private String loadingText;
	private int uid;
	private String ssid;

	public OauthPageData() {
	}

	private OauthPageData(Parcel in) {
		siteId = in.readInt();
		siteName = in.readString();
		callbackUrl = in.readString();
		requestTokenUrl = in.readString();
		accessTokenUrl = in.readString();
		registerUrl = in.readString();
		oauthUrl = in.readString();
		loadingText = in.readString();
		uid = in.readInt();
		ssid = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(siteId);
		out.writeString(siteName);
		out.writeString(callbackUrl);
		out.writeString(requestTokenUrl);
		out.writeString(accessTokenUrl);
		out.writeString(registerUrl);
		out.writeString(oauthUrl);
		out.writeString(loadingText);
		out.writeInt(uid);
		out.writeString(ssid);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<OauthPageData> CREATOR = new Parcelable.Creator<OauthPageData>() {
		@Override
		public OauthPageData createFromParcel(Parcel in) {
			return new OauthPageData(in);
		}

		@Override
		public OauthPageData[] newArray(int size) {
			return new OauthPageData[size];
		}
	};

	public int getSiteId() {
		return siteId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public String getSiteName() {
		return siteName;
	}

	public String getCallback() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getRequestTokenUrl() {
		return requestTokenUrl;
	}

	public void setRequestTokenUrl(String requestTokenUrl) {
		this.requestTokenUrl = requestTokenUrl;
	}

	public String getAccessTokenUrl() {
		return accessTokenUrl;
	}

	public void setAccessTokenUrl(String accessTokenUrl) {
		this.accessTokenUrl = accessTokenUrl;
	}

	public String getRegisterUrl() {
		return registerUrl;
	}

	public void setOauthUrl(String oauthUrl) {
		this.oauthUrl = oauthUrl;
	}

	public void setLoadingText(String loadingText) {
		this.loadingText = loadingText;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
