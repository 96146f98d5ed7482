/*
 * ScrollView that jumps to its bottom when a layout pass shrinks its bottom edge after the user
 * has touched the input, and records the scroll offset on every scroll. The first layout stores
 * the reference bottom and later layouts compare against it. setTouched must be called before the
 * shrink for the jump to happen.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.selrovik.common.log.LogUtil;

public class ScrollViewInputView extends ScrollView {

	private int lastBottom;
	private boolean firstLayout = true;
	private boolean scrollingDown = false;
	private int targetDistance;
	private int scrollY;
	/** Set when the user touches the input, so only a keyboard opened for it scrolls the view. */
	private boolean touched = false;
	
	public ScrollViewInputView(Context context) {
		super(context);
	}

	public ScrollViewInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
       
        LogUtil.debug("ScrollViewInputView", "mBottom "+b+" "+ changed+" ScrollY  "+getScrollY());
        // Runs once, so lastBottom keeps the bottom from the first layout and never follows later
        // sizes.
        if (firstLayout) {
            firstLayout = false;
            lastBottom = b;
        }
        // a smaller bottom than the first layout means the view was shrunk (e.g. by the soft keyboard)
        if (!firstLayout &&  lastBottom > b && changed && touched) {
        	 scrollingDown = true;
        	 // scrollBy and targetDistance only reach the log; the scroll itself goes to the
        	 // bottom through fullScroll.
        	 int scrollBy = targetDistance - scrollY;
        	 fullScroll(FOCUS_DOWN);
        	LogUtil.debug("ScrollViewInputView", "起来了 scrollBy"+scrollBy+" mDistance "+targetDistance+" currentscroll "+scrollY);
        }
        if (!firstLayout && scrollingDown &&  lastBottom == b) {
            LogUtil.debug("ScrollViewInputView", "下去了");
        }
    }
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		LogUtil.debug("ScrollViewInputView", "onScrollChanged "+computeVerticalScrollRange()); 
		LogUtil.debug("ScrollViewInputView", "onScrollChanged1 "+t+"  "+getHeight()+" "+(t+getHeight()));
		// Keeps only the new vertical offset, which the layout log above reads.
		scrollY = t;
	}
	
	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public void setTagetDistance(int d){
		this.targetDistance = d;
		LogUtil.debug("ScrollViewInputView", "mDistance "+targetDistance);
	}
}
