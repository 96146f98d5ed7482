/*
 * Shows each string in a filter_tag_item row, styled by comparing its text with two localized
 * strings. The near-shop tag gets an orange outline and orange text, the never-booked tag a gray
 * background with orange text, and every other tag a black outline with black text.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.List;

public class FilterTagAdapter extends InflatingAdapter {
    public FilterTagAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        String s = (String) items.get(i);
        // Recycled rows are reused without a holder, so the text view is looked up on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.filter_tag_item, null);
        }
        TextView textview = (TextView) view.findViewById(R.id.tag_text);
        textview.setText(s);
        // Matching is on the exact text of the current locale's string resource. Every branch sets
        // both the background and the text colour, so a recycled row keeps no style from its
        // previous tag.
        if (s.equals(context.getString(R.string.near_shop))) {
            textview.setBackgroundResource(R.drawable.orange_rect);
            textview.setTextColor(context.getResources().getColor(R.color.orange));
        } else
        if (s.equals(context.getString(R.string.never_book))) {
            textview.setBackgroundResource(R.color.gray);
            textview.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            textview.setBackgroundResource(R.drawable.black_rect);
            textview.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }
}
