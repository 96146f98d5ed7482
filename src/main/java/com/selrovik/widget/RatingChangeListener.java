/*
 * Callback that receives an HDRatingBar and its new rating as a float.
 */
package com.selrovik.widget;

public interface RatingChangeListener {
	void onRatingChanged(HDRatingBar ratingBar, float rating);
}
