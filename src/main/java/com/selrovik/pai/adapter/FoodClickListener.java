/*
 * Click listener that opens the detail page for the one FoodBean captured when the listener was
 * made.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.PaiDetailPageActivityV3;
import com.selrovik.pai.data.FoodBean;

class FoodClickListener implements View.OnClickListener {
    final FoodLikeAdapter adapter;
    final FoodBean food;

    FoodClickListener(FoodLikeAdapter adapter,FoodBean foodBean) {
        this.adapter = adapter;
        food = foodBean;
    }

    @Override
    public void onClick(View view) {
    	// Integer.parseInt throws NumberFormatException unless the food's image field holds a
    	// decimal integer.
    	PaiDetailPageActivityV3.start(adapter.context,Integer.parseInt(food.getImage()),food.getDescription());
    }
}
