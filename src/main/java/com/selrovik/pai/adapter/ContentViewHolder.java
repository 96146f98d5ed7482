/*
 * Caches the views of one MixedContentAdapter row, so a recycled row is rebound without repeated
 * findViewById calls. getView fills the fields and stores the holder as the row's tag.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ContentViewHolder {
    final MixedContentAdapter adapter;
    ContentViewHolder(MixedContentAdapter adapter){
        this.adapter=adapter;
    }
    ImageView backgroundView;
    ImageView thumbView;
    ImageView typeIcon;
    TextView titleView;
    TextView subtitleView;
    TextView leftTagView;
    TextView rightTagView;
    RelativeLayout container;
}
