/*
 * Lists ImageInfo items as my_viewed_item rows, with a ViewedViewHolder cached in each row's tag.
 * bindView shows the name as the title, shows the height as a view count, and loads the image from
 * the url using a default bitmap decoded once in the constructor.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.ImageInfo;

import java.util.List;

public class ViewedListAdapter extends InflatingAdapter {
    private Bitmap defaultBitmap;

    public ViewedListAdapter(Context context, List list) {
        super(context, list);
        try {
            // On OutOfMemoryError the trace is printed and defaultBitmap stays null.
            defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.default_double_error);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }

    }

    private void bindView(int i, ViewedViewHolder viewedViewHolder) {
       ImageInfo imageinfo = (ImageInfo) items.get(i);

      viewedViewHolder.titleView.setText(imageinfo.getName());
      // The height field carries the count here; for example, height 30 is shown as "30人浏览".
      viewedViewHolder.countView.setText(imageinfo.getHeight() + "人浏览");

      ImageLoaderUtilV2.instance.setImage(context, viewedViewHolder.avatarView, defaultBitmap, imageinfo.getUrl(), 0, 0, 0, 0, false);
 
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
         ViewedViewHolder viewedviewholder;
        if (view == null) {
            view = inflater.inflate(R.layout.my_viewed_item, null);
            viewedviewholder = new ViewedViewHolder(this);
            viewedviewholder.titleView = (TextView) view.findViewById(R.id.title);
            viewedviewholder.avatarView = (ImageView) view.findViewById(R.id.avatar);
            viewedviewholder.countView = (TextView) view.findViewById(R.id.view_count);
        } else {
            viewedviewholder = (ViewedViewHolder) view.getTag();
        }
        // On the reuse path this stores the holder that was just read back from the same tag.
        view.setTag(viewedviewholder);
        bindView(i, viewedviewholder);
    
        return view;
    }
}
