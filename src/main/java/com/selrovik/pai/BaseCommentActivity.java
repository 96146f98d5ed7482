package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.netdata.CommentItem;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.CommentBottomView;

/**
 * A screen of one item and its comments: the list (the item as its header, the comments below,
 * pulled down to refresh and up for more comments), a comment bar at the bottom and a comment box
 * over the screen. initItem names the item the comments are on; commentOffset counts the comments
 * shown, the offset of the next page of commentLimit.
 */
public class BaseCommentActivity extends ListViewStyleActivity {
	protected LoadingHelper statusView;
	protected CommentBottomView commentBar;
	/**
	 * The text field in the comment bar's input area.
	 */
	protected EditText commentEdit;
	protected CommentEditView commentEditView;
	protected int screenWidth;
	protected int commentOffset;
	protected int commentLimit = 20;
	/**
	 * The owner of the item, once its detail has loaded.
	 */
	protected String userId;

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		statusView = loadingHelper;
		screenWidth = PhoneInfoUtil.getScreenPix(this).widthPixels;
		refreshList.setMode(PullToRefreshBase.Mode.BOTH);

		commentBar = new CommentBottomView(context);
		commentBar.setId(View.generateViewId());
		commentEdit = new EditText(context);
		commentBar.inputLayout.addView(commentEdit, new LinearLayout.LayoutParams(-1, -2));
		RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(-1, -2);
		barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(commentBar, barParams);
		((RelativeLayout.LayoutParams) refreshList.getLayoutParams()).addRule(RelativeLayout.ABOVE, commentBar.getId());

		commentEditView = new CommentEditView(context);
		commentEditView.setVisibility(View.INVISIBLE);
		addViewCover(commentEditView);
		rightButton.setVisibility(View.GONE);
	}

	/**
	 * The item the comments are on (its id and comment type); commentable shows the comment bar.
	 */
	public void initItem(boolean commentable, String itemId, int type) {
		commentEditView.itemId = itemId;
		commentEditView.type = type;
		commentBar.setVisibility(commentable ? View.VISIBLE : View.GONE);
	}

	/**
	 * The item's owner is known, its detail having loaded: from now on the menu button shows.
	 */
	public void setUser(String userId) {
		this.userId = userId;
		rightButton.setVisibility(View.VISIBLE);
	}

	/**
	 * The title bar's menu button, shown once setUser has been told the item's owner.
	 */
	public void setMenuClickListener(final IOnDeleteClickListener listener) {
		setRightButton(getString(R.string.comment_menu), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDeleteClick();
			}
		});
		rightButton.setVisibility(userId != null ? View.VISIBLE : View.GONE);
	}

	/**
	 * Opens the comment box over the screen, with the keyboard.
	 */
	public void showImm() {
		commentEditView.setVisibility(View.VISIBLE);
		commentEditView.bringToFront();
		commentEditView.requestEditFocus();
		SoftInputUtil.openSoftInput(context);
	}

	/**
	 * A comment now shown, loaded (isNew false) or just posted: either way the next page of
	 * comments starts one further on.
	 */
	public void addData(int width, CommentItem item, boolean isNew) {
		commentOffset++;
	}

	/**
	 * The comments shown are being replaced: the count starts again.
	 */
	public void clearData() {
		commentOffset = 0;
	}
}
