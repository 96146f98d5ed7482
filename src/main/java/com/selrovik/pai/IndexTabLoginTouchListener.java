/*
 * When no user id is stored, a press opens the login screen with from set to 3 and consumes the
 * touch.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class IndexTabLoginTouchListener implements View.OnTouchListener {
    IndexTabLoginTouchListener(IndexTabActivity aa) {
        activity=aa;
    }
    IndexTabActivity activity;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is checked, so a logged-in user's touch returns false and passes on to
        // the view's normal handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN&& PaiApp.userConfig.getUserId().equals("")) {
            Bundle b = new Bundle();
            b.putInt("from", 3);
            IntentUtil.redirect(activity, LoginActivity.class,
                    false, b);
            return true;
        }
        return false;
    }
}
