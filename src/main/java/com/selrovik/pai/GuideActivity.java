/*
 * Shows a three-page image pager with a row of three dot indicators. onCreate inflates the layout,
 * creates the dot views, then builds the pages. The page-change listener drives updateIndicator so
 * that the dot for the shown page is highlighted. The first two pages share one layout with
 * different images, and only the third page's image gets a click listener.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrovik.pai.adapter.TopicPagerAdapter;

import java.util.ArrayList;

public class GuideActivity extends BaseListActivity {
	// 指示器
	private LinearLayout indicatorLayout;
	// 轮播
	private ViewPager viewPager;

	// 轮播页容器
	private ArrayList pageViews = new ArrayList();
	private TopicPagerAdapter pagerAdapter;

	private void initPages() {
		
		// 轮播 1
		View pageView1 = getLayoutInflater().inflate(R.layout.pager_page0, null);
		// Pages one and two reuse pager_page0 and differ only in their drawable.
		ImageView topicImageView1 = (ImageView) pageView1.findViewById(R.id.topic_image_1);
		topicImageView1.setImageResource(R.drawable.login_bg2);
		pageViews.add(pageView1);
		
		// 轮播 2
		View pageView2 = getLayoutInflater().inflate(R.layout.pager_page0, null);
		ImageView topicImageView2 = (ImageView) pageView2.findViewById(R.id.topic_image_1);
		topicImageView2.setImageResource(R.drawable.login_bg3);
		pageViews.add(pageView2);
				
		// 轮播 3
		View pageView3 = getLayoutInflater().inflate(R.layout.pager_page1, null);
		// The last page uses pager_page1, and its image carries GuideStartClickListener.
		ImageView topicImageView3 = (ImageView) pageView3.findViewById(R.id.topic_image_2);
		topicImageView3.setOnClickListener(new GuideStartClickListener(this));
		
		pageViews.add(pageView3);

		pagerAdapter = new TopicPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);

		updateIndicator(0);

		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	/**
	 * Highlights child id and resets the rest. The loop is capped at 3 and stops at the first
	 * missing child, so id 1 gives off, on, off.
	 */
	void updateIndicator(int id) {
		for (int i = 0; i < 3; i++) {
			if (indicatorLayout.getChildAt(i) == null){
				break;
			}
			if (i == id) {
				((ImageView) indicatorLayout.getChildAt(id)).setImageResource(R.drawable.tline_nav_cir_on);
			} else {
				((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.tline_nav_cir);
			}
		}
	}

	private void initViews() {
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		initIndicators();
	}

	/**
	 * 初始化指示器
	 */
	private void initIndicators() {
		indicatorLayout.removeAllViews();
		
		for (int i = 0; i < 3; i++) {
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams lP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i != 0) {
				// Every dot except the first gets a 12-pixel left margin, which spaces the row.
				lP.setMargins(12, 0, 0, 0);
			}

			indicatorLayout.addView(imageView, lP);
		}

	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);

		// Indicators are created here and must exist before initPages calls updateIndicator(0).
		initViews();
		initPages();
	}
}
