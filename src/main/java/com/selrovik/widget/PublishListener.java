package com.selrovik.widget;

/**
 * Told when the evaluation is published: score 1 good, 2 medium, 3 bad, and the text written.
 */
public interface PublishListener {
	void onPublishClick(int score, String comment);
}
