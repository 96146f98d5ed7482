/*
 * Shows one shared food item's detail page: a header with cover, author, price, label, rating,
 * shop, tags and share button, then a pull-to-refresh list of replies, a like/comment toolbar and
 * an inline comment box. onPageCreate reads the id from a deep-link URI or from extras, builds the
 * views, attaches a CommentAdapter over replyList and calls loadDetail. The fetched detailData
 * drives bindViewData. Replies are appended to replyList, which the adapter reads directly. Like,
 * comment and reply requests go through RequestManager with callback objects that hold this
 * activity, and onLikeFailed and onCommentFailed re-enable the buttons those requests disable.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.listener.FinishActivityListener;
import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.adapter.CommentAdapter;
import com.selrovik.pai.api.ApiCallback;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.CommentListData;
import com.selrovik.pai.netdata.CommentReplyResponseData;
import com.selrovik.pai.netdata.PaiDetailData;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.AvatarLoader;
import com.selrovik.pai.util.CommentHelper;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.DetailToolbar;
import com.selrovik.widget.PaiDetailHeaderView;

import java.util.ArrayList;
import java.util.HashMap;

public class PaiDetailPageActivityV4 extends BaseActivity
{	
	/********************************* views ****************************************/
	TextView titleView;
	LinearLayout bottomBar;
	LoadingHelper loadingHelper;
	PullToRefreshListView pullListView;
	ListView listView;
	LinearLayout emptyLayout;
	PaiDetailHeaderView headerView;
	LinearLayout commentLayout;
	View commentMask;
	TextView commentHint;
	LinearLayout likeLayout;
	LinearLayout sendLayout;
	EditText commentEdit;
	DetailToolbar toolbar;
	ImageView shareIcon;
	
	/********************************* adapters ****************************************/
	
	CommentAdapter adapter; // 回复列表
	/********************************* data ****************************************/
	
	PaiDetailData detailData = new PaiDetailData(); // 列表头数据
	/**
	 * Same instance the CommentAdapter is built on in onPageCreate, so appending to it and calling
	 * notifyDataSetChanged is how new replies appear.
	 */
	ArrayList replyList = new ArrayList();  // 已加载回复列表
	
	/*********************************  paging   ****************************************/
	String paiId;
	String paiName;
	
	/**
	 * Sent as the "limit" parameter by loadComments; it is a string because request params are a
	 * String-to-String map.
	 */
	String pageSize = "20";
	/**
	 * Sent as "offset" by loadComments; refreshComments resets it to 0 so a refresh fetches the
	 * first page again.
	 */
	int offset = 0;
	String lastReplyId = "0";
	
	/**
	 * Set only from the "tocomment" extra written by startWithComment; a deep-link URI leaves it
	 * false.
	 */
	private boolean toComment;
	/**
	 * Decoded once in onPageCreate and passed as the default bitmap for the avatar image load in
	 * bindViewData.
	 */
	Bitmap defaultBitmap;
	
	/**
	 * Used for sharing in shareItem, and it receives every activity result of this screen.
	 */
	private CommentHelper shareHelper = new CommentHelper();
	
	/**
	 * Null means no error; updateEmptyState switches between the error view and the normal view on
	 * this.
	 */
	String errorMessage = null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Every result is handed to shareHelper and super is not called, so no other result
		// handling happens here.
		shareHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 * 物理返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// While the comment box is open, Back only closes it and the keyboard and is consumed;
		// otherwise default Back handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && commentLayout.getVisibility() == View.VISIBLE)
		{
			hideCommentInput();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPageResume()
	{
		super.onPageResume();
		StatisticsUtil.onPageEvent(StatPage.PAI_DETAIL, "E2");
	}

	@Override
	protected void onPagePause()
	{
		super.onPagePause();
		StatisticsUtil.onPageEvent(StatPage.PAI_DETAIL, "E3");
	}
	
	/**
	 * 统计
	 */
	@Override
	protected void onPageStart()
	{
		super.onPageStart();
		StatisticsUtil.onPageEvent(StatPage.PAI_DETAIL, "E1");
	}

	/**
	 * 添加详情和评论
	 */
	
	protected void bindViewData()
	{
		LogUtil.logTag("xiajia", "wrapViewData");
		
		// The like icon reflects the fetched liked flag, and toggleLike reads the same flag to
		// choose add or remove.
		toolbar.setLikeSrc(detailData.liked);
		toolbar.likeButton.setOnClickListener(new LikeButtonListener(this));
		toolbar.commentButton.setOnClickListener(new CommentButtonListener(this));
		
		//添加顶部
		updateReplyCount();
		
		// The cover is requested at the full screen width taken from userConfig.
		ImageLoaderUtilV2.instance.setImage(this, headerView.coverImage, null, detailData.coverUrl, PaiApp.userConfig.getScreenWidth(), 0, PaiApp.userConfig.getScreenWidth(), 0, false);//添加图片
		AvatarLoader.load(this, detailData.user.icon, headerView.userIconView, detailData.user.iconType);
		// The price and its unit suffix are shown only when the price is positive; zero or a
		// negative value hides the view.
		if (detailData.price > 0) {
			headerView.priceText.setVisibility(LinearLayout.VISIBLE);// 可见
			headerView.priceText.setText(detailData.price + "元");// 添加人均消费
		}else{
			headerView.priceText.setVisibility(LinearLayout.GONE);
		}
		
		if (!TextUtils.isEmpty(detailData.label)) {
			headerView.labelText.setText(detailData.label);// 添加标签
		}else{
			headerView.labelText.setVisibility(View.GONE);
		}
		
		ImageLoaderUtilV2.instance.setImage(this, headerView.avatarImage, defaultBitmap, detailData.avatarUrl, 0, 0, 0, 0, false , 2 ,0);
		headerView.userNameText.setText(detailData.userName);
		// Drops the first five and last three characters of the time string, so a 19-character
		// value keeps indexes 5 through 15; the string needs at least 8 characters or substring
		// throws.
		headerView.timeText.setText(detailData.time.substring(5, detailData.time.length() - 3));
		headerView.avatarImage.setOnClickListener(new AvatarClickListener(this));
		
		String foodName = detailData.name;
		headerView.foodNameText.setText(foodName);
		
		// The star count equals the score, so a score of 3 draws exactly three full stars.
		int score = detailData.score;
		headerView.ratingBar.setNumStars(score);
		headerView.ratingBar.setRating(score);
		headerView.shopNameText.setText(detailData.shopName);
		headerView.addressText.setText(detailData.address);
		headerView.shopLayout.setOnClickListener(new ShopClickListener(this));
		
		if (detailData.tags == null) {
			headerView.tagLayout.setVisibility(View.GONE);
		}else{
			// Each tag is followed by a space, so tags {"a","b"} show as "a b ".
			String tagStr = "";
			for (int i = 0; i < detailData.tags.length; i++) {
				tagStr += detailData.tags[i] + " ";
			}
			headerView.tagText.setText(tagStr);
			headerView.tagLayout.setOnClickListener(new TagClickListener(this));
		}
		
		// The share button is hidden only when the share count is zero, and the click listener is
		// attached either way.
		if(detailData.shareCount == 0)
		{
			headerView.shareButton.setVisibility(View.GONE);
		}
		else
		{
			headerView.shareButton.setVisibility(View.VISIBLE);
		}
		headerView.shareButton.setOnClickListener(new ShareClickListener(this));
		updateReplyVisibility();
		
		// add data to date list
		if (detailData.replies != null && detailData.replies.size() > 0) {
			replyList.addAll(detailData.replies);
			adapter.notifyDataSetChanged();

			if (toComment) {
			}
		}
	}
	
	/**
	 * 设置评论数据
	 */
	final void updateReplyCount()
	{
		// A count of zero or below hides the counter instead of showing "0".
		if (detailData.replyCount > 0) {
			headerView.replyCountText.setVisibility(View.VISIBLE);
			headerView.replyCountText.setText("" + detailData.replyCount);
		}else{
			headerView.replyCountText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 有回复时显示回复标题
	 */
	final void updateReplyVisibility()
	{
		if (detailData.replies == null || detailData.replies.size() <= 0) {
			headerView.replyTitleView.setVisibility(View.GONE);
		} else {
			headerView.replyTitleView.setVisibility(View.VISIBLE);
		}
	}

	final void updateEmptyState()
	{
		// When errorMessage is set, the empty layout shows it, the bottom bar becomes clickable
		// and the title bar's right button is hidden.
		if (errorMessage != null)//显示错误信息
		{
			// One exact server message is replaced by friendlier text before display; any other
			// message is shown unchanged.
			if (errorMessage.equals("不存在的美食"))
			{
				errorMessage = "该美食信息有误，已被删除";
			}
			
			emptyLayout.setVisibility(View.VISIBLE);
			loadingHelper.showError(errorMessage);
			bottomBar.setClickable(true);
			
			rightButton.setVisibility(View.GONE);
		}
		else
		{
			emptyLayout.setVisibility(View.GONE);
			loadingHelper.hide();
			bottomBar.setClickable(false);
			
			rightButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏输入键盘
	 */
	final void hideCommentInput()
	{
		SoftInputUtil.closeSoftInput(this);
		commentLayout.setVisibility(View.GONE);
	}
	
	private void parseIntent()
	{
		// A data URI takes precedence over extras: the id comes from its "id" query parameter and
		// the name is fixed text.
		Uri uri = getIntent().getData();
		LogUtil.log("uri = " + uri);
		if (uri != null)
		{
			paiId = uri.getQueryParameter("id");
			paiName = "餐馆信息";
		}
		else
		{
			Bundle b = getIntent().getExtras();
			if (b != null)
			{
				// These keys match the ones written by start and startWithComment.
				paiId = b.getString("paiId");
				paiName = b.getString("paiName");
				toComment = b.getBoolean("tocomment");
			}
		}
	}
	/**
	 * 初始化控件
	 */
	private void initViews() {
		backButton.setOnClickListener(new FinishActivityListener(this));
		
		titleText.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		
		rightIcon.setVisibility(View.GONE);
		// The toolbar is built in code and inserted at index 0 of containerLayout, ahead of the
		// inflated layout's views.
		toolbar = new DetailToolbar(this);
		containerLayout.addView(toolbar, 0);
		
		titleView = (TextView) findViewById(R.id.text);
		titleView.setText(getString(R.string.title_detail_layout));
		titleView.setOnClickListener(new TitleClickListener(this));
		
		commentLayout = (LinearLayout) findViewById(R.id.detail_reply_layout);//评论布局
		commentMask = findViewById(R.id.detail_reply_view);
		
		likeLayout = (LinearLayout) findViewById(R.id.detail_like_layout);//喜欢布局
		sendLayout = (LinearLayout) findViewById(R.id.detail_send_layout);
		commentHint = (TextView) findViewById(R.id.detail_hint_text);
		
		commentEdit = (EditText) findViewById(R.id.detai_content);
		shareIcon = (ImageView) findViewById(R.id.detail_share_icon);
		
		commentHint.setText(getString(R.string.hint_comment));
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		commentMask.setOnClickListener(new CommentMaskClickListener(this));
		
		likeLayout.setOnClickListener(new LikeClickListener(this));
		sendLayout.setOnClickListener(new SendClickListener(this));
		
		bottomBar = (LinearLayout)findViewById(R.id.layout_bottombar);
		// LoadingHelper uses bottomBar as its loading and error area; updateEmptyState and
		// showLoadError toggle whether it is clickable.
		loadingHelper = new LoadingHelper(this, bottomBar, new Handler());
		bottomBar.setOnClickListener(new BottomBarClickListener(this));
		
		pullListView = (PullToRefreshListView) findViewById(R.id.pai_pull_list_view);
		listView = pullListView.getRefreshableView();
		pullListView.setOnRefreshListener(new RefreshListener(this));
		
		initHeader();
		// The header is added here, before onPageCreate sets the adapter; on older Android
		// versions addHeaderView must come before setAdapter.
		listView.addHeaderView(headerView);
		
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
	}
	
	private void initHeader()
	{
		headerView = new PaiDetailHeaderView(this);
	}
	
	/**
	 * 点击评论后出现输入界面
	 */
	final void showCommentInput(String hint)
	{
		// An empty user id opens LoginActivity instead of the comment box.
		if(TextUtils.isEmpty(PaiApp.userConfig.getUserId()))
		{
			IntentUtil.redirect(this, LoginActivity.class, false, null);
		}
		else
		{
			commentLayout.setVisibility(View.VISIBLE);
			commentEdit.requestFocus();
			commentEdit.setHint(hint);
			SoftInputUtil.openSoftInput(this);
		}
	}
	/**
	 * 分享
	 */
	final void shareItem()
	{
		Bundle bundle = new Bundle();
		// Share extras carry type 5 and this item's id, name, shop name and cover URL, and the
		// header's cover view is handed over as the share image.
		bundle.putInt("type",5);
		bundle.putString("id",paiId);
		bundle.putString("name",paiName);
		bundle.putString("shopName",detailData.shopName);
		bundle.putString("cover",detailData.coverUrl);
		shareHelper.setShareImage(headerView.coverImage);
		shareHelper.share(this, bundle);
	}
	
	/**
	 * 清空输入并重新加载评论
	 */
	final void refreshComments()
	{
		commentEdit.setText("");
		offset = 0;
		loadComments(true);
	}
	
	
	final void toggleLike()
	{
		// Disabled before any request so repeated taps cannot send overlapping like requests; it
		// is re-enabled on the login redirect below and in onLikeFailed.
		toolbar.likeButton.setClickable(false);
		if(TextUtils.isEmpty(UserSession.getInstance().getUserId()))
		{
			IntentUtil.redirect(this, LoginActivity.class, false, null);
			toolbar.likeButton.setClickable(true);
			return;
		}
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("itemid", detailData.id + "");
		params.put("type", "1");
		// The current liked flag picks removeLike or addLike; "type" is "1" here, while comment
		// requests use "2".
		if (detailData.liked) {
			RequestManager.getInstance().removeLike(params, new UnlikeCallback(this));
		} else {
			RequestManager.getInstance().addLike(params, new UnlikeCallback(this));
		}
	}

	/**
	 * 加载评论列表
	 */
	void loadComments(boolean refresh)
	{
		loadingHelper.showLoading();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "2");
		// Replies are paged by offset and the fixed page size, and the refresh flag is passed on
		// to LoadCommentsCallback.
		params.put("itemid", detailData.id + "");
		params.put("offset", offset + "");
		params.put("limit", pageSize);
		
		RequestManager.getInstance().getCommentList(params, new CommentListData(), new LoadCommentsCallback(this, refresh));
	}

	final void loadDetail()
	{
		loadingHelper.showLoading();
		
		HashMap<String, String> params = new HashMap<String, String>();
		// The detailData field instance itself goes to getPaiDetail, together with a
		// DetailCallback.
		params.put("id", paiId);
		
		RequestManager.getInstance().getPaiDetail(params, detailData, new DetailCallback(this));
	}

	void showLoadError(int code, String message)
	{
		// The pull-to-refresh spinner always ends first. If replies are already shown, only a
		// toast appears and the list stays; otherwise the empty layout shows and the right button
		// is hidden.
		pullListView.onRefreshComplete();
		if (replyList.size() > 0)
		{
			emptyLayout.setVisibility(View.GONE);
			loadingHelper.hide();
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
		else
		{
			emptyLayout.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
			// Codes 211, 212 and 213 show the message with the default icon and make the bottom
			// bar unclickable; any other code shows the plain error.
			if (code != 211 && code != 212 && code != 213)
			{
				loadingHelper.showError(message);
			}
			else
			{
				bottomBar.setClickable(false);
				loadingHelper.showErrorImage(message, R.drawable.icon_defalt);
			}
		}
	}

	private void finishLoadingWithToast(String message)
	{
		loadingHelper.hide();
		pullListView.onRefreshComplete();
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	final void onLikeFailed(String message)
	{
		toolbar.likeButton.setClickable(true);
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	final void onCommentFailed(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		sendLayout.setClickable(true);
	}

	/**
	 * 回复分享用户
	 * @param reply
	 * @param cid
	 */
	void addComment(String reply, String cid)
	{
		LogUtil.log("addComment " + reply + "  cid =" + cid);
		// Send stays disabled until onCommentFailed re-enables it, so one tap sends one comment
		// request.
		sendLayout.setClickable(false);
		
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("itemid",detailData.id + "");
		params.put("type","2");
		params.put("comment",reply);
		// cid is sent as "replyid" and is also given to ReplySentCallback.
		params.put("replyid",cid);
		
		RequestManager.getInstance().addComment(params, (CommentReplyResponseData) null, new ReplySentCallback(this, cid));
		
	}
	
	/**
	 * Uses the extras keys parseIntent reads; "tocomment" is not set, so toComment stays false.
	 */
	public static void start(Context context, String paiId, String paiName)
	{
		Bundle bundle = new Bundle();
		bundle.putString("paiId", paiId);
		bundle.putString("paiName", paiName);
		IntentUtil.redirect(context, PaiDetailPageActivityV4.class, false, bundle);
	}
	
	public static void startWithComment(Context context, String paiId, boolean toComment, String paiName)
	{
		Bundle bundle = new Bundle();
		bundle.putString("paiId", paiId);
		bundle.putString("paiName", paiName);
		bundle.putBoolean("tocomment", toComment);
		IntentUtil.redirect(context, PaiDetailPageActivityV4.class, false, bundle);
	}

	@Override
	protected void onPageCreate(Bundle savedInstanceState)
	{
		super.onPageCreate(savedInstanceState);
		// The order matters: the layout must exist before initViews looks up views, and initViews
		// must create listView and add the header before the adapter is attached; loadDetail runs
		// last, once every view it touches exists.
		setLayout(R.layout.layout_pai_detail_v4);
		
		defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bgnopic);
		
		parseIntent();
		initViews();
		
		adapter = new CommentAdapter(this, replyList, new ReplyItemListener(this));
		listView.setAdapter(adapter);
		
		loadDetail();
	}
}
