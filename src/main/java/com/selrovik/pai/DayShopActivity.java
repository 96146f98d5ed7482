/*
 * Shows one day-shop entry with its image, name and tags. If the launching bundle carries a
 * DayShopData it is shown at once; otherwise, when a shop id is present, a request is started with
 * a DayShopDataCallback constructed with this activity, and with neither nothing is loaded. start
 * packs both values under the same keys that readIntentExtras reads back.
 */
package com.selrovik.pai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.data.DayShopData;
import com.selrovik.pai.util.LoadingHelper;

import java.util.HashMap;

public class DayShopActivity extends BaseActivity{
	private ImageView shopDetailButton;
	private ImageView shopImage;
	private TextView shopNameText;
	private TextView shopTagText;
	LoadingHelper listStateHelper;
	LinearLayout shopBar;
	FrameLayout contentFrame;

	private Bitmap placeholderBitmap;

	DayShopData shopData;
	private String shopId;

	private void readIntentExtras() {

		Bundle bundle = this.getIntent().getExtras();
		// Without a bundle both fields stay null, which leads onCreate to load nothing.
		if (bundle != null) {
			shopData = (DayShopData) bundle.getSerializable("dayShopData");
			shopId = bundle.getString("dayShopId");
		}
	}
	
	public static void start(Context context,DayShopData shopData,String shopId) {

		Bundle bundle = new Bundle();
		bundle.putSerializable("dayShopData", shopData);
		bundle.putString("dayShopId", shopId);
		IntentUtil.redirect(context, DayShopActivity.class, false, bundle);
	}
	
	private void initViews() {
		
		contentFrame = (FrameLayout) findViewById(R.id.day_shop_contents);
		
		shopBar = (LinearLayout) findViewById(R.id.day_shop_bar);

		// Created in initViews so it already exists when onCreate decides between showing and
		// loading.
		listStateHelper = new LoadingHelper(this, shopBar, new Handler());
		
		shopImage = (ImageView)findViewById(R.id.day_shop_image);
		shopDetailButton = (ImageView)findViewById(R.id.day_shop_detail_button);
		shopNameText = (TextView)findViewById(R.id.day_shop_name);
		shopTagText = (TextView)findViewById(R.id.day_shop_tag);

		shopBar.setOnClickListener(new DayShopClickListener(this));
	}

	/**
	 * Requires shopData to be non-null. The click listeners on the image and detail button are
	 * attached only here, so those views react to taps only after data has been shown.
	 */
	final void showShop() {

		contentFrame.setVisibility(View.VISIBLE);
		
		ImageLoaderUtilV2.instance.setImage(this, shopImage,
				placeholderBitmap, shopData.image, 0, 0, 0, 0, false);

		shopNameText.setText(shopData.shopName);
		// Tags are prefixed with "标签 : ", for example tags "辣" becomes "标签 : 辣".
		shopTagText.setText("标签 : " + shopData.tags);
		
		shopDetailButton.setOnClickListener(new DayShopFoodClickListener(this));
		shopImage.setOnClickListener(new DayShopWebClickListener(this));

	}
	
	/**
	 * Shows the loading state, then requests the shop info with the shop id sent as the "id"
	 * parameter.
	 */
	final void loadShop() {
		listStateHelper.showLoading();
		String apiUrl = PaiApp.buildApiUrl("ShopTopic.getDaysShopInfo");
		HashMap params = new HashMap();
		params.put("id", shopId);

		TaskUtil.startTask(new DayShopDataCallback(this), apiUrl, params);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_shop);
		readIntentExtras();
		
		// If decoding runs out of memory the error is printed and placeholderBitmap stays null,
		// which is then passed to the image loader as is.
		try {
			placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_default_blackimg);
		} catch (OutOfMemoryError oom) {
			oom.printStackTrace();
		}
		initViews();
		// Data passed in wins over the id: the loading helper's container is hidden and nothing is
		// fetched.
		if(shopData != null) {
			listStateHelper.hideContainer();
			showShop();
		}else if(!TextUtils.isEmpty(shopId)){
			loadShop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
