package com.selrovik.pai.config;

import android.content.Context;

import com.selrovik.common.core.PrefsStore;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.PfUtil;

import java.util.Date;

/**
 * Each accessor reads or writes a key through the PfUtil singleton. The key strings are the stored
 * contract, so renaming one drops previously saved values.
 */
public class AppSettings extends PrefsStore {
    public AppSettings(Context context) {
        super(context);
    }

    public String getUserSelectCityId() {
        // Defaults to "2" until a city is selected.
        return PfUtil.getInstance().getString("user_select_city_id", "2");
    }

    public boolean isExecuteCity() {
        // Becomes true whenever setUserSelectCityId runs.
        return PfUtil.getInstance().getBoolean("execute_city", false);
    }

    public long getSuggestCityLastTime() {
        // -1 means no time has been recorded.
        return PfUtil.getInstance().getLong("suggest_city_last_time_", -1);
    }

    public int getFollowedCount() {
        return PfUtil.getInstance().getInt("followedCount", 0);
    }
    
    public boolean isPushMsgSwitch() {
		return PfUtil.getInstance().getBoolean("push_msg_switch", true);
	}
    public long getPushMsgIntervalTime() {
		// Defaults to 300000 ms, which is 5 minutes.
		return PfUtil.getInstance().getLong("push_msg_interval_time", 300000);
	}
    public int getMaxSelectableImageCount(){
    	// These limits are fixed values and are not read from preferences.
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
	
	public boolean isAppScreenImageCheck() {
    	return PfUtil.getInstance().getBoolean("app_screen_image_check", true);
    }
	
	public String getAppScreenImageHiddenTime() {
		return PfUtil.getInstance().getString("app_screen_image_hidden_time", "");
	}
	
	public String getAppScreenImageUrl() {
		return PfUtil.getInstance().getString("app_screen_image_url", "");
	}
	
	public float getAppDensity() {
		// The key is spelled "app_denstity" here and in setAppDensity, and both must stay the
		// same. -1 means not yet recorded.
		return PfUtil.getInstance().getFloat("app_denstity", -1F);
	}
	public int getScreenWidth() {
		// -1 means the size is not yet recorded.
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
		// The default is earlier than any real day, so isCheckInToday stays false before the first
		// check-in.
		return PfUtil.getInstance().getString("last_check_in_day", "1970-01-01");
	}
    /**
     * 今天是否已经签到
     */
	public boolean isCheckInToday() {
		// True only when the stored day equals today's "yyyy-MM-dd" and check_in_status is true.
		// After midnight the day no longer matches, so this returns false without check_in_status
		// being cleared.
		String today = DateUtil.format(new Date(), "yyyy-MM-dd");
		String lastCheckInDay = getLastCheckInDay();
		return lastCheckInDay.equals(today) && PfUtil.getInstance().getBoolean("check_in_status", false);
	}
	
	/**
	 * 获取菜系图片 宽度 
	 */
	public int getSearchFoodImageItemWidth() {
		return PfUtil.getInstance().getInt("search_food_image_item_width", 0);

	}
	@Override
	public String getConnectSiteAccessToken(Integer siteid) {
		// Each site gets its own key, e.g. siteid 3 gives "connect_site_access_token_3". A null
		// siteid gives "connect_site_access_token_null".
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
	 
	@Override
	public void setConnectSiteAccessToken(Integer siteid, String accessToken) {
		String key = "connect_site_access_token_" + siteid;
		PfUtil.getInstance().putString(key, accessToken);
	}
	
	public void setForceUpdateInfo(String s) {
		PfUtil.getInstance().putString("force_update_info", s);
	}

	public synchronized void setDeviceId(String s, int i) {
		// The key is the number followed by "_device_id", e.g. i=1 gives "1_device_id".
		// getDeviceId builds the same key.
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

	@Override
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

	public boolean isNeedCheckDraft() {
		// Defaults to true, so drafts are checked until this is switched off.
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
		// The key is per city. -1 means no request has been recorded for that city.
		return PfUtil.getInstance().getLong("search_request_last_time_" + cityid, -1);
	} 
	
	public String getLocationStr() {
		return PfUtil.getInstance().getString("location_str", "");
	}

	public void setQqAccessToken(String accessToken) {
		PfUtil.getInstance().putString("qq_access_token", accessToken);
	}

	public void setAlreadyLocationFailed(boolean bool) {
		// The key spelling "is_aleady_location_failed" is shared with isAlreadyLocationFailed.
		PfUtil.getInstance().putBoolean("is_aleady_location_failed", bool);
	}
	public String getAppSessionId() {
		// With no saved session this returns the current millis but does not store it, so each
		// call before setAppSessionId gives a different value.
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
		 // Defaults to "0" when no address cid is stored.
		 return PfUtil.getInstance().getString("address_cid", "0");
	}
	public void setLoginSession(String loginSession) {
		PfUtil.getInstance().putString("login_session", loginSession);
	}
	public void setCheckInStatus(boolean status) {
		PfUtil.getInstance().putBoolean("check_in_status", status);
	}
	public String getAddressLat() {
		// Default coordinates used when no address has been saved; getAddressLng has the matching
		// default.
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
	
	public void setUserSelectCityId(String selectCityId) {
		// Selecting a city also sets execute_city, so isExecuteCity returns true afterwards.
		setExecuteCity(true);
		PfUtil.getInstance().putString("user_select_city_id", selectCityId);
	}
	
	public String getLoginUserId() {
		// "0" means no logged-in user, and DraftBoxDao compares against this exact value.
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
		// Returned when no changed city name has been stored.
		return PfUtil.getInstance().getString("chang_city_name", "北京市");
	}
}
