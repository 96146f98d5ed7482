/*
 * Handles the reply to the HTTP request started by BindRegActivity. Every outcome dismisses the
 * progress dialog and makes the submit button clickable again. A 200 status saves the returned
 * login data, shows a success toast and redirects to IndexTabActivity; any other status, or a
 * failed request, only shows a toast.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.util.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

class BindRegCallback extends HttpRequestTask
{
  final BindRegActivity activity;
  final ProgressDialog dialog;

  BindRegCallback(BindRegActivity paramBindRegActivity, ProgressDialog paramProgressDialog)
  {
    this.activity = paramBindRegActivity;
    this.dialog = paramProgressDialog;
  }

  public void failed()
  {
    // Re-enabling the button lets the user submit again after the request fails.
    this.dialog.dismiss();
    this.activity.submitButton.setClickable(true);
    Toast.makeText(this.activity, 2131165302, Toast.LENGTH_SHORT).show();
  }

  public void start()
  {
  }

  public void success(Object paramObject)
  {
    this.activity.submitButton.setClickable(true);
    this.dialog.dismiss();
    JsonResponse localJsonResponse = new JsonResponse();
    localJsonResponse.parseResponse(paramObject);
    int i = localJsonResponse.getStatus();
    JSONObject localJSONObject = localJsonResponse.getResult();
    try
    {
      if (i == 200)
      {
        UserHelper.saveLoginInfo(localJSONObject, this.activity);
        Toast.makeText(this.activity, 2131165247, Toast.LENGTH_SHORT).show();
        IntentUtil.redirect(this.activity, IndexTabActivity.class, true, null);
        return;
      }
      // For statuses other than 200, the toast shows the server's errormsg text. If that key is
      // missing, getString throws JSONException and the catch below shows the generic failure
      // string instead.
      Toast.makeText(this.activity, localJSONObject.getString("errormsg"), Toast.LENGTH_SHORT).show();
      return;
    }
    catch (JSONException localJSONException)
    {
      // A JSON error prints the trace and shows the failure toast.
      localJSONException.printStackTrace();
      Toast.makeText(this.activity, 2131165302, Toast.LENGTH_SHORT).show();
    }
  }
}
