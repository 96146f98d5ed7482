/*
 * Takes over a downward drag that starts with the child at its top and passes the touch slop. On
 * release, the distance in dp from the down point decides whether to refresh. While refreshing,
 * interception and touch handling both return false, so the child gets the touches. Meanwhile
 * dispatchDraw repaints the animated bar every 100 ms until setRefreshing(false). Until
 * setColorScheme is called, all four colors are 0.
 */
package com.selrovik.swipeRefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrollable child. Pulling down while the child is at its top, by more than
 * DISTANCE_DP, refreshes: the listener is told and a bar in the four scheme colors runs along the
 * top edge until setRefreshing(false).
 */
public class SwipeRefreshLayout extends FrameLayout {

    private static final int DISTANCE_DP = 64;
    private static final int BAR_DP = 4;

    private final Paint paint = new Paint();
    private final int[] colors = new int[4];
    private final int touchSlop;
    private RefreshListener listener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Takes four color resource ids. */
    public void setColorScheme(int color1, int color2, int color3, int color4) {
        int[] ids = {color1, color2, color3, color4};
        for (int i = 0; i < ids.length; i++) {
            // The arguments are resource ids resolved here, not color values.
            colors[i] = getResources().getColor(ids[i]);
        }
        invalidate();
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    private boolean childAtTop() {
        View child = getChildAt(0);
        return child == null || !child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The gesture is left to the child when disabled, refreshing, or when the child can still
        // scroll up.
        if (!isEnabled() || refreshing || !childAtTop()) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            // Only downward movement past the slop counts. Returning true sends the rest of the
            // gesture to onTouchEvent.
            if (event.getY() - downY > touchSlop) {
                dragging = true;
            }
            break;
        default:
            dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            // The distance is measured from downY, set by the intercepted ACTION_DOWN. At density
            // 2, a 150px drag is 75dp and refreshes, while 120px is 60dp and does not.
            float distance = (event.getY() - downY) / getResources().getDisplayMetrics().density;
            dragging = false;
            if (distance > DISTANCE_DP) {
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        // Claiming every event keeps the gesture coming here until it ends.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            int height = (int) (BAR_DP * getResources().getDisplayMetrics().density);
            int part = getWidth() / colors.length;
            // shift steps through 0 to 3, once every 100 ms, moving each color one slot along the
            // bar.
            int shift = (int) (System.currentTimeMillis() / 100 % colors.length);
            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[(i + shift) % colors.length]);
                canvas.drawRect(i * part, 0, (i + 1) * part, height, paint);
            }
            // Schedules the next frame. When refreshing is false this branch is skipped, so the
            // animation stops.
            postInvalidateDelayed(100);
        }
    }
}
