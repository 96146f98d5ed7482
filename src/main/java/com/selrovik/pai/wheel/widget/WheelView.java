/*
 * Shows a window of items centred on currentItem, built from the adapter's views. setCurrentItem
 * wraps or rejects the index, tells the listeners the old and new values, and then rebuilds the
 * children. Vertical drags are turned into whole-item steps through setCurrentItem. An adapter
 * must be set before any item is set or dragged.
 */
package com.selrovik.pai.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.pai.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;

/**
 * Vertical wheel showing the current item with one neighbour above and below. Dragging by one
 * item height moves the current item by one; a cyclic wheel wraps at both ends.
 */
public class WheelView extends LinearLayout {

	/**
	 * rebuild adds 2 * SIDE_ITEMS + 1 = 3 children: the current item and one on each side.
	 */
	private static final int SIDE_ITEMS = 1;

	private AbstractWheelTextAdapter viewAdapter;
	private int currentItem;
	private boolean cyclic;
	private final ArrayList<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private float lastY;

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		viewAdapter = adapter;
		rebuild();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		rebuild();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = viewAdapter.getItemsCount();
		if (cyclic) {
			// The double modulo wraps negatives too: with count 10, -1 becomes 9 and 12 becomes 2.
			index = ((index % count) + count) % count;
		} else if (index < 0 || index >= count) {
			return;
		}
		// Setting the same index does nothing, so listeners only hear real changes.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			// Listeners run before the rebuild, so they see the new index while the old children
			// are still shown.
			rebuild();
		}
	}

	private void rebuild() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		for (int i = currentItem - SIDE_ITEMS; i <= currentItem + SIDE_ITEMS; i++) {
			int index = cyclic ? ((i % count) + count) % count : i;
			View item = viewAdapter.getItem(index, this);
			// Without wrapping, the slots before 0 or past the end still take a view, made
			// invisible. At item 0 the slot for -1 keeps the current item in the middle.
			if (!cyclic && (i < 0 || i >= count)) {
				item.setVisibility(INVISIBLE);
			}
			addView(item);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps a scrolling parent from taking the drag; the default branch gives the gesture
			// back on up or cancel.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			// Before layout the height is 0, so moves are ignored.
			int itemHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
			if (itemHeight > 0) {
				// With items 40px high, a 90px upward drag gives 2 steps. lastY moves 80px and the
				// 10px left carries into the next move.
				int steps = (int) ((lastY - event.getY()) / itemHeight);
				if (steps != 0) {
					lastY -= steps * itemHeight;
					setCurrentItem(currentItem + steps);
				}
			}
			return true;
		default:
			getParent().requestDisallowInterceptTouchEvent(false);
			return true;
		}
	}
}
