/*
 * A five-star rating bar driven by touch. onLayout records the screen x of each star's left edge,
 * and onTouch compares the finger's raw x against those edges. updateStars then repaints the
 * stars, stores the rating and notifies a HandRatingChangeListener. setInitNum keeps the bar
 * interactive, while setPartNum shows a fixed rating with the unselected stars hidden and turns
 * touch handling off.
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

/**
 * 星级栏
 * 
 */
public class HDHandRatingBar extends LinearLayout implements View.OnTouchListener {

	private View star1, star2, star3, star4, star5;
	protected int left,top,right,bottom;

	private ArrayList stars;
	private HandRatingChangeListener listener;
	/**
	 * One-based count of lit stars; it is 0 until updateStars runs.
	 */
	private int rating;

	private int starLeft1,starLeft2,starLeft3,starLeft4,starLeft5;
	
	private boolean interactive = true;
	
	public HDHandRatingBar(Context context) {
		super(context);
		initView();
	}

	public HDHandRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.hand_rating_bar,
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
			// position is zero-based: 2 lights the first three stars and sets rating to 3.
			if (i <= position) {
				((View) stars.get(i))
						.setBackgroundResource(R.drawable.fd_wto_star_big2);
			} else {
				if (partFlag) {
					((View) stars.get(i))
							.setBackgroundResource(R.drawable.fd_wto_star_big1);
				} else {
					((View) stars.get(i)).setVisibility(GONE);
				}
			}
		}
		// Calls made through setPartNum run with interactive false, so they never reach the
		// listener.
		if (listener != null && interactive) {
			listener.onRatingChanged(this, ((float)position) + 1.0f, true);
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
		
		// Screen coordinates are used so they can be compared with MotionEvent.getRawX, which is
		// also in screen space.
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
		
		// These bounds start at the fifth star's screen position and add the width and height of
		// this whole view.
		left = locationX;
		top = locationY;
		right = locationX + this.getWidth();
		bottom = locationY + this.getHeight();
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if(interactive){
			// Stops a scrolling parent from taking over the gesture while the finger moves over
			// the stars.
			getParent().requestDisallowInterceptTouchEvent(true);
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
			default:
				// The edges are checked from the rightmost star down, so the first edge the finger
				// has passed wins. For example, with star edges at 100, 140, 180, 220 and 260, a
				// raw x of 190 selects position 2, a rating of 3. A touch left of the first star
				// changes nothing.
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
				
				// Consuming every event except ACTION_UP keeps later move events coming to this
				// listener.
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置初始化的星级数目
	 * 
	 * @param rating
	 */
	public void setInitNum(int rating) {
		// The value is passed straight through as a position, so setInitNum(0) shows one star, and
		// the listener fires because interactive is true.
		interactive = true;
		this.updateStars(rating, true);
	}

	public void setOnRatingBarChangeListener(HandRatingChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 只显示已选中的星级，不可再交互
	 * 
	 * @param rating
	 */
	public void setPartNum(int rating) {
		interactive = false;
		this.updateStars(rating,false);
	}
}
