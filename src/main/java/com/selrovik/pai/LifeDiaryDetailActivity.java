/*
 * Shows one diary entry fetched by its id, with author, date, text and images, and lets the user
 * like or unlike it. onInit reads the id, builds the views and requests the detail. On success
 * bindDetail fills the page and wires the clicks; on failure showLoadError shows the error on the
 * loading layer. The fetched diary object is shared state: like and unlike change its likeState
 * and likeCount in place, and bindLikeState redraws the like button from it. Page resume, pause
 * and stop each log a statistics event.
 */
package com.selrovik.pai;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.netdata.DiaryDetailData;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.AvatarLoader;
import com.selrovik.pai.util.CommentHelper;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.CommentBottomView;
import com.selrovik.widget.UserInfoView;

import java.util.HashMap;

public class LifeDiaryDetailActivity  extends BaseActivity {
	
	private LinearLayout loadingLayout;
	LoadingHelper loadingHelper;
	
	private CommentBottomView bottomView;
	private UserInfoView userInfoView;
	private LinearLayout imageContainer;
	private TextView contentText;

	/**
	 * Set only once the detail request succeeds; every binding and like handler reads it.
	 */
	DiaryDetailData diary;
    private String diaryId;
	
	/**
	 * Error codes 211 and 212 get their own error image. The like button is hidden so a diary that
	 * failed to load cannot be liked.
	 */
	private void showLoadError(int errorCode, String message) {
		if (errorCode == 211 || errorCode == 212) {
			loadingHelper.showError(message, R.drawable.diary_load_error);
		} else {
			loadingHelper.showError(message);
		}
		rightButton.setVisibility(View.GONE);
	}
	
	public static void start(Context context,String diaryid) {
        Bundle bundle = new Bundle();
        bundle.putString("diaryId", diaryid);
        IntentUtil.redirect(context, LifeDiaryDetailActivity.class, false, bundle);
    }
	
    /**
     * Also makes the like button clickable again, since it is the error path of like and unlike,
     * which disable it.
     */
    private void showToast(String message) {
    	rightButton.setClickable(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
	
    /**
     * diaryId stays null when the intent carries no extras.
     */
    private void readDiaryId() {
    	Bundle extras = getIntent().getExtras();
    	if(extras != null){
    		diaryId = extras.getString("diaryId");
    	}
    }
    
	final void loadDetail() {
		loadingHelper.showLoading();
		HashMap hashMap = new HashMap();
		hashMap.put("diaryid", diaryId);
		// On success the result is stored before bindDetail runs, because binding reads diary.
		RequestManager.getInstance().getDiaryDetail(hashMap, new DiaryDetailData(), new RequestManager.OnApiListener<DiaryDetailData>() {
			@Override
			public void onError(int errorCode, String errMessage) {
				 showLoadError(errorCode, errMessage);
			}
			
			@Override
			public void onCancel() {
			}

			@Override
			public void onSuccess(DiaryDetailData result) {
				diary = result;
				bindDetail();
				loadingHelper.hideLoading();
			}
		});
	}
	
	 final void bindDetail() {
		 bindLikeState();
		 // A bundled default image is shown until the author's avatar loads.
		 ImageLoaderUtilV2.instance.setImage(LifeDiaryDetailActivity.this, userInfoView.avatarImage, BitmapFactory.decodeResource(getResources(), R.drawable.diary_avatar_default), diary.user.avatar, 0, 0, 0, 0, false);
		 userInfoView.nameText.setText(diary.user.nickname);
		 // createTime must hold at least 10 characters; only its first 10 are shown.
		 userInfoView.subText.setText(diary.createTime.subSequence(0, 10));

		 AvatarLoader.setLevelIcon(LifeDiaryDetailActivity.this, diary.user.level, userInfoView.badgeImage, diary.user.levelIcon);
		//内容
		 if (TextUtils.isEmpty(diary.content)) {
			 contentText.setVisibility(View.GONE);
		 } else {
			 contentText.setText(diary.content);
		 }
		 
		 // Image width is the screen width less 34dp; for example, if dip2px gives 102 px on a
		 // 1080 px screen, each image loads at 978 px wide.
		 int imageWdith = UserSession.getInstance().getScreenWidth() - PhoneInfoUtil.dip2px(LifeDiaryDetailActivity.this, 34);
		 // 图片
			for (int i = 0; i < diary.images.size(); i++) {
				HDImageView imageView = createImageView();
				imageContainer.addView(imageView);
				ImageLoaderUtilV2.instance.setImage(LifeDiaryDetailActivity.this, imageView, null, diary.images.get(i), imageWdith, 0, imageWdith , 0, false);
			}
		 //点击头像
		 userInfoView.avatarImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle home = new Bundle();
					home.putString("uid", diary.user.userId);
					IntentUtil.redirect(LifeDiaryDetailActivity.this, HomeNotMyV3Activity.class, false, home);
				}
			});
		 
		// type must parse as an int. Type 0 shows the comment bar with like and comment counts;
		// any other value shows the input bar with like and share.
		if(Integer.parseInt(diary.type) == 0){
			//设置评论
			bottomView.commentLayout.setVisibility(View.VISIBLE);
			bottomView.likeCountText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onLikeClicked();
				}
			});
			bottomView.commentCountText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("userinfo", diary.user);
					bundle.putBoolean("isdiary", true);
					CommentShopActivity.startWithInput(LifeDiaryDetailActivity.this, diary.id, "3", diary.title, false);
				}
			});
		}else{
			bottomView.commentLayout.setVisibility(View.GONE);
			bottomView.inputLayout.setVisibility(View.VISIBLE);
			bottomView.likeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onLikeClicked();
				}
			});
			bottomView.shareLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", diary);
					bundle.putInt("type", 1);
					new CommentHelper().share(LifeDiaryDetailActivity.this, bundle);
				}
			});
		}
		// The title-bar button toggles the like in both layouts.
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onLikeClicked();
			}
		});
	}
	
	/**
	 * A likeState above zero shows the liked drawable. The view count is shown only when positive.
	 */
	final void bindLikeState() {
        if (diary.likeState > 0) {
            rightButton.setBackgroundResource(R.drawable.diary_liked);
        } else {
        	rightButton.setBackgroundResource(R.drawable.diary_like);
        }
        if (diary.viewCount > 0) {
        	userInfoView.timeText.setVisibility(View.VISIBLE);
        	userInfoView.timeText.setText(getString(R.string.diary_view_count, new Object[] { Integer.valueOf(diary.viewCount) }));
        } else {
        	userInfoView.timeText.setVisibility(View.GONE);
        }
    }
    /**
     * A user with an empty user id is sent to login; otherwise the current likeState picks unlike
     * or like.
     */
    final void onLikeClicked() {
        if (TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            IntentUtil.redirect(this, LoginActivity.class, false, null);
        } else {
        	if (diary.likeState > 0) {
        		unlike();
            } else {
            	like();
            }
        }
    }

    /**
     * The button is disabled until the response arrives so repeated taps do not send duplicate
     * likes. On success likeState goes up by one, for example 0 to 1, which redraws the button as
     * liked.
     */
    private void like() {
    	rightButton.setClickable(false);
        HashMap hashMap = new HashMap();
        hashMap.put("itemid", diary.id);
        hashMap.put("type", "3");
        RequestManager.getInstance().addLike(hashMap, new RequestManager.OnApiListener<LikeInfoData>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(int errorCode, String str) {
                showToast(str);
            }
            
			@Override
			public void onSuccess(LikeInfoData result) {
				diary.likeState = (1 + diary.likeState);
				diary.likeCount++;
				bindLikeState();
				rightButton.setClickable(true);
			}
        });
    }
    /**
     * Mirrors like: on success likeState and likeCount each drop by one, for example 1 to 0, and
     * the button shows as not liked.
     */
    private void unlike() {
    	rightButton.setClickable(false);
        HashMap hashMap = new HashMap();
        hashMap.put("itemid", diary.id);
        hashMap.put("type", "3");
        RequestManager.getInstance().cancelLike(hashMap, new RequestManager.OnApiListener<ResultData>() {
        	@Override
        	public void onCancel() {
        	}
        	
        	@Override
        	public void onError(int errorCode, String str) {
        		showToast(str);
        	}

			@Override
			public void onSuccess(ResultData result) {
				diary.likeState = -1 + diary.likeState;
				diary.likeCount = -1 + diary.likeCount;
                bindLikeState();
                rightButton.setClickable(true);
			}
        });
    }
    
    /**
     * Full width and wrap-content height with an 11dp bottom margin. The margin is set on the same
     * params object already attached, so it takes effect.
     */
    private HDImageView createImageView() {
		HDImageView imageView = new HDImageView(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(R.drawable.diary_image_default);
		layoutParams.setMargins(0, 0, 0, PhoneInfoUtil.dip2px(this, 11));
		return imageView;
	}
    
    private void initViews() {
    	bottomView = (CommentBottomView) findViewById(R.id.diary_bottom);
		userInfoView = (UserInfoView) findViewById(R.id.diary_user);
		imageContainer = (LinearLayout) findViewById(R.id.diary_images);
		contentText = (TextView) findViewById(R.id.diary_content);
		
		titleText.setText(R.string.diary_detail_title);
		rightText.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setClickable(true);
		rightButton.setBackgroundResource(R.drawable.diary_like);
		loadingLayout = (LinearLayout) findViewById(R.id.diary_loading);
		loadingHelper = new LoadingHelper(this, loadingLayout, new Handler());
		loadingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
    }

	/**
	 * readDiaryId must run before loadDetail, whose request sends diaryId.
	 */
	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.life_diary_detail);
		readDiaryId();
		initViews();
		loadDetail();
	}
	
	@Override
    protected void onPageResume() {
        super.onPageResume();
        StatisticsUtil.onEvent(StatPage.DIARY_DETAIL, "E2");
    }
	
	@Override
	protected void onPagePause() {
		super.onPagePause();
		StatisticsUtil.onEvent(StatPage.DIARY_DETAIL, "E3");
	}
	
	@Override
    protected void onPageStop() {
        super.onPageStop();
        StatisticsUtil.onEvent(StatPage.DIARY_DETAIL, "E1");
    }

}
