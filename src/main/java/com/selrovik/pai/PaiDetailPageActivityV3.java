/*
 * Shows one item's detail page with its comments. parseIntent takes the id and title from a link's
 * query or from extras, and initViews builds the title bar, the comment input overlay and a
 * pull-to-refresh comment list whose header holds the item info. loadPaiDetail then starts the
 * detail request through TaskUtil. Every listener and callback is built with this activity, and
 * the package-private methods below are what those objects can call: bindViewData,
 * refreshEmptyState, updateLikeState, showCommentLoadResult and the like, comment and share
 * actions. statusHelper shows the loading, error and idle states in the bottom bar, and a tap on
 * that bar retries.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.CommentAdapter;
import com.selrovik.pai.data.RoutineFoodDetail;
import com.selrovik.pai.data.ShopDetail;
import com.selrovik.pai.data.UserBean;
import com.selrovik.pai.util.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PaiDetailPageActivityV3 extends BaseActivity {

	Bitmap placeholderBitmap;// placeholder for avatars and small images
	Bitmap defaultAvatarBitmap;// placeholder for the cover image
	
	// intent arguments
	int paiId;
	String paiName;

	// content
	RoutineFoodDetail paiDetail;
	/**
	 * Holds the comment rows for the adapter; showCommentLoadResult uses its size to choose
	 * between the list and the empty view.
	 */
	ArrayList comments = new ArrayList();
	CommentAdapter listAdapter;
	com.selrovik.pai.util.LoadingStateView statusHelper;

	//paging
	int pageSize = 10;
	int offset = 0;
	String replyId = "0";
	
	/**
	 * While false, showCommentLoadResult and refreshEmptyState both do nothing.
	 */
	boolean pageReady = false;
	boolean commentsLoaded = false;
	boolean likeInProgress = false;
	
	// title bar
	ImageView backButton;
	TextView titleText;
	TextView actionText;
	Button bottomButton;

	// comment view
	PullToRefreshListView refreshList;
	ListView commentList;
	LinearLayout bottomBar;
	LinearLayout emptyView;

	// user input
	LinearLayout commentInputLayout;
	View commentInputMask;
	LinearLayout commentSendLayout;
	TextView commentHintText;
	EditText commentEdit;
	LinearLayout submitCommentLayout;
	ImageView sendIcon;
	
	// below is header elements
	ImageView coverImage;
	TextView likeCountText;
	ImageView shopImage;
	TextView shopNameText;
	TextView shopDescText;
	RatingBar ratingBar;
	TextView priceText;
	TextView tagText;
	RelativeLayout shopLayout;
	TextView nameText;
	TextView addressText;
	ImageView navigateIcon;
	LinearLayout descLayout;
	TextView descText;
	LinearLayout userAvatarsLayout;
	TextView joinCountText;
	LinearLayout avatarRow;
	LinearLayout chefInfoLayout;
	ImageView chefAvatar;
	TextView chefCountText;
	TextView chefFansText;
	TextView chefNameText;
	ImageView chefBadgeImage;
	TextView chefLevelText;
	TextView moreChefsText;

	private ShareUtil shareHelper = new ShareUtil();

	/**
	 * refreshEmptyState treats null as success and shows any other value as the error text.
	 */
	String detailError = null;
	
	// parse intent
	private void parseIntent(){
		// A link's id query parameter takes precedence, and then the extras are not read at all.
		Uri uri=getIntent().getData();
		Logger.log("uri = " + uri);
		if (null != uri) {//schema
			String paramId = uri.getQueryParameter("id");
			try {
				// A missing or non-numeric id lands in the catch, which only logs, so paiId keeps
				// its earlier value.
				paiId = Integer.parseInt(paramId);
			} catch (NumberFormatException e) {
				Logger.log("invalid id = " + paramId);
			}
			// Link launches carry no name, so a fixed title is used until bindViewData sets the
			// real one.
			paiName="餐馆信息";
		}else{
			Bundle localBundle = getIntent().getExtras();
			if (localBundle != null) {
				// These keys match the ones written by start.
				paiId = localBundle.getInt("paiId");
				paiName = localBundle.getString("paiName");
			}
		}
	}
	
	/**
	 * Inflates the list header and caches its child views in fields so bindViewData can fill them;
	 * it must run before bindViewData.
	 */
	private View createHeaderView(){
		View headView = getLayoutInflater().inflate(R.layout.pai_detail_header_v3, null);
		coverImage = (ImageView) headView.findViewById(R.id.paiImageView);
		likeCountText = (TextView) headView.findViewById(R.id.likeCountText);// 赞
		shopImage = (ImageView) headView.findViewById(R.id.shopUserImage);// 头像
		shopNameText = (TextView) headView.findViewById(R.id.shopUserNameText);// 昵称
		shopDescText = (TextView) headView.findViewById(R.id.shopUserDescText);
		ratingBar = (RatingBar) headView.findViewById(R.id.ratingBar);// 评分
		priceText = (TextView) headView.findViewById(R.id.priceText);// 价格
		tagText = (TextView) headView.findViewById(R.id.tagText);
		
		shopLayout = (RelativeLayout) headView.findViewById(R.id.shopBodyLayout);
		nameText = (TextView) headView
				.findViewById(R.id.shopNameText);
		addressText = (TextView) headView
				.findViewById(R.id.shopAddressText);
		navigateIcon = (ImageView) headView.findViewById(R.id.navigateIcon);
		descLayout = (LinearLayout) headView.findViewById(R.id.chefDescLayout);// 描述
		descText = (TextView) headView.findViewById(R.id.chefDescText);

		userAvatarsLayout = (LinearLayout) headView.findViewById(R.id.joinLayout);// 用户头像
		joinCountText = (TextView) headView.findViewById(R.id.joinCountText);
		avatarRow = (LinearLayout) headView.findViewById(R.id.avatarRow);

		chefInfoLayout = (LinearLayout) headView.findViewById(R.id.recommendPaiFoodLayout);
		chefAvatar = (ImageView) headView.findViewById(R.id.chefUserImage);
		chefCountText = (TextView) headView.findViewById(R.id.chefIntroCountText);
		chefFansText = (TextView) headView.findViewById(R.id.chefIntroFansText);
		chefNameText = (TextView) headView.findViewById(R.id.chefNameText);
		chefBadgeImage = (ImageView) headView.findViewById(R.id.chefBadgeImage);
		chefLevelText = (TextView) headView.findViewById(R.id.chefLevelText);
		moreChefsText = (TextView) headView.findViewById(R.id.moreChefsText);
		
		return headView;
	}
	/**
	 * Shows up to four user avatars in rowLayout, replacing any avatars already there.
	 */
	private void fillAvatars(ArrayList<UserBean> users,
			LinearLayout rowLayout) {
		int count = 0;
		if(users.size() < 4){
			count = users.size();
		}else{
			count = 4;
		}
		// Clearing first keeps a second bind from appending another set of avatars.
		rowLayout.removeAllViews();
		int margin = PhoneInfoUtil.dip2px(PaiDetailPageActivityV3.this, 16);
		int divider = PhoneInfoUtil.dip2px(this, 24f);
		int moreWidth = PhoneInfoUtil.dip2px(this, 15);
		// The width per avatar is the screen width minus the 24dp divider, the 15dp moreWidth,
		// four 16dp margins and 79 px, split four ways. With conversions of 72, 45 and 48 px on a
		// 1080 px screen, (1080-72-45-192-79)/4 = 173.
		int width = (PaiApp.userConfig.getScreenWidth() - divider - moreWidth - 4 * margin
				- 79) / 4;

		for (int i = 0; i < count; i++) {
			UserBean user = users.get(i);
			// Each view is margin+width wide and width high, and its left padding of margin leaves
			// a width-by-width image area, 173 by 173 in the example above.
			View button = createAvatarView(user, margin + width, width, count);
			int paddingLeft = margin;
			button.setPadding(paddingLeft, 0, 0, 0);
			rowLayout.addView(button);
		}
	}

	/**
	 * Builds one clickable avatar ImageView of the given size; length is the number of avatars in
	 * the row.
	 */
	private View createAvatarView(UserBean user, int width, int height,
			int length) {
		ImageView button = new ImageView(PaiDetailPageActivityV3.this);
		ViewGroup.LayoutParams params = button.getLayoutParams();
		// A freshly created view has no layout params yet, so this branch creates LinearLayout
		// params sized width by height.
		if (params == null) {
			LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(
					width, height);
			// With a full row of four, weight 1 lets the avatars share any leftover row width
			// evenly.
			if (length == 4) {
				_params.weight = 1.0f;
			}
			button.setLayoutParams(_params);
		} else {
			params.height = height;
			params.width = width;
			LinearLayout.LayoutParams _params = (LinearLayout.LayoutParams)params;
			if (length == 4) {
				_params.weight = 1.0f;
			}
			button.setLayoutParams(_params);
		}
		// The image address comes from user.getName(), and placeholderBitmap is passed as the
		// placeholder.
		ImageLoaderUtilV2.instance.setImage(this, button, placeholderBitmap,
				user.getName(), 0, 0, 0, 0, false);
		button.setOnClickListener(new LikeUserClickListener(this, user));
		return button;
	}
	
	/**
	 * Opens this page with the "paiId" and "paiName" extras that parseIntent reads in its non-link
	 * branch.
	 */
	public static void start(Context context, int paiId, String paiName) {
		Bundle bundle = new Bundle();
		bundle.putInt("paiId", paiId);
		bundle.putString("paiName", paiName);
		IntentUtil.redirect(context, PaiDetailPageActivityV3.class, false, bundle);
	}

	/**
	 * Every result is handed to shareHelper so that the share flow started by openShare can
	 * receive it.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		this.shareHelper.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * The order matters. parseIntent sets paiName before initViews puts it in the title, initViews
	 * creates commentList and statusHelper before the adapter is attached, and loadPaiDetail calls
	 * showLoading, so it comes last.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pai_detail_main_v3);
		Resources localResources = getResources();
		this.defaultAvatarBitmap = BitmapFactory.decodeResource(localResources, R.drawable.icon_user_default);
		this.placeholderBitmap = BitmapFactory.decodeResource(localResources, R.drawable.icon_placeholder);
		parseIntent();
		initViews();
		// The adapter starts from the still empty comments list, so the count passed here is 0.
		listAdapter = new CommentAdapter(this, comments,
				R.layout.comment_item, new CommentClickListener(this), comments.size());
		commentList.setAdapter(listAdapter);
		loadPaiDetail();
	}

	/**
	 * Opens the comment overlay with the given hint, or sends a user with no session id to login
	 * instead.
	 */
	void showCommentInput(String hint) {
		if (TextUtils.isEmpty(PaiApp.userConfig.getSsid())) {
			IntentUtil.redirect(this, LoginActivity.class, false, null);
			return;
		} else {
			commentInputLayout.setVisibility(View.VISIBLE);
			commentEdit.requestFocus();
			commentEdit.setHint(hint);
			SoftInputUtil.openSoftInput(this);
			return;
		}
	}

	void submitComment(String message, String id) {
		Logger.log("addComment " + message + "  cid =" + id);
		// Made unclickable so repeated taps cannot send the same comment again while this request
		// runs.
		submitCommentLayout.setClickable(false);
		String url = PaiApp.buildApiUrl("Comment.addComment");
		HashMap<String, String> params = new HashMap();
		params.put("itemid", Integer.toString(paiId));
		// Type "2" is the same value loadComments sends for this item's comments.
		params.put("type", "2");
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("content", message);
		// id is sent as "cid", the comment being replied to, and the callback also receives it.
		params.put("cid", id);
		TaskUtil.startTask(new AddCommentCallback(this, id), url, params);
	}

	/**
	 * liked is the current like state, and only false with a session sends the Pai.addMark
	 * request.
	 */
	void likePai(boolean liked) {
		if (TextUtils.isEmpty(PaiApp.userConfig.getSsid())) {
			IntentUtil.redirect(this, LoginActivity.class, false, null);
			return;
		} else {
			Logger.log("isLike = " + liked);

			// liked true means the user already liked this item. A toast is shown and no request is
			// sent.
			if (liked) {
				Toast.makeText(this, getString(R.string.pai_like_repeat),
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				String url = PaiApp.buildApiUrl("Pai.addMark");
				statusHelper.showLoading();
				HashMap<String, String> params = new HashMap();
				params.put("id", Integer.toString(paiId));
				params.put("uid", PaiApp.userConfig.getUid());
				params.put("ssid", PaiApp.userConfig.getSsid());
				params.put("type", "1");
				// liked is always false here, since true returned earlier.
				TaskUtil.startTask(new LikeCallback(this, liked),
						url, params);

				return;
			}
		}
	}

	/**
	 * Fetches one page starting at offset, with limit pageSize; flag is passed to the callback
	 * unchanged.
	 */
	void loadComments(boolean flag) {
		statusHelper.showLoading();
		String url = PaiApp.buildApiUrl("Comment.getList");
		HashMap<String, String> params = new HashMap();
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("itemid", Integer.toString(paiId));
		params.put("type", "2");
		params.put("offset", "" + offset);
		params.put("limit", "" + pageSize);
		TaskUtil.startTask(new CommentListCallback2(this,
				flag), url, params);
	}
	
	/**
	 * Ends the pull-to-refresh and shows msg, as a toast over a non-empty list or as error text
	 * with the empty view when there are no comments.
	 */
	void showCommentLoadResult(String msg) {
		if (pageReady) {
			refreshList.onRefreshComplete();
			if (comments.size() > 0) {
				emptyView.setVisibility(View.GONE);
				statusHelper.stopLoading();
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			} else {
				emptyView.setVisibility(View.VISIBLE);
				statusHelper.showError(msg);
				// With no comments the refresh button is hidden, and only the bar itself remains
				// as a retry target.
				bottomButton.setVisibility(View.GONE);
			}
			// Made clickable so a tap on the bottom bar can retry through RetryClickListener.
			bottomBar.setClickable(true);

		}
	}

	/**
	 * Looks up the activity's views and wires their listeners; paiName must already be set for the
	 * title.
	 */
	private void initViews(){
		backButton = (ImageView)findViewById(R.id.backButton);
		titleText = (TextView)findViewById(R.id.titleText);
		bottomButton = (Button)findViewById(R.id.bottomButton);
		bottomButton.setBackgroundResource(R.drawable.qa_back_button_selector);
		bottomButton.setText(getString(R.string.refresh));
		backButton.setOnClickListener(new BackClickListener(this));
		titleText.setText(paiName);
		bottomButton.setOnClickListener(new RefreshClickListener3(this));
		
		actionText = (TextView)findViewById(R.id.actionText);
		actionText.setText(getString(R.string.pai_reply));
		actionText.setOnClickListener(new ReplyToPaiClickListener(this));

		commentInputLayout = (LinearLayout)findViewById(R.id.commentInputLayout);
		commentInputMask = findViewById(R.id.commentInputMask);
		commentSendLayout = (LinearLayout)findViewById(R.id.commentSendLayout);
		submitCommentLayout = (LinearLayout)findViewById(R.id.submitCommentLayout);
		commentHintText = (TextView)findViewById(R.id.commentHintText);
		commentEdit = (EditText)findViewById(R.id.commentEdit);
		sendIcon = (ImageView)findViewById(R.id.commentSendIcon);
		commentHintText.setText(getString(R.string.pai_reply_hint));
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		commentInputMask.setOnClickListener(new AddCommentBlackClickListener(this));
		commentSendLayout.setOnClickListener(new AddCommentCancelClickListener(this));
		submitCommentLayout.setOnClickListener(new AddCommentCommitClickListener(this));
		
		bottomBar = (LinearLayout)findViewById(R.id.bottomLayout);		
		// statusHelper draws its loading and error states in bottomBar, which is also the retry
		// target.
		statusHelper = new com.selrovik.pai.util.LoadingStateView(this, bottomBar, new Handler());
		bottomBar.setOnClickListener(new RetryClickListener(this));
		
		refreshList = (PullToRefreshListView)findViewById(R.id.paiDetailList);
		commentList  = refreshList.getRefreshableView();

		refreshList.setOnRefreshListener(new PullUpRefreshListener(this));
		View paiInfoView = createHeaderView();
		// The header is added before onCreate calls setAdapter, since older ListView versions
		// reject addHeaderView once an adapter is set.
		commentList.addHeaderView(paiInfoView);
		
		emptyView = (LinearLayout) findViewById(R.id.emptyView);
	}

	/**
	 * Starts the detail request with statusHelper in its loading state, and the result goes to
	 * PaiInfoCallback.
	 */
	final void loadPaiDetail(){
		statusHelper.showLoading();
		String url = PaiApp.buildApiUrl("Pai.getInfoV3");
		HashMap<String, String> params = new HashMap();
		params.put("id", Integer.toString(paiId));
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		TaskUtil.startTask(new PaiInfoCallback(this), url, params);
	}
	
	/**
	 * Switches between the error state and the content state based on detailError, but only once
	 * pageReady is true.
	 */
	final void refreshEmptyState(){
		if (pageReady) {
			if (detailError != null ){
				// One specific server message is replaced by a different user-facing text before
				// it is shown.
				if(detailError.equals("不存在的美食")){//如果不存在这个菜
					detailError="该美食信息有误，已被删除";
				}
				emptyView.setVisibility(View.VISIBLE);
				statusHelper.showError(detailError);
				// In the error state the bar is clickable for retry and the refresh button is
				// hidden; the content state reverses both.
				bottomBar.setClickable(true);
				bottomButton.setVisibility(View.GONE);
			}else {
				emptyView.setVisibility(View.GONE);
				statusHelper.stopLoading();
				bottomBar.setClickable(false);
				bottomButton.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Colors the like badge from paiDetail.getEnabled and shows getSort as the count; paiDetail
	 * must already be loaded.
	 */
	final void updateLikeState() {
		boolean isLike = paiDetail.getEnabled();
		int likeCount = paiDetail.getSort();
		if (!isLike) {
			likeCountText.setTextColor(getResources().getColor(
					R.color.normal_color));
			likeCountText
					.setBackgroundResource(R.drawable.pai_detail_like_gray2);
		} else {
			likeCountText.setTextColor(getResources().getColor(
					R.color.void_hot_circle_text));
			likeCountText.setBackgroundResource(R.drawable.pai_detail_like2);
		}
		Logger.log("like count = " + likeCount);
		if (likeCount > 0) {
			// Counts are capped for display, so 1500 shows as "999", while 0 or less shows
			// nothing.
			if (likeCount > 999) {
				likeCount = 999;
			}
			likeCountText.setText("" + likeCount);
		}else{
			likeCountText.setText("");
		}
	}

	final void hideCommentInput() {
		SoftInputUtil.closeSoftInput(this);
		commentInputLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Clears the draft and reloads comments from the first page, passing true as the flag.
	 */
	final void resetComments() {
		commentEdit.setText("");
		offset = 0;
		loadComments(true);
	}
	
	/**
	 * Passes the id, paiName, getRemark as shopName and the cover to shareHelper with type 5;
	 * paiDetail must already be loaded.
	 */
	final void openShare() {
		Bundle param = new Bundle();
		param.putString("id", "" + paiId);
		param.putString("name", paiName);
		param.putString("shopName", paiDetail.getRemark());
		param.putString("cover", paiDetail.getCover());
		shareHelper.setImageView(coverImage);
		shareHelper.show2(this, param, 5);
	}
	
	/**
	 * Fills the title and header from paiDetail, which must be set; sections whose data is absent
	 * are hidden rather than left blank.
	 */
	protected void bindViewData() {
		Logger.logWithTag("xiajia", "wrapViewData");
		bottomButton.setVisibility(View.VISIBLE);
		titleText.setText(paiDetail.getTitle());
		
		// The cover is requested at screen width, with defaultAvatarBitmap passed as the
		// placeholder.
		ImageLoaderUtilV2.instance.setImage(this, coverImage, defaultAvatarBitmap, paiDetail.getCover(), PaiApp.userConfig.getScreenWidth(), 0, 0, 0, false);
		
		updateLikeState();
		likeCountText.setOnClickListener(new PraiseClickListener(this));
		
		// getScore is shown as the price with a 元 suffix, and only when it is above 0.
		if(paiDetail.getScore() > 0){
			priceText.setVisibility(View.VISIBLE);
			priceText.setText(paiDetail.getScore() + "元");
		}else{
			priceText.setVisibility(View.GONE);
		}
		
		if(!TextUtils.isEmpty(paiDetail.getTips())){
			tagText.setText(paiDetail.getTips());
		}else{
			tagText.setVisibility(View.GONE);
		}
		ImageLoaderUtilV2.instance.setImage(this, shopImage, placeholderBitmap,
				paiDetail.getDifficulty(), 0, 0, 0, 0, false);
		shopNameText.setText(paiDetail.getAuthor());
		shopDescText.setText(paiDetail.getIngredients());
		shopImage.setOnClickListener(new UserHomeClickListener(this));

		int count = paiDetail.getCount();
		Logger.logWithTag("xiajia", "wrapViewData = " + count);
		// The star count and the rating both come from count, so the bar shows count stars, all
		// filled; 3 gives three full stars.
		ratingBar.setNumStars(count);
		ratingBar.setRating(count);
		ratingBar.setOnTouchListener(new TouchConsumeListener(this));//禁用rating bar
		
		nameText.setText(paiDetail.getRemark());
		addressText.setText(paiDetail.getUnit());
		shopLayout.setOnClickListener(new ShopInfoClickListener(this));
		navigateIcon.setOnClickListener(new ShopMapClickListener(this));
		
		String paiDesc = paiDetail.getDescription();
		if(TextUtils.isEmpty(paiDesc)){
			descLayout.setVisibility(View.GONE);
		}else{
			descText.setText(paiDesc);
			// Clicking the description passes its text to DialClickListener.
			descLayout.setOnClickListener(new DialClickListener(this, paiDesc));
		}
		
		
		ArrayList users = paiDetail.getMaterials();//赞过的用户
		if (users != null && users.size() > 0) {
			fillAvatars(users, avatarRow);
			// Shows the total from getSort, which can exceed the at most four avatars drawn.
			joinCountText.setText(""+paiDetail.getSort());
		} else {
			userAvatarsLayout.setVisibility(View.GONE);
		}
		
		ShopDetail shop=paiDetail.getExtraInfo();//shop info
		// Without extra info the whole info block is hidden.
		if (shop!=null) {
			ImageLoaderUtilV2.instance.setImage(this, chefAvatar, placeholderBitmap, shop.getShopAddress(), 0, 0, 0, 0, false);
			ImageLoaderUtilV2.instance.setImage(this, chefBadgeImage, placeholderBitmap, shop.getShopCover(), 0, 0, 0, 0, false);
			if(!TextUtils.isEmpty(shop.getOpenHours())){
				chefNameText.setText(shop.getOpenHours());
			}else{
				chefNameText.setVisibility(View.GONE);
			}
			chefCountText.setText(""+shop.getReviewCount());
			chefFansText.setText(""+shop.getPhone());
			// A favorite count of zero or less hides chefLevelText instead of showing 0.
			int paiCount = shop.getFavoriteCount();
			if (paiCount > 0) {
				chefLevelText.setText("" + paiCount);
			} else {
				chefLevelText.setVisibility(View.GONE);
			}
			chefAvatar.setOnClickListener(new SameShareUserClickListener(this, shop));
		}else {
			chefInfoLayout.setVisibility(View.GONE);
		}
		
		// The more link is kept only when getRank is above 1.
		if(paiDetail.getRank() <= 1){
			moreChefsText.setVisibility(View.GONE);
		}else{
			moreChefsText.setOnClickListener(new SameShareClickListener(this));
		}
		
	}

	/**
	 * Back first closes an open comment overlay and consumes the key; otherwise normal back
	 * handling runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& commentInputLayout.getVisibility() == View.VISIBLE) {
			hideCommentInput();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
