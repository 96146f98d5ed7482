/*
 * Reuses ListDialog's layout but hides its plain list and appends an ExpandableListView to the
 * body. Callers then fill the expandable list through getExpandableListView.
 */
package com.selrovik.widget;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * A ListDialog whose list is an expandable one.
 */
public class ExpandableDialog extends ListDialog {

	private final ExpandableListView expandableListView;

	public ExpandableDialog(Context context, String title, int type) {
		super(context, title, type);
		getListView().setVisibility(View.GONE);
		expandableListView = new ExpandableListView(context);
		getBodyLayout().addView(expandableListView);
	}

	public ExpandableListView getExpandableListView() {
		return expandableListView;
	}
}
