/*
 * Handles the reply to a top list page request. A successful reply is parsed into ImageInfo rows
 * that are appended to the activity's items; the callback then records how many rows are held in
 * offset and sets the pull-to-refresh mode by comparing that number with the server's total count.
 * Failures, error statuses and parse errors show a message as a toast or an error page and leave
 * the footer clickable.
 */
package com.selrovik.pai;

import android.widget.Toast;
import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.ImageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class TopListLoadCallback extends HttpRequestTask {
    final TopListActivity activity;

    TopListLoadCallback(TopListActivity toplistactivity) {
        super();
        activity = toplistactivity;
    }

    @Override
    public void failed() {
        activity.pullListView.onRefreshComplete();
        String s = activity.getString(0x7f070076);
        // With rows on screen the message is a toast so the list stays; with none, the status
        // helper shows the error page.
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
        try {
            if (i == 200) {
                JSONArray jsonarray = jsonobject.getJSONArray("list");
                // count is read before any row, so a reply missing it throws and no row from that
                // page is kept.
                int count = jsonobject.getInt("count");
                ImageInfo imageinfo;
                // Rows go into this local list first, so a JSONException halfway through the array
                // leaves items unchanged before failed runs.
                ArrayList<ImageInfo> parsed = new ArrayList<ImageInfo>();
                if (jsonarray != null && jsonarray.length() > 0) {
                    for (int k = 0; k < jsonarray.length(); k++) {
                        imageinfo = new ImageInfo();
                        jsonobject = jsonarray.getJSONObject(k);
                        imageinfo.setName(jsonobject.getString("Title"));
                        imageinfo.setId(jsonobject.getInt("Id"));
                        imageinfo.setUrl(jsonobject.getString("Cover"));
                        imageinfo.setHeight(jsonobject.getInt("ViewCount"));
                        parsed.add(imageinfo);
                    }
                    activity.items.addAll(parsed);

                    activity.adapter.notifyDataSetChanged();
                }
                // offset follows the row count even when the page was empty.
                activity.offset = activity.items.size();
                activity.pullListView.onRefreshComplete();
                // more items on the server: allow pulling up for the next page
                if (count > activity.items.size()) {
                    activity.pullListView.setMode(com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    // Example: count 45 with 20 rows held keeps pulling up enabled; once 45 rows
                    // are held the mode becomes DISABLED.
                    activity.pullListView.setMode(com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode.DISABLED);
                }
                activity.statusHelper.hideLoading();
                activity.footerView.setClickable(false);
            } else {
                activity.pullListView.onRefreshComplete();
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
            // failed resets the refresh state and shows the message, so a parse error looks the
            // same as a network failure.
            failed();
        }
    }
}
