/*
 * Handles the reply for one page of followed albums. On status 200 each result.list entry becomes
 * a RecipeFormData, with its ShareList entries kept as FoodBean items, and is appended to
 * followData. The adapter is then notified, followOffset is set to the new size, and the pull mode
 * is chosen by comparing the reported count with that size. A non-200 status or a JSON error ends
 * the refresh and shows an error only while the list is empty. The footer is locked after success
 * and unlocked on both failure paths.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.FoodBean;
import com.selrovik.pai.data.RecipeFormData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FollowedAlbumListCallback extends HttpRequestTask
{

    FollowedAlbumListCallback(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void failed()
    {
        // This override changes none of the follow list's refresh, loader or footer state itself.
        super.failed();
    }

    public void success(Object obj)
    {
        // obj.toString() throws on a null response, before anything is parsed.
        Logger.debug((new StringBuilder()).append("getHomeFoodFollowAlbum list = ").append(obj.toString()).toString());
        JsonResponse jsonresponse = new JsonResponse();
        jsonresponse.parseResponse(obj);
        int i = jsonresponse.getStatus();
        JSONObject jsonobject = jsonresponse.getResult();
        try
        {
            int k;
            if(i == 200)
            {
                int j = jsonobject.getInt("count");
                JSONArray jsonarray1 = jsonobject.getJSONArray("list");
                if(jsonarray1 != null)
                {
                    int l1 = jsonarray1.length();
                    if(l1 > 0)
                    {
                        int j2 = 0;
                        while(j2 < jsonarray1.length()) 
                        {
                            JSONObject jsonobject1 = jsonarray1.getJSONObject(j2);
                            RecipeFormData recipeformdata1 = new RecipeFormData();
                            recipeformdata1.setTitle(jsonobject1.getString("Title"));
                            recipeformdata1.setTotal(jsonobject1.getInt("AlbumId"));
                            // setPage holds the owner's UserId, sent on as uid.
                            recipeformdata1.setPage(jsonobject1.optInt("UserId"));
                            recipeformdata1.setStatus(jsonobject1.getInt("FCnt"));
                            // A missing ShareList makes getJSONArray throw, which abandons the
                            // rest of the page, while albums already appended from it stay in
                            // followData.
                            JSONArray jsonarray2 = jsonobject1.getJSONArray("ShareList");
                            if(jsonarray2 != null && jsonarray2.length() > 0)
                            {
                                ArrayList arraylist1 = new ArrayList();
                                int k2 = 0;
                                while(k2 < jsonarray2.length()) 
                                {
                                    JSONObject jsonobject2 = jsonarray2.getJSONObject(k2);
                                    FoodBean foodbean = new FoodBean();
                                    // Cover goes into setName, ShareId into setImage and Name into
                                    // setDescription; readers of these beans must follow the same
                                    // mapping.
                                    foodbean.setName(jsonobject2.getString("Cover"));
                                    foodbean.setImage(jsonobject2.getString("ShareId"));
                                    foodbean.setDescription(jsonobject2.getString("Name"));
                                    arraylist1.add(foodbean);
                                    k2++;
                                }
                                recipeformdata1.setItems(arraylist1);
                            }
                            // Each page is appended after the existing entries, so followData
                            // grows across calls and is never cleared here.
                            activity.followData.add(recipeformdata1);
                            j2++;
                        }
                    }
                }
                activity.followAdapter.notifyDataSetChanged();
                k = activity.followData.size();
                // followOffset tracks how many albums are held, e.g. 20 after the first page and
                // 32 after a second page of 12.
                activity.followOffset = k;
                activity.followRefresh.onRefreshComplete();
                // Logs the server count next to the loaded size, the two values that decide the
                // pull mode below.
                Logger.debug((new StringBuilder()).append("count = ").append(j).append("   size = ").append(k).toString());
                // Pulling from the end stays on only while count exceeds the held size: count 30
                // with 20 held keeps it, and count 20 with 20 held turns it off.
                if(j > k)
                    activity.followRefresh.setMode(com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_END);
                else
                    activity.followRefresh.setMode(com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode.DISABLED);
                // With no albums at all, the empty-state text is shown instead of hiding the
                // loader.
                if(k > 0)
                    activity.followLoader.hide();
                else
                    activity.followLoader.showEmpty("\u5173\u6CE8\u4E13\u8F91\u80FD\u8BA9\u4F60\u4E86\u89E3\u66F4\u591A\u7F8E\u98DF\u54DF");
                activity.followFooter.setClickable(false);
            } else
            {
                activity.followRefresh.onRefreshComplete();
                // A reply without errormsg throws here and falls through to the catch block's
                // fixed string resource.
                String s = jsonobject.getString("errormsg");
                // The error view appears only when followData is empty; otherwise the loaded rows
                // stay on screen.
                if(activity.followData.size() > 0)
                    activity.followLoader.hide();
                else
                    activity.followLoader.showError(s);
                activity.followFooter.setClickable(true);
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            activity.followRefresh.onRefreshComplete();
            // A fixed string resource supplies the message when parsing fails.
            String s1 = activity.getString(0x7f070076);
            if(activity.followData.size() > 0)
                activity.followLoader.hide();
            else
                activity.followLoader.showError(s1);
            activity.followFooter.setClickable(true);
        }
    }

    final HomeUserAlbumActivity activity;
}
