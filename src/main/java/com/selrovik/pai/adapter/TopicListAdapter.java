/*
 * Renders each RecipeFormData as a topic_list_item. Each row shows the title, the author (with a
 * follower count when type is 2), a topic image from the first tag, and an icon from the image
 * URL. Both images use one default drawable loaded in the constructor and cast to a bitmap for the
 * loader.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.RecipeFormData;

import java.util.List;

public class TopicListAdapter extends InflatingAdapter {
	private Drawable defaultDrawable;
	private int type;
	public TopicListAdapter(Context context, List list) {
		super(context, list);

		try {
			// Fetched by raw resource id. On OutOfMemoryError the trace is printed and
			// defaultDrawable stays null.
			this.defaultDrawable = this.context.getResources().getDrawable(2130837633);
		} catch (OutOfMemoryError outOfMemoryError) {
			outOfMemoryError.printStackTrace();
		}
	}

	/** Type 2 (the hot list) adds each album's follower count after its author. */
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public View getView(int n, View view, ViewGroup viewGroup) {
		RecipeFormData recipeformdata = (RecipeFormData) items.get(n);
		if (view == null) {
			view = inflater.inflate(R.layout.topic_list_item, null);
		}

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText(recipeformdata.getTitle());

        TextView tv_author = (TextView) view.findViewById(R.id.tv_topic_author);
        // For example, type 2 with author "A" and status 5 gives "A 5人关注"; any other type shows
        // just the author.
        tv_author.setText(type == 2 ? recipeformdata.getAuthor() + " " + recipeformdata.getStatus() + "人关注" : recipeformdata.getAuthor());

        ImageView iv_topic = (ImageView) view.findViewById(R.id.iv_topic);
        // Only the first tag is used, as the topic image URL. With no tags this image view shows
        // the default drawable.
        String[] tag = recipeformdata.getTags();
        if (tag!=null&&tag.length>0){
        	ImageLoaderUtilV2.instance.setImage(context, iv_topic,
    				((BitmapDrawable) this.defaultDrawable).getBitmap(), tag[0],
    				0, 0, 0, 0, false);  
        } else {
        	// Set directly rather than through the loader, so no URL load is started for this
        	// view.
        	iv_topic.setImageDrawable(this.defaultDrawable);
        }

		ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_topic_icon);
		// The icon is loaded on every call, whether or not there are tags.
		ImageLoaderUtilV2.instance.setImage(context, iv_photo,
				((BitmapDrawable) this.defaultDrawable).getBitmap(), recipeformdata.getImageUrl(),
				0, 0, 0, 0, false);

		return view;
	}
}
