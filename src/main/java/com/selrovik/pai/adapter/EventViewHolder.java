/*
 * Caches the cover, date, title, sign-up label and status views of one event row, along with the
 * adapter that created it.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class EventViewHolder {
    ImageView coverImage;
    TextView dateText;
    TextView titleText;
    TextView signupLabel;
    TextView statusText;
    final EventListAdapter adapter;
    
    EventViewHolder(EventListAdapter adapter){
    	this.adapter = adapter;
    }
}
