package com.selrovik.pai.data;

/**
 * Whether an activity entry of the discovery page has been clicked (clicked 1) and when the
 * activity ends (act.endTime, in seconds).
 */
public class ActVisibility {
	public static class Act {
		public long endTime;
	}

	public Act act = new Act();
	public int clicked;
}
