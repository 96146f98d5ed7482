/*
 * List adapter that shows one row per photo album. Each SectionData item is drawn with its
 * subtitle and photo count, and the path of its first child photo goes to ImageLoaderUtilV2 as the
 * row's thumbnail. A placeholder bitmap and a square 55 dp thumb size are computed once in the
 * constructor and reused for every row.
 */
package com.selrovik.pai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.data.FoodPhotoItem;
import com.selrovik.pai.data.SectionData;
import com.selrovik.pai.adapter.InflatingAdapter;

import java.util.List;

class SelectFoodAlbumAdapter extends InflatingAdapter{
    Bitmap placeholderBitmap;
    int thumbSize;
    int thumbHeight;
    final SelectFoodMutiAlbumActivity activity;
    @SuppressWarnings("unchecked")
    public SelectFoodAlbumAdapter(SelectFoodMutiAlbumActivity activity, Context context, List data){
        super(context, data);
        this.activity = activity;
        this.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.bg_default_photo);
        // 55 dp is converted to pixels for the screen's density. Width and height both use this
        // value, so thumbnails are square.
        this.thumbSize = PhoneInfoUtil.dip2px(context, 55);
        this.thumbHeight = this.thumbSize;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, and the passed convertView is replaced.
        convertView = this.inflater.inflate(R.layout.list_album_item, null);
        TextView albumText = (TextView)convertView.findViewById(R.id.albumtext);
        ImageView recommed = (ImageView)convertView.findViewById(R.id.recommed);
        SectionData section = (SectionData) this.items.get(position);
        
        int count = section.getChildren().size();
        // Example: an album with subtitle Camera holding 12 photos shows Camera(12).
        albumText.setText(section.getSubtitle()+"("+count+")");
        // Reading child 0 requires each album to hold at least one photo; an empty children list
        // throws IndexOutOfBoundsException.
        Logger.log("album lastModified path = "+ ((FoodPhotoItem)section.getChildren().get(0)).path);
        String url = ((FoodPhotoItem)section.getChildren().get(0)).path;
        ImageLoaderUtilV2.instance.setImage(this.context, recommed, this.placeholderBitmap, 
                url, this.thumbSize, this.thumbSize, this.thumbSize, this.thumbSize,false);

        return convertView;
    }
    
}
