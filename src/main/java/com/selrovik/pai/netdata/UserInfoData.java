/*
 * Carries a user's profile between the server's JSON, the session and parcels. toJson writes the
 * keys that fromJson reads, so parsing toJson's text with the String constructor rebuilds the
 * profile. save stores that text, and writeToParcel sends it as one string for CREATOR to parse. A
 * field that must survive either path has to be written in toJson and read in fromJson.
 */
package com.selrovik.pai.netdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrovik.pai.session.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A user's profile as the user info answer gives it. username, userName and nickname are the same
 * name, avatar and avatarUrl the same picture; toJson writes username and avatar.
 */
public class UserInfoData extends NetData implements Parcelable {
	/**
	 * Gender 0 is female and 1 male, as UserHelper.getSexText reads it.
	 */
	public static final int FEMALE = 0;
	/**
	 * A parcel holds only toJson's text, so rebuilding is the String constructor's parse; an
	 * unparsable string gives a default profile rather than an exception.
	 */
	public static final Parcelable.Creator<UserInfoData> CREATOR = new Parcelable.Creator<UserInfoData>() {
		@Override
		public UserInfoData createFromParcel(Parcel source) {
			return new UserInfoData(source.readString());
		}

		@Override
		public UserInfoData[] newArray(int size) {
			return new UserInfoData[size];
		}
	};

	public int id;
	public String username;
	public String userName;
	public String nickname;
	public String avatar;
	public String avatarUrl;
	public String signature;
	public String intro;
	public int gender;
	public int level;
	public String city;
	public String location;
	public String birthday;
	public String industry;
	public String industryCategory;
	public String school;
	public String extraInfo;
	public ArrayList<String> tags = new ArrayList<String>();
	public String coverUrl;
	public int coverStyle;
	public String badgeUrl;
	public int badgeType;
	public boolean certified;
	public String certInfo;
	public int score;
	public int fansCount;
	public int followCount;
	public int likeCount;
	public boolean needFillInfo;
	public boolean checkPassword;
	public int kefustate;

	public UserInfoData() {
	}

	/**
	 * A profile read from the JSON that toJson wrote; text that is not such JSON leaves it empty.
	 */
	public UserInfoData(String json) {
		// A JSONException is printed and swallowed, so fields not yet read keep their defaults: 0,
		// false, null strings and an empty tags list.
		try {
			fromJson(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getApiMethod() {
		return "Wo.getMyInfo";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		// The user info answer holds the profile under "info"; a stored profile is the object itself.
		JSONObject info = json.has("info") ? json.getJSONObject("info") : json;
		id = info.optInt("UserId");
		username = info.optString("UserName");
		// The mirror fields are copied only here. A later change to username is not seen in
		// userName or nickname, and a change made only to a mirror does not reach toJson.
		userName = username;
		nickname = username;
		avatar = info.optString("AvatarUrl");
		avatarUrl = avatar;
		signature = info.optString("Sign");
		intro = info.optString("Intro");
		gender = info.optInt("Gender");
		level = info.optInt("Level");
		city = info.optString("City");
		location = info.optString("Location");
		birthday = info.optString("Birthday");
		industry = info.optString("Industry");
		industryCategory = info.optString("IndustryCategory");
		school = info.optString("School");
		extraInfo = info.optString("Job");
		// Clearing first makes a reread replace the tags rather than add to them; when "Tags" is
		// missing or not an array, the list stays empty.
		tags.clear();
		JSONArray tagArray = info.optJSONArray("Tags");
		if (tagArray != null) {
			for (int i = 0; i < tagArray.length(); i++) {
				tags.add(tagArray.getString(i));
			}
		}
		coverUrl = info.optString("CoverUrl");
		coverStyle = info.optInt("CoverStyle");
		badgeUrl = info.optString("BadgeUrl");
		badgeType = info.optInt("BadgeType");
		certified = info.optBoolean("Certified");
		certInfo = info.optString("CertInfo");
		score = info.optInt("Score");
		fansCount = info.optInt("FansCount");
		followCount = info.optInt("FollowCount");
		likeCount = info.optInt("LikeCount");
		needFillInfo = info.optBoolean("NeedFillInfo");
		checkPassword = info.optBoolean("IsCheckPassword");
		kefustate = info.optInt("KefuState");
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("UserId", id);
			// org.json's put removes a key whose value is null, so a null string field is left out
			// and reads back through optString as an empty string.
			json.put("UserName", username);
			json.put("AvatarUrl", avatar);
			json.put("Sign", signature);
			json.put("Intro", intro);
			json.put("Gender", gender);
			json.put("Level", level);
			json.put("City", city);
			json.put("Location", location);
			json.put("Birthday", birthday);
			json.put("Industry", industry);
			json.put("IndustryCategory", industryCategory);
			json.put("School", school);
			json.put("Job", extraInfo);
			json.put("Tags", new JSONArray(tags));
			json.put("CoverUrl", coverUrl);
			json.put("CoverStyle", coverStyle);
			json.put("BadgeUrl", badgeUrl);
			json.put("BadgeType", badgeType);
			json.put("Certified", certified);
			json.put("CertInfo", certInfo);
			json.put("Score", score);
			json.put("FansCount", fansCount);
			json.put("FollowCount", followCount);
			json.put("LikeCount", likeCount);
			json.put("NeedFillInfo", needFillInfo);
			json.put("IsCheckPassword", checkPassword);
			json.put("KefuState", kefustate);
		} catch (JSONException e) {
			// A failed put is only printed; the object is returned with the keys written before
			// it.
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Keeps the edited profile in the session, where UserSession.getUserInfo reads it back.
	 */
	public void save() {
		// The stored text is in the form the String constructor parses.
		UserSession.getInstance().setUserInfo(toJson().toString());
	}

	public int getId() {
		return id;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getGender() {
		return gender;
	}

	public int getLevel() {
		return level;
	}

	public int getKefustate() {
		return kefustate;
	}

	public boolean isCheckPassword() {
		return checkPassword;
	}

	/**
	 * The tags joined with spaces.
	 */
	public String getTagText() {
		// For tags ["spicy", "noodles"] the result is "spicy noodles", and no tags give "". The
		// space is added only once the builder holds text, so ["", "a"] gives "a" with no leading
		// space.
		StringBuilder sb = new StringBuilder();
		for (String tag : tags) {
			if (sb.length() > 0) {
				sb.append(" ");
			}
			sb.append(tag);
		}
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the JSON text is written, so CREATOR must read exactly one string.
		dest.writeString(toJson().toString());
	}
}
