/*
 * Opens the tapped user's profile screen, passing the bean's user id under "uid" and 1 under
 * "from".
 */
package com.selrovik.pai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.DouziBean;

/**
 * 点击条目打开用户主页
 */

class OpenProfileClickListener implements View.OnClickListener {

    final DouziListAdapter adapter;
    final DouziBean bean;

    OpenProfileClickListener(DouziListAdapter adapter, DouziBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        b.putString("uid", bean.getUserId());
        b.putInt("from", 1);
        Intent intent = new Intent();
        intent.putExtras(b);
        // The adapter's context must be an Activity, because it is cast to one to start the screen
        // for a result with request code 200.
        intent.setClass(adapter.context, HomeNotMyV3Activity.class);
        ((Activity)adapter.context).startActivityForResult(intent, 200);
    }
}
