/*
 * Fills the index screen from the day-shop response. On status 200 it builds a fresh DayShopData
 * from the Shop object, with its ShareList turned into TagItems, sets the header text and loads
 * the header image. It then rebuilds dayShopItems and the location bar from the Top array. Each
 * section is hidden when its data is empty. A non-200 status, a JSON error or a request failure
 * hides the content and leaves refreshLayout clickable.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.data.DayShopData;
import com.selrovik.pai.data.OptionItem2;
import com.selrovik.pai.data.TagItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IndexDayShopCallback extends HttpRequestTask {
    IndexDayShopCallback(IndexActivity aa) {
        activity=aa;
    }
    IndexActivity activity;
    @Override
    public void failed() {
        // Unlike the error paths in success, a request failure leaves listWrapper's visibility as
        // it is and uses showLoadFailed rather than showError.
        super.failed();
        activity.refreshHelper.showLoadFailed();
        activity.refreshLayout.setClickable(true);
    }

    @Override
    public void success(Object httpResponse) {
        Logger.log("xiajia", "getDayShopData = " + httpResponse.toString());
        JsonResponse jsonResponse = new JsonResponse();
        jsonResponse.parseResponse(httpResponse);
        int status = jsonResponse.getStatus();
        JSONObject jsonObject = jsonResponse.getResult();
        // Cleared before parsing so that an error reply leaves the location bar empty rather than
        // still showing the previous Top items.
        activity.locationBar.removeAllViews();
        try {
            if (status == 200) {
                // A new DayShopData replaces the old one on each 200 reply, so nothing carries
                // over from the previous reply. shareList is only assigned when ShareList has
                // entries.
                activity.dataStore =new DayShopData();
                JSONObject jo = jsonObject.getJSONObject("Shop");
                // getJSONObject throws rather than returning null for a missing Shop key, so only
                // an empty Shop object reaches the else branch and hides nearbyLayout.
                if (jo != null && jo.length() > 0) {
                    activity.dataStore.image = jo.getString("Image");
                    activity.dataStore.cover = jo.getString("Cover");
                    activity.dataStore.content = jo.getString("Content");
                    activity.dataStore.tags = jo.getString("Tags");
                    activity.dataStore.topicUrl = jo.getString("TopicUrl");
                    activity.dataStore.topicId = jo.getString("TopicId");
                    activity.dataStore.shopName = jo.getString("ShopName");
                    activity.dataStore.shopId = jo.getString("ShopId");
                    JSONArray ja = jo.getJSONArray("ShareList");
                    if (ja != null && ja.length() > 0) {
                    	ArrayList<TagItem> arrayList = new ArrayList<TagItem>();
                        Logger.log("xiajia", "getDayShopData top= " + ja.length());
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject j = ja.getJSONObject(i);
                            TagItem item=new TagItem();
                            item.desc = j.getString("Content");
                            // Fields are mapped under TagItem's own names: Flag goes to selected,
                            // Title to name, Image to url and the integer Price to type.
                            item.selected = j.getBoolean("Flag");
                            item.name = j.getString("Title");
                            item.url = j.getString("Image");
                            item.type = j.getInt("Price");
                            arrayList.add(item);
                        }
                        activity.dataStore.shareList = arrayList;
                    }
                    activity.nearbyLayout.setVisibility(View.VISIBLE);
                    activity.headerText.setText(activity.dataStore.content);
                    // The width is the screen width minus 22 dp converted to pixels.
                    int width = PaiApp.userConfig.getScreenWidth()
                            - PhoneInfoUtil.dip2px(activity, 22);
                    // The header keeps an 8:15 height-to-width ratio in integer math. For example,
                    // width 1058 gives 1058*800=846400, then /15=56426, then /100=564.
                    int height = (width * 800 / 15) / 100;
                    Logger.log("h=" + PaiApp.userConfig.getScreenHeight() + "-w"
                            + PaiApp.userConfig.getScreenWidth());
                    Logger.log("index height =" + height + "--width = " + width);
                    ImageLoaderUtilV2.instance.setImage(activity,
                            activity.headerImage, activity.placeholderBitmap, activity.dataStore.image, width, height, width, height, false);
                } else {
                    activity.nearbyLayout.setVisibility(View.GONE);
                }
                JSONArray topArray = jsonObject.getJSONArray("Top");
                if (topArray != null && topArray.length() > 0) {
                    // dayShopItems is cleared only when Top has entries; with an empty Top the old
                    // items stay in the list while topBar is hidden.
                    activity.dayShopItems.clear();
                    for (int i = 0; i < topArray.length(); i++) {
                        JSONObject item = topArray.getJSONObject(i);
                        OptionItem2 pup = new OptionItem2();
                        pup.value = item.getString("Image");
                        pup.name = item.getString("Title");
                        pup.icon = item.getString("Tags");
                        pup.sort = item.getInt("Id");
                        activity.dayShopItems.add(pup);
                    }

                    activity.locationBar.removeAllViews();
                    // One view is built for each dayShopItems entry, by index j in list order.
                    for (int j = 0; j < activity.dayShopItems.size(); j++) {
                        View itemView = activity.getItemView(j);
                        activity.locationBar.addView(itemView);
                    }
                    activity.topBar.setVisibility(View.VISIBLE);
                } else {
                    activity.topBar.setVisibility(View.GONE);
                }
                activity.listWrapper.setVisibility(View.VISIBLE);
                // On success refreshLayout stops taking clicks; every error path sets it back to
                // clickable.
                activity.refreshLayout.setClickable(false);
                activity.refreshHelper.showContent();
            } else {
                // A non-200 reply without errormsg throws here and ends in the catch below with
                // the generic network error text.
                String errorMsg = jsonObject.getString("errormsg");
                activity.refreshHelper.showError(errorMsg);
                activity.listWrapper.setVisibility(View.GONE);
                activity.refreshLayout.setClickable(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            String errorMessage = activity.getString(R.string.network_error);
            activity.refreshHelper.showError(errorMessage);
            activity.listWrapper.setVisibility(View.GONE);
            activity.refreshLayout.setClickable(true);
        }

    }
}
