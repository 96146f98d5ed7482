package com.selrovik.common.widget.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selrovik.common.activity.R;
import com.selrovik.common.widget.pulltorefresh.internal.LoadingLayout;
import com.selrovik.common.widget.pulltorefresh.internal.RotateLoadingLayout;

/**
 * A view that refreshes when pulled past its start (header) or its end (footer). The header and
 * footer sit outside the visible area, hidden by negative padding, and a pull scrolls them in.
 * Pulled further than the header's height and released, the view is refreshing: the loading layout
 * stays shown and the listener for that end is called, until onRefreshComplete puts it back.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	// A pull moves the view half as far as the finger.
	static final float FRICTION = 2.0f;

	/**
	 * Which ends can be pulled.
	 */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		/** The older name of PULL_FROM_START. */
		public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;

		// Values of the ptrMode attribute.
		static Mode mapIntToValue(int value) {
			switch (value) {
			case 0:
				return DISABLED;
			case 2:
				return PULL_FROM_END;
			case 3:
				return BOTH;
			default:
				return PULL_FROM_START;
			}
		}

		boolean showHeaderLoadingLayout() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showFooterLoadingLayout() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public enum Orientation {
		VERTICAL, HORIZONTAL
	}

	/**
	 * Called when a pull from either end starts a refresh.
	 */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * Called when a pull starts a refresh, with one method for each end.
	 */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	private Mode mMode = Mode.PULL_FROM_START;
	// The end of the pull under way or last made: PULL_FROM_START or PULL_FROM_END.
	private Mode mCurrentMode;
	private State mState = State.RESET;

	private T mRefreshableView;
	private LoadingLayout mHeaderLayout;
	private LoadingLayout mFooterLayout;
	private int mHeaderSize;
	private int mFooterSize;

	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;

	private int mTouchSlop;
	private float mLastMotionX, mLastMotionY;
	private float mInitialMotionY;
	private boolean mIsBeingDragged = false;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
			mMode = Mode.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, 0));
		}

		mRefreshableView = createRefreshableView(context, attrs);
		FrameLayout wrapper = new FrameLayout(context);
		wrapper.addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(wrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		mHeaderLayout = new RotateLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, a);
		mFooterLayout = new RotateLoadingLayout(context, Mode.PULL_FROM_END, Orientation.VERTICAL, a);
		a.recycle();

		updateUIForMode();
	}

	/**
	 * The view this view wraps, made from the same attributes.
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Whether the wrapped view shows its start, so a pull down reveals the header.
	 */
	protected abstract boolean isReadyForPullStart();

	/**
	 * Whether the wrapped view shows its end, so a pull up reveals the footer.
	 */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final Mode getMode() {
		return mMode;
	}

	/**
	 * Sets which ends can be pulled, adding and removing the header and footer to match.
	 */
	public final void setMode(Mode mode) {
		if (mode != mMode) {
			mMode = mode;
			updateUIForMode();
		}
	}

	public final boolean isRefreshing() {
		return mState == State.REFRESHING;
	}

	/**
	 * Whether the refresh under way (or the last one) came from the start end.
	 */
	public final boolean isHeaderShown() {
		return mCurrentMode == Mode.PULL_FROM_START;
	}

	/**
	 * Shows the view refreshing from its current end and calls the listener, as a pull would.
	 */
	public final void setRefreshing() {
		if (!isRefreshing()) {
			setState(State.REFRESHING);
		}
	}

	/**
	 * Ends a refresh: the header or footer is hidden again and can be pulled anew.
	 */
	public final void onRefreshComplete() {
		if (isRefreshing()) {
			setState(State.RESET);
		}
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	/**
	 * Whether the list shows its own over-scroll at the ends.
	 */
	public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
		mRefreshableView.setOverScrollMode(enabled ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED) {
			return false;
		}
		final int action = event.getAction();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			mIsBeingDragged = false;
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
			return true;
		}
		switch (action) {
		case MotionEvent.ACTION_MOVE: {
			// The view does not scroll while it refreshes.
			if (isRefreshing()) {
				return true;
			}
			final float y = event.getY(), x = event.getX();
			final float diff = y - mLastMotionY;
			final float absDiff = Math.abs(diff);
			if (absDiff > mTouchSlop && absDiff > Math.abs(x - mLastMotionX)) {
				if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
					mLastMotionY = y;
					mLastMotionX = x;
					mIsBeingDragged = true;
					mCurrentMode = Mode.PULL_FROM_START;
				} else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
					mLastMotionY = y;
					mLastMotionX = x;
					mIsBeingDragged = true;
					mCurrentMode = Mode.PULL_FROM_END;
				}
			}
			break;
		}
		case MotionEvent.ACTION_DOWN: {
			mLastMotionY = mInitialMotionY = event.getY();
			mLastMotionX = event.getX();
			mIsBeingDragged = false;
			break;
		}
		}
		return mIsBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED) {
			return false;
		}
		if (isRefreshing()) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (mIsBeingDragged) {
				mLastMotionY = event.getY();
				mLastMotionX = event.getX();
				pullEvent();
				return true;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			if (isReadyForPullStart() || isReadyForPullEnd()) {
				mLastMotionY = mInitialMotionY = event.getY();
				mLastMotionX = event.getX();
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (mIsBeingDragged) {
				mIsBeingDragged = false;
				if (mState == State.RELEASE_TO_REFRESH
						&& (mOnRefreshListener != null || mOnRefreshListener2 != null)) {
					setState(State.REFRESHING);
				} else {
					setState(State.RESET);
				}
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		refreshLoadingViewsSize();
		// The padding changed inside a layout pass, so lay out again once it is over.
		post(new Runnable() {
			@Override
			public void run() {
				requestLayout();
			}
		});
	}

	// Scrolls the header (negative values) or footer (positive) into view as the finger moves.
	private void pullEvent() {
		final int newScrollValue;
		final int itemDimension;
		final LoadingLayout layout;
		if (mCurrentMode == Mode.PULL_FROM_END) {
			newScrollValue = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
			itemDimension = mFooterSize;
			layout = mFooterLayout;
		} else {
			newScrollValue = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
			itemDimension = mHeaderSize;
			layout = mHeaderLayout;
		}
		setHeaderScroll(newScrollValue);
		if (newScrollValue != 0) {
			layout.onPull(Math.abs(newScrollValue) / (float) itemDimension);
			if (itemDimension >= Math.abs(newScrollValue)) {
				if (mState != State.PULL_TO_REFRESH) {
					setState(State.PULL_TO_REFRESH);
				}
			} else if (mState != State.RELEASE_TO_REFRESH) {
				setState(State.RELEASE_TO_REFRESH);
			}
		}
	}

	private void setState(State state) {
		mState = state;
		LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
		switch (state) {
		case RESET:
			mIsBeingDragged = false;
			mHeaderLayout.reset();
			mFooterLayout.reset();
			setHeaderScroll(0);
			break;
		case PULL_TO_REFRESH:
			layout.pullToRefresh();
			break;
		case RELEASE_TO_REFRESH:
			layout.releaseToRefresh();
			break;
		case REFRESHING:
			if (mCurrentMode == Mode.PULL_FROM_END) {
				mFooterLayout.refreshing();
				setHeaderScroll(mFooterSize);
			} else if (mCurrentMode == Mode.PULL_FROM_START) {
				mHeaderLayout.refreshing();
				setHeaderScroll(-mHeaderSize);
			}
			callRefreshListener();
			break;
		}
	}

	private void callRefreshListener() {
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (mCurrentMode == Mode.PULL_FROM_END) {
				mOnRefreshListener2.onPullUpToRefresh(this);
			} else {
				mOnRefreshListener2.onPullDownToRefresh(this);
			}
		}
	}

	// Pulls go no further than half the view's height.
	private void setHeaderScroll(int value) {
		final int maximumPullScroll = Math.round(getHeight() / FRICTION);
		scrollTo(0, Math.min(maximumPullScroll, Math.max(-maximumPullScroll, value)));
	}

	private void updateUIForMode() {
		if (this == mHeaderLayout.getParent()) {
			removeView(mHeaderLayout);
		}
		if (mMode.showHeaderLoadingLayout()) {
			addView(mHeaderLayout, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		if (this == mFooterLayout.getParent()) {
			removeView(mFooterLayout);
		}
		if (mMode.showFooterLoadingLayout()) {
			addView(mFooterLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		refreshLoadingViewsSize();
		mCurrentMode = (mMode != Mode.BOTH) ? mMode : Mode.PULL_FROM_START;
	}

	// Hides the header above the top edge and the footer below the bottom edge.
	private void refreshLoadingViewsSize() {
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		mHeaderLayout.measure(unspecified, unspecified);
		mFooterLayout.measure(unspecified, unspecified);
		mHeaderSize = mHeaderLayout.getMeasuredHeight();
		mFooterSize = mFooterLayout.getMeasuredHeight();
		setPadding(getPaddingLeft(), mMode.showHeaderLoadingLayout() ? -mHeaderSize : 0, getPaddingRight(),
				mMode.showFooterLoadingLayout() ? -mFooterSize : 0);
	}
}
