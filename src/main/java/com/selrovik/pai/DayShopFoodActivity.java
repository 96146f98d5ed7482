/*
 * Builds one inflated view per food entry of the DayShopData passed in the intent and hands the
 * finished list to a ViewPager adapter. onCreate decodes the placeholder before reading the extras
 * and building the views, so every page's image load gets the same placeholder. Analytics is
 * initialised in onCreate and told of each pause and resume.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.adapter.ViewListPagerAdapter2;
import com.selrovik.pai.data.DayShopData;
import com.selrovik.pai.data.TagItem;

import java.util.ArrayList;

/**
 * Pager of a shop's foods, one page per TagItem in shopData.shareList.
 */
public class DayShopFoodActivity extends BaseActivity {

	private DayShopData shopData;

	PaiApp app;

	private ArrayList foodList;

	private ViewPager foodViewPager;
	private ViewListPagerAdapter2 foodPagerAdapter;

	private Bitmap placeholderBitmap;

	/**
	 * A null or empty list gives an empty list of views and so an empty pager; each element is
	 * cast to TagItem, so any other type throws ClassCastException.
	 */
	private ArrayList buildFoodViews(ArrayList foods) {

		ArrayList views = new ArrayList();

		if (foods != null && foods.size() > 0) {

			for (int i = 0; i < foods.size(); i++) {

				View view = getLayoutInflater().inflate(R.layout.day_shop_item_layout, null);
				TagItem ii = (TagItem) foods.get(i);
				
				ImageView foodImage = (ImageView) view.findViewById(R.id.day_shop_food_image);
				ImageView foodFinish = (ImageView) view.findViewById(R.id.day_shop_food_finish);
				ImageView foodWin = (ImageView) view.findViewById(R.id.day_shop_food_win);
				
				TextView foodNameText = (TextView)view.findViewById(R.id.day_shop_food_name);
				TextView foodPriceText = (TextView)view.findViewById(R.id.day_shop_food_price);
				TextView foodInfoText = (TextView) view.findViewById(R.id.day_shop_food_info);

				Logger.debug("dayshop url = " + ii.url);
				// The image is requested at the screen width taken from the user config.
				ImageLoaderUtilV2.instance.setImage(this, foodImage,	placeholderBitmap, ii.url, PaiApp.userConfig.getScreenWidth(), 0, 0, 0, false);
				
				// The win marker stays visible only for selected items.
				if (!ii.selected) {
					foodWin.setVisibility(View.GONE);
				}
				
				foodNameText.setText(ii.name);
				// A price appears only for positive values, for example type 15 gives " (15 元)";
				// for 0 or less the text from the layout is left unchanged.
				if (ii.type > 0) {
					foodPriceText.setText(" (" + ii.type + " 元)");
				}
				
				// Lets a long description scroll inside its own text view rather than the page.
				foodInfoText.setMovementMethod(ScrollingMovementMethod.getInstance());
				foodInfoText.setText(ii.desc);
				
				// Each page gets its own finish listener, all built with this activity.
				foodFinish.setOnClickListener(new DayShopFoodFinishListener(this));
				views.add(view);
			}
		}
		return views;
	}
	
	private void initViews() {
		foodViewPager = (ViewPager) findViewById(R.id.day_shop_food_pager);
	}

	public static void start(Context context, DayShopData shopData) {

		Bundle bundle = new Bundle();
		bundle.putSerializable("dayShopData", shopData);
		IntentUtil.redirect(context, DayShopFoodActivity.class, false, bundle);
	}
	
	/**
	 * When a bundle is present it must carry dayShopData, since shareList is read from it right
	 * away; with no bundle, foodList stays null and the pager ends up empty.
	 */
	private void readIntentExtras() {

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			shopData = (DayShopData) bundle.getSerializable("dayShopData");
			foodList = shopData.shareList;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_shop_food);
		Analytics.init(this);

		app = (PaiApp)getApplication();
		
		try {
			placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_default_hoplist_primary);
		} catch (OutOfMemoryError oom) {
			oom.printStackTrace();
		}
		
		readIntentExtras();
		initViews();

		ArrayList views = this.buildFoodViews(foodList);
		// The adapter receives the complete view list, so every page is inflated up front rather
		// than as the user swipes.
		foodPagerAdapter = new ViewListPagerAdapter2(views);
		foodViewPager.setAdapter(foodPagerAdapter);

		foodViewPager.setOnPageChangeListener(new DayShopFoodPageChangeListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selrovik.pai.ShopInfoReceiver");
	}

}
