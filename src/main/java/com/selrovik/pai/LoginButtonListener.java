/*
 * Handles the login button. It reads and trims the account and password fields and stops with a
 * toast if either is empty or the network is unavailable. Otherwise it calls activity.login.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.NetUtil;

class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;
    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        // Because of trimming, input made only of spaces counts as empty.
        String account = activity.accountEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString().trim();
        if (account.equals("") || password.equals("")) {
            Toast.makeText(activity, "用户名或密码为空", 2000).show();
            return;
        }
        if (!NetUtil.enable(activity)) {
            Toast.makeText(activity, "你当前的网络未连接或比较慢，请稍后重试", 2000).show();
            return;
        }
        activity.login(account, password);
    }
}
