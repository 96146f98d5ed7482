package com.selrovik.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

/**
 * A list laid over a screen's content (its filter choices), opaque so the content does not show
 * through.
 */
public class CoverListView extends ListView {

	public CoverListView(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
	}
}
