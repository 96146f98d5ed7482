/*
 * Opens HomeNotMyV3Activity for the user of the bean at a fixed position in a CommentAdapter. It
 * passes that user's id under "uid" and the int 1 under "from". Only the position is captured when
 * the listener is built.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.CommentBean;

class UserClickListener implements android.view.View.OnClickListener {

    final CommentAdapter adapter;
    final int position;

    UserClickListener(CommentAdapter commentadapter, int i) {
        adapter = commentadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
         // Looked up at tap time, so the bean at that position at the moment of the tap supplies
         // the id.
         String uid = adapter.getBean(position).getUserId();
        Logger.log((new StringBuilder()).append("uid = ").append(uid).toString());

        params.putString("uid", uid);
        params.putInt("from", 1);
        IntentUtil.redirect(adapter.context, HomeNotMyV3Activity.class, false, params);
    }
}
