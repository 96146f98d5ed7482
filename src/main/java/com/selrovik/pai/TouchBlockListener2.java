/*
 * Consumes every touch by returning true, so touches on the view it's attached to go no further.
 */
package com.selrovik.pai;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener2 implements View.OnTouchListener{

	final NearbyLayout nearbyLayout;
	
	TouchBlockListener2(NearbyLayout layout){
		nearbyLayout=layout;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true; 
	}

}
