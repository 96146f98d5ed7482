/*
 * Handles the reply to an image upload: it re-enables the upload button and hides the loading view
 * whatever the outcome, then on status 200 calls the app's resumeStats and shows a success toast;
 * otherwise it shows the server's errormsg, or a generic message when that cannot be read.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class UploadShopimageSubmitCallback extends HttpRequestTask {

    UploadShopimageSubmitCallback(UploadShopimageActivity uploadshopimageactivity)
    {
        super();
        activity = uploadshopimageactivity;
    }

    @Override
    public void failed()
    {
        activity.layoutAnimator.hideLoading();
        Toast.makeText(activity, activity.getString(0x7f070076), Toast.LENGTH_SHORT).show();
        activity.uploadButton.setClickable(true);
    }

    @Override
    public void progress(int i)
    {
        // Progress is passed straight to the parent, with no on-screen update here.
        super.progress(i);
    }

    @Override
    public void success(Object obj)
    {
        activity.uploadButton.setClickable(true);
        activity.layoutAnimator.hideLoading();
        JsonResponse jsonresponse = new JsonResponse();
        jsonresponse.parseResponse(obj);
        int i = jsonresponse.getStatus();
        obj = jsonresponse.getResult();
        if(i == 200)
        {
            activity.app.resumeStats();
            Toast.makeText(activity, activity.getString(0x7f070241), Toast.LENGTH_SHORT).show();
            return;
        }
        try
        {
            // The result object is only read on a non-200 status, so a successful reply needs no
            // errormsg.
            obj = ((JSONObject) (obj)).getString("errormsg");
            Toast.makeText(activity, ((CharSequence) (obj)), Toast.LENGTH_SHORT).show();
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            Toast.makeText(activity, activity.getString(0x7f070076), Toast.LENGTH_SHORT).show();
        }
    }

    final UploadShopimageActivity activity;
}
