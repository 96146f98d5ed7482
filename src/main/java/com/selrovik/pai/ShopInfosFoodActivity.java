/*
 * Shows a swipeable pager of a shop's food pictures. A caller starts it through launch, which
 * passes a parcelable food list, the shop name, the shop id and a start position as extras.
 * initData reads them back, createFoodViews inflates one page per FoodBean, and the pager opens at
 * the given position, with the title and share count taken from that item.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.adapter.ViewListPagerAdapter2;
import com.selrovik.pai.data.FoodBean;

import java.util.ArrayList;

public class ShopInfosFoodActivity extends BaseActivity {

	/**
	 * Filled from the "foodlist" extra; pages are built from it in the same order, so pager index
	 * i shows element i.
	 */
	ArrayList foodList;

	TextView foodName;

	TextView shareCountText;

	private ViewListPagerAdapter2 foodPagerAdapter;
	private ViewPager viewPager;

	private String shopName;

	private Bitmap placeholderBitmap;

	private ImageView backButton;

	int shopId;

	/**
	 * Each FoodBean's name field holds its image URL; every "175" and "240" in it becomes "580",
	 * so ".../175/a.jpg" is loaded as ".../580/a.jpg".
	 */
	private ArrayList createFoodViews(ArrayList tempFoodList) {
		ArrayList views = new ArrayList();
		if (tempFoodList != null && tempFoodList.size() > 0) {
			for (int i = 0; i < tempFoodList.size(); i++) {
				View foodView = getLayoutInflater().inflate(R.layout.item_shopinfofood_base, null);
				FoodBean foodInfo = (FoodBean) tempFoodList.get(i);

				ImageView foodImageView = (ImageView) foodView.findViewById(R.id.food);
				TextView nameText = (TextView) foodView.findViewById(R.id.food_name);
				TextView tagName = (TextView) foodView.findViewById(R.id.tag);
				RatingBar ratingBar = (RatingBar) foodView.findViewById(R.id.ratingbar_food);

				// request the 580px version of the image
				String foodImageUrl = foodInfo.getName().replace("175", "580").replace("240", "580");
				Logger.debug("img url = " + foodImageUrl);
				ImageLoaderUtilV2.instance.setImage(this, foodImageView, placeholderBitmap, foodImageUrl, 0, 0, 580, 0, false);

				// The caption is the description followed by "@" and the shop name: "Noodles" at
				// "Shop" gives "Noodles@Shop", and an empty description gives "@Shop".
				StringBuffer nameBuffer = new StringBuffer();
				if (!TextUtils.isEmpty(foodInfo.getDescription())) {
					nameBuffer.append(foodInfo.getDescription());
				}

				if (!TextUtils.isEmpty(shopName)) {
					nameBuffer.append("@" + shopName);
				}
				nameText.setText(nameBuffer.toString());

				tagName.setText(foodInfo.getTagline());
				// The value sets both the star count and the rating, so every star is filled: 4
				// shows four full stars, and 0 or less hides the bar.
				int calories = foodInfo.getCalories();
				if (calories > 0) {
					ratingBar.setVisibility(View.VISIBLE);
					ratingBar.setNumStars(calories);
					ratingBar.setRating(calories);
					ratingBar.setOnTouchListener(new FoodRatingTouchListener(this));
				} else {
					ratingBar.setVisibility(View.GONE);
				}

				foodView.setOnClickListener(new FoodItemClickListener(this, foodInfo));

				views.add(foodView);
			}
		}

		return views;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopinfofood_base);

		Analytics.onCreate(this);
		app = (PaiApp) getApplication();

		// Decoded once before initViews and initData and shared as the placeholder for every page.
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.details_default);

		initViews();
		initData();

		// Attached after initData so the pager already has its adapter and start page.
		viewPager.setOnPageChangeListener(new ShopFoodPageChangeListener(this));
		shareCountText.setOnClickListener(new FoodShareCountClickListener(this));
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.food_back);
		backButton.setOnClickListener(new BackClickListener(this));
		foodName = (TextView) findViewById(R.id.food_title);
		shareCountText = (TextView) findViewById(R.id.food_sharecount_text);
		viewPager = (ViewPager) findViewById(R.id.viewpager);

	}

	/**
	 * Index of the page shown first and of the item whose title and share count fill the header.
	 */
	int position;
	PaiApp app;

	/**
	 * The list must hold Parcelable items for putParcelableArrayList, and position must be a valid
	 * index into it, since initData reads that element directly.
	 */
	public static void launch(Context context, ArrayList list, String shopName, int shopId, int position) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("foodlist", list);
		bundle.putString("shopName", shopName);
		bundle.putInt("shopId", shopId);
		bundle.putInt("position", position);

		Logger.log("xiajia", "shopname = " + shopName);

		Intent intent = new Intent();
		intent.setClass(context, ShopInfosFoodActivity.class);
		intent.putExtras(bundle);

		context.startActivity(intent);
	}

	private void initData() {
		Bundle bundle = getIntent().getExtras();

		// Without extras nothing is set up, and the pager stays empty.
		if (bundle != null) {
			foodList = bundle.getParcelableArrayList("foodlist");
			shopName = bundle.getString("shopName");
			shopId = bundle.getInt("shopId");
			position = bundle.getInt("position");

			Logger.log("xiajia", "init shopname = " + shopName);
			ArrayList foodView = createFoodViews(foodList);

			foodPagerAdapter = new ViewListPagerAdapter2(foodView);
			viewPager.setAdapter(foodPagerAdapter);
			viewPager.setCurrentItem(position, true);

			FoodBean foodInfo = (FoodBean) foodList.get(position);

			int cookTime = foodInfo.getCookTime();

			// Shown only for values above 2: 3 shows "3人分享", while 2 or less hides the text.
			if (cookTime > 2) {
				shareCountText.setVisibility(View.VISIBLE);
				shareCountText.setText(cookTime + "人分享");
			} else {
				shareCountText.setVisibility(View.GONE);
			}

			foodName.setText(foodInfo.getDescription());
		}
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
