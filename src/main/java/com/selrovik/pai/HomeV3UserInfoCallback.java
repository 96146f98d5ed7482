/*
 * Loads the profile shown in HomeV3Activity's header. doInBackground first counts drafts into
 * draftCount, then runs the base request. On status 200 it copies the fields of the info object
 * onto activity fields and a new UserBean, and saves them through UserHelper. Together with
 * HomeV3FeedCallback it uses infoLoaded and feedLoaded so that the response arriving second
 * resolves the loading view. updateHeader runs after every parsed response.
 */
package com.selrovik.pai;

import android.widget.Toast;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.pai.database.DraftBoxDao;
import com.selrovik.pai.data.UserBean;
import com.selrovik.pai.util.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

class HomeV3UserInfoCallback extends HttpRequestTask {
    final HomeV3Activity activity;

    HomeV3UserInfoCallback(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // The draft count is read and the DAO closed before the base request runs in the same
        // call, so draftCount is already set when success calls updateHeader.
        DraftBoxDao dao = new DraftBoxDao(activity);
        activity.draftCount = dao.getDraftBoxCount();
        dao.close();
        return super.doInBackground(params);
    }

    @Override
    public void failed() {
    }

    @Override
    public void success(Object result) {
        Logger.debug((new StringBuilder("get user info response = ")).append(result.toString()).toString());
        JsonResponse response = new JsonResponse();
        response.parseResponse(result);
        int status = response.getStatus();
        JSONObject ret = response.getResult();
        try {
            if (status == 200) {
                // A new UserBean replaces the old one only on status 200. After an error the
                // previous user object stays in place.
                activity.user = new UserBean();
                JSONObject item = ret.getJSONObject("info");
                activity.isVip = item.getBoolean("IsCheck");
                activity.fansCount = item.getInt("FansCount");
                activity.followCount = item.getInt("FollowCount");
                activity.unusedText = item.getString("City");
                activity.avatarUrl = item.getString("AvatarUrl");
                activity.foodCount = item.getInt("ShareCnt");
                activity.albumCount = item.getInt("AlbumCnt");
                // Values go into activity fields under the names those fields have: Vip to
                // checkedIn, Intro to userId and City to unusedText.
                activity.checkedIn = item.getBoolean("Vip");
                activity.userId = item.getString("Intro");
                String name = item.getString("UserName");
                String id = item.getString("UserId");
                // saveUser receives UserName, UserId, AvatarUrl, Intro and IsCheck, in that order.
                UserHelper.saveUser(name, id, activity.avatarUrl, activity.userId, activity.isVip);
                activity.user.setCity(activity.unusedText);
                // AvatarUrl is stored through setName, UserName through setPhone and UserId
                // through setAvatar. The follow and fans launches read getAvatar and so receive
                // the UserId.
                activity.user.setName(activity.avatarUrl);
                activity.user.setVerified(activity.checkedIn);
                activity.user.setPhone(name);
                activity.user.setAvatar(id);
                activity.user.setEmail(item.getString("VipDesc"));
                activity.user.setProvince(activity.userId);
                activity.user.setSignature(item.getString("Level"));
                // Wealth is kept on the activity and also stored through setGender. Gender is
                // turned into text by UserHelper.getSexText and stored through setBirthday.
                activity.wealthCount = item.getInt("Wealth");
                Logger.debug((new StringBuilder("homeV3 getUserInfo wealth = ")).append(activity.wealthCount).toString());
                activity.user.setGender(activity.wealthCount);
                activity.user.setUserId(item.getString("VipIcoUrl"));
                activity.user.setScore(item.getInt("VipLevel"));
                int sex = item.getInt("Gender");
                activity.user.setBirthday(UserHelper.getSexText(sex));
                int age = item.getInt("VipType");
                activity.user.setAge(age);
                // Content is shown here only if the feed has already answered. Otherwise
                // HomeV3FeedCallback shows it once its own response arrives.
                if (activity.feedLoaded) {
                    activity.pullListView.onRefreshComplete();
                    activity.loadingHelper.showContent();
                }
                activity.infoLoaded = true;
                activity.footerLayout.setClickable(false);
            } else {
                if (activity.feedLoaded) {
                    activity.pullListView.onRefreshComplete();
                    // If feed items are already on screen, a failed profile load keeps them
                    // visible and only toasts. With no items, the error page replaces the list.
                    if (activity.feedList != null && activity.feedList.size() > 0) {
                        activity.loadingHelper.showContent();
                        Toast.makeText(activity, "\u7528\u6237\u4fe1\u606f\u83b7\u53d6\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    } else {
                        activity.settingsIcon.setVisibility(View.GONE);
                        activity.loadingHelper.showError(ret.getString("errormsg"));
                        activity.footerLayout.setClickable(true);
                    }
                }
                activity.infoLoaded = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error partway through leaves the fields already copied set on the activity,
            // and infoLoaded is still marked true.
            if (activity.feedLoaded) {
                activity.settingsIcon.setVisibility(View.GONE);
                activity.pullListView.onRefreshComplete();
                activity.loadingHelper.showError(activity.getString(0x7f070076));
                activity.footerLayout.setClickable(true);
            }
            activity.infoLoaded = true;
        }
        // Runs after every parsed response, errors included, so the header reflects whatever
        // values the activity fields currently hold.
        activity.updateHeader();
    }
}
