/*
 * Slides the check-in layout in response to swipe gestures and records its state in
 * activity.selectedIndex. An up gesture (1) gives the layout a -100 right margin, animates it from
 * -100 px to 0 and sets selectedIndex to 1. A down gesture (3) restores zero side margins,
 * animates from 100 px and sets selectedIndex to 3. Right and left gestures only log. Nothing
 * moves while the layout is GONE.
 */
package com.selrovik.pai;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.util.GestureCallback;

class IndexGestureListener implements GestureCallback {
    IndexGestureListener(IndexActivity act,int mTopMargin) {
        activity=act;
        margin=mTopMargin;
    }
    IndexActivity activity;
    int margin;
    @Override
    public void onGesture(int gesture) {
        switch (gesture) {
            case 1: // up
                if (activity.checkInLayout.getVisibility() != View.GONE){
                    Logger.log(" index  GESTURE_UP");
                    // Skipping when selectedIndex is already 1 keeps repeated up swipes from
                    // replaying the animation.
                    if (activity.selectedIndex != 1) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.checkInLayout.getLayoutParams();
                        layoutParams.setMargins(0, margin, -100, 0);
                        activity.checkInLayout.setLayoutParams(layoutParams);
                        Animation animation = new TranslateAnimation(-100, 0, 0, 0);
                        animation.setDuration(100);
                        // setFillAfter keeps the layout drawn at the animation's end position
                        // after the 100 ms run finishes.
                        animation.setFillAfter(true);
                        activity.checkInLayout.startAnimation(animation);
                        activity.selectedIndex = 1;
                    }
                }
                break;
            case 3: // down
                Logger.log(" index  GESTURE_DOWN = " + activity.checkInLayout.getVisibility());

                if (activity.checkInLayout.getVisibility() != View.GONE) {
                        // Both -1 and 3 count as already down, so only a layout moved by an up
                        // swipe is brought back.
                        if (activity.selectedIndex != -1 && activity.selectedIndex != 3) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.checkInLayout.getLayoutParams();
                            layoutParams.setMargins(0, margin, 0, 0);
                            activity.checkInLayout.setLayoutParams(layoutParams);
                            Animation animation = new TranslateAnimation(100, 0, 0, 0);
                            animation.setDuration(100);
                            animation.setFillAfter(true);
                            activity.checkInLayout.startAnimation(animation);
                            activity.selectedIndex = 3;
                        }
                }
                break;
            case 2: // right
                Logger.log(" index  GESTURE_RIGHT");
                break;
            case 4: // left
                Logger.log(" index  GESTURE_LEFT");
                break;
            default:
                break;

        }
    }
}
