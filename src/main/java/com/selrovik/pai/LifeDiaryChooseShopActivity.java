/*
 * Lets the user pick a shop for a diary entry and hands the choice back to the launching activity
 * as a result. A paged list of shops is loaded into one adapter. While the search box holds
 * non-blank text, the list switches to a second adapter that keyword search fills. A row tap, a
 * header tap, or a shop created in the shop editor all end the screen through finishWithShop,
 * which puts the shop or a no-address flag in the result. onInit must create both lists and the
 * search adapter before initViews and bindListeners run, because the listeners and adapters read
 * them.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.DiaryShopAdapter;
import com.selrovik.pai.adapter.ShopListAdapter;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.layout.ClearBtnEditText;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.netdata.ShopInfo;
import com.selrovik.pai.netdata.ShopListData;
import com.selrovik.pai.util.LoadingHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class LifeDiaryChooseShopActivity extends BaseActivity {
	private LinearLayout loadingLayout;
	LoadingHelper loadingHelper;
	
	PullToRefreshListView pullRefreshList;
	ListView listView;
	ShopListAdapter adapter;
	/**
	 * Backing list given to ShopListAdapter; row taps read from it while the search box is empty,
	 * and showLoadError checks its size to choose between a full error layer and a toast.
	 */
	ArrayList shops;
	ClearBtnEditText searchInput;
	private Button searchButton;
	
	private RelativeLayout headerLayout;
	private ImageView headerIcon;
	
	int pendingOffset;
	/**
	 * Same object as adapter, held as a BaseListAdapter so loadShops can append pages through
	 * addDataList.
	 */
	BaseListAdapter adapterRef;
	boolean isLoading = false;
    /**
     * Search results shown by resultAdapter; each successful search replaces its whole contents.
     */
    ArrayList shopList;
	/**
	 * Paging offset sent to the server, raised by the size of each page that comes back.
	 */
	int offset = 0;
	String keyword;
	
	DiaryShopAdapter resultAdapter;
	private Bundle extras;
	/**
	 * Read from the launching intent; when false the header row becomes a tappable "no address"
	 * choice.
	 */
	private boolean showAddress = true;
	
	/**
	 * The context is cast to Activity, so it must be one; the chosen shop returns to that
	 * activity's onActivityResult under requestcode.
	 */
	public static void start(Context context, boolean isShowAddress, int requestcode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowAddress", isShowAddress);
        Intent intent = new Intent(context, LifeDiaryChooseShopActivity.class);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }
	
	/**
	 * Both pull directions call loadShops(true), so either pull asks for the page at the current
	 * offset.
	 */
	PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			loadShops(true);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			loadShops(true);
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The list's header count is removed from id before it is used as an index into the
			// backing list.
			id -= listView.getHeaderViewsCount();

			if (parent == pullRefreshList.getRefreshableView()) {

				ShopInfo shop = null;
				// An empty box means the plain shop list is showing, so the row comes from shops;
				// a null row or one with id 0 opens the shop editor instead of returning a shop.
				if(searchInput.getEditText().getText().toString().equals("")){
					shop = (ShopInfo) shops.get((int) id);
			        if (shop != null && shop.id != 0){
			            finishWithShop(false,shop);
			        } else {
			            openShopEditor("");
			        }
				}else{
					// Non-empty text means the search adapter is in place, so the row is read from
					// shopList.
					shop = (ShopInfo) shopList.get((int) id);
					finishWithShop(false,shop);
				}

			} else {
				return;
			}
		}
	};
	
	/**
	 * Request code 102 is the one onActivityResult checks to take back the newly created shop.
	 */
	private void openShopEditor(String shopName) {
		Bundle bundle = new Bundle();
		bundle.putString("shopname", shopName);
        IntentUtil.redirectForResult(this, UpdateShopInfoActivity.class, bundle, 102);
    }
	
	/**
	 * With isNoAddress true only the flag is returned and shop is ignored, so null is allowed
	 * there; the soft keyboard is closed before the activity finishes.
	 */
	private void finishWithShop(boolean isNoAddress, ShopInfo shop) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putBoolean("noaddress", isNoAddress);
		if(!isNoAddress){
			bundle.putSerializable("shopinfo", shop);
		}
		intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        SoftInputUtil.closeSoftInput(this);
		finish();
	}
	
	/**
	 * Builds the shop-list query and appends the returned page. more is passed inverted as
	 * addDataList's second argument, so the first load (false) and later pulls (true) differ
	 * there.
	 */
	private void loadShops(final boolean more) {
		loadingHelper.showLoading();
		HashMap hashMap = new HashMap();
		//当前城市等于主城市
		if(UserSession.getInstance().getCurrentCityId().equals(UserSession.getInstance().getMainCityId())){
			// Only when the current city is the main city are coordinates, the current city and
			// sort "3" sent; otherwise only the main city id is sent.
			hashMap.put("lat", UserSession.getInstance().getLatitude());
			hashMap.put("lng", UserSession.getInstance().getLongitude());
			hashMap.put("cityid", UserSession.getInstance().getCurrentCityId());
			hashMap.put("sort", "3");
		}else{
			//当前城市不等于主城市
			hashMap.put("cityid", UserSession.getInstance().getMainCityId());
		}
		hashMap.put("offset" ,String.valueOf(offset));
		hashMap.put("limit",  "20");
		RequestManager.getInstance().getShopList(hashMap, new ShopListData(), new RequestManager.OnApiListener<ShopListData>() {
			@Override
			public void onError(int errorCode, String errMessage) {
				showLoadError(errMessage);
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onSuccess(ShopListData result) {
				pullRefreshList.onRefreshComplete();
				loadingHelper.hide();
				// Pages hold up to 20 rows; for example offset 20 plus a full page of 20 gives 40
				// for the next request, and an empty page leaves offset unchanged.
				adapterRef.addDataList(result.list, !more);
                offset = offset + result.list.size();
                // After every successful page only pull-down stays enabled.
                pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                isLoading = false;
			}
		});
	}
	
	/**
	 * With nothing in shops the error fills the loading layer; otherwise the rows stay visible and
	 * a toast reports it.
	 */
	private void showLoadError(String errMessage) {
		pullRefreshList.onRefreshComplete();
		if (shops.size() == 0) {
			loadingHelper.showError(errMessage);
		} else {
			Toast.makeText(this, errMessage, Toast.LENGTH_SHORT).show();
			loadingHelper.hide();
		}
	}
	
	/**
	 * Searches within the main city only and shows results in resultAdapter. The keyword is
	 * URL-encoded as UTF-8, and if encoding throws the raw keyword is sent.
	 */
	private void searchShops(boolean isNewLoading) {
		loadingHelper.showLoading();
		HashMap hashMap = new HashMap();
		hashMap.put("cityid", UserSession.getInstance().getMainCityId());
		String encodedKeyword = keyword;
		try {
			encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		hashMap.put("keyword", encodedKeyword);
		hashMap.put("withall", "1");
		RequestManager.getInstance().searchShopList(hashMap, new ShopListData(),
				new RequestManager.OnApiListener<ShopListData>() {
			@Override
			public void onError(int errorCode, String errMessage) {
				onLoadFailed(errMessage);
			}
			@Override
			public void onCancel() {
			}
			
			@Override
			public void onSuccess(ShopListData result) {
				pullRefreshList.onRefreshComplete();
				loadingHelper.hide();
				// Pulling is disabled while search results are shown.
				pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
				shopList.clear();
				shopList.addAll(result.list);
				resultAdapter.notifyDataSetChanged();
				isLoading = false;
			}
		});
	}
	
	/**
	 * Failure path for searches: earlier results stay in shopList, pulling is disabled and a toast
	 * shows the message.
	 */
	final void onLoadFailed(String errMessage) {
		loadingHelper.hide();
		pullRefreshList.onRefreshComplete();
		pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
		resultAdapter.notifyDataSetChanged();
		isLoading = false;

		Toast.makeText(this, errMessage, Toast.LENGTH_SHORT).show();
	}
	
	private void initViews() {
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.diary_shop_list);
        pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = pullRefreshList.getRefreshableView();
        listView.setPadding(0, 0, 0, 0);
        
        headerIcon = (ImageView) findViewById(R.id.diary_shop_header_icon);
        headerLayout = (RelativeLayout) findViewById(R.id.diary_shop_header);
        // The header icon reflects showAddress; the header is clickable only when addresses are
        // off.
        if(showAddress){
        	headerIcon.setImageResource(R.drawable.diary_shop_address_on);
        	headerIcon.setVisibility(View.VISIBLE);
        	headerLayout.setClickable(false);
        }else{
        	headerIcon.setImageResource(R.drawable.diary_shop_address_off);
        	headerIcon.setVisibility(View.VISIBLE);
        	headerLayout.setClickable(true);
        }
        
        searchInput = (ClearBtnEditText) findViewById(R.id.diary_shop_search);
        searchButton = searchInput.getSearchBtn();
        searchButton.setVisibility(View.GONE);
        
        loadingLayout = (LinearLayout) findViewById(R.id.diary_shop_loading);
        loadingHelper = new LoadingHelper(this, loadingLayout, new Handler());
        
        titleText.setText(R.string.diary_choose_shop_title);
        rightText.setVisibility(View.GONE);
        
        pullRefreshList.setOnRefreshListener(refreshListener);
    	// An empty click listener makes the loading layer consume taps so they do not reach the
    	// list beneath it.
    	loadingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
    		}
    	});
    }
    
    private void bindListeners() {
        listView.setOnItemClickListener(itemClickListener);
        searchInput.getEditText().addTextChangedListener(textWatcher);
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        headerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithShop(true,null);
			}
        });
        // setOnClickListener makes a view clickable, so the showAddress rule set in initViews is
        // applied again here.
        headerLayout.setClickable(!showAddress);
    }
    
    /**
     * Each edit with non-blank trimmed text swaps in the search adapter and sends a new search.
     * Whitespace-only text counts as empty and restores the shop list adapter. The keyword keeps
     * the untrimmed text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = searchInput.getEditText().getText().toString().trim();
            if (str != null && !str.equals("")) {
                try {
                	keyword = searchInput.getEditText().getText().toString();
                	pullRefreshList.setAdapter(resultAdapter);
                    searchShops(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
            	pullRefreshList.setAdapter(adapterRef);
            }
            // Hides the loading layer right after a search has started.
            loadingHelper.hide();
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void afterTextChanged(Editable s) {}
    };
    
    private void initAdapter() {
        adapter = new ShopListAdapter(this, shops);
        adapterRef = adapter;
        listView.setAdapter(adapter);
    }

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.life_diary_choose_shop);
        
        extras = getIntent().getExtras();
        // getBoolean returns false when the key is absent.
        showAddress = extras.getBoolean("isShowAddress");
        
        shops = new ArrayList();
        shopList = new ArrayList();
        resultAdapter = new DiaryShopAdapter(this, shopList);

        initViews();
        initAdapter();
        bindListeners();
        loadShops(false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor's shopId comes back as a string and must parse as an int; the returned
        // ShopInfo carries only id and name.
        if (requestCode == 102 && resultCode == RESULT_OK) {
        	Bundle extras = data.getExtras();
        	String shopId = extras.getString("shopId");
			String shopName = extras.getString("shopName");
			ShopInfo shopInfo = new ShopInfo();
			shopInfo.id = Integer.parseInt(shopId);
			shopInfo.name = shopName;
			finishWithShop(false,shopInfo);
        }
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
