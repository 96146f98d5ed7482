/*
 * Base header or footer view for a pull-to-refresh widget. The constructor inflates a horizontal
 * or vertical layout, applies styling read by index from a TypedArray, and picks the indicator
 * drawable. Callers then drive the view through pullToRefresh, releaseToRefresh, refreshing, reset
 * and onPull, which forward to abstract *Impl hooks that subclasses implement. When the drawable
 * is an AnimationDrawable, refreshing and reset start and stop that animation instead of calling
 * the hooks, and onPull is ignored. The adjust* methods shift one padding edge so the measured
 * size matches a target, and resetForMeasure restores the default padding.
 */
package com.selrovik.common.widget.pulltorefresh.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selrovik.common.activity.R;
import com.selrovik.common.widget.pulltorefresh.ILoadingLayout;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {
    static final String LOG_TAG = "PullToRefresh-LoadingLayout";
    /**
     * True when the current loading drawable is an AnimationDrawable. Only setLoadingDrawable sets
     * it; refreshing, reset and onPull read it to choose between the drawable's own animation and
     * the subclass hooks.
     */
    private boolean mUseIntrinsicAnimation;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        this.mMode = mode;
        this.mScrollDirection = scrollDirection;

        resetPadding();

        // Only HORIZONTAL selects the horizontal layout; VERTICAL and any other value use the
        // vertical one. Both layouts must supply the progress and image ids looked up next.
        switch (mScrollDirection) {
            case HORIZONTAL:

                LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_horizontal, this);
                break;
            case VERTICAL:
            default:
                LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
                break;
        }

        mHeaderProgress = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
        mHeaderImage = (ImageView) findViewById(R.id.pull_to_refresh_image);

        try{
            // Sizes the progress bar to the width of the progress1 bitmap. If decoding runs out of
            // memory, the error is printed and the inflated layout width is kept, so construction
            // still completes.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.progress1);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mHeaderProgress.getLayoutParams();
            lp.width = bitmap.getWidth();
            mHeaderProgress.setLayoutParams(lp);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }

        // The numbers below are attribute indices within the TypedArray
        switch (mode) {
            // Every mode lands in this single branch, so each attribute below is applied whatever
            // the pull direction.
            case PULL_FROM_END:
            case PULL_FROM_START:
            default:

                if (attrs.hasValue(1)) {
                    Drawable background = attrs.getDrawable(1);
                    if (null != background) {
                        setBackground(background);
                    }
                }

                if (attrs.hasValue(10)) {
                    TypedValue styleID = new TypedValue();
                    attrs.getValue(10, styleID);
                    setTextAppearance(styleID.data);
                }
                if (attrs.hasValue(11)) {
                    TypedValue styleID = new TypedValue();
                    attrs.getValue(11, styleID);
                    setSubTextAppearance(styleID.data);
                }

                if (attrs.hasValue(2)) {
                    ColorStateList colors = attrs.getColorStateList(2);
                    if (null != colors) {
                        setTextColor(colors);
                    }
                }

                if (attrs.hasValue(3)) {
                    ColorStateList colors = attrs.getColorStateList(3);
                    if (null != colors) {
                        setSubTextColor(colors);
                    }
                }

                // Try and get defined drawable from Attrs
                Drawable imageDrawable = null;
                if (attrs.hasValue(6)) {
                    imageDrawable = attrs.getDrawable(6);
                }

                // Check Specific Drawable from Attrs, these overrite the generic
                // drawable attr above
                switch (mode) {
                    case PULL_FROM_START:
                    default:
                        // For start, and any mode other than end, index 7 wins. Index 17 is read
                        // only when 7 is absent, and reading it logs a deprecation warning through
                        // Utils. Example: with 6 and 17 set but not 7, the drawable comes from 17.
                        if (attrs.hasValue(7)) {
                            imageDrawable = attrs.getDrawable(7);
                        } else if (attrs.hasValue(17)) {
                            Utils.warnDeprecation("ptrDrawableTop", "ptrDrawableStart");
                            imageDrawable = attrs.getDrawable(17);
                        }
                        break;

                    case PULL_FROM_END:
                        // End mode mirrors the start case, with index 8 and the deprecated
                        // fallback 18.
                        if (attrs.hasValue(8)) {
                            imageDrawable = attrs.getDrawable(8);
                        } else if (attrs.hasValue(18)) {
                            Utils.warnDeprecation("ptrDrawableBottom", "ptrDrawableEnd");
                            imageDrawable = attrs.getDrawable(18);
                        }
                        break;
                }

                // If we don't have a user defined drawable, load the default
                if (null == imageDrawable) {
                    // getDefaultDrawableResId runs on the subclass during this constructor, before
                    // the subclass's own fields are initialised.
                    imageDrawable = context.getResources().getDrawable(getDefaultDrawableResId());
                }
                setLoadingDrawable(imageDrawable);
                break;
        }

        // Runs last because it reads mUseIntrinsicAnimation, which setLoadingDrawable sets above.
        // It may also call resetImpl before the subclass constructor body has run.
        reset();
    }

    /**
     * Reads both values from dimension resources in pixels. The constructor uses it, and so does
     * resetForMeasure, which undoes any adjust* changes.
     */
    private void resetPadding() {
        Resources res = getResources();

        int topAndBottom = res.getDimensionPixelSize(R.dimen.header_footer_top_bottom_padding);
        int leftAndRight = res.getDimensionPixelSize(R.dimen.header_footer_left_right_padding);
        setPadding(leftAndRight, topAndBottom, leftAndRight, topAndBottom);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        setSubHeaderText(label);
    }

    /**
     * Final, so the intrinsic-animation flag always matches the drawable handed to the image view.
     * The onLoadingDrawableSet hook runs after the image is set, including once from the
     * constructor.
     */
    @Override
    public final void setLoadingDrawable(Drawable imageDrawable) {
        // Set Drawable
        mHeaderImage.setImageDrawable(imageDrawable);

        mUseIntrinsicAnimation = (imageDrawable instanceof AnimationDrawable);

        // Now call the callback
        onLoadingDrawableSet(imageDrawable);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
    }

    @Override
    public void setTextTypeface(Typeface tf) {
    }

    public final void pullToRefresh() {
        pullToRefreshImpl();
    }

    public final void refreshing() {
        // The cast depends on the image view still holding the AnimationDrawable passed to
        // setLoadingDrawable.
        if (mUseIntrinsicAnimation) {
            ((AnimationDrawable) mHeaderImage.getDrawable()).start();
        } else {
            // Now call the callback
            refreshingImpl();
        }
    }

    public final void releaseToRefresh() {
        releaseToRefreshImpl();
    }

    public final void reset() {
        // The image is made visible in either branch, so any earlier hiding is undone.
        mHeaderImage.setVisibility(View.VISIBLE);

        if (mUseIntrinsicAnimation) {
            ((AnimationDrawable) mHeaderImage.getDrawable()).stop();
        } else {
            // Now call the callback
            resetImpl();
        }
    }

    public final void resetForMeasure() {
        resetPadding();

    }

    public final void onPull(float scaleOfLayout) {
        // Pull progress is dropped while the drawable animates itself, so onPullImpl only sees
        // non-animated drawables.
        if (!mUseIntrinsicAnimation) {
            onPullImpl(scaleOfLayout);
        }
    }

    /**
     * Shifts only the top padding, by the difference between the target and the current measured
     * height. Example: measured 120, top padding 20 and target 80 give 20 + 80 - 120 = -20. It
     * relies on a measure pass having already run.
     */
    public final void adjustHeightUsingTopPadding(int height) {
        // We need to set the correct padding values based on orientation
        setPadding(getPaddingLeft(),
                getPaddingTop() + height - getMeasuredHeight(),
                getPaddingRight(),
                getPaddingBottom());
    }

    /**
     * Same delta rule as the top-padding variant, applied to the left padding with the measured
     * width.
     */
    public final void adjustWidthUsingLeftPadding(int width) {
        // We need to set the correct padding values based on orientation
        setPadding(getPaddingLeft() + width - getMeasuredWidth(),
                getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom());
    }

    /**
     * Same delta rule, applied to the right padding with the measured width.
     */
    public final void adjustWidthUsingRightPadding(int width) {
        // We need to set the correct padding values based on orientation
        setPadding(getPaddingLeft(),
                getPaddingTop(),
                getPaddingRight() + width - getMeasuredWidth(),
                getPaddingBottom());
    }

    private void setSubTextAppearance(int value) {

    }

    private void setSubHeaderText(CharSequence label) {

    }

    /**
     * Same delta rule as the top variant, applied to the bottom padding.
     */
    public final void adjustHeightUsingBottomPadding(int height) {
        // We need to set the correct padding values based on orientation
        setPadding(getPaddingLeft(),
                getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom() + height - getMeasuredHeight());
    }

    /**
     * Resource id that the constructor loads when no drawable attribute is found.
     */
    protected abstract int getDefaultDrawableResId();

    /**
     * Called from setLoadingDrawable after the image view has the new drawable.
     */
    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    /**
     * Called when the UI has been to be updated to be in the 'pull to refresh'
     * state.
     */
    protected abstract void pullToRefreshImpl();

    /**
     * Called when the UI has been to be updated to be in the 'refreshing'
     * state.
     */
    protected abstract void refreshingImpl();

    /**
     * Called when the UI has been to be updated to be in the 'release to
     * refresh' state.
     */
    protected abstract void releaseToRefreshImpl();

    /**
     * Called when the UI has been to be updated to be in the 'reset' state.
     */
    protected abstract void resetImpl();

    /**
     * Called when the UI is being pulled by the user. This is news us how far
     * the user has pulled.
     */
    protected abstract void onPullImpl(float scaleOfLayout);

    private void setTextColor(ColorStateList color) {
    }

    private void setSubTextColor(ColorStateList color) {
    }

    private void setTextAppearance(int value) {

    }
    /**
     * Found by id after inflation in the constructor; protected, so subclass hooks can update
     * them.
     */
    protected final ImageView mHeaderImage;
    protected final ProgressBar mHeaderProgress;
    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;

    /**
     * Static, so one linear interpolator is shared by every instance.
     */
    static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();


}
