package com.selrovik.pai;

/**
 * Told by LocationHelper when a location fix has come: succ is whether it found the point.
 */
public interface ILocationCallback {
	void onResult(boolean succ);
}
