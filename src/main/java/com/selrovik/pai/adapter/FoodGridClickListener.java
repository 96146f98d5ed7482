/*
 * Opens the detail page for the grid item at a stored index.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.PaiDetailPageActivityV3;
import com.selrovik.pai.data.FoodBean;

class FoodGridClickListener  implements View.OnClickListener  {
    final FoodGridAdapter adapter;
    final int position;

    FoodGridClickListener(FoodGridAdapter adapter,int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
    	// The bean is read at click time, so it is whatever sits at that index then; its image
    	// field must parse as an integer.
    	PaiDetailPageActivityV3.start(adapter.context,Integer.parseInt(((FoodBean)adapter.foodItems.get(position)).getImage()),((FoodBean)adapter.foodItems.get(position)).getDescription());
    }
}
