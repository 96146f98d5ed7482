/*
 * Callback that receives an HDHandRatingBar, its new rating and a fromUser flag.
 */
package com.selrovik.widget;

public interface HandRatingChangeListener {
	void onRatingChanged(HDHandRatingBar ratingBar, float rating, boolean fromUser);
}
