/*
 * Holds the swipe settings and the callback for GestureDetectors it builds around one
 * GestureListener. The listener reads the thresholds and axis mode from here and reports through
 * dispatchGesture.
 */
package com.selrovik.pai.util;

import android.content.Context;
import android.view.GestureDetector;

public class GestureHelper {

    private GestureDetector.OnGestureListener gestureListener;

    private Context context;
    private GestureCallback callback;

    /**
     * Minimum movement in pixels along an axis, from the down event to the final event, for a
     * fling to count. The default is 100.
     */
    float thresholdX = 100.0f;
    float thresholdY = 100.0f;

    /**
     * Once setHorizontalMode is called, flings are judged on that one axis only.
     */
    boolean modeSet = false;
    boolean horizontalMode = false;

    public GestureHelper(Context c, GestureCallback callback) {
        gestureListener = new GestureListener(this);
        this.context = c;
        this.callback = callback;
    }

    public GestureDetector createDetector() {
        GestureDetector gd = new GestureDetector(this.context, this.gestureListener);
        return gd;
    }

    public void setThresholds(float thx, float thy) {
        this.thresholdX = thx;
        this.thresholdY = thy;
    }

    public void dispatchGesture(int gestureType) {
        if (this.callback != null)
            this.callback.onGesture(gestureType);
    }

    public void setHorizontalMode(boolean horizontalMode) {
        this.modeSet = true;
        this.horizontalMode = horizontalMode;
    }
}
