/*
 * Receives the swipe direction codes that GestureListener dispatches.
 */
package com.selrovik.pai.util;

public interface GestureCallback {

	public void onGesture(int gestureType);
}
