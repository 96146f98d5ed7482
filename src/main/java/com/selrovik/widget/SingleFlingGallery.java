/*
 * Gallery that moves exactly one item per fling and lets taps reach clickable views inside an
 * item. dispatchTouchEvent keeps the parent from intercepting during a gesture.
 * onInterceptTouchEvent decides whether the gallery takes the touch stream from its items. onDown
 * remembers which inner child lay under the finger, and onSingleTapUp clicks that child if the tap
 * ends over it.
 */
package com.selrovik.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

public class SingleFlingGallery extends Gallery{
	private float sensitivity = 0.0F;
	/** touch 事件标记 */
	private int touchState = 0;
	private float downX;
	private float downY;
	private final int flingThreshold = 16;
	private boolean pressed = false;
	
	/** 按下时控件焦点 */
	private View pressedChild = null;
	
	public SingleFlingGallery(Context context) {
		super(context);
	}
	public SingleFlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SingleFlingGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	private boolean isFlingRight(MotionEvent e1, MotionEvent e2){
		return e2.getX() > e1.getX();
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The parent stays blocked from down until up or cancel, so an enclosing scrolling
			// parent cannot take over the swipe midway.
			getParent().requestDisallowInterceptTouchEvent(true);
		}else if(ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * touch事件处理
	 * @param e 触事件
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		// pointToPosition gives an adapter position, so subtracting the first visible position
		// turns it into a child index. A touch between items yields no child, and the ViewGroup
		// check then fails.
		View view = this.getChildAt(this.pointToPosition((int) e.getX(), (int) e.getY()) - this.getFirstVisiblePosition());
		boolean b = false;
		pressedChild = null;
		if (view instanceof ViewGroup) {
			int count = ((ViewGroup) view).getChildCount();
			Rect rec = new Rect();
			for (int idx = 0; idx < count; idx++) {
				View temp = ((ViewGroup) view).getChildAt(idx);
				temp.getHitRect(rec);
				// Hit rects are relative to the item, so shifting them by the item's left and top
				// puts them in gallery coordinates, like the event.
				rec.offset(view.getLeft(), view.getTop());
				if (rec.contains((int) e.getX(), (int) e.getY())) {
					pressedChild = temp;
					b = true;
					break;
				}
			}
		}
		// The non-short-circuit OR makes the Gallery's own down handling run even when a child was
		// hit.
		return b | super.onDown(e);

	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null) {
			return false;
		}
		// Move by a single item in the fling direction
		int kc;
		// A rightward swipe maps to DPAD_LEFT, which moves to the previous item, so any fling
		// speed becomes a one-item step.
		if(isFlingRight(e1,e2))
			kc=KeyEvent.KEYCODE_DPAD_LEFT;
		else kc=KeyEvent.KEYCODE_DPAD_RIGHT;			
		this.onKeyDown(kc, null);
		return true;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		Log.i("setOnTouchListener", "onInterceptTouchEvent" + action);
		boolean intercept = true;
		// MOVE events while touchState is nonzero skip this block and keep intercepting. The
		// switch runs for other actions, or for moves when no gesture is claimed.
		if (action != MotionEvent.ACTION_MOVE || this.touchState == 0) {
			float x = ev.getX();
			float y = ev.getY();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				this.downX = x;
				this.downY = y;
				this.touchState = 1;
				this.pressed = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				this.touchState =  0;
				this.pressed = false;
				break;
			}
			case MotionEvent.ACTION_MOVE:
				// Only horizontal travel counts. For example, downX 100 and x 120 give deltaX 20,
				// which is over the 16-pixel threshold, so touchState becomes 1.
				int deltaX = (int) Math.abs(x - this.downX);
				boolean xMoved = deltaX > flingThreshold;
				if (xMoved) {
					// Scroll if the user moved far enough along the X axis
					this.touchState = 1;
					this.pressed = false;
				} else {

					if (pressed) {
						touchState = 0;
					}

				}
				break;
			}
			intercept = this.touchState != 0;
		}
		return intercept;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.i("setOnTouchListener", "onMeasure1");
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.i("setOnTouchListener", "onMeasure2");
	}
	/**
	 * 单击时事件处理
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		boolean isTapUp = false;
		if (pressedChild != null) {
			Rect rec = new Rect();
			pressedChild.getHitRect(rec);
			if (pressedChild.getParent() instanceof View) {
				View item = (View) pressedChild.getParent();
				rec.offset(item.getLeft(), item.getTop());
			}
			// 根据touch事件的坐标位置判断出所点击的Button
			if (rec.contains((int) e.getX(), (int) e.getY())) {
				// 触发button事件
				if (!pressedChild.performClick()) {
					// When the child has no click listener of its own, its children are tried in
					// order until one handles the click.
					if (pressedChild instanceof ViewGroup) {
						int count = ((ViewGroup) pressedChild).getChildCount();
						for (int idx = 0; idx < count; idx++) {
							View temp = ((ViewGroup) pressedChild).getChildAt(idx);
							if (temp.performClick()) {
								break;
							}
						}
					}
				}

				// 表示事件已触发
				isTapUp = true;
			}

		}
		return isTapUp | super.onSingleTapUp(e);

	}
	
	public void setSensitivity(float s)
	{
		sensitivity = s;
	}
}
