package com.selrovik.widget;

/**
 * One flying line of HDFlyView: its left edge and its width.
 */
class FlyPoint {
	final HDFlyView view;
	float x;
	int width;

	FlyPoint(HDFlyView view, float x, int width) {
		this.view = view;
		this.x = x;
		this.width = width;
	}
}
