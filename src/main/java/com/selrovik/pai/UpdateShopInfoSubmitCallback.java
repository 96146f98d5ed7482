/*
 * Drives the progress dialog around the shop info submit request and reports the result: a 200
 * status closes the keyboard and finishes the activity, while any other outcome leaves the screen
 * open with a toast.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.SoftInputUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateShopInfoSubmitCallback extends HttpRequestTask {
    final UpdateShopInfoActivity activity;
    final android.app.ProgressDialog dialog;

    UpdateShopInfoSubmitCallback(UpdateShopInfoActivity updateshopinfoactivity, ProgressDialog progressdialog) {
        super();
        activity = updateshopinfoactivity;
        dialog = progressdialog;
    }

    @Override
    public void failed() {
        dialog.dismiss();
        Toast.makeText(activity, 0x7f070076, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {
        // start shows the dialog and both failed and success dismiss it, so it is shown only while
        // the request runs.
        dialog.show();
    }

    @Override
    public void success(Object obj) {
        dialog.dismiss();
        JsonResponse jsonresponse = new JsonResponse();
        jsonresponse.parseResponse(obj);
        int i = jsonresponse.getStatus();
        JSONObject jsonobject = jsonresponse.getResult();
        try {
            // errormsg is read before the status is checked, so a reply without that key goes to
            // the catch and the generic message even when the status is 200.
            obj = jsonobject.getString("errormsg");
            if (i == 200) {
                Toast.makeText(activity, "\u60a8\u7684\u4fe1\u606f\u5df2\u63d0\u4ea4", Toast.LENGTH_SHORT).show();
                SoftInputUtil.closeSoftInput(activity);
                activity.finish();
            } else {
                Toast.makeText(activity, ((CharSequence) (obj)), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            Toast.makeText(activity, 0x7f070076, Toast.LENGTH_SHORT).show();
        }
    }
}
