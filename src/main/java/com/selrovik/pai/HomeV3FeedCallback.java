/*
 * Parses one page of the HomeV3Activity feed into ArticleData entries, each holding FoodBean
 * images, and appends them to the shared feedList. It coordinates with HomeV3UserInfoCallback
 * through the flags infoLoaded and feedLoaded. The loading view switches to content or error only
 * when the response that arrives second finds the other's flag already set. feedOffset tracks the
 * list size, and the pull mode decides whether paging continues.
 */
package com.selrovik.pai;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.data.ArticleData;
import com.selrovik.pai.data.FoodBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeV3FeedCallback extends HttpRequestTask {
    final HomeV3Activity activity;

    HomeV3FeedCallback(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * On a transport failure nothing is set, so feedLoaded keeps its previous value and the pull
     * spinner is not stopped here.
     */
    @Override
    public void failed() {
    }

    @Override
    public void success(Object result) {
        Logger.debug((new StringBuilder("get feed info response = ")).append(result.toString()).toString());
        JsonResponse response = new JsonResponse();
        response.parseResponse(result);
        int status = response.getStatus();
        JSONObject ret = response.getResult();
        try {
            if (status == 200) {
                int count = ret.getInt("count");
                // With count 0 the list is never read, but the adapter, offset, flags and modes
                // below are still updated.
                if (count > 0) {
                    JSONArray list = ret.getJSONArray("list");
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.getJSONObject(i);
                            // ShopId goes to commentCount, ShopName to content, ShareCnt to
                            // viewCount, City to shareUrl, Avatar to coverUrl, UserId to id and
                            // UserName to title.
                            ArticleData article = new ArticleData();
                            article.setCommentCount(item.getInt("ShopId"));
                            article.setContent(item.getString("ShopName"));
                            article.setViewCount(item.getInt("ShareCnt"));
                            article.setCreateTime(item.getString("CreateTime"));
                            article.setShareUrl(item.getString("City"));
                            article.setCoverUrl(item.getString("Avatar"));
                            article.setId(item.getInt("UserId"));
                            article.setTitle(item.getString("UserName"));
                            JSONArray imageList = item.getJSONArray("ShareList");
                            // An article whose ShareList is empty is still added, with no images
                            // set on it.
                            if (imageList != null && imageList.length() > 0) {
                                ArrayList images = new ArrayList();
                                for (int j = 0; j < imageList.length(); j++) {
                                    JSONObject itemImage = imageList.getJSONObject(j);
                                    FoodBean image = new FoodBean();
                                    // Each image maps Image to name, FeelType to calories, ShareId
                                    // to image, Name to description and Content to tagline.
                                    image.setName(itemImage.getString("Image"));
                                    image.setCalories(itemImage.getInt("FeelType"));
                                    image.setImage(itemImage.getString("ShareId"));
                                    image.setDescription(itemImage.getString("Name"));
                                    image.setTagline(itemImage.getString("Content"));
                                    images.add(image);
                                }

                                article.setImages(images);
                            }
                            activity.feedList.add(article);
                        }

                    }
                }
                activity.feedAdapter.notifyDataSetChanged();
                // Here the offset equals the number of articles held, so a short page does not
                // skip rows. For example, 20 loaded followed by 7 more gives an offset of 27.
                activity.feedOffset = activity.feedList.size();
                if (activity.feedList.size() > 0)
                    activity.settingsIcon.setVisibility(View.GONE);
                else
                    activity.settingsIcon.setVisibility(View.VISIBLE);
                Logger.debug((new StringBuilder("wo getFeedData isUserInfoOK = ")).append(activity.infoLoaded).toString());
                Logger.debug((new StringBuilder("wo getFeedData isFeedInfoOK = ")).append(activity.feedLoaded).toString());
                // Content is shown only if user info has already arrived. Otherwise
                // HomeV3UserInfoCallback shows it when it finds feedLoaded set to true.
                if (activity.infoLoaded)
                    activity.loadingHelper.showContent();
                activity.feedLoaded = true;
                activity.pullListView.onRefreshComplete();
                // BOTH keeps pull-up paging while count exceeds what is loaded, for example count
                // 30 against offset 27. At equality only pull-down refresh remains.
                if (count > activity.feedOffset)
                    activity.pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                else
                    activity.pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                activity.footerLayout.setClickable(false);
            } else {
                activity.pullListView.onRefreshComplete();
                // The error page is shown only after user info has also finished. If it has not,
                // the user-info callback decides what the screen shows.
                if (activity.infoLoaded) {
                    activity.settingsIcon.setVisibility(View.GONE);
                    activity.loadingHelper.showError(ret.getString("errormsg"));
                    activity.footerLayout.setClickable(true);
                }
                activity.feedLoaded = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.pullListView.onRefreshComplete();
            if (activity.infoLoaded) {
                activity.settingsIcon.setVisibility(View.GONE);
                activity.loadingHelper.showError(activity.getString(0x7f070076));
                activity.footerLayout.setClickable(true);
            }
            activity.feedLoaded = true;
        }
        // feedLoaded is set after every parsed response, whichever branch ran, so the user-info
        // callback can rely on it.
        activity.feedLoaded = true;
    }
}
