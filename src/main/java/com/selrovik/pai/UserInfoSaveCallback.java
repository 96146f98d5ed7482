/*
 * Handles the reply to saving the user's intro text. Every outcome dismisses the progress dialog
 * and re-enables saveLayout. On a 200 status, the keyboard closes, the panel is cleared and
 * hidden, and the new signature is written to the intro view, the activity's user object and
 * PaiApp.userConfig. Other statuses only show the server message as a toast.
 */
package com.selrovik.pai;

import android.widget.Toast;
import android.view.View;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.util.SoftInputUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoSaveCallback extends HttpRequestTask
{
  final UserInfoActivity activity;
  /**
   * The text that was sent, kept so the screen can show it once the server returns 200.
   */
  final String signature;

  UserInfoSaveCallback(UserInfoActivity paramUserInfoActivity, String paramString)
  {
    this.activity = paramUserInfoActivity;
    this.signature = paramString;
  }

  public void failed()
  {
    this.activity.progressDialog.dismiss();
    this.activity.saveLayout.setEnabled(true);
    Toast.makeText(this.activity, this.activity.getString(2131165302), Toast.LENGTH_SHORT).show();
  }

  public void success(Object paramObject)
  {
    JsonResponse localJsonResponse = new JsonResponse();
    localJsonResponse.parseResponse(paramObject);
    int i = localJsonResponse.getStatus();
    JSONObject localJSONObject = localJsonResponse.getResult();
    this.activity.progressDialog.dismiss();
    if (i == 200)
    {
      try
      {
        // Even on success, the toast text comes from errormsg. A missing key is only logged, and
        // the updates below still apply.
        Toast.makeText(this.activity, localJSONObject.getString("errormsg"), Toast.LENGTH_SHORT).show();
      }
      catch (JSONException localJSONException2)
      {
        localJSONException2.printStackTrace();
      }
      SoftInputUtil.closeSoftInput(this.activity);
      this.activity.introInput.setText("");
      this.activity.editPanel.setVisibility(View.GONE);
      this.activity.introView.setText(this.activity.getString(2131165428, new Object[] { "" + this.signature }));
      this.activity.user.setProvince(this.signature);
      PaiApp.userConfig.setIntro(this.signature);
    }
    else
    {
      try
      {
        Toast.makeText(this.activity, localJSONObject.getString("errormsg"), Toast.LENGTH_SHORT).show();
      }
      catch (JSONException localJSONException1)
      {
        localJSONException1.printStackTrace();
      }
    }
    // Runs on both branches, so another save can be started afterwards.
    this.activity.saveLayout.setEnabled(true);
  }
}
