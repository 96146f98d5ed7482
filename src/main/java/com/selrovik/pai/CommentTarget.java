package com.selrovik.pai;

/**
 * What a comment written in the timeline's comment box is about; the box is tagged with its id.
 */
public interface CommentTarget {
	int getId();
}
