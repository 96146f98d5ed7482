/*
 * Shows another user's profile as read-only. onPageCreate reads a UserInfoData from the "userinfo"
 * extra and stops early if it is missing. Otherwise it looks up the views, decodes a placeholder
 * avatar and copies each field into its view. Nothing here saves data or talks to the network. The
 * only interaction is the back button.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.netdata.UserInfoData;

public class OtherUserInfoActivity extends BaseActivity {

    HDImageView avatarView;
    TextView usernameView;
    TextView locationView;
    TextView birthdayView;
    TextView schoolView;
    TextView introView;
    RelativeLayout certLayout;
    TextView certText;
    LinearLayout certExtraLayout;
    private UserInfoData userInfo;
    private Bitmap defaultAvatarBitmap;

    private void setBirthday(String date) {
        birthdayView.setText(date);
    }

    private void setLocation(String location) {
        locationView.setText(location);
    }

    private void setUsername(String username) {
        usernameView.setText(username);
    }

    private void setIntro(String intro) {
        introView.setText(intro);
    }

    /**
     * 显示所有数据
     */
    private void bindData() {
        titleRightView.setVisibility(View.GONE);
        // Unlike the own-profile screen, this one wires the back button itself. findViews assigns
        // backView before this runs.
        backView.setOnClickListener(new BackClickListener(this));

        titleView.setText(R.string.data_details);

        //设置头像
        ImageLoaderUtilV2.instance.setImage(this, avatarView, defaultAvatarBitmap, userInfo.avatar, 0, 0, 0, 0, false, 2, 0);

        // 设置名称
        setUsername(userInfo.username);
        // 设置简介
        setIntro(userInfo.intro);

        // 如果认证信息有，直接显示出来，否则隐藏
        if (userInfo.certified) {
            // 显示认证信息
            certText.setText(userInfo.certInfo);
        } else {
            // Uncertified users have both certification sections hidden.
            certLayout.setVisibility(View.GONE);
            certExtraLayout.setVisibility(View.GONE);
        }

        // 设置行业
        schoolView.setText(userInfo.industry);
        // 设置地址
        setLocation(userInfo.location);
        // 设置birthday
        setBirthday(userInfo.birthday);

    }

    private void readIntentData() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            userInfo = b.getParcelable("userinfo");
        }
        if (userInfo == null) {
            finish();
        }
    }

    private void findViews() {
        backView = (ImageView) this.findViewById(R.id.back);
        avatarView = (HDImageView) this.findViewById(R.id.avatar);
        usernameView = (TextView) this.findViewById(R.id.name);
        locationView = (TextView) this.findViewById(R.id.location);
        // The field named schoolView is bound to the industry view, and bindData fills it with
        // userInfo.industry.
        schoolView = (TextView) this.findViewById(R.id.industry);
        birthdayView = (TextView) this.findViewById(R.id.birthday);
        introView = (TextView) this.findViewById(R.id.intro);
        certText = (TextView) this.findViewById(R.id.user_cert);
        certLayout = (RelativeLayout) this.findViewById(R.id.user_cert_layout);
        certExtraLayout = (LinearLayout) this.findViewById(R.id.cert_extra_layout);
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        super.onPageCreate(savedInstanceState);
        setContentLayout(R.layout.activity_other_userinfo);
        readIntentData();
        // finish() does not stop this method, so returning here keeps bindData from dereferencing
        // a null userInfo.
        if (userInfo == null) {
            return;
        }
        findViews();
        defaultAvatarBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.default_avatar);
        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
