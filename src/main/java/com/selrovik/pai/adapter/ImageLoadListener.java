/*
 * Callback given to the thumbnail loader for one pager page: on success it shows the adapter's
 * currentBitmap in its ImageView, and on failure it does nothing.
 */
package com.selrovik.pai.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.selrovik.pai.util.ImageLoadCallback;

class ImageLoadListener implements ImageLoadCallback {
 	final ImageView imageView;
 	final PhotoPagerAdapter adapter;
 	
 	ImageLoadListener(PhotoPagerAdapter photoPagerAdapter, ImageView imageView) {
 		this.adapter = photoPagerAdapter;
 		this.imageView = imageView;
 	}
 	
 	@Override
 	public void onLoaded(int id, Bitmap bitmap) {
 		imageView.setImageBitmap(this.adapter.currentBitmap);
 	}
 	
 	@Override
 	public void onLoadFailed(int index) {
 	}
 }
