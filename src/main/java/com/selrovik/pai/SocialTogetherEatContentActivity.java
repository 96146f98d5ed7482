/*
 * The detail page for one dating: an EatHeaderView header above a paged comment list. loadDetail
 * fetches the entry, fills the header, sets the owner, and then calls loadComments(true). Comments
 * of type 14 are paged by commentOffset and commentLimit, and duplicates are filtered out through
 * commentIds. New comments from the edit view are posted with CommentReplyCallback and inserted at
 * the top by addComment. The page listens for the "apply_sucess" broadcast, reloads in onResume if
 * the account key has changed, and offers a share dialog from the menu.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TimeUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.selrovik.pai.adapter.CommentAdapter;
import com.selrovik.pai.config.AppConfig;
import com.selrovik.pai.net.ApiClient;
import com.selrovik.pai.netdata.CommentItem;
import com.selrovik.pai.netdata.CommentListData;
import com.selrovik.pai.netdata.CommentReplyResponseData;
import com.selrovik.pai.netdata.TogetherEatDetailResponse;
import com.selrovik.pai.util.CommentHelper;
import com.selrovik.widget.ActionSheetDialog;
import com.selrovik.widget.EatHeaderView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SocialTogetherEatContentActivity extends BaseCommentActivity {
	
	CommentAdapter commentAdapter;
	EatHeaderView applyView;
	TogetherEatDetailResponse detail;
	int datingId;
	int unusedCount;
	/**
	 * Ids of the comments currently in comments. Page loads skip any id already in this set, so a
	 * locally added comment is not listed twice.
	 */
	Set commentIds;
	/**
	 * The account key seen at onInit or at the last reload, compared in onResume to detect a
	 * change of login.
	 */
	private String cachedUserId;
	
	ArrayList comments = new ArrayList();
	CommentHelper commentHelper = new CommentHelper();
	private ApplyReceiver applyReceiver;
	Bitmap avatarBitmap;
	/**
	 * The comment being replied to, or null for a top-level comment. Tapping the comment bar
	 * resets it to null.
	 */
	CommentItem parentComment;
	
	/**
	 * The dating id travels as an int extra under "datingid", which onInit reads back.
	 */
	public static void start(Context context, int datingId)
	{
		Intent intent = new Intent(context, SocialTogetherEatContentActivity.class);
		intent.putExtra("datingid", datingId);
		context.startActivity(intent);
	}
	
	@SuppressWarnings("unchecked")
	private void addComment(String text,CommentReplyResponseData data)
	{
		// Builds the row locally: the user fields come from AppConfig, while id, floor, status and
		// source come from the server reply. Integer.parseInt throws if the stored user id is not
		// numeric.
		CommentItem item = new CommentItem();
		if(parentComment != null)
		{
			item.replyUserId = parentComment.userId;
			item.replyUserName = parentComment.userName;
		}
		item.content = text;
		item.commentId = data.commentId;
		item.userId = Integer.parseInt(AppConfig.getInstance().getUserId());
		item.userName = AppConfig.getInstance().getUserName();
		item.avatar = AppConfig.getInstance().getUserAvatar();
		item.floor = data.floor;
		item.status = data.status;
		item.source = data.source;
		// The time is formatted from the current second, since the reply carries no timestamp.
		item.time = TimeUtil.getStandardTime(System.currentTimeMillis() / 1000);
		// Inserted at index 0 so that the newest comment appears first. Its id is recorded so that
		// a later page containing it is skipped.
		comments.add(0, item);
		statusView.showContent();
		commentAdapter.notifyDataSetChanged();
		commentIds.add(item.commentId);
	}
	
	/**
	 * isRefresh restarts at offset 0 and replaces the list. isScroll is a pull whose
	 * animation must end on success or error.
	 */
	private void loadComments(final boolean isRefresh,final boolean isScroll)
	{
		if(isRefresh)
		{
			commentOffset = 0;
		}
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("limit", commentLimit+"");
		maps.put("type", "14");
		maps.put("itemid", datingId+"");
		maps.put("offset", ""+commentOffset);
		if(isRefresh)
		{
			statusView.showLoading();
		}
		ApiClient.getInstance().getComments(maps, new CommentListData(), new HttpCallback<CommentListData>() {

			@SuppressWarnings("unchecked")
			@Override
			public void onResult(int code, String msg, CommentListData t) {
				if(code == 0)
				{
					// A refresh clears all comment state before the rows are added. The screen
					// width is measured here because addData needs it for layout.
					if(isRefresh)
					{
						statusView.hideLoading();
						clearData();
						comments.clear();
						commentIds.clear();
						screenWidth =  PhoneInfoUtil.getScreenPix(SocialTogetherEatContentActivity.this).widthPixels;
					}
					if(t.list != null)
					{
						int size = t.list.size();
						for (int i = 0; i < size; i++) {
							CommentItem item = (CommentItem) t.list.get(i);
							// Skips comments that are already shown, for example one the user has
							// just posted that is also on the returned page.
							if(!commentIds.contains(item.commentId))
							{
								comments.add(item);
								addData(screenWidth, item, false);		
							}
						}
					}
					commentAdapter.notifyDataSetChanged();
					commentBar.setComment_total(t.total);
					// For a pull, the animation must end on both the success path and the error
					// path.
					if(isScroll)
					{
						refreshList.onRefreshComplete();
					}
					// After a refresh, the id set is rebuilt from exactly the rows now listed.
					if(isRefresh)
					{
						commentIds.clear();
						int size = comments.size();
						for (int j = 0; j < size; j++) {
							commentIds.add(((CommentItem)comments.get(j)).commentId);
						}
					}
				}else
				{
					if(isRefresh)
					{
						statusView.hideLoading();
					}
					Toast.makeText(SocialTogetherEatContentActivity.this, msg, Toast.LENGTH_SHORT).show();
					if(isScroll)
					{
						refreshList.onRefreshComplete();
					}
				}
			}
		});
			
	}
	
	final void loadDetail(final boolean isRefresh,final boolean isScroll)
	{
		// Only a refresh shows the loading view. A silent reload keeps the current content on
		// screen.
		if(isRefresh)
		statusView.showLoading();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("datingid", datingId+"");
		ApiClient.getInstance().getDatingDetail(map, new TogetherEatDetailResponse(), new HttpCallback<TogetherEatDetailResponse>() {
			
			@Override
			public void onResult(int code, String msg, TogetherEatDetailResponse t) {
				if(code == 0)
				{
					detail = t;
					applyView.setData(detail.info,avatarBitmap);
					applyView.setVisibility(View.VISIBLE);
					// The owner's id is passed as a string before the comments load.
					setUser(detail.info.userId+"");
					// Comments are always reloaded after the detail, and isScroll is passed on so
					// that the comment load ends the pull animation.
					loadComments(true, isScroll);
				}else
				{
					Toast.makeText(SocialTogetherEatContentActivity.this, msg, Toast.LENGTH_SHORT).show();
					statusView.hideLoading();
					// On a failed detail load, the comment load that would normally end the pull
					// never runs, so the animation is ended here.
					if(isScroll)
					{
						refreshList.onRefreshComplete();
					}
				}
			}
		});
	}
	
	final void showActionDialog()
	{
		String title = getResources().getString(R.string.favorite_tip);
		// The sheet has two rows, built from the yes and no strings. Only the yes row shares.
		final ActionSheetDialog dialog = new ActionSheetDialog(this, title, 1);
		
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.getMessageView().setText(R.string.whether_to_share);
		
    	final ListView list = dialog.getListView();
		
		ArrayList<String> mlist = new ArrayList<String>();
		mlist.add(getString(R.string.yes));
		mlist.add(getString(R.string.no));
		ArrayAdapter<String> adapterDay = new ArrayAdapter<String>(this, R.layout.item_single_line_left,mlist);
		list.setAdapter(adapterDay);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				String text = (String) list.getAdapter().getItem(position);
				UMSocialService mController;
				if (text.equals(getString(R.string.yes))) {
					// Sharing needs the loaded detail. Before the detail arrives, choosing yes
					// just closes the dialog.
					if(detail == null)
					{
						dialog.close();
						return;
					}
					mController = UMServiceFactory.getUMSocialService("com.umeng.share");
					String title = detail.info.title;
					// An entry with no title is shared under the poster's nickname instead.
					if(TextUtils.isEmpty(title))
						title = detail.info.nickname;
					// Two platforms are removed from the share panel before it opens.
					mController.getConfig().removePlatform(SHARE_MEDIA.RENREN);
					mController.getConfig().removePlatform(SHARE_MEDIA.DOUBAN);
					mController.setShareContent(getResources().getString(R.string.social_together_eat_other));
					SinaShareContent sc=new SinaShareContent();
					// The shared text is the title, a dash, and the address.
					sc.setShareContent(title+"-"+detail.info.address);
					
					sc.setTitle(getResources().getString(R.string.social_together_eat_other));
					// The poster's avatar is shared. When there is none, the app's icon is shared.
					if(!TextUtils.isEmpty(detail.info.avatarUrl))
					{
						sc.setShareImage(new UMImage(context, detail.info.avatarUrl));
					}else{
						sc.setShareImage(new UMImage(context, "http://cdn.foodapp.example/mobile/intro/app_icon.png"));
					}
					// The shared link is built from the dating id.
					sc.setTargetUrl("http://www.food-dating.example/dating-details-"+detail.info.datingId+".html");
					mController.setShareMedia(sc);
					mController.openShare(SocialTogetherEatContentActivity.this, false);
					dialog.close();
				} else {
					dialog.close();
					return;
				}
			}
		});
	}

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		initViews();
		// Read after initViews, so that onResume can compare against the account key that was
		// current at start.
		cachedUserId = AppConfig.getInstance().getAccountKey();
		// The default head photo is used as the header avatar passed to setData.
		avatarBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.default_head_photo)).getBitmap();
		datingId = this.getIntent().getIntExtra("datingid", 0);
		commentIds = new HashSet();
		loadDetail(true, false);
		// The receiver is registered here and unregistered in onDestroy. Every created activity
		// registers exactly once, so the unregister call always has a match.
		applyReceiver = new ApplyReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("apply_sucess");
		registerReceiver(applyReceiver, filter);
		// The type is 14, the same as the type used when fetching comments.
		initItem(true, datingId+"", 14);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(applyReceiver);
	}
	
	private void initViews()
	{
		setRefreshListener(new OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// A header pull reloads the detail and then the first comment page. A footer pull
				// fetches more comments at the current offset.
				if(refreshView.isHeaderShown())
				{
					loadDetail(true, true);
				}else
				{
					loadComments(false, true);
				}
			}
		});
		// The menu button's delete callback is reused here to open the share dialog.
		setMenuClickListener(new IOnDeleteClickListener() {
			
			@Override
			public void onDeleteClick() {
				showActionDialog();
			}
		});
		applyView = new EatHeaderView(context);
		// The apply and manage buttons open their screens with the same int extra, "datingid".
		applyView.setApplyClickLinstner(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SocialTogetherEatApplyActivity.class);
				intent.putExtra("datingid", datingId);
				startActivity(intent);
			}
		});
		applyView.setManagerClickLinstner(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SocialTogetherEatApplyListActivity.class);
				intent.putExtra("datingid", datingId);
				startActivity(intent);
			}
		});
		applyView.setCloseClickLinstner(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("datingid", datingId+"");
				// After a successful close, the detail is reloaded so the header shows the new
				// state. A failure only shows a toast.
				ApiClient.getInstance().closeDating(map, new HttpCallback<Object>() {

					@Override
					public void onResult(int code, String msg, Object t) {
						if(code == 0)
						{
							loadDetail(true, false);
						}else
						{
							Toast.makeText(SocialTogetherEatContentActivity.this, msg, Toast.LENGTH_SHORT).show();
						}
						
					}
				});
			}
		});
		// The header is added before setAdapter. Android versions before 4.4 reject addHeaderView
		// after an adapter has been set.
		listView.addHeaderView(applyView);
		// Kept invisible until loadDetail has filled it.
		applyView.setVisibility(View.INVISIBLE);
		// On a successful reply, the comment is added to both the layout and the list, and the
		// edit box is cleared. On failure only the message is shown.
		commentAdapter = new CommentAdapter(this, comments, new ICommentReplyCallback() {
						
						@Override
						public void onCommentReplyFinished(boolean succ,String msg, CommentItem comment) {
							if(succ)
							{
								addData(screenWidth, comment, true);
								addComment(comment.content, new CommentReplyResponseData(comment));
								commentEdit.setText("");
								commentEdit.setHint("");
							}else
							{
								Toast.makeText(SocialTogetherEatContentActivity.this, msg, Toast.LENGTH_SHORT).show();
							}
						}
					});
		listView.setAdapter(commentAdapter);
		commentBar.setOnClickListener(new OnShowOrCloseClickListener() {
			
			@Override
			public void onShowClick(View view) {
				// Only acts while the bar is visible. It clears parentComment so that the next
				// post is a top-level comment.
				if(view.getVisibility() == View.VISIBLE)
				{
					parentComment = null;
					commentEdit.setText("");
					showImm();
				}
			}
		});
		commentEditView.setCommonDialogEditViewInterface(new ICommonDialogEditViewInterface() {
			
			@Override
			public void onPositive(CommentItem comment) {
				ApiClient.getInstance().postComment(comment, new SocialTogetherEatContentActivity.CommentReplyCallback(comment));
			}
			
			@Override
			public void onNegative() {
				
			}
		});
		setTitleText("约饭详情");
		applyView.setAddrClickLinstner(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 4);
				bundle.putString("typeid", datingId+"");
				IntentUtil.redirect(SocialTogetherEatContentActivity.this, DetailsActivity.class, false, bundle);
			}
		});
		commentEdit.setVisibility(View.GONE);
	}
	
	/**
	 * Keeps the posted comment, because the server reply only adds id, floor, status and source.
	 * Both are needed to build the inserted row.
	 */
	class CommentReplyCallback implements HttpCallback<CommentReplyResponseData>
	{
		CommentItem comment;
		
		public CommentReplyCallback(CommentItem comment)
		{
			this.comment = comment;
		}
		@Override
		public void onResult(int code, String msg, CommentReplyResponseData t) {
			if(code == 0)
			{
				addData(screenWidth, comment, true);
				addComment(comment.content, t);
				commentEdit.setText("");
				commentEdit.setHint("");
				commentAdapter.notifyDataSetChanged();
			}else{
				Toast.makeText(SocialTogetherEatContentActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// When the account key has changed, for example after the user logs in elsewhere, the
		// detail and comments are reloaded for the new account.
		if(!cachedUserId.equals(AppConfig.getInstance().getAccountKey()))
		{
			cachedUserId = AppConfig.getInstance().getAccountKey();
			loadDetail(true, false);
		}
	}
}
