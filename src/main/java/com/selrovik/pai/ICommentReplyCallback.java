package com.selrovik.pai;

import com.selrovik.pai.netdata.CommentItem;

/**
 * Told when a reply made from a comment list's row has been posted (succ) or refused (msg says
 * why).
 */
public interface ICommentReplyCallback {
	void onCommentReplyFinished(boolean succ, String msg, CommentItem comment);
}
