/*
 * Declares two callbacks, onPrepare and onComplete, with no arguments or results.
 */
package com.selrovik.pai;

public interface PaiActionListener {
	public void onPrepare();
	public void onComplete();
}
