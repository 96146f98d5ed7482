/*
 * Holds the name text and right icon of one dish-name row so DishNameAdapter can skip findViewById
 * on recycled rows.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DishNameViewHolder {
	TextView nameText;
	ImageView iconView;
}
