/*
 * Picks an invite action from the clicked view's id on InviteAndFollowActivity. One option opens
 * user search, one opens an SMS composer with an invite text, and one shows the share dialog. The
 * two social-network options first require a login session and go to LoginActivity without one.
 * With a session they check the stored access token for site 3 or site 2. An empty token opens the
 * OAuth web page with an OauthPageData; otherwise InviteWeiboUserActivity opens with weibo set to
 * 1 or 2.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.activity.OauthWebViewActivity;
import com.selrovik.common.data.OauthPageData;
import com.selrovik.common.util.IntentUtil;

class InviteOptionsClickListener implements View.OnClickListener {
    final InviteAndFollowActivity activity;
    InviteOptionsClickListener(InviteAndFollowActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        Bundle bundle;
        // One bundle is made per click; only the branches that pass a bundle to redirect fill it.
        bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_layout_first:
                IntentUtil.redirect(activity, UserSearchActivity.class, false, null);
                break;
            case R.id.lL_layout_second:
                // An empty or null session counts as logged out, so the user is sent to log in
                // instead of starting OAuth.
                if(TextUtils.isEmpty(PaiApp.userConfig.getLoginSession())){
                    IntentUtil.redirect(activity, LoginActivity.class, false, null);
                }else{
                    //sinaweibo
                    if(PaiApp.userConfig.getAccessToken(Integer.valueOf(3)).equals("")){
                        // With an empty site-3 token the OAuth page gets the callback, the two API
                        // urls built by buildApiUrl, the session and the numeric user id.
                        OauthPageData data = new OauthPageData();
                        data.setCallbackUrl("oauth://sina.photo-app.example");
                        data.setRequestTokenUrl(PaiApp.buildApiUrl("Weibo.getrequesttokenurl"));
                        data.setAccessTokenUrl(PaiApp.buildApiUrl("Account.setAccessToken"));
                        data.setSiteId(3);
                        data.setLoadingText(activity.getString(R.string.loading));
                        data.setSsid(PaiApp.userConfig.getLoginSession());
                        // Integer.parseInt throws NumberFormatException if the stored login user
                        // id is not a decimal integer.
                        data.setUid(Integer.parseInt(PaiApp.userConfig.getLoginUserId()));
                        bundle.putParcelable("oauth_page_data", data);
                        IntentUtil.redirect(activity, OauthWebViewActivity.class, false, bundle);
                    }else{
                        // Site 3 with a token already stored maps to weibo value 1 in the bundle.
                        bundle.putInt("weibo", 1);
                        IntentUtil.redirect(activity, InviteWeiboUserActivity.class, false, bundle);
                    }
                }
                break;
            case R.id.invite_from_tweibo:
                if(TextUtils.isEmpty(PaiApp.userConfig.getLoginSession())){
                    IntentUtil.redirect(activity, LoginActivity.class, false, null);
                }else{
                    // Same flow as the branch above, but with site 2 and weibo value 2; the token
                    // is compared by calling equals on it, so getAccessToken must return a
                    // non-null string.
                    if(PaiApp.userConfig.getAccessToken(Integer.valueOf(2)).equals("")){
                        OauthPageData data = new OauthPageData();
                        data.setCallbackUrl("oauth://qq.photo-app.example");
                        data.setRequestTokenUrl(PaiApp.buildApiUrl("Weibo.getrequesttokenurl"));
                        data.setAccessTokenUrl(PaiApp.buildApiUrl("Account.setAccessToken"));
                        data.setSiteId(2);
                        data.setLoadingText(activity.getString(R.string.loading));
                        data.setSsid(PaiApp.userConfig.getLoginSession());
                        data.setUid(Integer.parseInt(PaiApp.userConfig.getLoginUserId()));
                        bundle.putParcelable("oauth_page_data", data);
                        IntentUtil.redirect(activity, OauthWebViewActivity.class, false, bundle);
                    }else{
                        bundle.putInt("weibo", 2);
                        IntentUtil.redirect(activity, InviteWeiboUserActivity.class, false, bundle);
                    }
                }
                break;
            case R.id.ll_layout_third:
                Intent it = new Intent(Intent.ACTION_VIEW);
                // The SMS type makes ACTION_VIEW open a message composer, with the invite_sms_body
                // resource filled with a fixed link as the body.
                it.setType("vnd.android-dir/mms-sms");
                it.putExtra("sms_body", activity.getString(R.string.invite_sms_body, "http://m.foodapp.example/mobile.php?type=pai"));
                activity.startActivity(it);
                break;
            case R.id.ll_layout_fourth:
                activity.showInviteDialog();
                break;
            default:
                break;
        }
    }
}
