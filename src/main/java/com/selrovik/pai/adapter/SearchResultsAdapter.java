/*
 * Shows article search results, each with a cover image, a name line, an HTML title and a strip of
 * up to four square images. getView recycles rows through a SearchResultHolder. bindImages fits
 * the strip's child count to the image count, and bindImage loads each image and sets its click to
 * open the food viewer at that index.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.data.ArticleData;
import com.selrovik.pai.data.FoodBean;

import java.util.ArrayList;

public class SearchResultsAdapter extends InflatingAdapter{
	/**
	 * Same list as the one passed to the superclass; getView reads items from here.
	 */
	private ArrayList items7;
	Bitmap placeholderBitmap;
	/**
	 * Both are pixel sizes computed from the screen density when the class loads. With density
	 * 3.0, imagePadding is 6 and horizontalMargin is 90.
	 */
	public static final int imagePadding = (int) (2.0F * PaiApp.userConfig.getDensity());
	public static final int horizontalMargin = (int) (30.0F * PaiApp.userConfig.getDensity());
	int imageItemWidth;
	public SearchResultsAdapter(ArrayList items, Context context,
			String keyword) {
		super(context, items);
		items7 = items;
		this.imageItemWidth = PaiApp.userConfig.getImageItemWidth();
		// A stored width of 0 or less means the width is not computed yet. Four images share the
		// screen width minus the margin and three gaps, for example (1080 - 90 - 3 * 6) / 4 = 243,
		// and the result is saved for later adapters.
		if (this.imageItemWidth <= 0) {
			this.imageItemWidth = ((PaiApp.userConfig.getScreenWidth() - horizontalMargin - 3 * imagePadding) / 4);
			PaiApp.userConfig.setImageItemWidth(this.imageItemWidth);
		}
		try{
			placeholderBitmap = BitmapFactory.decodeResource(
					context.getResources(),R.drawable.default_avatar);
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		Logger.log("SearchResultsAdapter  imageItemWidth = "+imageItemWidth);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleData item = (ArticleData)items7.get(position);
		SearchResultHolder holder;
		if (convertView == null){
			convertView = inflater.inflate(R.layout.listitem_post, null);
			holder = new SearchResultHolder(this);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.imageView = (ImageView)convertView.findViewById(R.id.avatar);
			holder.imageLayout = (LinearLayout)convertView.findViewById(R.id.imageLayout);
		}else
			holder = (SearchResultHolder)convertView.getTag();
		// Runs on both branches, so a new row keeps its holder for later recycles.
		convertView.setTag(holder);
		ImageLoaderUtilV2.instance.setImage(this.context,holder.imageView, this.placeholderBitmap,item.getCoverUrl(), 0, 0, 0,0,false);
		holder.imageView.setOnClickListener(new UserHomeClickListener(this, item));
		holder.nameView.setText(item.getCreateTime()+"  "+item.getShareUrl() );
		// The string resource is formatted with the title, content and view count, then parsed as
		// HTML.
		holder.titleView.setText(Html.fromHtml(context.getResources().getString(R.string.pai_content_detail, item.getTitle()
				,item.getContent(),item.getViewCount())));
		holder.titleView.setOnClickListener(new ShopClickListener(this, item));
		// An empty image list hides the strip; otherwise the strip is shown and filled.
		if (item.getImages().size()> 0) {
			holder.imageLayout.setVisibility(View.VISIBLE);
			bindImages(item.getImages(), item.getContent(),item.getCommentCount(), holder.imageLayout);
		} else {
			holder.imageLayout.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Builds a square ImageView with imageItemWidth on each side. A freshly created view has no
	 * layout params yet, so new LinearLayout params are made.
	 */
	private View createImageView()
	  {
	    ImageView imageView = new ImageView(this.context);
	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
	    if (params == null) {
	      params = new LinearLayout.LayoutParams(this.imageItemWidth, this.imageItemWidth);
	    }
	    else
	    {
	      params.height = this.imageItemWidth;
	      params.width = this.imageItemWidth;
	    }

	    imageView.setLayoutParams(params);
	    return imageView;
	  }

	  /**
	   * Loads the address returned by getName, using the shared placeholder, and gives every image
	   * except the first a left gap of imagePadding. On click it passes the whole list, the
	   * content, coverImages and this image's index to the food viewer.
	   */
	  private void bindImage(ImageView imageView, FoodBean foodBean, ArrayList items, String content, int coverImages, int index)
	  {
	    ImageLoaderUtilV2.instance.setImage(this.context, imageView, this.placeholderBitmap, foodBean.getName(), 0, 0, 0, 0,false);
	    if (index != 0) imageView.setPadding(imagePadding, 0, 0, 0);
	    imageView.setOnClickListener(new ShopFoodClickListener(this, items, content, coverImages, index));
	  }

	  /**
	   * Makes the strip hold exactly min(4, items.size()) image views, then rebinds each of them.
	   * For example, a strip with 4 children and 2 images loses the views at 2 and 3, and a strip
	   * with 1 child and 6 images gains 3 views and binds images 0 to 3.
	   */
	  private void bindImages(ArrayList items, String content, int coverImages, LinearLayout imageListLayout)
	  {
	    int maxSize = 4;
	    int count = imageListLayout.getChildCount();
	    int length = maxSize < items.size() ? maxSize : items.size();

	    if (count <= length)
	    {
	      int diff = length - count;

	      for (int i = 0; i < diff; ++i) {
	        imageListLayout.addView(createImageView());
	      }

	      for (int i = 0; i < imageListLayout.getChildCount(); ++i) {
	        ImageView imageView = (ImageView)imageListLayout.getChildAt(i);
	        FoodBean foodBean = (FoodBean)items.get(i);
	        bindImage(imageView, foodBean, items, content, coverImages, i);
	      }
	    } else {
	      imageListLayout.removeViews(length, count - length);

	      for (int i = 0; i < imageListLayout.getChildCount(); ++i) {
	        ImageView imageView = (ImageView)imageListLayout.getChildAt(i);
	        FoodBean foodBean = (FoodBean)items.get(i);
	        bindImage(imageView, foodBean, items, content, coverImages, i);
	      }
	    }
	  }
}
