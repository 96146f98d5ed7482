/*
 * Parses the day-shop reply into a new DayShopData on the activity and shows it. On status 200 it
 * fills the fields from result.info, turns ShareList into TagItem objects, calls showShop, hides
 * the loading state and makes shopBar unclickable. Any other status, or a JSON error, shows an
 * error, hides contentFrame and makes shopBar clickable again. failed() does nothing, so a request
 * failure leaves the screen as it was.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.DayShopData;
import com.selrovik.pai.data.TagItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DayShopDataCallback extends HttpRequestTask {
    final DayShopActivity activity;

    DayShopDataCallback(DayShopActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void failed() {
    }

    public void success(Object data) {
        // This is the loop index over ShareList, counting from 0.
        int shareItem = 0;
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        int status = response.getStatus();
        try {
            JSONObject e = response.getResult();
            if(status != 200) {
                String errorMsg = e.getString("errormsg");
                activity.listStateHelper.showError(errorMsg);
                activity.contentFrame.setVisibility(View.INVISIBLE);
                activity.shopBar.setClickable(true);
            }
            else {
                // A fresh DayShopData replaces the previous one before parsing, so an exception
                // partway through leaves it partly filled.
                activity.shopData = new DayShopData();
                JSONObject jsonInfo = e.getJSONObject("info");
                activity.shopData.image = jsonInfo.getString("Image");
                activity.shopData.cover = jsonInfo.getString("Cover");
                activity.shopData.content = jsonInfo.getString("Content");
                activity.shopData.tags = jsonInfo.getString("Tags");
                activity.shopData.topicUrl = jsonInfo.getString("TopicUrl");
                activity.shopData.topicId = jsonInfo.getString("TopicId");
                activity.shopData.shopName = jsonInfo.getString("ShopName");
                // ShopId is read as an int and kept as its decimal string, so 42 becomes "42".
                activity.shopData.shopId = String.valueOf(jsonInfo.getInt("ShopId"));
                JSONArray shareList = jsonInfo.getJSONArray("ShareList");
                // getJSONArray throws JSONException when ShareList is missing or not an array,
                // which lands in the catch. An empty array skips the loop and leaves shareList
                // unassigned here.
                if(shareList != null && shareList.length() > 0) {
                    ArrayList list = new ArrayList();
                    Logger.log("dayshop", "getDayShopData top= " + shareList.length());
                    while(shareItem < shareList.length()) {
                        JSONObject item = shareList.getJSONObject(shareItem);
                        TagItem tagItem = new TagItem();
                        // Share item keys map onto TagItem fields as they stand: Content to desc,
                        // Flag to selected, Title to name, Image to url, and Price to type.
                        tagItem.desc = item.getString("Content");
                        tagItem.selected = item.getBoolean("Flag");
                        tagItem.name = item.getString("Title");
                        tagItem.url = item.getString("Image");
                        tagItem.type = item.getInt("Price");
                        list.add(tagItem);
                        ++shareItem;
                    }

                    activity.shopData.shareList = list;
                }

                // showShop reads the filled shopData, so it runs only after parsing has finished.
                activity.showShop();
                activity.listStateHelper.hide();
                activity.shopBar.setClickable(false);
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
            // This is the same error handling as a non-200 status, but it uses string resource
            // 2131165302 instead of a server message.
            String msg = activity.getString(2131165302);
            activity.listStateHelper.showError(msg);
            activity.contentFrame.setVisibility(View.INVISIBLE);
            activity.shopBar.setClickable(true);
        }
    }
}
