/*
 * Receives the HTTP response for the user list on InviteAndFollowActivity. A network failure makes
 * the loader show the load-failure text. On success UserListParser turns the response into a
 * bundle. A non-200 status keeps any users already shown and only reports the error when the list
 * is empty. A 200 status replaces the list contents, then shows either the empty state or the
 * refreshed list.
 */
package com.selrovik.pai;

import android.os.Bundle;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.pai.parser.UserListParser;
import com.selrovik.pai.util.ResponseBundleHelper;

import java.util.ArrayList;

class InviteListCallback extends HttpRequestTask {
    final InviteAndFollowActivity activity;

    InviteListCallback(InviteAndFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed() {
        Bundle bundle = new Bundle();
        bundle.putInt("exception", 1);
        bundle.putString("errormsg", "网络连接失败，请重试");
        activity.userLoader.showError(activity.getString(R.string.load_failure));
    }

    @Override
    public void success(Object data) {
		Bundle bundle = ResponseBundleHelper.parseResponse(new UserListParser(), data);
        // count is read for every response but used only on the 200 path.
        int count =  bundle.getInt("count");
        if (bundle.getInt("status") != 200) {
            if(activity.userList.size()>0)
            {
                activity.userLoader.hide();
            }
            else
            {
                activity.userLoader.showError(bundle.getString("errormsg"));
            }
		}else{
            ArrayList userList = bundle.getParcelableArrayList("list");
            if(userList!=null){
                activity.userList.clear();
			    activity.userList.addAll(userList);
            }
            activity.userListView.setAdapter(activity.userAdapter);

            // The empty state follows the server's count, not userList's size, so a count of 0
            // shows it even if the list was just filled.
            if(count==0){
                activity.userLoader.showEmpty(activity.getString(R.string.nulldatafromserver));
            }
			else
            {
                activity.userLoader.hide();
                activity.userAdapter.notifyDataSetChanged();
                activity.userListView.postInvalidate();
            }
		}
    }

}
