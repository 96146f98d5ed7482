/*
 * Handles the reply to the feedback request sent by FeedbackClickListener, and dismisses that
 * listener's progress dialog on every path. A reply toasts the server's errormsg for any status,
 * and the feedback activity finishes only on status 200. A JSON error or a request failure toasts
 * string resource 2131165302 instead.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackCallback extends HttpRequestTask {
    final FeedbackClickListener outer;
    final ProgressDialog dialog;

    FeedbackCallback(FeedbackClickListener outer, ProgressDialog dialog) {
        super();
        
        this.outer = outer;
        this.dialog = dialog;
    }

    /**
     * The application context keeps the toast independent of the
     * activity.
     */
    public void failed() {
        Toast.makeText(outer.activity.getApplicationContext(), outer.activity.getString(2131165302), Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }

    /**
     * Only delegates to HttpRequestTask.start.
     */
    public void start() {
        super.start();
    }

    public void success(Object data) {
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        int status = response.getStatus();
        JSONObject result = response.getResult();

        try {
            String msg = result.getString("errormsg");
            Toast.makeText(outer.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            if(status == 200) {
                this.outer.activity.finish();
            }
        }
        catch(JSONException e) {
            Toast.makeText(outer.activity.getApplicationContext(), outer.activity.getString(2131165302), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // Dismissal comes after the try block, so the dialog also closes when errormsg is missing.
        this.dialog.dismiss();
    }
}
