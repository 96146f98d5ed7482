package com.selrovik.pai;

import com.selrovik.pai.netdata.CommentItem;

/**
 * Told by a comment screen's comment box when it is confirmed: onPositive with the comment
 * written, or onNegative when it held no text.
 */
public interface ICommonDialogEditViewInterface {
	void onPositive(CommentItem comment);

	void onNegative();
}
