/*
 * Touch listener whose onTouch returns true for every event, so it consumes every touch on its
 * view.
 */
package com.selrovik.pai;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener
    implements android.view.View.OnTouchListener
{

    TouchBlockListener(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }

    final HomeNotMyV3Activity activity;
}
