/*
 * Adapter for a grid of FoodPhotoItems in SelectFoodMutiPhotoActivity, with each cell drawn as a
 * square of photoWidth pixels. getView inflates a cell once and reuses it through a
 * PhotoViewHolder tag. bindView then asks the shared image loader for the item's path, passing a
 * placeholder bitmap decoded once in the constructor. The adapter reads the list it was given, so
 * callers change that list and then call notifyDataSetChanged.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.data.FoodPhotoItem;

import java.util.ArrayList;

class SelectedPhotoAdapter extends BaseAdapter {
    final SelectFoodMutiPhotoActivity activity;
    private LayoutInflater inflater;
    private ArrayList photos;
    /**
     * False until setSelectionMode(true) is called, so check marks stay hidden by default.
     */
    private boolean selectionMode;
    Bitmap placeholderBitmap;
    private int photoWidth;

    public SelectedPhotoAdapter(SelectFoodMutiPhotoActivity activity, ArrayList arraylist, int width) {
        super();
        selectionMode = false;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        photos = arraylist;
        photoWidth = width;
        placeholderBitmap = BitmapFactory.decodeResource(
                activity.getResources(), 0x7f020161);
        Logger.debug((new StringBuilder("SelectedMutiPhoto photoWidth = ")).append(photoWidth)
                .toString());
    }

    private void bindView(final int index, final PhotoViewHolder holder,
            final int photoWidth) {
        String path = ((FoodPhotoItem) photos.get(index)).path;

        ImageLoaderUtilV2.instance.setImage(activity, holder.thumbnail, placeholderBitmap,
                path, photoWidth, photoWidth, photoWidth, photoWidth, false);

        // Every bind either shows or hides the check mark, so a recycled cell never keeps the
        // state of the item it showed before.
        if (selectionMode) {
            if (((FoodPhotoItem) photos.get(index)).selected) {
                holder.checkmark.setVisibility(View.VISIBLE);
                return;
            }
        }

        holder.checkmark.setVisibility(View.GONE);
    }

    public int getCount() {
        Logger.debug((new StringBuilder("SelectedMutiPhoto getCount = "))
                .append(photos.size()).toString());
        return photos.size();
    }

    public Object getItem(int position) {
        return photos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            holder = new PhotoViewHolder(activity);
            convertView = inflater.inflate(0x7f030038, null);
            holder.thumbnail = (ImageView) convertView
                    .findViewById(0x7f050122);
            holder.checkmark = (ImageView) convertView
                    .findViewById(0x7f050123);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // The tag is set on both paths; for a new view this is what lets later reuse find the
        // holder.
        convertView.setTag(holder);
        holder.thumbnail.setId(position);
        // Each cell gets a fixed size, so a photoWidth of 150 gives 150-pixel squares.
        convertView
                .setLayoutParams(new android.widget.AbsListView.LayoutParams(photoWidth,
                        photoWidth));
        bindView(position, holder, photoWidth);
        return convertView;
    }

    public void setSelectionMode(boolean flag) {
        selectionMode = flag;
    }
}
