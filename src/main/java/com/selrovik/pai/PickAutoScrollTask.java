/*
 * Moves PickActivity's carousel forward one animated page, wraps to the first page, and reposts
 * itself five seconds later.
 */
package com.selrovik.pai;

class PickAutoScrollTask implements Runnable {
	private final PickActivity activity;

	PickAutoScrollTask(PickActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// With 3 items, position 2 wraps to 0. An empty list also resets to 0, because 1 >= 0.
		if (this.activity.carouselPosition + 1 >= this.activity.carouselItems
				.size())
			this.activity.carouselPosition = 0;
		else {
			this.activity.carouselPosition += 1;
		}

		this.activity.carouselPager.setCurrentItem(this.activity.carouselPosition, true);

		this.activity.handler.postDelayed(this.activity.autoScrollTask, 5000L);
	}
}
