package com.selrovik.widget;

/**
 * Told which choice of a DataLoader was picked.
 */
public interface DialogListener {
	void onFirstChoice();

	void onSecondChoice();

	void onCancel();
}
