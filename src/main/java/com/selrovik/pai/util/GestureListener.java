/*
 * Turns flings reported by a GestureDetector into one of four swipe directions and passes each to
 * the owning GestureHelper. Without a locked axis, the larger of the horizontal and vertical
 * movements decides the axis. With a locked axis, only that axis is checked. A swipe counts only
 * when its movement along the chosen axis exceeds the helper's threshold.
 */
package com.selrovik.pai.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.selrovik.common.log.Logger;

class GestureListener implements GestureDetector.OnGestureListener {

    final GestureHelper outer;

    private MotionEvent lastDownEvent;

    GestureListener(GestureHelper g) {
        outer = g;
        lastDownEvent = null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The down event is kept so onFling can fall back to it when the detector passes a null
        // first event. Returning true lets a view that returns the detector's result keep
        // receiving the rest of the gesture.
        lastDownEvent = e;
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    // gesture types: 1 up, 2 right, 3 down, 4 left
    @Override
    public boolean onFling(MotionEvent firstEvent, MotionEvent motionEvent2,
                           float velocityX, float velocityY) {
        if (firstEvent == null)
            firstEvent = lastDownEvent;
        boolean bResult = false;

        // The result is true whenever both events exist, even if the movement was too short to
        // dispatch anything.
        if (firstEvent != null && motionEvent2 != null) {
            bResult = true;
            float x = motionEvent2.getX() - firstEvent.getX();
            float y = motionEvent2.getY() - firstEvent.getY();
            float xAbs = Math.abs(x);
            float yAbs = Math.abs(y);

            // With a locked axis, movement on the other axis is ignored. In horizontal mode, x =
            // 50, y = 300 dispatches nothing.
            if (outer.modeSet) {
                if (outer.horizontalMode) {
                    if ((x > outer.thresholdX) || (x < -outer.thresholdX)) {
                        if (x > 0.0F) {
                            Logger.logWithTag("swipe", "gesture  right");
                            outer.dispatchGesture(2);
                        } else if (x <= 0.0F) {
                            Logger.logWithTag("swipe", "gesture left ");
                            outer.dispatchGesture(4);
                        }
                    }
                } else {
                    if ((y > outer.thresholdY) || (y < -outer.thresholdY)) {
                        if (y > 0.0F) {
                            Logger.logWithTag("swipe", "gesture  down");
                            outer.dispatchGesture(3);
                        } else if (y <= 0.0F) {
                            Logger.logWithTag("swipe", "gesture  up");
                            outer.dispatchGesture(1);
                        }
                    }
                }
            } else if (xAbs >= yAbs) {
                Logger.logWithTag("swipe", "gesture left or right");
                if ((x > outer.thresholdX) || (x < -outer.thresholdX)) {

                    if (x > 0.0F) {
                        Logger.logWithTag("swipe", "gesture  right");
                        outer.dispatchGesture(2);
                    } else if (x <= 0.0F) {
                        Logger.logWithTag("swipe", "gesture left ");
                        outer.dispatchGesture(4);
                    }
                }
            } else {
                Logger.logWithTag("swipe", "gesture down or up");
                if ((y > outer.thresholdY) || (y < -outer.thresholdY)) {

                    if (y > 0.0F) {
                        outer.dispatchGesture(3);
                    } else if (y <= 0.0F) {
                        outer.dispatchGesture(1);
                    }
                }
            }
        }

        return bResult;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
