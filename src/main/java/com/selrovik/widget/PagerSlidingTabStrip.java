/*
 * setViewPager must come after setTextSize and setTextColorResource, because each tab copies those
 * values only when it is created. Indicator color, indicator height and scroll offset are read at
 * each draw or selection, so they can change at any time. The strip installs its own page-change
 * listener on the pager and forwards every event to the listener given through
 * setOnPageChangeListener. The selected index is the state shared between select and onDraw.
 */
package com.selrovik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager, with an indicator line under the selected tab.
 * Tapping a tab selects its page; paging scrolls the row so the selected tab sits scrollOffset
 * pixels from the left.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint();
	private ViewPager pager;
	/**
	 * Receives every page event after the strip has handled it; may stay null.
	 */
	private ViewPager.OnPageChangeListener delegate;
	/**
	 * Index of the tab that carries the indicator; only select changes it.
	 */
	private int selected;
	/**
	 * Pixels kept between the strip's left edge and the selected tab after scrolling; with the
	 * default 0 the tab scrolls to the far left.
	 */
	private int scrollOffset;
	/**
	 * Defaults in pixels; setIndicatorHeight and setTextSize replace them.
	 */
	private int indicatorHeight = 4;
	private int textSize = 16;
	/**
	 * Null until setTextColorResource is called; tabs then keep TextView's default color.
	 */
	private android.content.res.ColorStateList textColor;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the container to the strip's width, so the weighted tabs share the full width
		// when they fit.
		setFillViewport(true);
		// HorizontalScrollView skips onDraw by default; clearing this flag lets the indicator be
		// drawn.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(new PageListener());
		// Clears tabs from an earlier pager, so calling setViewPager again rebuilds the row
		// instead of appending to it.
		tabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(android.view.Gravity.CENTER);
			tab.setPadding(24, 0, 24, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			if (textColor != null) {
				tab.setTextColor(textColor);
			}
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 gives each tab an equal share of the row.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		// Marks and scrolls to the pager's current page; the pager needs an adapter set before
		// this method, since getAdapter is used for the count and titles.
		select(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegate = listener;
	}

	public void setScrollOffset(int scrollOffset) {
		this.scrollOffset = scrollOffset;
	}

	public void setTextSize(int textSizePx) {
		this.textSize = textSizePx;
	}

	public void setTextColorResource(int resId) {
		this.textColor = getResources().getColorStateList(resId);
	}

	public void setIndicatorColorResource(int resId) {
		indicatorPaint.setColor(getResources().getColor(resId));
	}

	public void setIndicatorHeight(int indicatorHeightPx) {
		this.indicatorHeight = indicatorHeightPx;
	}

	private void select(int position) {
		selected = position;
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			tabsContainer.getChildAt(i).setSelected(i == position);
		}
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			// Example: a tab with left 300 and scrollOffset 100 scrolls to 200; Math.max keeps the
			// first tabs from asking for a negative scroll.
			smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
		}
		// Redraws so onDraw moves the indicator to the newly selected tab.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Before any tab exists getChildAt returns null and no indicator is drawn.
		View tab = tabsContainer.getChildAt(selected);
		if (tab != null) {
			int height = getHeight();
			// The indicator spans the tab's width across the bottom indicatorHeight pixels of the
			// strip.
			canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
		}
	}

	/**
	 * Only onPageSelected changes the strip; the other two events are only passed on.
	 */
	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			select(position);
			if (delegate != null) {
				delegate.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (delegate != null) {
				delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (delegate != null) {
				delegate.onPageScrollStateChanged(state);
			}
		}
	}
}
