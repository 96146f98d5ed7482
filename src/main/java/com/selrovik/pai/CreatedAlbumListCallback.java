/*
 * Handles the reply for one page of created albums. On status 200 it turns each entry of
 * result.list into a RecipeFormData, with its ShareList entries kept as FoodBean items, and
 * appends it to albumData. It then refreshes the adapter, stores the new size as albumOffset and
 * picks the pull mode from the reported count. On a non-200 status or a JSON error it ends the
 * refresh and shows an error only when nothing is loaded yet. The footer is made unclickable after
 * success and clickable on both failure paths.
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

class CreatedAlbumListCallback extends HttpRequestTask
{

    CreatedAlbumListCallback(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void failed()
    {
        // This override changes none of the activity's refresh, loader or footer state itself.
        super.failed();
    }

    public void success(Object obj)
    {
        // obj.toString() throws on a null response, before any activity state changes.
        Logger.debug((new StringBuilder()).append("getHomeCreateAlbum list = ").append(obj.toString()).toString());
        JsonResponse jsonresponse = new JsonResponse();
        jsonresponse.parseResponse(obj);
        int i = jsonresponse.getStatus();
        JSONObject jsonobject = jsonresponse.getResult();
        try
        {
            int i2;
            if(i == 200)
            {
                // count is compared below with the number of albums held, to decide whether
                // pulling for more stays on.
                int j = jsonobject.getInt("count");
                JSONArray jsonarray1 = jsonobject.getJSONArray("list");
                if(jsonarray1 != null)
                {
                    int j1 = jsonarray1.length();
                    if(j1 > 0)
                    {
                        int k1 = 0;
                        while(k1 < jsonarray1.length()) 
                        {
                            JSONObject jsonobject1 = jsonarray1.getJSONObject(k1);
                            RecipeFormData recipeformdata1 = new RecipeFormData();
                            recipeformdata1.setTitle(jsonobject1.getString("Title"));
                            recipeformdata1.setTotal(jsonobject1.getInt("AlbumId"));
                            // setPage holds the owner's UserId, sent on as uid.
                            recipeformdata1.setPage(jsonobject1.optInt("UserId"));
                            recipeformdata1.setStatus(jsonobject1.getInt("FCnt"));
                            // getJSONArray throws when ShareList is missing. That sends the rest
                            // of the page to the catch block, while albums already added from this
                            // page stay in albumData.
                            JSONArray jsonarray2 = jsonobject1.getJSONArray("ShareList");
                            if(jsonarray2 != null && jsonarray2.length() > 0)
                            {
                                ArrayList arraylist1 = new ArrayList();
                                int l1 = 0;
                                while(l1 < jsonarray2.length()) 
                                {
                                    JSONObject jsonobject2 = jsonarray2.getJSONObject(l1);
                                    FoodBean foodbean = new FoodBean();
                                    // Cover is stored with setName, ShareId with setImage and Name
                                    // with setDescription, so code that reads these beans must use
                                    // the same mapping.
                                    foodbean.setName(jsonobject2.getString("Cover"));
                                    foodbean.setImage(jsonobject2.getString("ShareId"));
                                    foodbean.setDescription(jsonobject2.getString("Name"));
                                    arraylist1.add(foodbean);
                                    l1++;
                                }
                                recipeformdata1.setItems(arraylist1);
                            }
                            // Albums are appended and never replaced, so each successful call adds
                            // one page after what albumData already holds.
                            activity.albumData.add(recipeformdata1);
                            k1++;
                        }
                    }
                }
                activity.albumAdapter.notifyDataSetChanged();
                i2 = activity.albumData.size();
                // albumOffset equals the number of albums held. For example, 20 from the first
                // page plus 15 from the second gives 35.
                activity.albumOffset = i2;
                activity.albumRefresh.onRefreshComplete();
                // Pulling from the end stays on while count exceeds the loaded size. Count 40 with
                // 35 loaded keeps paging, and count 35 with 35 loaded disables pulling.
                if(j > i2)
                    activity.albumRefresh.setMode(com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_END);
                else
                    activity.albumRefresh.setMode(com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode.DISABLED);
                // If nothing has been loaded at all, the empty-state text replaces the list
                // instead of the loader being hidden.
                if(i2 > 0)
                    activity.albumLoader.hide();
                else
                    activity.albumLoader.showEmpty("\u8FD8\u6CA1\u6709\u521B\u5EFA\u65B0\u4E13\u8F91\u54DF");
                activity.albumFooter.setClickable(false);
            } else
            {
                activity.albumRefresh.onRefreshComplete();
                // getString throws when errormsg is absent, so a bare failure reply lands in the
                // catch block and shows the fixed string resource.
                String s = jsonobject.getString("errormsg");
                // Rows already shown stay visible, and the error view appears only while albumData
                // is empty.
                if(activity.albumData.size() > 0)
                    activity.albumLoader.hide();
                else
                    activity.albumLoader.showError(s);
                activity.albumFooter.setClickable(true);
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            activity.albumRefresh.onRefreshComplete();
            // A fixed string resource supplies the message when the reply cannot be parsed.
            String s1 = activity.getString(0x7f070076);
            if(activity.albumData.size() > 0)
                activity.albumLoader.hide();
            else
                activity.albumLoader.showError(s1);
            activity.albumFooter.setClickable(true);
        }
    }

    final HomeUserAlbumActivity activity;
}
