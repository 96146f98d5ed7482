/*
 * Turns a tap on the follow icon into a follow or unfollow request for its bean through the
 * adapter.
 */
package com.selrovik.pai.adapter;

import android.view.View;
import android.widget.ImageView;

import com.selrovik.pai.data.DouziBean;

/**
 * 关注
 */

class FollowClickListener implements View.OnClickListener {

    final DouziListAdapter adapter;
    final DouziBean bean;
    final ImageView followButton;

    FollowClickListener(DouziListAdapter adapter, DouziBean bean, ImageView followButton) {
        this.adapter = adapter;
        this.bean = bean;
        this.followButton = followButton;
    }

    @Override
    public void onClick(View v) {
        // The action is the opposite of the bean's isFollowed state at the moment of the tap.
        if(bean.isFollowed()){
            adapter.followUser(false, followButton, bean);
        }else{
            adapter.followUser(true, followButton, bean);
        }
    }
}
