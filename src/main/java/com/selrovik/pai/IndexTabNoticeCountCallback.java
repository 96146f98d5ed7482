/*
 * Lights the tip badge on a tab when the server reports any unread notices or messages.
 */
package com.selrovik.pai;

import android.widget.ImageView;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class IndexTabNoticeCountCallback extends HttpRequestTask {
    IndexTabNoticeCountCallback(IndexTabActivity aa) {
        activity=aa;
    }
    IndexTabActivity activity;
    @Override
    public void failed() {

    }

    @Override
    public void success(Object httpResponse) {
        JsonResponse jsonResponse = new JsonResponse();
        jsonResponse.parseResponse(httpResponse);
        int status = jsonResponse.getStatus();
        JSONObject jsonObject = jsonResponse.getResult();
        if (status == 200) {
            try {
                int noticeCount = jsonObject.getInt("NoticeCnt");
                int messageCount = jsonObject.getInt("MessageCnt");
                // For example, NoticeCnt 0 with MessageCnt 2 sets the tip image, while both at 0
                // leave the badge as it is, since nothing here resets it.
                if (noticeCount > 0 || messageCount > 0) {
                    // getChildTabViewAt is zero-based, so index 3 is the fourth tab, and that
                    // tab's view must contain R.id.tab_tips.
                    ImageView newTipImage=(ImageView)activity.getTabHost().getTabWidget().getChildTabViewAt(3).findViewById(R.id.tab_tips);
                    newTipImage.setImageResource(R.drawable.tip);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
