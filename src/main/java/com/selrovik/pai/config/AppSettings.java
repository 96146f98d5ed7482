/*
 * Wraps the app's key-value preferences, reached through the PfUtil singleton, in typed getters
 * and setters. Each getter passes one key and a fallback default, and each setter writes one key.
 * Many later methods are aliases that delegate to an earlier accessor, so a value written under
 * one name reads back under the others with the same default. A few calls do more than one thing:
 * setUserSelectCityId also marks a city as chosen, setUserInfo also raises the user-info-changed
 * flag, and isCheckInToday combines the stored day with a status flag.
 */
package com.selrovik.pai.config;

import android.content.Context;

import com.selrovik.common.core.PrefsStore;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.PfUtil;
import com.selrovik.pai.PaiApp;

import java.util.Date;

/**
 * The Context goes only to PrefsStore. The class declares no fields, so every value lives in the
 * store reached through PfUtil.getInstance().
 */
public class AppSettings extends PrefsStore {
    public AppSettings(Context context) {
        super(context);
    }

    /**
     * Falls back to "2" until setUserSelectCityId runs. getCityId, getCid and getMainCityId all
     * end here, so they share this default.
     */
    public String getUserSelectCityId() {
        return PfUtil.getInstance().getString("user_select_city_id", "2");
    }

    /**
     * Stays false until setUserSelectCityId (or setCityId) writes true. Only setExecuteCity(false)
     * turns it back off.
     */
    public boolean isExecuteCity() {
        return PfUtil.getInstance().getBoolean("execute_city", false);
    }

    /**
     * Returns -1 when the key was never written. getSuggestCityTime reads the same value.
     */
    public long getSuggestCityLastTime() {
        return PfUtil.getInstance().getLong("suggest_city_last_time_", -1);
    }

    public int getFollowedCount() {
        return PfUtil.getInstance().getInt("followedCount", 0);
    }
    
    public boolean isPushMsgSwitch() {
		return PfUtil.getInstance().getBoolean("push_msg_switch", true);
	}
    /**
     * Also read by getPullInterval and getSyncInterval, and written by setPushMsgIntervalTime and
     * setSyncInterval, so all four share one stored interval.
     */
    public long getPushMsgIntervalTime() {
		return PfUtil.getInstance().getLong("push_msg_interval_time", 300000);
	}
    /**
     * Returns a constant that is not stored, so no setter in this class changes it. The same holds
     * for getMinImageCount.
     */
    public int getMaxSelectableImageCount(){
    	return 22;
    }
	public int getMinImageCount() {
		return 8;
	}
	
	/**
	 * 是否首次定位
	 */
	public boolean isFirstLocationStatus() {
		return PfUtil.getInstance().getBoolean("first_location_status", false);
	}
	
	/**
	 * Defaults to true, so the check runs until setAppScreenImageCheck(false) is called.
	 */
	public boolean isAppScreenImageCheck() {
    	return PfUtil.getInstance().getBoolean("app_screen_image_check", true);
    }
	
	public String getAppScreenImageHiddenTime() {
		return PfUtil.getInstance().getString("app_screen_image_hidden_time", "");
	}
	
	public String getAppScreenImageUrl() {
		return PfUtil.getInstance().getString("app_screen_image_url", "");
	}
	
	/**
	 * -1 marks "not measured yet" until setAppDensity or setDensity stores a value. Screen width
	 * and height below use the same -1 fallback.
	 */
	public float getAppDensity() {
		return PfUtil.getInstance().getFloat("app_denstity", -1F);
	}
	public int getScreenWidth() {
		return PfUtil.getInstance().getInt("screen_width", -1);
	}
	public int getScreenHeight() {
		return PfUtil.getInstance().getInt("screen_height", -1);
	}
    public String getLoginLastId() {
		return PfUtil.getInstance().getString("login_last_id", "");
    }
	/**
	 * 获取上次签到的时间
	 */
    public String getLastCheckInDay() {
		return PfUtil.getInstance().getString("last_check_in_day", "1970-01-01");
	}
    /**
     * 今天是否已经签到
     */
	public boolean isCheckInToday() {
		// Today's date is formatted in the same yyyy-MM-dd pattern that the stored day is compared
		// against as plain text.
		String today = DateUtil.format(new Date(), "yyyy-MM-dd");
		String lastCheckInDay = getLastCheckInDay();
		// Both parts must hold. If the stored day is yesterday's string, the result is false even
		// though check_in_status is still true, so the answer turns false each new day without any
		// write.
		return lastCheckInDay.equals(today) && PfUtil.getInstance().getBoolean("check_in_status", false);
	}
	
	/**
	 * 获取菜系图片 宽度 
	 */
	public int getSearchFoodImageItemWidth() {
		return PfUtil.getInstance().getInt("search_food_image_item_width", 0);

	}
	/**
	 * The key is the prefix plus the site id. For example, siteid 3 gives
	 * "connect_site_access_token_3", and a null Integer gives the "null" suffix through string
	 * concatenation.
	 */
	public String getConnectSiteAccessToken(Integer siteid) {
		String key = "connect_site_access_token_" + siteid;
		return PfUtil.getInstance().getString(key, "");
	}
	
	public void setAppDensity(float density) {
		PfUtil.getInstance().putFloat("app_denstity", density);
	}
	
	public void setSearchFoodImageItemWidth(int width) {
		PfUtil.getInstance().putInt("search_food_image_item_width", width);
	}
	public void setSearchRequestLastTime(int cityid, long time) {
		PfUtil.getInstance().putLong("search_request_last_time_" + cityid, time);
	}
	public void setWeiboBindLastUpdate(long time) {
		PfUtil.getInstance().putLong("weibo_bind_last_update", time);
	}
	 
	public void setConnectSiteAccessToken(Integer siteid, String accessToken) {
		String key = "connect_site_access_token_" + siteid;
		PfUtil.getInstance().putString(key, accessToken);
	}
	
	public void setForceUpdateInfo(String s) {
		PfUtil.getInstance().putString("force_update_info", s);
	}

	/**
	 * The key is built as the number followed by "_device_id", so i = 7 writes "7_device_id".
	 * getDeviceId and getDeviceAccount read that same key.
	 */
	public synchronized void setDeviceId(String s, int i) {
		PfUtil.getInstance().putString((new StringBuilder(String.valueOf(i))).append("_device_id").toString(), s);
	}

	public void setNeedCheckDraft(boolean flag) {
		PfUtil.getInstance().putBoolean("need_check_draft", flag);
	}

	/**
	 * 获取主页相册 图片宽度一般 使用
	 */
	public int getHomeAlbumImageItemWidth() {
		return PfUtil.getInstance().getInt("home_album_image_item_width", 0);
	}
	
	public void setHomeAlbumImageItemWidth(int width) {
		PfUtil.getInstance().putInt("home_album_image_item_width", width);
	}
	
	public void setLastCheckUpdateTime(long time) {
		PfUtil.getInstance().putLong("last_check_update_time", time);
	}

	public void setConnectSiteSecret(Integer siteid, String secret) {
		String key = "connect_site_secret_" + siteid;
		PfUtil.getInstance().putString(key, secret);
	}
	
	public void setLocationStr(String locaStr) {
		PfUtil.getInstance().putString("location_str", locaStr);
	}
	public void setFirstStartSearchCate(boolean flag) {
		PfUtil.getInstance().putBoolean("first_start_searchCate", flag);
	}
	public void setLocationIsSuc(int isSuc){
		PfUtil.getInstance().putInt("location_isSuc", isSuc);
	}
	public void setLastDialogUpdateTime(long time) {
		PfUtil.getInstance().putLong("last_dialog_update_time", time);
	}
	
	public void setAppSessionId(String sessionId) {
		PfUtil.getInstance().putString("app_sessionid", sessionId); 
	}
	public void setFirstStartApp(boolean bool) {
		PfUtil.getInstance().putBoolean("first_start_app", bool); 
	}

	/**
	 * Defaults to true, so drafts are checked until setNeedCheckDraft(false) is stored.
	 */
	public boolean isNeedCheckDraft() {
		return PfUtil.getInstance().getBoolean("need_check_draft", true);
	}
	
	public String getForceUpdateInfo() {
		return PfUtil.getInstance().getString("force_update_info", "");
	}
	public void setLoginedRoad(int value){
		PfUtil.getInstance().putInt("logined_road", value);
	}
	public void setPushMsgIntervalTime(long spanTime){
		PfUtil.getInstance().putLong("push_msg_interval_time", spanTime);
	}
	public void setQqOpenId(String openId) {
		PfUtil.getInstance().putString("qq_open_id", openId);	
	} 
	
	public void setShopInfoExist(boolean flag){
		PfUtil.getInstance().putBoolean("shop_info_exist", flag);
	}

	public long getSearchRequestLastTime(int cityid) {
		return PfUtil.getInstance().getLong("search_request_last_time_" + cityid, -1);
	} 
	
	public String getLocationStr() {
		return PfUtil.getInstance().getString("location_str", "");
	}

	public void setQqAccessToken(String accessToken) {
		PfUtil.getInstance().putString("qq_access_token", accessToken);
	}

	public void setAlreadyLocationFailed(boolean bool) {
		PfUtil.getInstance().putBoolean("is_aleady_location_failed", bool);
	}
	/**
	 * The fallback is the current time in millis, and it is not saved. Two reads made before
	 * setAppSessionId can therefore return different ids.
	 */
	public String getAppSessionId() {
		return PfUtil.getInstance().getString("app_sessionid", Long.toString(System.currentTimeMillis()));
	}

	public void setFollowedCount(int count) {
		PfUtil.getInstance().putInt("followedCount", count);
	}
	public void setQqExpiresIn(String expiresIn) {
		PfUtil.getInstance().putString("qq_expires_in", expiresIn);
	}
	public void setAlreadyLocationSuccess(boolean bool) {
		PfUtil.getInstance().putBoolean("is_aleady_location_success", bool);
	}
	public String getQqOpenId() {
		return PfUtil.getInstance().getString("qq_open_id", "");
	}

	public void setUnreadMessageCount(int count) {
		PfUtil.getInstance().putInt("unread_message_cnt", count);
	}
	
	public void setAddressCity(String addressCity) {
		PfUtil.getInstance().putString("address_city", addressCity);
	}
	public void setExecuteCity(boolean bool) {
		PfUtil.getInstance().putBoolean("execute_city", bool);
	}
	public String getQqAccessToken() {
		return PfUtil.getInstance().getString("qq_access_token", "");
	}
	public String getDeviceId(int i) {
		return PfUtil.getInstance().getString((new StringBuilder(String.valueOf(i))).append("_device_id").toString(),"");
	}

	public void setAddressCid(String addressCid) {
		PfUtil.getInstance().putString("address_cid", addressCid);
	}

	public void setPushMsgSwitch(boolean push_msg_switch) {
		PfUtil.getInstance().putBoolean("push_msg_switch", push_msg_switch);
	}
	public String getQqExpiresIn() {
		return PfUtil.getInstance().getString("qq_expires_in", "0");
	}
	
	public void setScreenWidth(int width) {
		PfUtil.getInstance().putInt("screen_width", width);
	}
	public void setAddressLat(String addressLat) {
		PfUtil.getInstance().putString("address_lat", addressLat);
	}
	/**
	 * 设置是否首次定位
	 */
	public void setFirstLocationStatus(boolean status) {
		PfUtil.getInstance().putBoolean("first_location_status", status);
	}
	public String getAddressCity() {
		return PfUtil.getInstance().getString("address_city", "");
	}
	public void setScreenHeight(int height) {
		PfUtil.getInstance().putInt("screen_height", height);
	}
	public void setAddressLng(String addressLng) {
		PfUtil.getInstance().putString("address_lng", addressLng);
	}
	public void setAppScreenImageCheck(boolean check) {
		PfUtil.getInstance().putBoolean("app_screen_image_check", check);
	}
	public String getAddressCid() {
		 // Falls back to "0" when no located city id has been stored. getLocationCityId,
		 // getLocatedCityId and getCurrentCityId read this key.
		 return PfUtil.getInstance().getString("address_cid", "0");
	}
	public void setLoginSession(String loginSession) {
		PfUtil.getInstance().putString("login_session", loginSession);
	}
	public void setCheckInStatus(boolean status) {
		PfUtil.getInstance().putBoolean("check_in_status", status);
	}
	public String getAddressLat() {
		return PfUtil.getInstance().getString("address_lat", "39.979291");
	}
	public void setLoginUserId(String userId) {
		PfUtil.getInstance().putString("login_userid", userId);
	}
	public String getAddressLng() {
		return PfUtil.getInstance().getString("address_lng", "116.315854");
	}
	public void setLoginNick(String nick) {
		PfUtil.getInstance().putString("login_nick", nick);
	}
	public int getLocationIsSuc(){
		return PfUtil.getInstance().getInt("location_isSuc", 0);
	}
	public void setLoginIntro(String intro) {
		PfUtil.getInstance().putString("login_intro", intro);
	}
	public void setUserAvatar(String avatar) {
		PfUtil.getInstance().putString("user_avatar", avatar);
	}
	public boolean isFirstStartApp() {
		return PfUtil.getInstance().getBoolean("first_start_app", true); // 默认为true
	}
	public void setUserSign(String sign) {
		PfUtil.getInstance().putString("user_sign", sign);
	}
	public boolean isAlreadyLocationFailed(){
		return PfUtil.getInstance().getBoolean("is_aleady_location_failed", false);
	}
	public void setChangCityName(String changeName){
		PfUtil.getInstance().putString("chang_city_name", changeName);
	}
	public boolean isAlreadyLocationSuccess(){
		return PfUtil.getInstance().getBoolean("is_aleady_location_success", false);
	}
	public String getLoginSession() {
		return PfUtil.getInstance().getString("login_session","");
	}
	
	/**
	 * Sets the chosen-city flag before the id, so isCitySelected and hasChosenCity turn true on
	 * any setCityId call.
	 */
	public void setUserSelectCityId(String selectCityId) {
		setExecuteCity(true);
		PfUtil.getInstance().putString("user_select_city_id", selectCityId);
	}
	
	public String getLoginUserId() {
		// Falls back to "0". DraftBoxDao compares against "0" before parsing this value as an int.
		return PfUtil.getInstance().getString("login_userid", "0");
	}
	public void setAppScreenImageShowTime(String showTime) {
		PfUtil.getInstance().putString("app_screen_image_show_time", showTime);
	}
	public String getLoginNick() {
		return PfUtil.getInstance().getString("login_nick", "");
	}
	public void setAppScreenImageHiddenTime(String hiddenTime) {
		PfUtil.getInstance().putString("app_screen_image_hidden_time", hiddenTime);
	}
	public String getLoginIntro() {
		return PfUtil.getInstance().getString("login_intro", "");
	}
	public void setAppScreenImageUrl(String url) {
		PfUtil.getInstance().putString("app_screen_image_url", url);
	}
	public String getUserAvatar() {
		return PfUtil.getInstance().getString("user_avatar", "");
	}
	public void setLastCheckInDay(String day) {
		PfUtil.getInstance().putString("last_check_in_day", day);
	}
	public String getUserSign() {
		return PfUtil.getInstance().getString("user_sign", "");
	}
	public long getLastCheckUpdateTime() {
		return PfUtil.getInstance().getLong("last_check_update_time", 0L);
	}
	public long getLastDialogUpdateTime() {
		return PfUtil.getInstance().getLong("last_dialog_update_time", 0L);
	}
	public String getChangCityName(){
		return PfUtil.getInstance().getString("chang_city_name", "北京市");
	}

	// The accessors below are the names the screens use for the values above. A value stored
	// under one name reads back under its others: one login id, one login session, one city.

	public String getUserId() {
		// "" until a user logs in.
		return PfUtil.getInstance().getString("login_userid", "");
	}
	/**
	 * getUid and getShareUserId return getUserId's empty fallback. getLoginUserId reads the same
	 * login_userid key but falls back to "0", so a check for "0" needs getLoginUserId.
	 */
	public String getUid() {
		return getUserId();
	}
	public String getShareUserId() {
		return getUserId();
	}
	public void setUserId(String userId) {
		setLoginUserId(userId);
	}
	/**
	 * Every session alias down to getSign reads the single login_session value. setSsid and
	 * setToken both overwrite it.
	 */
	public String getSsid() {
		return getLoginSession();
	}
	public String getSessionId() {
		return getLoginSession();
	}
	public String getUserKey() {
		return getLoginSession();
	}
	public String getToken() {
		return getLoginSession();
	}
	public String getLoginToken() {
		return getLoginSession();
	}
	public String getUserToken() {
		return getLoginSession();
	}
	public String getAccountKey() {
		return getLoginSession();
	}
	public String getShareSsid() {
		return getLoginSession();
	}
	public String getSign() {
		return getLoginSession();
	}
	public void setSsid(String ssid) {
		setLoginSession(ssid);
	}
	public void setToken(String token) {
		setLoginSession(token);
	}
	public String getNickname() {
		return getLoginNick();
	}
	public String getUserName() {
		return getLoginNick();
	}
	public void setNickname(String nick) {
		setLoginNick(nick);
	}
	public void setUserName(String name) {
		setLoginNick(name);
	}
	public void setUsername(String name) {
		setLoginNick(name);
	}
	public String getAvatarUrl() {
		return getUserAvatar();
	}
	public void setAvatar(String avatar) {
		setUserAvatar(avatar);
	}
	public String getSignature() {
		return getUserSign();
	}
	public void setSignature(String sign) {
		setUserSign(sign);
	}
	public String getIntro() {
		return getLoginIntro();
	}
	public void setIntro(String intro) {
		setLoginIntro(intro);
	}
	public void setAccount(String account) {
		PfUtil.getInstance().putString("login_account", account);
	}
	public String getPhone() {
		return PfUtil.getInstance().getString("login_phone", "");
	}
	public String getUserInfo() {
		// The JSON that UserInfoData.save() writes.
		return PfUtil.getInstance().getString("user_info", "");
	}
	/**
	 * Storing new JSON also raises user_info_changed, so isUserInfoChanged turns true until
	 * someone calls setNeedRefresh(false).
	 */
	public void setUserInfo(String json) {
		PfUtil.getInstance().putString("user_info", json);
		setNeedRefresh(true);
	}
	public boolean isUserInfoChanged() {
		return PfUtil.getInstance().getBoolean("user_info_changed", false);
	}
	/**
	 * setNeedRefresh is the only writer of user_info_changed. setUserInfo calls it with true.
	 */
	public void setNeedRefresh(boolean refresh) {
		PfUtil.getInstance().putBoolean("user_info_changed", refresh);
	}
	public void setIndustryCategory(String category) {
		PfUtil.getInstance().putString("user_industry_category", category);
	}
	public void setIndustryDetail(String industry) {
		PfUtil.getInstance().putString("user_industry", industry);
	}
	public void setJob(String job) {
		PfUtil.getInstance().putString("user_job", job);
	}
	public void setBirthday(String birthday) {
		PfUtil.getInstance().putString("user_birthday", birthday);
	}
	public void setLocation(String location) {
		PfUtil.getInstance().putString("user_location", location);
	}
	public int getScore() {
		return PfUtil.getInstance().getInt("user_score", 0);
	}
	public int getFansCount() {
		return PfUtil.getInstance().getInt("fans_count", 0);
	}
	/**
	 * Reads followedCount, the same value as getFollowedCount, while fans_count is kept
	 * separately.
	 */
	public int getFollowCount() {
		return getFollowedCount();
	}
	public String getBadgeUrl() {
		return PfUtil.getInstance().getString("badge_url", "");
	}
	public int getBadgeType() {
		return PfUtil.getInstance().getInt("badge_type", 0);
	}
	public boolean isVip() {
		return PfUtil.getInstance().getBoolean("is_vip", false);
	}

	// Bound sites (2 Tencent Weibo, 3 Sina Weibo, 6 Qzone) and the QQ login.
	public String getBindToken(int siteid) {
		// The int site id is boxed and joins the same key that getConnectSiteAccessToken reads.
		return getConnectSiteAccessToken(siteid);
	}
	public String getBindInfo(Integer siteid) {
		return getConnectSiteAccessToken(siteid);
	}
	public String getAccessToken(Integer siteid) {
		return getConnectSiteAccessToken(siteid);
	}
	public String getSiteToken(int siteid) {
		return getConnectSiteAccessToken(siteid);
	}
	public void setBindToken(Integer siteid, String token) {
		setConnectSiteAccessToken(siteid, token);
	}
	public void setSiteToken(Integer siteid, String token) {
		setConnectSiteAccessToken(siteid, token);
	}
	/**
	 * Despite the name, this writes the access-token key, not the uid key.
	 */
	public void setSiteBindingFlag(Integer siteid, String token) {
		setConnectSiteAccessToken(siteid, token);
	}
	/**
	 * Per-site uid key, for example "connect_site_uid_6" for site 6. setSiteUid and setSiteBinding
	 * write here too.
	 */
	public void setBindUid(Integer siteid, String uid) {
		PfUtil.getInstance().putString("connect_site_uid_" + siteid, uid);
	}
	public void setSiteUid(Integer siteid, String uid) {
		setBindUid(siteid, uid);
	}
	public void setSiteBinding(Integer siteid, String uid) {
		setBindUid(siteid, uid);
	}
	public void setSiteSecret(Integer siteid, String secret) {
		setConnectSiteSecret(siteid, secret);
	}
	/**
	 * This overload has no site id and writes the QQ token key. getAccessToken(Integer) reads the
	 * per-site token key instead, so the two do not see each other's values.
	 */
	public void setAccessToken(String accessToken) {
		setQqAccessToken(accessToken);
	}
	public void setOpenId(String openId) {
		setQqOpenId(openId);
	}
	public void setExpiresIn(String expiresIn) {
		setQqExpiresIn(expiresIn);
	}

	// The chosen city, the located city and the location.
	public String getCityId() {
		return getUserSelectCityId();
	}
	public String getCid() {
		return getUserSelectCityId();
	}
	public String getMainCityId() {
		return getUserSelectCityId();
	}
	public void setCityId(String cityId) {
		setUserSelectCityId(cityId);
	}
	/**
	 * The int goes through String.valueOf, so setCityId(12) stores "12" and also sets the
	 * chosen-city flag.
	 */
	public void setCityId(int cityId) {
		setUserSelectCityId(String.valueOf(cityId));
	}
	public String getCityName() {
		return getChangCityName();
	}
	public String getUserSelectCityName() {
		return getChangCityName();
	}
	public String getCname() {
		return getChangCityName();
	}
	public String getCity() {
		return getChangCityName();
	}
	public void setCityName(String cityName) {
		setChangCityName(cityName);
	}
	public boolean isCitySelected() {
		return isExecuteCity();
	}
	public boolean hasChosenCity() {
		return isExecuteCity();
	}
	/**
	 * The located city (address_cid, default "0") is kept apart from the chosen city that
	 * getCityId returns.
	 */
	public String getLocationCityId() {
		return getAddressCid();
	}
	public String getLocatedCityId() {
		return getAddressCid();
	}
	public String getCurrentCityId() {
		return getAddressCid();
	}
	/**
	 * Writes the located city id, not the chosen one, so getCityId is unaffected.
	 */
	public void setFirstCityId(String cityId) {
		setAddressCid(cityId);
	}
	public String getLocationCityName() {
		return getAddressCity();
	}
	public String getLocatedCityName() {
		return getAddressCity();
	}
	public String getLocationCity() {
		return getAddressCity();
	}
	public void setFirstCityName(String cityName) {
		setAddressCity(cityName);
	}
	public void setPromptCityId(String cityId) {
		PfUtil.getInstance().putString("prompt_city_id", cityId);
	}
	public void setPromptCityName(String cityName) {
		PfUtil.getInstance().putString("prompt_city_name", cityName);
	}
	public boolean isCityChangeShown() {
		return PfUtil.getInstance().getBoolean("city_change_shown", false);
	}
	public void setCityChangeShown(boolean shown) {
		PfUtil.getInstance().putBoolean("city_change_shown", shown);
	}
	public boolean isCityPromptShown() {
		return PfUtil.getInstance().getBoolean("city_prompt_shown", false);
	}
	public void setCityPromptShown(boolean shown) {
		PfUtil.getInstance().putBoolean("city_prompt_shown", shown);
	}
	public String getLatitude() {
		return getAddressLat();
	}
	public String getLongitude() {
		return getAddressLng();
	}
	public void setLatitude(String latitude) {
		setAddressLat(latitude);
	}
	public void setLongitude(String longitude) {
		setAddressLng(longitude);
	}
	public String getAddress() {
		return PfUtil.getInstance().getString("address_str", "");
	}
	public void setAddress(String address) {
		PfUtil.getInstance().putString("address_str", address);
	}
	public String getLocationDetail() {
		return getAddress();
	}
	public String getLocationCache() {
		return getLocationStr();
	}
	/**
	 * True once setLocationStr has stored any non-empty string, because the fallback is "".
	 */
	public boolean hasLocation() {
		return getLocationStr().length() > 0;
	}
	/**
	 * All location-status aliases read and write location_isSuc, which falls back to 0.
	 */
	public int getLocationStatus() {
		return getLocationIsSuc();
	}
	public int getLocationState() {
		return getLocationIsSuc();
	}
	public int getLocateState() {
		return getLocationIsSuc();
	}
	public void setLocateStatus(int status) {
		setLocationIsSuc(status);
	}
	public void setLocationState(int status) {
		setLocationIsSuc(status);
	}
	public boolean isFirstLocated() {
		return isFirstLocationStatus();
	}
	public void setFirstLocated(boolean located) {
		setFirstLocationStatus(located);
	}
	/**
	 * Falls back to "0" and has no setter in this class.
	 */
	public String getAid() {
		return PfUtil.getInstance().getString("area_id", "0");
	}
	public String getCachedAid() {
		return PfUtil.getInstance().getString("cached_aid", "");
	}
	public void setCachedAid(String aid) {
		PfUtil.getInstance().putString("cached_aid", aid);
	}
	public String getCachedCid() {
		return PfUtil.getInstance().getString("cached_cid", "");
	}
	public void setCachedCid(String cid) {
		PfUtil.getInstance().putString("cached_cid", cid);
	}

	// Screen.
	public float getDensity() {
		// Returns -1 until a density is stored, the same value as getAppDensity.
		return getAppDensity();
	}
	public float getScreenDensity() {
		return getAppDensity();
	}
	public float getScale() {
		return getAppDensity();
	}
	public void setDensity(float density) {
		setAppDensity(density);
	}
	/**
	 * image_item_width is its own key, separate from the search-food and home-album widths, and
	 * falls back to 0.
	 */
	public int getImageItemWidth() {
		return PfUtil.getInstance().getInt("image_item_width", 0);
	}
	public void setImageItemWidth(int width) {
		PfUtil.getInstance().putInt("image_item_width", width);
	}

	// Check-in, update tips, message pulling, splash.
	public boolean isCheckedIn() {
		return isCheckInToday();
	}
	/**
	 * Sets only the flag. isCheckedIn also needs setCheckInDate with today's yyyy-MM-dd string
	 * before it returns true.
	 */
	public void setCheckedIn(boolean checkedIn) {
		setCheckInStatus(checkedIn);
	}
	public void setCheckInDate(String day) {
		setLastCheckInDay(day);
	}
	public void setTips(String tips) {
		// Tips@@VersionCode@@Url@@ShowTime, as IndexTipsRequestCallback joins them.
		setForceUpdateInfo(tips);
	}
	/**
	 * Returns the whole joined tips string rather than a single part, so callers must split it
	 * themselves.
	 */
	public String getUpdateUrl() {
		return getForceUpdateInfo();
	}
	public String getVersionInfo() {
		return getForceUpdateInfo();
	}
	public long getPullInterval() {
		return getPushMsgIntervalTime();
	}
	public long getSyncInterval() {
		return getPushMsgIntervalTime();
	}
	public void setSyncInterval(long interval) {
		setPushMsgIntervalTime(interval);
	}
	/**
	 * isPushEnabled and isPullServiceEnabled read push_msg_switch, which defaults to true.
	 * isSyncEnabled reads the separate sync_enabled key.
	 */
	public boolean isPushEnabled() {
		return isPushMsgSwitch();
	}
	public boolean isPullServiceEnabled() {
		return isPushMsgSwitch();
	}
	public boolean isSyncEnabled() {
		return PfUtil.getInstance().getBoolean("sync_enabled", true);
	}
	public void setSyncEnabled(boolean enabled) {
		PfUtil.getInstance().putBoolean("sync_enabled", enabled);
	}
	/**
	 * Pull hours fall back to 8 and 22 when nothing is stored.
	 */
	public int getPullStartHour() {
		return PfUtil.getInstance().getInt("pull_start_hour", 8);
	}
	public int getPullEndHour() {
		return PfUtil.getInstance().getInt("pull_end_hour", 22);
	}
	public String getSplashImage() {
		// The splash aliases read and write the app_screen_image_* keys, so the splash and
		// screen-image names share values.
		return getAppScreenImageUrl();
	}
	public void setSplashImage(String url) {
		setAppScreenImageUrl(url);
	}
	public void setSplashUrl(String url) {
		setAppScreenImageUrl(url);
	}
	public void setSplashStartTime(String time) {
		setAppScreenImageShowTime(time);
	}
	public String getSplashEndTime() {
		return getAppScreenImageHiddenTime();
	}
	public void setSplashEndTime(String time) {
		setAppScreenImageHiddenTime(time);
	}
	public void setSplashShown(boolean shown) {
		PfUtil.getInstance().putBoolean("splash_shown", shown);
	}
	public void setSplashExpired(boolean expired) {
		PfUtil.getInstance().putBoolean("splash_expired", expired);
	}
	public boolean shouldUpdateSplash() {
		// An expired splash is cleared, so an empty image means a new one is due.
		return getSplashImage().length() == 0;
	}

	// Times, counters and one-time flags.
	public void setLoginTime(long time) {
		PfUtil.getInstance().putLong("login_time", time);
	}
	public void setLoginDate(String date) {
		PfUtil.getInstance().putString("login_date", date);
	}
	public void setLaunchTime(String time) {
		PfUtil.getInstance().putString("launch_time", time);
	}
	public void setUpdateCheckTime(long time) {
		setLastCheckUpdateTime(time);
	}
	/**
	 * Reads last_check_update_time, the value written by setUpdateCheckTime and
	 * setLastCheckUpdateTime. It falls back to 0.
	 */
	public long getLastSyncTime() {
		return getLastCheckUpdateTime();
	}
	public long getLastUpdatePromptTime() {
		return getLastDialogUpdateTime();
	}
	public void setLastUpdatePromptTime(long time) {
		setLastDialogUpdateTime(time);
	}
	public void setBindChangeTime(long time) {
		setWeiboBindLastUpdate(time);
	}
	public long getSuggestCityTime() {
		return getSuggestCityLastTime();
	}
	public long getConditionUpdateTime(int cityid) {
		// The value is stored per city under a key such as "search_request_last_time_12" for city
		// 12, and returns -1 when that city was never stamped.
		return getSearchRequestLastTime(cityid);
	}
	public void setConditionUpdateTime(int cityid, long time) {
		setSearchRequestLastTime(cityid, time);
	}
	public long getFriendsSyncTime() {
		return PfUtil.getInstance().getLong("friends_sync_time", 0L);
	}
	public long getLastFriendsTime() {
		return getFriendsSyncTime();
	}
	public int getAppCount() {
		return PfUtil.getInstance().getInt("app_count", 0);
	}
	public void setAppCount(int count) {
		PfUtil.getInstance().putInt("app_count", count);
	}
	public String getDeviceAccount(int userId) {
		return getDeviceId(userId);
	}
	public void setDeviceAccount(String account, int userId) {
		setDeviceId(account, userId);
	}
	public String getClientId() {
		// Returns a static field held by PaiApp rather than a stored preference, unlike
		// getDeviceId(int).
		return PaiApp.deviceId;
	}
	public String getFeedId() {
		return PfUtil.getInstance().getString("feed_id", "0");
	}
	public String getDefaultWebTitle() {
		return PfUtil.getInstance().getString("default_web_title", "");
	}
	public boolean getFirstStartApp() {
		// Defaults to true until setFirstStartApp(false) is stored.
		return isFirstStartApp();
	}
	public boolean isFirstLoad() {
		// first_load defaults to true, while the guide and load-fail flags below default to false.
		return PfUtil.getInstance().getBoolean("first_load", true);
	}
	public void setFirstLoad(boolean first) {
		PfUtil.getInstance().putBoolean("first_load", first);
	}
	public boolean isLoadFailShown() {
		return PfUtil.getInstance().getBoolean("load_fail_shown", false);
	}
	public void setLoadFailShown(boolean shown) {
		PfUtil.getInstance().putBoolean("load_fail_shown", shown);
	}
	public boolean isPublishGuideShown() {
		return PfUtil.getInstance().getBoolean("publish_guide_shown", false);
	}
	public void setPublishGuideShown(boolean shown) {
		PfUtil.getInstance().putBoolean("publish_guide_shown", shown);
	}
	public boolean isTimelineGuideShown() {
		return PfUtil.getInstance().getBoolean("timeline_guide_shown", false);
	}
	public void setTimelineGuideShown(boolean shown) {
		PfUtil.getInstance().putBoolean("timeline_guide_shown", shown);
	}
	public void setHomeLoaded(boolean loaded) {
		PfUtil.getInstance().putBoolean("home_loaded", loaded);
	}
	public void setNearbyLoaded(boolean loaded) {
		PfUtil.getInstance().putBoolean("nearby_loaded", loaded);
	}
	public void setNewMessageFlag(boolean flag) {
		PfUtil.getInstance().putBoolean("new_message_flag", flag);
	}
	public void setShopInfoActive(boolean active) {
		setShopInfoExist(active);
	}

	// Social screens.
	public int getEatSexFilter() {
		// -1 shows both sexes.
		return PfUtil.getInstance().getInt("eat_sex_filter", -1);
	}
	public int getNearbySex() {
		// Uses the same -1 fallback as getEatSexFilter.
		return PfUtil.getInstance().getInt("nearby_sex", -1);
	}
	public String getStopTip() {
		return PfUtil.getInstance().getString("stop_tip", "");
	}
	public String getApplyReason() {
		return PfUtil.getInstance().getString("apply_reason", "");
	}
}
