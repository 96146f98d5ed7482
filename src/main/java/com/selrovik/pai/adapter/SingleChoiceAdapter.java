/*
 * Lists ApiResponse entries as wheel_popup_item rows showing each message. The arrow is shown only
 * on the row whose code equals selectedId. getView only reads selectedId, so after setSelectedId
 * the list must be redrawn for the arrow to move.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.ApiResponse;

import java.util.List;

public class SingleChoiceAdapter extends InflatingAdapter {
    /**
     * Defaults to 0, so before any setSelectedId call an entry with code 0 shows as selected.
     */
    private int selectedId;

    public SingleChoiceAdapter(Context context, List list) {
        super(context, list);
    }

    public void setSelectedId(int code) {
        selectedId = code;
    }

    @Override
    public View getView(int n, View view, ViewGroup viewGroup) {
        ApiResponse apiresponse = (ApiResponse) items.get(n);
        if (view == null) {
            view = inflater.inflate(R.layout.wheel_popup_item, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_name);

        ImageView imageView = (ImageView) view.findViewById(R.id.arrow_right);

        // Entries with code -1 consume their own taps, so they fire no item click.
        if (apiresponse.getCode() == -1) {
            view.setClickable(true);
        } else {
            view.setClickable(false);
        }
        textView.setText(apiresponse.getMessage());

        // The comparison is by code, so every entry that shares the selected code shows the arrow.
        if (selectedId == apiresponse.getCode()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        return view;
    }
}
