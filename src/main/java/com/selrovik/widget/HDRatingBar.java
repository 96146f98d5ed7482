/*
 * A five-star rating bar that uses star_on and star_off images. Each layout pass saves the screen
 * x of every star's left edge, and touches are matched against those edges to pick a star.
 * updateStars then repaints, stores the one-based rating and tells a RatingChangeListener.
 * setPartNum fixes a rating for display only: it turns touch handling off and hides the stars past
 * the chosen one.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.common.log.LogUtil;
import com.selrovik.pai.R;

import java.util.ArrayList;

public class HDRatingBar extends LinearLayout implements View.OnTouchListener {

	private View star1, star2, star3, star4, star5;
	protected int left,top,right,bottom;

	private ArrayList stars;
	private RatingChangeListener listener;
	/**
	 * Number of lit stars, counted from one; getRating returns it.
	 */
	private int rating;

	private int starLeft1,starLeft2,starLeft3,starLeft4,starLeft5;
	
	private boolean interactive = true;
	
	public HDRatingBar(Context context) {
		super(context);
		initView();
	}

	public HDRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.rating_bar,
				this);
		star1 = this.findViewById(R.id.star01);
		star2 = this.findViewById(R.id.star02);
		star3 = this.findViewById(R.id.star03);
		star4 = this.findViewById(R.id.star04);
		star5 = this.findViewById(R.id.star05);
		this.setOnTouchListener(this);
		stars = new ArrayList();
		stars.add(star1);
		stars.add(star2);
		stars.add(star3);
		stars.add(star4);
		stars.add(star5);
	}

	/**
	 * 更新星级显示
	 * 
	 * @param position
	 * @param partFlag
	 *            是否显示未选中星级的图片
	 */
	private void updateStars(int position, boolean partFlag) {
		LogUtil.debug("HDRatingBar", position + "");
		for (int i = 0; i < stars.size(); i++) {
			// Stars up to and including position turn on, so position 3 lights four of the five.
			if (i <= position) {
				((View) stars.get(i))
						.setBackgroundResource(R.drawable.star_on);
			} else {
				// When partFlag is false, the remaining stars are removed from layout rather than
				// dimmed.
				if (partFlag) {
					((View) stars.get(i))
							.setBackgroundResource(R.drawable.star_off);
				} else {
					((View) stars.get(i)).setVisibility(GONE);
				}
			}
		}
		// Skipped when interactive is false, so display-only updates stay silent.
		if (listener != null && interactive) {
			listener.onRatingChanged(this, ((float) position) + 1.0f);
		}
		this.rating = position+1;
	}
	
	public int getRating() {
		return rating;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LogUtil.debug("HDRatingBar","onLayout " + l + " " + t + b);
		
		int[] outLocation = new int[2];
		
		// getLocationOnScreen overwrites the shared array each time, so each x is copied out
		// before the next call.
		star1.getLocationOnScreen(outLocation);
		int locationX = outLocation[0];
		int locationY = outLocation[1];
		
		this.starLeft1 = locationX;
		
		LogUtil.debug("HDRatingBar","m1Left " + starLeft1  );

		star2.getLocationOnScreen(outLocation);
		locationX = outLocation[0];
		locationY = outLocation[1];
		starLeft2 = locationX;
		LogUtil.debug("HDRatingBar","m2Left " + starLeft2  );
		
		star3.getLocationOnScreen(outLocation);
		locationX = outLocation[0];
		locationY = outLocation[1];
		starLeft3 = locationX;
		LogUtil.debug("HDRatingBar","m3Left " + starLeft3  );
		
		star4.getLocationOnScreen(outLocation);
		locationX = outLocation[0];
		locationY = outLocation[1];
		starLeft4 = locationX;
		LogUtil.debug("HDRatingBar","m4Left " + starLeft4  );
		
		star5.getLocationOnScreen(outLocation);
		locationX = outLocation[0];
		locationY = outLocation[1];
		starLeft5 = locationX;
		LogUtil.debug("HDRatingBar","m5Left " + starLeft5  );
		
		// left and top come from the fifth star, not from this view.
		left = locationX;
		top = locationY;
		right = locationX + this.getWidth();
		bottom = locationY + this.getHeight();
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if(interactive){
			getParent().requestDisallowInterceptTouchEvent(true);
			// The mask strips the pointer-index bits before the action is compared.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
				// Lifting the finger hands touch interception back to the parent, and the method
				// then returns false.
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
			default:
				// Thresholds are tested from right to left: with edges at 0, 50, 100, 150 and 200,
				// a raw x of 120 selects position 2 and a rating of 3.
				if (event.getRawX() >= starLeft5){
						updateStars(4, true);
					}else if(event.getRawX() >= starLeft4){
						updateStars(3, true);
					} else if(event.getRawX() >= starLeft3){
						updateStars(2, true);
					}else if(event.getRawX() >= starLeft2){
						updateStars(1, true);
					}else if(event.getRawX() >= starLeft1){
						updateStars(0, true);
					}
				
				return true;
			}
		}
		return false;
	}

	public void setOnRatingBarChangeListener(RatingChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 只显示已选中的星级，不可再交互
	 * 
	 * @param rating
	 */
	public void setPartNum(int rating) {
		// Turned off before the update, so the listener is not called and later touches are
		// ignored.
		interactive = false;
		this.updateStars(rating,false);
	}
}
