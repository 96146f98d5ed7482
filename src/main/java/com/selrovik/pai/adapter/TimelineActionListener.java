package com.selrovik.pai.adapter;

import com.selrovik.pai.CommentTarget;
import com.selrovik.pai.netdata.TimelineItem;

/**
 * What a timeline row asks of its screen: a like the server took (newLike is the new state), and
 * the comment box for a target, with its title and hint.
 */
public interface TimelineActionListener {
	void onLikeChanged(TimelineItem item, boolean newLike);

	void onCommentClick(String title, String hint, CommentTarget target);
}
