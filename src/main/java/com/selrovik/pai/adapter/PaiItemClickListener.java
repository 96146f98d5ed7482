/*
 * Click listener for a whole list row; it opens the detail page for the item at a stored position.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.PaiDetailPageActivityV3;
import com.selrovik.pai.data.ShopDetail;

class PaiItemClickListener implements View.OnClickListener {
    final PaiListAdapter adapter;
    final int position;

    PaiItemClickListener(PaiListAdapter adapter,int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
    	// The item is read at click time, and its sort index and the adapter's fromPage go to the
    	// detail page.
    	ShopDetail shopDetail = (ShopDetail) adapter.items.get(position);
    	PaiDetailPageActivityV3.start(adapter.context, shopDetail.getSortIndex() ,adapter.fromPage);
    		
    }
}
