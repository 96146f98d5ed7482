/*
 * Binds a list of DouziBean users to rows showing an avatar, a nickname, a line of fan, follow and
 * collect counts, and a follow toggle icon. getView reuses row views through a DouziListHolder
 * kept as the view tag, and it attaches fresh click listeners for the current bean on every call.
 * A tap on the toggle goes through FollowClickListener into followUser. followUser either sends
 * the user to login or starts a follow or unfollow request, and FollowRequestCallback receives the
 * button and the bean for that request.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.LoginActivity;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.data.DouziBean;
import com.selrovik.pai.util.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DouziListAdapter extends InflatingAdapter {

    private Integer layoutId;
    /**
     * Placeholder passed to the image loader; it stays null if decoding the default icon runs out
     * of memory in the constructor.
     */
    private Bitmap emptyBitmap;
    private boolean itemClickable;

    public DouziListAdapter(Context context, ArrayList items, Integer layoutId, boolean itemClickable) {
        super(context, items);
        this.layoutId = layoutId;
        this.itemClickable = itemClickable;
        // An OutOfMemoryError here is only logged, so construction still succeeds with a null
        // placeholder.
        try{
        	emptyBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon_default);
        }catch(OutOfMemoryError ex){
			ex.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every item must be a DouziBean, or this cast throws ClassCastException.
        DouziBean bean = (DouziBean) items.get(position);
        DouziListHolder holder = null;
        // A null convertView means there is no view to recycle, so one is inflated and its
        // children are looked up once and cached in the holder stored as the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new DouziListHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.sh_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.like_icon);
            holder.commentIcon = (ImageView) convertView.findViewById(R.id.comment_icon);
            convertView.setTag(holder);
        } else {
            holder = (DouziListHolder) convertView.getTag();
        }
        holder.nameText.setText(bean.getNickname());
        {
            UserHelper.loadAvatar(context, bean.getIconType(), holder.commentIcon, bean.getIconFlag());
        }
        {
            // Builds the stats line from only the non-zero counts, with two spaces before each
            // part after the first. For fans 5, follow 0 and collect 2 it gives the fans label, 5,
            // two spaces, the collect label, 2; with all counts zero the text is empty.
            StringBuilder sb = new StringBuilder();
            if(bean.getFansCount() != 0) {
                sb.append(context.getString(R.string.friendList_fanses));
                sb.append(bean.getFansCount());
            }
            if(bean.getFollowCount() != 0) {
                if(sb.toString() == null || sb.toString().equals("")) {
                    sb.append(context.getString(R.string.friendList_follow));
                    sb.append(bean.getFollowCount());
                } else {
                    sb.append("  ");
                    sb.append(context.getString(R.string.friendList_follow));
                    sb.append(bean.getFollowCount());
                }
            }
            if(bean.getCollectCount() != 0){
                if(sb.toString() == null || sb.toString().equals("")) {
                    sb.append(context.getString(R.string.friendList_collect));
                    sb.append(bean.getCollectCount());
                } else {
                    sb.append("  ");
                    sb.append(context.getString(R.string.friendList_collect));
                    sb.append(bean.getCollectCount());
                }
            }
            holder.timeText.setText(sb.toString());
        }
        {
            //like
            if(bean.isFollowed()){
                holder.likeIcon.setBackgroundResource(R.drawable.give_praise_ok);
            }else{
                holder.likeIcon.setBackgroundResource(R.drawable.give_praise_no);
            }
            // The icon reflects the follow state at bind time, and the listener reads isFollowed
            // again when tapped. Listeners are replaced on every bind so a recycled row never acts
            // on the bean it showed before.
            holder.likeIcon.setOnClickListener(new FollowClickListener(this, bean, holder.likeIcon));
        }
        {
            ImageLoaderUtilV2.instance.setImage(context, holder.avatar, emptyBitmap, bean.getAvatarUrl(), 0, 0, 0, 0, false);
        }
        {
            if(!itemClickable){
                convertView.setOnClickListener(new OpenProfileClickListener(this, bean));
            }
            holder.avatar.setOnClickListener(new UserProfileClickListener(this, bean));
        }
        return convertView;
    }

    /**
     * An empty session id means no logged-in user, so the tap redirects to LoginActivity and sends
     * nothing. Otherwise the request carries the current user's uid and ssid, and the target
     * user's id as both userid and fid.
     */
    final void followUser(boolean follow, ImageView followButton, DouziBean bean) {
        if (TextUtils.isEmpty(PaiApp.userConfig.getSsid())) {
            IntentUtil.redirect(context, LoginActivity.class, false, null);
        } else {
            String url = follow ? PaiApp.buildApiUrl("Follow.follow") : PaiApp.buildApiUrl("Follow.unfollow");
            String uid = bean.getUserId();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("uid", PaiApp.userConfig.getUid());
            params.put("ssid", PaiApp.userConfig.getSsid());
            params.put("userid", uid);
            params.put("limit", "9");
            params.put("fid", uid);

            // The callback gets the follow flag, the button and the bean, so any change to the
            // icon or bean state after the request is left to it.
            TaskUtil.startTask(new FollowRequestCallback(this, follow, followButton, bean, uid), url, params);
        }
    }
}
