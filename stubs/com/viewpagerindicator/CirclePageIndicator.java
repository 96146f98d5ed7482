// Stand-in for the ViewPagerIndicator library's CirclePageIndicator: one dot per page of its
// ViewPager, the current page's dot filled with fillColor and the others with the default colour
// (transparent unless set), each outlined with strokeColor. Attributes (res/values/attrs_sdk.xml):
// centered, fillColor, orientation, radius, strokeColor, strokeWidth.
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.selrovik.pai.R;

public class CirclePageIndicator extends View {
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final boolean centered;
	private final boolean vertical;
	private final float radius;
	private ViewPager viewPager;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator);
		centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, true);
		vertical = a.getInt(R.styleable.CirclePageIndicator_orientation, 0) == 1;
		radius = a.getDimension(R.styleable.CirclePageIndicator_radius, 3 * density);
		fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, Color.WHITE));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor, 0xFFDDDDDD));
		strokePaint.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, density));
		a.recycle();
		pagePaint.setColor(Color.TRANSPARENT);
	}

	/**
	 * Unlike the library's version, which throws IllegalStateException for a pager without an
	 * adapter and registers itself as the pager's page-change listener, this only stores the
	 * pager, so swiping pages does not by itself redraw the dots.
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		requestLayout();
		invalidate();
	}

	/**
	 * With no pager bound this throws NullPointerException, whereas the library checks first and
	 * throws IllegalStateException.
	 */
	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
		invalidate();
	}

	public void setFillColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	public void setDefaultColor(int color) {
		pagePaint.setColor(color);
		invalidate();
	}

	private int pageCount() {
		return viewPager == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int along = (int) Math.ceil(Math.max(0, pageCount() * 3 * radius - radius)) + 1;
		int across = (int) Math.ceil(2 * radius) + 1;
		int width = (vertical ? across : along) + getPaddingLeft() + getPaddingRight();
		int height = (vertical ? along : across) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = pageCount();
		if (count == 0) {
			return;
		}
		int start = vertical ? getPaddingTop() : getPaddingLeft();
		int end = vertical ? getPaddingBottom() : getPaddingRight();
		int length = vertical ? getHeight() : getWidth();
		// Dot centres are three radii apart, so the gap between dots is one radius.
		float first = start + radius;
		if (centered) {
			first += (length - start - end - (count * 3 * radius - radius)) / 2f;
		}
		float across = (vertical ? getPaddingLeft() : getPaddingTop()) + radius;
		int current = viewPager.getCurrentItem();
		for (int i = 0; i < count; i++) {
			float along = first + i * 3 * radius;
			float cx = vertical ? across : along;
			float cy = vertical ? along : across;
			canvas.drawCircle(cx, cy, radius, i == current ? fillPaint : pagePaint);
			canvas.drawCircle(cx, cy, radius, strokePaint);
		}
	}
}
