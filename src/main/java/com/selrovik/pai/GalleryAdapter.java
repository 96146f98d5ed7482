/*
 * Each page is an ImageView that fills the gallery cell and is cropped to it. Counts and items are
 * read live from the activity's photos list, so after that list changes, notifyDataSetChanged is
 * enough to update the gallery.
 */
package com.selrovik.pai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.selrovik.pai.data.FoodPhotoItem;

/**
 * The photos of a PublishShareActivity in its gallery, one picture a page, decoded through the
 * screen's own cache.
 */
class GalleryAdapter extends BaseAdapter {
    private final Context context;
    private final PublishShareActivity activity;

    GalleryAdapter(Context context, PublishShareActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public int getCount() {
        return activity.photos.size();
    }

    public Object getItem(int position) {
        return activity.photos.get(position);
    }

    public long getItemId(int position) {
        // The position serves as the id, so ids move when photos are added or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; anything else is replaced.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The position goes with the path so the activity's loader can key its cached bitmap to
        // this page.
        activity.loadImage(imageView, ((FoodPhotoItem) activity.photos.get(position)).path, position);
        return imageView;
    }
}
