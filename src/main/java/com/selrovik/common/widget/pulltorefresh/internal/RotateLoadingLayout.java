package com.selrovik.common.widget.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.selrovik.common.activity.R;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * The header and footer of the pull-to-refresh lists: the image turns as the list is pulled (a
 * half turn at the refresh point), and a spinner takes its place while refreshing.
 */
public class RotateLoadingLayout extends LoadingLayout {

	public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.progress1;
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
		mHeaderImage.setRotation(Math.min(scaleOfLayout, 1f) * 180f);
	}

	@Override
	protected void pullToRefreshImpl() {
	}

	@Override
	protected void releaseToRefreshImpl() {
	}

	@Override
	protected void refreshingImpl() {
		mHeaderImage.setVisibility(View.INVISIBLE);
		mHeaderProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void resetImpl() {
		mHeaderImage.setRotation(0f);
		mHeaderProgress.setVisibility(View.GONE);
	}
}
