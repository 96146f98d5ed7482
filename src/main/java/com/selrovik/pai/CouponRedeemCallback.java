/*
 * Reports the outcome of a coupon redeem request as a toast. A request failure shows string
 * resource 2131165302. A reply shows the server's errormsg, or the same resource if errormsg
 * cannot be read.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class CouponRedeemCallback extends HttpRequestTask {
    final CouponDetailActivity activity;

    CouponRedeemCallback(CouponDetailActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void failed() {
        Toast.makeText(activity, 2131165302, Toast.LENGTH_SHORT)
                .show();
    }

    public void success(Object data) {
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        // No status is read here, so errormsg is toasted for every reply, and a reply without it
        // falls into the catch.
        JSONObject result = response.getResult();
        try {
            String msg = result.getString("errormsg");
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
        catch(JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, 2131165302, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
