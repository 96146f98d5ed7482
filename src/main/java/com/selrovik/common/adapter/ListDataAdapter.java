/*
 * Base adapter backed by a public list: count and items come straight from it, each item's id is
 * its position, and subclasses supply getView.
 */
package com.selrovik.common.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 数据集 adapter
 * 
 */
public abstract class ListDataAdapter extends BaseAdapter {

    public List items;

    public ListDataAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;

    }
}
