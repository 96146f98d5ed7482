/*
 * Shows one shop's detail page: a pull-to-refresh list whose header carries the shop's name,
 * cover, price, tags, address, phone, service labels, coupons and topics, with the list rows fed
 * from a shop order list. onCreate builds the views, resolves the shop id from a deep-link URI or
 * intent extras, wires click handlers, then starts the shop-info request. handleShopInfo parses
 * that response, fires the order-list request, fills the header and hides rows that have no data.
 * Two flags, dataLoaded and activityVisible, decide whether the loading overlay is stopped at once
 * or only recorded as finished.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.SDcardUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.FoodGridAdapter2;
import com.selrovik.pai.data.OrderInfo;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.pai.util.ShareUtil;
import com.selrovik.widget.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfosActivity extends BaseActivity {

	/**
	 * Static, so every instance shares it; each onCreate rebuilds it before loadShopInfo reads it.
	 */
	static String shopInfoUrl;

	PaiApp app;

	String shopName;
	String shopAddress;
	String shopTelRaw;
	String shopTel = "";
	String coverUrl;
	int cityId;
	String areaId = "";
	String areaName = "";

	int couponId;
	int couponCount;
	String couponContent = "";

	ImageButton moreButton;
	private ImageView backButton, coverImage;
	Button actionButton;
	private TextView nameText;
	private TextView vipText;
	TextView captionText;

	private LinearLayout statusLayout;
	LinearLayout loadingLayout;
	TextView statusText;
	private TextView tipsText;
	private LinearLayout tipsLayout;
	private TextView tagText;
	/**
	 * Collects every numeric service code read from the response's Tips.sys array, in response
	 * order.
	 */
	ArrayList tipIds = new ArrayList();
	String attrTaste;
	String attrService;

	String priceText;
	private TextView priceLabelText;
	/**
	 * Gets the category tag and then the user tag appended on each successful parse, the reverse
	 * of the order shown on screen.
	 */
	ArrayList tagValues = new ArrayList();

	ArrayList itemList = new ArrayList();

	private TextView addressText;
	private LinearLayout addressLayout;

	private TextView telText;
	private LinearLayout telLayout;

	private ProgressDialog progressDialog;
	LoadingStateView loadingView;

	private TextView couponText;
	private LinearLayout couponLayout;

	private LinearLayout bookLayout;// 订座
	private LinearLayout photoLayout;// 添加照片

	private LinearLayout commentLayout;
	private LinearLayout shareLayout;

	private ShareUtil photoPicker = new ShareUtil();

	private int userCount;
	private int commentCount;

	/**
	 * Built once in initData with the shop id and a fixed limit of "10"; only the shop-info
	 * request uses it.
	 */
	private HashMap requestParams;
	String userId;
	String sessionId;

	int shopId;
	int shopStatus;

	double latitude;
	double longitude;
	private boolean loadPending = false;

	/**
	 * handleShopInfo stops the loading overlay only when activityVisible is true; otherwise it
	 * just sets dataLoaded, and loadOrderList shows the loading view again when dataLoaded is
	 * true.
	 */
	boolean dataLoaded = false;
	boolean activityVisible = false;

	DataLoader dataLoader;
	/**
	 * Paging window for the order list: offset 0 with pageSize 18 asks the server for entries 0 to
	 * 17.
	 */
	int offset = 0;
	ArrayList commentList = new ArrayList();
	int pageSize = 18;
	FoodGridAdapter2 shopAdapter;

	LinearLayout topicsContainer;
	ImageView moreTopicsIcon;
	TextView topicsTitleText;

	private ArrayList topicList;

	PullToRefreshListView pullRefreshList;
	ListView listView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to the ShareUtil instance, which also drives the share dialog opened
		// by openShare.
		photoPicker.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopinfo_base);

		Analytics.onCreate(this);
		app = (PaiApp) getApplication();
		// Must be set before loadShopInfo at the end of onCreate, which posts to this URL.
		shopInfoUrl = PaiApp.buildApiUrl("Shop.getinfov2");
		// The order matters: initData sets the adapter on listView, which initViews creates, and
		// loadShopInfo sends requestParams, which initData builds.
		initViews();
		initData();
		bindListeners();
		loadShopInfo();
	}

	private View createTopicView(OrderInfo styleInfo) {
		View v = getLayoutInflater().inflate(R.layout.item_shop_tip, null);

		TextView content = (TextView) v.findViewById(R.id.shop_tip_content);
		LinearLayout contentLayout = (LinearLayout) v.findViewById(R.id.shop_tip_layout);
		// Each topic row gets an 18dip left padding and a fixed 47dip height, converted to pixels
		// for the current screen.
		contentLayout.setPadding(PhoneInfoUtil.dip2px(this, 18.0f), 0, 0, 0);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				PhoneInfoUtil.dip2px(this, 47.0f)));

		// OrderInfo is reused as a topic holder: handleShopInfo stores the title in orderId, the
		// URL in orderSn and the topic id in goodsCount.
		content.setText(styleInfo.getOrderId());

		v.setOnClickListener(new ShopTopicClickListener(this, styleInfo));

		return v;
	}

	/**
	 * Maps service codes 1 to 4 to fixed Chinese labels; any other code yields an empty string,
	 * which still takes a slot when the labels are joined.
	 */
	private String getServiceLabel(int serviceType) {
		String label = "";

		switch (serviceType) {
		case 1:
			label = "停车方便";
			break;
		case 2:
			label = "需要订位";
			break;

		case 3:
			label = "无线上网";
			break;

		case 4:
			label = "可刷卡";
			break;

		default:
			break;
		}

		return label;
	}

	private void initViews() {
		statusText = (TextView) findViewById(R.id.shopinfo_status_text);
		statusLayout = (LinearLayout) findViewById(R.id.shopinfo_status_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		// The loading layout overlays the page with a translucent background, and its click
		// listener retries; handleShopInfo turns clickability on only when showing an error.
		loadingLayout.setBackgroundColor(getResources().getColor(R.color.shop_background_trans));
		loadingView = new LoadingStateView(this, loadingLayout, new Handler());
		loadingLayout.setOnClickListener(new ShopRetryClickListener(this));

		pullRefreshList = (PullToRefreshListView) findViewById(R.id.listview);
		listView = pullRefreshList.getRefreshableView();

		// Pulling is allowed only from the end of the list, so the gesture acts as "load more"
		// rather than refreshing from the top.
		pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		// The header view is added here, before initData sets the adapter, which older ListView
		// versions require.
		View topicsView = getLayoutInflater().inflate(R.layout.item_shopinfo_base, null);
		listView.addHeaderView(topicsView);
		backButton = (ImageView) findViewById(R.id.btn_back);
		actionButton = (Button) findViewById(R.id.btn_action);
		captionText = (TextView) findViewById(R.id.application_caption);

		// 推荐
		vipText = (TextView) topicsView.findViewById(R.id.shopinfo_vip);
		// 图片
		coverImage = (ImageView) topicsView.findViewById(R.id.shopinfo_cover);
		// 名称
		nameText = (TextView) topicsView.findViewById(R.id.shopinfo_name);
		// 均价
		priceLabelText = (TextView) topicsView.findViewById(R.id.shopinfo_price_text);
		// 标签
		tagText = (TextView) topicsView.findViewById(R.id.shopinfo_tag_text);
		moreButton = (ImageButton) topicsView.findViewById(R.id.shopinfo_more);

		// 地址
		addressText = (TextView) topicsView.findViewById(R.id.shopinfo_address_text);
		addressLayout = (LinearLayout) topicsView.findViewById(R.id.shopinfo_address_layout);

		// 电话
		telText = (TextView) topicsView.findViewById(R.id.shopinfo_tel_text);
		telLayout = (LinearLayout) topicsView.findViewById(R.id.shopinfo_tel_layout);

		// 服务
		tipsText = (TextView) topicsView.findViewById(R.id.shopinfo_tips_text);
		tipsLayout = (LinearLayout) topicsView.findViewById(R.id.shopinfo_tips_layout);

		// 优惠券区域
		couponText = (TextView) topicsView.findViewById(R.id.shopinfo_coupon_text);
		couponLayout = (LinearLayout) topicsView.findViewById(R.id.shopinfo_coupon_layout);

		// tips区域
		topicsContainer = (LinearLayout) topicsView.findViewById(R.id.shopinfo_topic_container);
		moreTopicsIcon = (ImageView) topicsView.findViewById(R.id.topics_icon);
		topicsTitleText = (TextView) topicsView.findViewById(R.id.title_text);

		// 订座
		bookLayout = (LinearLayout) findViewById(R.id.shopinfo_book_layout);

		commentLayout = (LinearLayout) findViewById(R.id.shopinfo_comment_layout);
		shareLayout = (LinearLayout) findViewById(R.id.shopinfo_share_layout);
		photoLayout = (LinearLayout) findViewById(R.id.shopinfo_photo_layout);

		actionButton.setBackgroundResource(R.drawable.write_btn);
		actionButton.setText(getString(R.string.write));
		captionText.setText(R.string.shopinfo_title);

		actionButton.setOnClickListener(new ShopWriteClickListener(this));
	}

	/**
	 * Needs external storage and shows a toast without it. Type 1 opens the shop photo picker with
	 * the action, shop id and name; any other type opens the food photo picker with fixed
	 * arguments.
	 */
	final void openPhotoPicker(int action, int type) {
		if (!SDcardUtil.sdcardExists()) {
			Toast.makeText(this, R.string.sd_not_exist, Toast.LENGTH_SHORT).show();
			return;
		}

		Bundle extras = new Bundle();
		if (type == 1) {
			extras.putInt("type", action);
			extras.putInt("id", shopId);
			extras.putString("name", shopName);
			IntentUtil.redirect(this, SelectShopPhotoActivity.class, false, extras);

		} else {
			SelectFoodPhotoActivity.startSelectFood(this, action, "2", false, true, 6, shopId, shopName, "");
		}
	}

	/**
	 * On status 200 it reads each field from the "info" object, and a missing key or wrong type
	 * throws JSONException, which lands in the catch; any other status shows the server's error
	 * message.
	 */
	void handleShopInfo(Object dataArray) {
		JSONObject info;
		JSONArray tarray;
		JsonResponse res = new JsonResponse();
		res.parseResponse(dataArray);
		int errno = res.getStatus();
		JSONObject result = res.getResult();

		Logger.log("xiajia", "shopInfo response = " + dataArray.toString());
		try {
			if (errno == 200) {
				// The order-list request goes out before any field is parsed, so it is sent even
				// when parsing later fails.
				loadOrderList();
				info = result.getJSONObject("info");

				couponCount = info.getInt("CouponNum");
				this.couponId = info.getInt("CouponId");
				couponContent = info.getString("CouponContent");
				// Must follow the three coupon assignments above, since it reads all of them.
				updateCouponText();

				this.cityId = info.getInt("CityId");

				// 菜馆名
				shopName = info.getString("Name");
				areaId = info.getString("AreaId");
				areaName = info.getString("AreaName");

				nameText.setText(shopName);
				// The adapter was created in initData while shopName was still unset, so it is
				// handed the real name here.
				shopAdapter.setSource(shopName, shopId);

				// Only ever turns the badge on; a false value leaves it in its layout default.
				if (info.getBoolean("VipRecommend")) {
					vipText.setVisibility(View.VISIBLE);
				}

				// 价 格
				priceLabelText.setText(getString(R.string.shop_price_format, info.getInt("Price")));

				shopAddress = info.getString("Addr");
				addressText.setText(shopAddress);

				// 电话
				shopTelRaw = info.getString("Tel").trim();
				if (shopTelRaw != null && !shopTelRaw.equals("")) {
					shopTel = shopTelRaw;
					telText.setText(shopTel);
				} else {
					telLayout.setVisibility(View.GONE);
				}

				latitude = info.getDouble("Lat");
				longitude = info.getDouble("Lng");

				shopStatus = info.getInt("Status");
				Bitmap placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.details_list_default);
				coverUrl = info.getString("Cover");
				// Only status 1 loads the remote cover, with the placeholder shown until it
				// arrives; any other status shows just the placeholder.
				if (shopStatus != 1) {
					coverImage.setImageBitmap(placeholderBitmap);
				} else {
					ImageLoaderUtilV2.instance.setImage(this, coverImage, placeholderBitmap, coverUrl, 0, 0, 0, 0, false);
				}

				userCount = info.getInt("UserCnt");
				commentCount = info.getInt("CmtCnt");

				// Every topic is turned into a row, but the "more" icon appears only past three: 4
				// topics show it, 3 hide it.
				tarray = info.getJSONArray("TopicList");
				if (tarray != null && tarray.length() > 0) {
					topicList = new ArrayList();
					for (int i = 0; i < tarray.length(); i++) {
						JSONObject topic = tarray.getJSONObject(i);
						OrderInfo styleInfo = new OrderInfo();
						styleInfo.setOrderId(topic.getString("Title"));
						styleInfo.setOrderSn(topic.getString("Url"));
						styleInfo.setGoodsCount(topic.getInt("TopicId"));

						topicList.add(styleInfo);
					}

					if (tarray.length() > 3) {
						moreTopicsIcon.setVisibility(View.VISIBLE);
					} else {
						moreTopicsIcon.setVisibility(View.GONE);
					}
				}
				// Runs even when the array is empty; topicList then stays null and the topic
				// container is hidden.
				addTopicViews();

				// 1: open, 3 and 2 show a status message
				if (shopStatus != 1) {
					if (shopStatus == 3) {
						statusText.setVisibility(View.VISIBLE);
						statusText.setText(getString(R.string.shop_closed));
					} else if (shopStatus == 2) {
						statusText.setVisibility(View.VISIBLE);
						statusText.setText(getString(R.string.shop_notfind));
					}

					statusLayout.setVisibility(View.GONE);
				} else {
					statusLayout.setVisibility(View.VISIBLE);
				}
				Logger.debug("log=" + info.toString());
				// A value that is not a JSON object, or that is JSON null, contributes no service
				// labels.
				Object tips = info.get("Tips");
				StringBuffer tipsBuf = new StringBuffer();
				if (tips != null && (tips instanceof JSONObject)) {
					JSONArray sysTips = ((JSONObject) tips).getJSONArray("sys");
					if (sysTips != null) {
						int tipLen = sysTips.length();
						for (int i = 0; i < tipLen; i++) {
							int tip = Integer.parseInt(sysTips.getString(i));
							tipIds.add(tip);
							// Labels are joined by single spaces: codes ["1","4"] give two labels
							// with one space between them, and ["5","1"] gives a leading space,
							// because code 5 maps to an empty label.
							if (i == 0) {
								tipsBuf.append(getServiceLabel(tip));
							} else {
								tipsBuf.append(" " + getServiceLabel(tip));
							}
						}
					}
				}

				// The local variable shadows the field of the same name, hence this.tipsText
				// below.
				String tipsText = tipsBuf.toString();
				if (TextUtils.isEmpty(tipsText)) {
					tipsLayout.setVisibility(View.GONE);
				} else {
					this.tipsText.setText(tipsText);
				}

				attrTaste = info.getString("AttrTaste");
				attrService = info.getString("AttrService");

				JSONObject tagJo = info.getJSONObject("TagCache");
				String userTag = tagJo.getString("user");
				String cateTag = tagJo.getString("cate");
				tagValues.add(cateTag);
				tagValues.add(userTag);
				// The user tag and the category tag are joined by two spaces; the trim check below
				// hides the row only when both are empty or blank.
				String tagString = userTag + "  " + cateTag;

				Logger.debug("tag = " + tagString);

				if (TextUtils.isEmpty(tagString.trim())) {
					tagText.setVisibility(View.GONE);
				} else {
					tagText.setText(getString(R.string.user_eat_tag, tagString));
				}

				// Kept as the raw string, while the price label above used the integer value of
				// the same key.
				priceText = info.getString("Price");

				if (activityVisible) {
					loadingView.stopLoading();
					loadingLayout.setClickable(false);
				} else {
					dataLoaded = true;
				}

			} else {
				// The server's message is shown as is, except one specific message, which is
				// replaced by a fixed alternative text.
				String errorStr = result.getString("errormsg");
				if (errorStr.equals("不存在的餐馆")) {
					errorStr = "该餐馆信息有误，已被删除";
				}

				loadingView.showError(errorStr);
				// The overlay becomes clickable so its retry listener can fire, and the write
				// button is hidden for this shop.
				loadingLayout.setClickable(true);
				actionButton.setVisibility(View.GONE);
				dataLoaded = true;
				statusLayout.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			// Any JSON failure in either branch shows the generic load error, if the page is
			// visible, and always hides the status bar.
			String errorStr = getString(R.string.load_error);

			if (activityVisible) {
				loadingView.showError(errorStr);
				loadingLayout.setClickable(true);
			} else {
				dataLoaded = true;
			}
			statusLayout.setVisibility(View.GONE);
			e.printStackTrace();
		}
	}

	/**
	 * shopTel is still "" when the response had no phone. The cover ImageView is handed to
	 * ShareUtil along with the bundle.
	 */
	final void openShare() {
		Bundle bundle = new Bundle();
		bundle.putString("id", "" + shopId);
		bundle.putString("name", shopName);
		bundle.putString("shopAddress", shopAddress);
		Logger.debug("phone =" + shopTel);
		bundle.putString("shopTel", shopTel);
		bundle.putString("cover", coverUrl);
		photoPicker.setImageView(coverImage);
		photoPicker.show2(this, bundle, 6);
	}

	/**
	 * Requests one page of the shop's order list using the user and session ids and the current
	 * offset and pageSize.
	 */
	final void loadOrderList() {
		if (dataLoaded) {
			loadingView.showLoading();
		}

		String url = PaiApp.buildApiUrl("Shop.getOrderList");

		HashMap params = new HashMap();
		params.put("uid", userId);
		params.put("ssid", sessionId);

		params.put("id", Integer.toString(shopId));
		params.put("limit", Integer.toString(pageSize));
		params.put("offset", Integer.toString(offset));

		TaskUtil.startTask(new ShopOrderListCallback(this), url, params);
	}

	private void initData() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.progress_message));

		Intent intent = getIntent();
		// A deep link is read first; intent extras are consulted only if it leaves shopId at 0.
		Uri uri = intent.getData();

		Logger.debug("uri = " + uri);
		if (uri != null) {
			Logger.debug("getLastPathSegment =  " + uri.getLastPathSegment());
			Logger.debug("getPath =  " + uri.getPath());
			Logger.debug("getQuery =  " + uri.getQuery());
			// A deep link carries "id" as a decimal integer; otherwise shopId stays 0.
			try {
				// getQueryParameter returns null when "id" is absent, and Integer.parseInt(null)
				// throws NumberFormatException, so a missing id also falls back to 0.
				shopId = Integer.parseInt(uri.getQueryParameter("id"));
			} catch (NumberFormatException e) {
				shopId = 0;
			}
		}

		if (shopId == 0) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// getInt returns 0 when the key is missing, so shopId can still be 0 here.
				shopId = bundle.getInt("shopId");
			}
			Logger.debug("shopInfosActivity shopid = " + shopId);
		}

		userId = PaiApp.userConfig.getUserId();
		sessionId = PaiApp.userConfig.getSessionId();

		requestParams = new HashMap();
		requestParams.put("uid", userId);
		requestParams.put("ssid", sessionId);
		requestParams.put("id", Integer.toString(shopId));
		requestParams.put("limit", "10");

		// shopName is still null at this point; handleShopInfo supplies it later through
		// setSource.
		shopAdapter = new FoodGridAdapter2(commentList, this, 3, shopName);

		listView.setAdapter(shopAdapter);
	}

	private void bindListeners() {
		ShopRefreshListener listener = new ShopRefreshListener(this);
		pullRefreshList.setOnRefreshListener(listener);

		coverImage.setOnClickListener(new ShopCoverClickListener(this));

		backButton.setOnClickListener(new BackClickListener(this));

		addressLayout.setOnClickListener(new ShopAddressClickListener(this));

		telLayout.setOnClickListener(new ShopTelClickListener(this));

		// 订座
		bookLayout.setOnClickListener(new ShopBookClickListener(this));

		// 上传照片
		photoLayout.setOnClickListener(new ShopPhotoClickListener(this));

		// 投评论
		commentLayout.setOnClickListener(new ShopCommentClickListener(this));

		shareLayout.setOnClickListener(new ShopShareClickListener(this));

		moreButton.setOnClickListener(new ShopMoreClickListener(this));

		couponLayout.setOnClickListener(new ShopCouponClickListener(this));

		// The scroll listener goes on the pull-to-refresh wrapper, next to the refresh listener
		// set above.
		pullRefreshList.setOnScrollListener(new ImageScrollListener());

	}

	/**
	 * Shows the loading overlay, then posts requestParams to shopInfoUrl; both were prepared in
	 * onCreate.
	 */
	final void loadShopInfo() {
		loadingView.showLoading();
		TaskUtil.startTask(new ShopInfoCallback(this), shopInfoUrl, requestParams);
	}

	/**
	 * Appends one row per topic to the container; it adds and never clears, so each call adds rows
	 * again.
	 */
	private void addTopicViews() {
		if (topicList != null && topicList.size() > 0) {

			for (int i = 0; i < topicList.size(); i++) {
				View tipView = createTopicView((OrderInfo) topicList.get(i));
				topicsContainer.addView(tipView);
			}

		} else {
			topicsContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * A count of 0 or less hides the coupon row, 1 shows that coupon's own text, and more shows a
	 * count message, e.g. 3 gives "共有3张优惠券".
	 */
	private void updateCouponText() {
		if (couponCount <= 0) {
			couponLayout.setVisibility(View.GONE);
		} else {
			if (couponCount == 1) {
				couponText.setText(couponContent);
			} else if (couponCount > 1) {
				couponText.setText("共有" + couponCount + "张优惠券");
			}
		}
	}

	/**
	 * Uses the same count rule as updateCouponText: 1 opens that coupon's detail with its text as
	 * the title, more than one opens the shop's coupon list, and 0 or less does nothing.
	 */
	final void openCoupon() {
		if (couponCount == 1) {
			Bundle extras = new Bundle();
			extras.putInt("id", couponId);
			extras.putString("title", couponContent);
			IntentUtil.redirect(this, CouponDetailActivity.class, false, extras);
		} else if (couponCount > 1) {
			Bundle extras = new Bundle();
			extras.putInt("shopid", shopId);
			IntentUtil.redirect(this, ShopCouponListActivity.class, false, extras);
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the flag that onResume sets; onPause leaves it set, so it stays true while the
		// page is paused.
		PaiApp.userConfig.setShopInfoActive(false);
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
		PaiApp.userConfig.setShopInfoActive(true);
	}
}
