/*
 * Builds one followgrid_follower_item per RecipeFormData. Each row shows title, author, summary
 * and a follower count, a topic icon from the image URL, and up to four thumbnails whose URLs come
 * from the tags array. The thumbnail size is derived from the screen width in PaiApp.userConfig so
 * that four fit on one row. Views are looked up on every call, and visibility is set on each path,
 * so a recycled row keeps nothing from its previous item.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.data.RecipeFormData;

import java.util.List;

public class FollowerGridAdapter extends InflatingAdapter {
	/**
	 * Kept as a Drawable; each image load casts it to BitmapDrawable to get a Bitmap, so the
	 * resource must be a bitmap drawable.
	 */
	private Drawable defaultDrawable;
	public FollowerGridAdapter(Context context, List list) {
		super(context, list);

		try {
			defaultDrawable = this.context.getResources().getDrawable(
					R.drawable.default_double_error);
		} catch (OutOfMemoryError outOfMemoryError) {
			outOfMemoryError.printStackTrace();
		}
	}

	@Override
	public View getView(int n, View view, ViewGroup viewGroup) {
		RecipeFormData recipeformdata = (RecipeFormData) this.items.get(n);
		if (view == null) {
			view = this.inflater.inflate(R.layout.followgrid_follower_item,
					null);
		}

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        ImageView iv_topic_icon = (ImageView) view.findViewById(R.id.iv_topic_icon);
        TextView tv_author = (TextView) view.findViewById(R.id.tv_author);
        ImageView iv_img1 = (ImageView) view.findViewById(R.id.iv_img1);
        ImageView iv_img2 = (ImageView) view.findViewById(R.id.iv_img2);
        ImageView iv_img3 = (ImageView) view.findViewById(R.id.iv_img3);
        ImageView iv_img4 = (ImageView) view.findViewById(R.id.iv_img4);
        
        TextView tv_summary = (TextView) view.findViewById(R.id.tv_summary);
        TextView tv_img_count = (TextView) view.findViewById(R.id.tv_img_count);
      
		tv_name.setText(recipeformdata.getTitle());
		tv_author.setText(recipeformdata.getAuthor()); //作者
		tv_summary.setText(recipeformdata.getSummary()); // 详细介绍
		// For example, status 12 is shown as "12人关注".
		tv_img_count.setText(recipeformdata.getStatus() + "人关注");
		
		// four thumbnails share one row
		int height = (PaiApp.userConfig.getScreenWidth() - 32) / 4 - 4;
		// The integer division floors the result. For example, width 720 gives (720 - 32) / 4 - 4
		// = 168. Four squares plus 12 of horizontal margin then take 684, which fits in the 688
		// left after subtracting 32.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height,
				height);
		// Each view gets its own LayoutParams object, so each keeps its own margins.
		layoutParams.setMargins(0, 2, 2, 2);
		// The first image drops its left margin and the last its right margin, so neighbouring
		// images sit 4 apart and the row edges get no margin.
		iv_img1.setLayoutParams(layoutParams);
		layoutParams = new LinearLayout.LayoutParams(height, height);
		layoutParams.setMargins(2, 2, 2, 2);
		iv_img2.setLayoutParams(layoutParams);
		layoutParams = new LinearLayout.LayoutParams(height, height);
		layoutParams.setMargins(2, 2, 2, 2);
		iv_img3.setLayoutParams(layoutParams);
		layoutParams = new LinearLayout.LayoutParams(height, height);
		layoutParams.setMargins(2, 2, 0, 2);
		iv_img4.setLayoutParams(layoutParams);
		
		LinearLayout head_line = (LinearLayout) view.findViewById(R.id.head_line);
		// An empty summary hides the whole head_line block. getSummary must not return null here,
		// because length() is called on it.
		if (recipeformdata.getSummary().length()==0){
			head_line.setVisibility(View.GONE);
		} else {
			head_line.setVisibility(View.VISIBLE);
		}
		
		ImageLoaderUtilV2.instance.setImage(context, iv_topic_icon,
				((BitmapDrawable) defaultDrawable).getBitmap(), recipeformdata.getImageUrl(),
				0, 0, 0, 0, false);
		String[] tags = recipeformdata.getTags();
		// With no tags, or with more than four, the four thumbnails are hidden.
		if (tags == null || (tags != null && tags.length > 4)) {
			iv_img1.setVisibility(View.INVISIBLE);
			iv_img2.setVisibility(View.INVISIBLE);
			iv_img3.setVisibility(View.INVISIBLE);
			iv_img4.setVisibility(View.INVISIBLE);
			// Returns early, so no thumbnail load is started for this row.
			return view;
		}

		// Each slot k shows tags[k] only when there are more than k tags; otherwise it becomes
		// INVISIBLE and keeps its space in the row. For example, two tags show img1 and img2 and
		// hide img3 and img4.
		if (tags.length > 0) {
			iv_img1.setVisibility(View.VISIBLE);
			ImageLoaderUtilV2.instance.setImage(context, iv_img1,
					((BitmapDrawable) defaultDrawable).getBitmap(),
					tags[0], 0, 0, 0, 0, false);
		} else {
			iv_img1.setVisibility(View.INVISIBLE);
		}
		// postInvalidate requests a redraw of the slot after its visibility and image source
		// change.
		iv_img1.postInvalidate();

		if (tags.length > 1) {
			iv_img2.setVisibility(View.VISIBLE);
			ImageLoaderUtilV2.instance.setImage(context, iv_img2,
					((BitmapDrawable) defaultDrawable).getBitmap(),
					tags[1], 0, 0, 0, 0, false);
		} else {
			iv_img2.setVisibility(View.INVISIBLE);
		}
		iv_img2.postInvalidate();

		if (tags.length > 2) {
			iv_img3.setVisibility(View.VISIBLE);
			ImageLoaderUtilV2.instance.setImage(context, iv_img3,
					((BitmapDrawable) defaultDrawable).getBitmap(),
					tags[2], 0, 0, 0, 0, false);
		} else {
			iv_img3.setVisibility(View.INVISIBLE);
		}
		iv_img3.postInvalidate();
		if (tags.length > 3) {
			iv_img4.setVisibility(View.VISIBLE);
			ImageLoaderUtilV2.instance.setImage(context, iv_img4,
					((BitmapDrawable) defaultDrawable).getBitmap(),
					tags[3], 0, 0, 0, 0, false);
		} else {
			iv_img4.setVisibility(View.INVISIBLE);
		}
		iv_img4.postInvalidate();
		return view;
	}
}
