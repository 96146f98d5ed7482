/*
 * Touch listener that returns true for every event, so the view it is attached to never handles
 * touches itself.
 */
package com.selrovik.pai.adapter;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final PaiListAdapter adapter;

    ConsumeTouchListener(PaiListAdapter adapter) {
        this.adapter = adapter;
    }

    // 拦截触摸，评分条只用于显示
    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
