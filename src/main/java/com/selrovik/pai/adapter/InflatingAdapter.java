/*
 * Base for the list adapters here. It keeps the Context and a LayoutInflater obtained from it for
 * subclasses, while the item list goes up to ListDataAdapter, which provides the items field the
 * subclasses read.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.selrovik.common.adapter.ListDataAdapter;

import java.util.List;

public abstract class InflatingAdapter extends ListDataAdapter {
	protected Context context;
	protected LayoutInflater inflater;

	public InflatingAdapter(Context context, List list) {
		super(list);
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
