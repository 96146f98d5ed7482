/*
 * Builds a vertical panel from the edit_list_panel layout and exposes its list, edit bar and two
 * buttons as public final fields, each looked up once in the constructor. The panel wires no
 * behaviour, so callers attach listeners and show the edit bar themselves.
 */
package com.selrovik.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selrovik.pai.R;

/**
 * A list page with an edit bar under it (select all, delete), hidden until editing starts.
 */
public class EditListPanel extends LinearLayout {

	public final PullRefreshListView pullRefreshListView;
	public final View editBar;
	public final Button selectAllButton;
	public final Button deleteButton;

	public EditListPanel(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Inflating with this as root attaches the layout's children directly to the panel, so the
		// findViewById calls below search them.
		LayoutInflater.from(context).inflate(R.layout.edit_list_panel, this);
		pullRefreshListView = (PullRefreshListView) findViewById(R.id.panel_list);
		editBar = findViewById(R.id.panel_edit_bar);
		selectAllButton = (Button) findViewById(R.id.panel_select_all);
		deleteButton = (Button) findViewById(R.id.panel_delete);
	}
}
