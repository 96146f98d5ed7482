/*
 * Caches one grid cell's image, name, price and badge views, along with the owning adapter.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 class FoodHolder
 {
   ImageView imageView;
   TextView nameView;
   TextView priceView;
   ImageView foodImageView;
   private FoodGridAdapter2 adapter;
   
   FoodHolder(FoodGridAdapter2 owner)
   {
	   adapter = owner;
   }
 }
