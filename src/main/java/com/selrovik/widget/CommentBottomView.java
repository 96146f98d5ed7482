/*
 * Inflates the comment bar layout into this LinearLayout and exposes its parts as public fields:
 * the input, like, share and comment areas, the two count labels and the progress bar. Callers
 * attach listeners and update these views directly, and setComment_total writes the comment count.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovik.pai.R;

/*留言 底部的view
 * 
 */
public class CommentBottomView extends LinearLayout {

	public CommentBottomView(Context context) {
		super(context);
		initView(context);
	}
	
	public CommentBottomView(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context);
	}
	
	public LinearLayout inputLayout, likeLayout, shareLayout , commentLayout;
	public TextView likeCountText , commentCountText;
	public ProgressBar progressBar;
	
	/**
	 * Both constructors call this, so the public fields are filled before any caller can reach
	 * them. The layout is attached with this view as its root.
	 */
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.comment_bottom_view, this);
		
		inputLayout = (LinearLayout) this.findViewById(R.id.inputLayout);
		likeLayout = (LinearLayout) this.findViewById(R.id.likeLayout);
		shareLayout = (LinearLayout)this.findViewById(R.id.shareLayout);
		commentLayout = (LinearLayout)this.findViewById(R.id.commentLayout);
		likeCountText = (TextView)this.findViewById(R.id.likeCountText);
		commentCountText = (TextView)this.findViewById(R.id.commentCountText);
		progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
	}
	
	/**
	 * Shows the item's number of comments.
	 */
	public void setComment_total(int total) {
		commentCountText.setText(String.valueOf(total));
	}
}
