/*
 * isBind and siteid are both dropped: the listener learns only which callback ran, as true for
 * success and false for failure.
 */
package com.selrovik.pai.util;

import com.selrovik.pai.util.ImagePicker.OnBindListener;

/**
 * Tells an OnBindListener whether a bind succeeded.
 */
class BindResultCallback implements BindCallback {
	final OnBindListener listener;

	BindResultCallback(OnBindListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindSuccess(boolean isBind, int siteid) {
		listener.onBindResult(true);
	}

	@Override
	public void onBindFailure(boolean isBind, int siteid) {
		listener.onBindResult(false);
	}
}
