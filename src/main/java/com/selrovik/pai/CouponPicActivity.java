/*
 * Displays a single coupon picture, given its title and URL as intent extras, with a placeholder
 * bitmap shown in the view until the image loader supplies the picture; the save button is handled
 * by a separate listener constructed with this activity.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.Md5Util;
import com.selrovik.pai.config.PathConfig;

import java.io.File;

public class CouponPicActivity extends BaseActivity {

	ImageView backIcon;
	Button saveButton;
	TextView titleText;
	ImageView picView;
	
	String picTitle;
	String picUrl;
	
	Bitmap placeholderBitmap;
	

	/**
	 * Creates the cache directory if it does not exist and names the file by the MD5 of the URL,
	 * so the same URL always maps to the same path; nothing is inserted between the two parts, so
	 * the path lies inside the directory only if screenDir ends with a separator.
	 */
	public static String cachePathFor(String url) {
		String screenPath = PathConfig.screenDir;

		File imageDir = new File(screenPath);
		if (!imageDir.exists()) {
			imageDir.mkdirs();
		}
		return screenPath + Md5Util.md5Encode(url);
	}
	
	private void readIntentExtras(){
		Bundle bundle = this.getIntent().getExtras();
		picTitle = bundle.getString("title");
		picUrl = bundle.getString("url");
		
		// Decoded here so the placeholder exists before initViews passes it to the image loader.
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_default_hopdish_primary_big);
	}
	
	private void initViews(){
		backIcon = (ImageView)findViewById(R.id.back);
		saveButton = (Button)findViewById(R.id.btn_publish);
		titleText = (TextView)findViewById(R.id.title_bar_text);
		picView = (ImageView)findViewById(R.id.coupon_pic);
		
		backIcon.setOnClickListener(new BackClickListener(this));
		titleText.setText(picTitle);
		saveButton.setText("保存");		
		saveButton.setOnClickListener(new CouponPicSaveClickListener(this));
		ImageLoaderUtilV2.instance.setImage(this, picView, placeholderBitmap, picUrl, 0, 0, 0,0, false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_pic);
		
		readIntentExtras();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
}
