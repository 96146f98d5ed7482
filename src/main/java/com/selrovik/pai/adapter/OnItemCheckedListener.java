/*
 * Callback for a checkbox row click, given the clicked row's position.
 */
package com.selrovik.pai.adapter;

public interface OnItemCheckedListener {

	void onItemChecked(int index);
}
