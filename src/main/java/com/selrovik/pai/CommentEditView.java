package com.selrovik.pai;

import android.content.Context;
import android.text.TextUtils;

import com.selrovik.pai.netdata.CommentItem;
import com.selrovik.widget.CommonDialogEditView;
import com.selrovik.widget.CommonDialogListener;

/**
 * The comment box of a BaseCommentActivity: a CommonDialogEditView whose confirmed text comes out
 * as a comment on the screen's item.
 */
public class CommentEditView extends CommonDialogEditView {
	String itemId;
	int type;

	public CommentEditView(Context context) {
		super(context);
	}

	public void setCommonDialogEditViewInterface(final ICommonDialogEditViewInterface listener) {
		setCommonDialogEditViewInterface(new CommonDialogListener() {
			@Override
			public void onSetCallBack(String str) {
				if (TextUtils.isEmpty(str)) {
					listener.onNegative();
					return;
				}
				CommentItem comment = new CommentItem();
				comment.itemId = itemId;
				comment.type = type;
				comment.content = str;
				listener.onPositive(comment);
			}
		});
	}
}
