/*
 * Told which ConfirmDialog button was tapped: confirm or cancel.
 */
package com.selrovik.widget;

public interface ConfirmListener {
	void onConfirm();

	void onCancel();
}
