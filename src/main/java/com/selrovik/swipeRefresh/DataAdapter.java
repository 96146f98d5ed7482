package com.selrovik.swipeRefresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.selrovik.pai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a DataListLayout. While more data may follow, a footer row of view type -1 (shown
 * with the loading layout) closes the list; a fling ending on it loads the next page.
 * Subclasses load a page and make and bind the item views; binding during a fling is told so,
 * and the layout binds the visible rows again when the fling ends.
 */
public abstract class DataAdapter extends BaseAdapter {

    private final List items = new ArrayList();
    private boolean noMoreData;

    /** Loads a page, the first one when reload is true. Runs off the UI thread. */
    protected abstract DataResult loadData(boolean reload) throws Exception;

    protected abstract View newItemView(ViewGroup parent);

    public abstract void bindItemView(View view, Object item, int position, boolean scrolling);

    public ListAdapter getListAdapter() {
        return this;
    }

    public void clear() {
        items.clear();
    }

    public void addItems(List list) {
        items.addAll(list);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public int getCount() {
        return noMoreData ? items.size() : items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == -1) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.data_list_footer, parent, false);
        }
        View view = convertView != null ? convertView : newItemView(parent);
        bindItemView(view, items.get(position), position, parent.getTag(R.id.tag_is_scrolling) != null);
        return view;
    }
}
