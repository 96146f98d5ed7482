/*
 * Handles the reply to a top info list request: on success it parses each JSON row into an
 * AreaPoint, appends the rows to the activity's items and refreshes the adapter, and on any
 * failure it reports a message. Errors appear as a toast when rows are already on screen, so those
 * rows stay visible, and as the status helper's error page when the list is empty. The footer view
 * is made clickable after every failure and unclickable after a successful reply.
 */
package com.selrovik.pai;

import android.widget.Toast;
import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.AreaPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class TopInfoListLoadCallback extends HttpRequestTask {
    final TopInfoListActivity activity;

    TopInfoListLoadCallback(TopInfoListActivity topinfolistactivity) {
        super();
        activity = topinfolistactivity;
    }

    @Override
    public void failed() {
        String s = activity.getString(0x7f070077);
        // Example: with 10 rows loaded the rows stay and a short toast appears; with 0 rows the
        // error page replaces the list.
        if (activity.items.size() > 0) {
            activity.statusHelper.hideLoading();
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        } else {
            activity.statusHelper.showError(s);
        }
        activity.footerView.setClickable(true);
    }

    @Override
    public void success(Object obj) {
        JsonResponse jsonresponse = new JsonResponse();
        jsonresponse.parseResponse(obj);
        int i = jsonresponse.getStatus();
        JSONObject jsonobject = jsonresponse.getResult();
        int j;
        AreaPoint areapoint;
        try {
            if (i == 200) {
                // getJSONArray throws when list is missing, which lands in the catch below with
                // the generic message rather than the empty page.
                JSONArray jsonarray = jsonobject.getJSONArray("list");
                if (jsonarray != null && jsonarray.length() > 0) {
                    List<AreaPoint> rows = new ArrayList<AreaPoint>();
                    for (j = 0; j < jsonarray.length(); j++) {
                        areapoint = new AreaPoint();
                        jsonobject = jsonarray.getJSONObject(j);
                        // Server fields go into AreaPoint setters whose names differ from the
                        // keys, for example Cover into district and Phone into tag; getString and
                        // getInt throw if a key is absent.
                        areapoint.setName(jsonobject.getString("ShopName"));
                        areapoint.setId(jsonobject.getInt("ShopId"));
                        areapoint.setDistrict(jsonobject.getString("Cover"));
                        areapoint.setRadius(jsonobject.getInt("DisplayOrder"));
                        areapoint.setCategory(jsonobject.getString("Recommend"));
                        areapoint.setAddress(jsonobject.getString("Address"));
                        areapoint.setTag(jsonobject.getString("Phone"));
                        // Rows are collected first and appended to the existing items once all
                        // have parsed; nothing here clears the list first.
                        rows.add(areapoint);
                    }

                    activity.items.addAll(rows);
                    activity.adapter.notifyDataSetChanged();
                    activity.statusHelper.hideLoading();
                } else {
                    // A 200 reply whose list has no rows shows the empty state and leaves items
                    // untouched.
                    activity.statusHelper.showEmpty("\u4ea7\u54c1\u8bf4\u8fd9\u4e2a\u5730\u65b9\u4e0d\u53ef\u80fd\u4e3a\u7a7a");
                }
                activity.pullListView.onRefreshComplete();
                activity.footerView.setClickable(false);
            } else {
                activity.pullListView.onRefreshComplete();
                // On a non-200 status the server's errormsg text is shown; if that key is missing,
                // the catch reports the generic message instead.
                String s = jsonobject.getString("errormsg");
                if (activity.items.size() > 0) {
                    activity.statusHelper.hideLoading();
                    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
                } else {
                    activity.statusHelper.showError(s);
                }
                activity.footerView.setClickable(true);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            activity.pullListView.onRefreshComplete();
            String s = activity.getString(0x7f070076);
            if (activity.items.size() > 0) {
                activity.statusHelper.hideLoading();
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            } else {
                activity.statusHelper.showError(s);
            }
            activity.footerView.setClickable(true);
        }
    }
}
