/*
 * Receives the HTTP response for a login request and closes the progress dialog on either outcome.
 * Failure shows a network toast; success passes the raw response to activity.onLoginResult.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;

class LoginCallback extends HttpRequestTask {
    final LoginActivity activity;
    final ProgressDialog dialog;

    LoginCallback(LoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void failed() {
        dialog.dismiss();
        Toast.makeText(activity, "你当前的网络未连接或比较慢，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    public void success(Object data) {
        dialog.dismiss();
        activity.onLoginResult(data);
    }
}
