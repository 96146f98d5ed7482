/*
 * Adapter for search history strings. It inflates a fresh row on every call and styles one entry,
 * the clear-history text, as a centered, tall row.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;

import java.util.List;

public class SearchHistoryAdapter  extends InflatingAdapter {
    private List historyItems;
    public SearchHistoryAdapter(Context context, List items)
    {
        super(context, items);
        historyItems = null;
        historyItems = items;
    }

    /**
     * Updates both fields so the inherited list and the list getView reads stay the same.
     */
    public void setItems(List items)
    {
        this.items = items;
        historyItems = items;
    }


    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so no styling from an earlier row carries over.
		View view = inflater.inflate(R.layout.list_item_search_history, null);
        TextView tv = (TextView) view.findViewById(R.id.text);
        View v = view.findViewById(R.id.marg);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		
        tv.setPadding((int)(PaiApp.userConfig.getDensity()*16), 0, 0, 0);
        
        String text1 = (String)historyItems.get(position);
        if(text1.equals("清空搜索记录"))
        {
            tv.setTextColor(context.getResources().getColor(R.color.white_text_color));
            // 17 is Gravity.CENTER. With 70 dp of padding above and below, this row's height wraps
            // its padded text, and the marg view is hidden.
            tv.setGravity(17);
            tv.setPadding(0,(int)(PaiApp.userConfig.getDensity()*70),0,(int)(PaiApp.userConfig.getDensity()*70));
            if(lp == null)
            {
                lp = new RelativeLayout.LayoutParams(-1, -2);
            } else
            {
                lp.height = -2;
            }
            v.setVisibility(View.GONE);
        } else
        if(lp == null)
        {
            // Ordinary rows are 56 dp tall and fill the width, e.g. 168 px at density 3.
            lp = new RelativeLayout.LayoutParams(-1, (int)(PaiApp.userConfig.getDensity()*56));
        } else
        {
            lp.height = (int)(PaiApp.userConfig.getDensity()*56);
        }
        tv.setLayoutParams(lp);
        tv.setText(text1);
		return view;
	}
}
