/*
 * Shows a form prefilled from the launching intent's extras so an existing shop's details can be
 * edited, then posts the edited fields to the shop API. onCreate must call readExtras, then
 * initViews, then loadShopInfo: the last one reads the fields the first filled and writes into the
 * views the second looked up. tipsCode, tasteCode and serviceCode are rebuilt from the check boxes
 * and radios by collectTips, selectTaste and selectService, and submit sends whatever they hold at
 * that moment. A tag choice made on ChooseShopTagsActivity comes back through onActivityResult
 * under request code 102, and the area picker fills a ListDialog from HotAreaCache.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.adapter.TextItemAdapter;
import com.selrovik.pai.data.HotAreaData;
import com.selrovik.pai.database.HotAreaCache;
import com.selrovik.widget.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateShopInfoActivity extends BaseActivity{
	/**
	 * Sent as "areaid" on submit; loadAreaList also parses it as an int when it builds the
	 * fallback item.
	 */
	String areaId = "";
	/** 门贴序号，逗号分隔 **/
	String tipsCode = "";
	/** 食物口味 1,2,3,4,5 **/
	String tasteCode = "";
	/** 服务态度 1,2,3,4,5 **/
	String serviceCode = "";

	String shopId = "";
	String categoryId = "";
	String areaName = "";
	Bundle extras;
	
	/**
	 * Holds HotAreaData items for the area dialog. loadAreaList refills it in place, so the
	 * adapter made in showAreaList sees the latest list.
	 */
	ArrayList areaItems = new ArrayList();

	private String price;
	private ArrayList tips;
	private String taste;
	private String service;
	private ArrayList tagCache;
	
	private ListView areaListView;
	/**
	 * Position i stands for tip number i + 1. collectTips relies on this order, which initViews
	 * sets.
	 */
	ArrayList tipCheckBoxes;
	/**
	 * Position i stands for taste value i + 1, in the order initViews adds them.
	 */
	ArrayList tasteRadios;
	ArrayList serviceRadios;
	
	/** 标题栏 **/
	ImageView backButton;
	Button submitButton;
	TextView titleView;
	
	/** 基本信息 **/
	EditText nameInput;
	ImageView areaPickButton;
	TextView areaView;
	EditText addressInput;
	ImageView locateButton;
	EditText phoneInput;
	ImageView clearPhoneButton;
	EditText otherPhoneInput;
	
	EditText priceInput;
	
	/** 门贴 **/
	CheckBox tip1CheckBox;
	CheckBox tip2CheckBox;
	CheckBox tip3CheckBox;
	CheckBox tip4CheckBox;
	
	/** 食物口味 **/
	RadioButton taste1Radio;
	RadioButton taste2Radio;
	RadioButton taste3Radio;
	RadioButton taste4Radio;
	RadioButton taste5Radio;
	
	/** 服务态度 **/
	RadioButton service1Radio;
	RadioButton service2Radio;
	RadioButton service3Radio;
	RadioButton service4Radio;
	RadioButton service5Radio;
		
	TextView tagsView;
	EditText tagsInput;

	/**
	 * A single listener instance is shared by the submit button, the area, locate and phone
	 * buttons, every check box and radio, and the tag view.
	 */
	private View.OnClickListener clickListener = new UpdateShopInfoClickListener(this);
	ListDialog areaDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addshop);
		
		extras = getIntent().getExtras();
		readExtras();

		initViews();
		loadShopInfo();
	}

	/**
	 * Copies the extras into the views. taste and service must be integer strings, because
	 * Integer.parseInt throws on null or on non-numeric text. Values outside 1 to 5 (or 1 to 4 for
	 * tips) leave every box unchecked.
	 */
	private void loadShopInfo() {
		String shopName = extras.getString("shopname");
		areaId = extras.getString("areaid");
		categoryId = extras.getString("cid");
		areaName = extras.getString("areaname");
		// The literal text "null" is treated the same as a missing area, so the view shows the
		// "please select" hint.
		if(areaName != null && !areaName.equals("null")){
			areaView.setText(areaName);
		} else {
			areaView.setText(R.string.text_hint_please_select);
		}
		nameInput.setText(shopName);
		addressInput.setText(extras.getString("addr"));
		Logger.debug("bundle.getString(\"tel\") = " + extras.getString("tel"));
		Logger.debug("cid = " + categoryId);
		String tel = extras.getString("tel");
		if(tel != null){
			phoneInput.setText(tel.trim());
		}

		// Bundle.getInt returns 0 when "shopId" is absent, so a missing id is submitted as "0".
		shopId = Integer.toString(extras.getInt("shopId"));
		priceInput.setText(price);

		/** 将已选的tips在checkbox对应勾上 **/
		if(tips != null){
			for(int i=0; i<tips.size(); i++){
				int tip = (Integer) tips.get(i);//tip类型
				Logger.debug("tips = " + tip);
				switch(tip){
					case 1:
						tip1CheckBox.setChecked(true);
						break;
					case 2:
						tip2CheckBox.setChecked(true);
						break;
					case 3:
						tip3CheckBox.setChecked(true);
						break;
					case 4:
						tip4CheckBox.setChecked(true);
						break;
					default:
						break;
				}
			}
		}
		int tasteType = Integer.parseInt(taste);
		Logger.debug("taste = " + tasteType);
		switch (tasteType) {
			case 1:
				taste1Radio.setChecked(true);
				break;
			case 2:
				taste2Radio.setChecked(true);
				break;
			case 3:
				taste3Radio.setChecked(true);
				break;
			case 4:
				taste4Radio.setChecked(true);
				break;
			case 5:
				taste5Radio.setChecked(true);
				break;
			default:
				break;
		}

		int serviceType = Integer.parseInt(service);
		Logger.debug("service = " + serviceType);
		switch (serviceType) {
			case 1:
				service1Radio.setChecked(true);
				break;
			case 2:
				service2Radio.setChecked(true);
				break;
			case 3:
				service3Radio.setChecked(true);
				break;
			case 4:
				service4Radio.setChecked(true);
				break;
			case 5:
				service5Radio.setChecked(true);
				break;
			default:
				break;
		}

		// When present, the cache must have at least two entries: index 0 is the picked-tag text
		// and index 1 is the free-text tags.
		if(tagCache != null){
			tagsView.setText(""+tagCache.get(0));
			tagsInput.setText(""+tagCache.get(1));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Must run before loadShopInfo, which reads every field assigned here.
	 */
	private void readExtras() {
		price = extras.getString("price");
		tips = extras.getIntegerArrayList("tips");
		taste = extras.getString("taste");
		service= extras.getString("service");
		tagCache = extras.getStringArrayList("tagcache");
	}

	/**
	 * Views are looked up by id from activity_addshop. Each group is also put into a list so that
	 * the selection methods can work by position.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back);
		submitButton = (Button) findViewById(R.id.right);
		titleView = (TextView) findViewById(R.id.title);
		
		nameInput = (EditText) findViewById(R.id.shop_name_text);
		areaView = (TextView) findViewById(R.id.shop_area_spinner);
		addressInput = (EditText) findViewById(R.id.shop_address_text);
		areaPickButton = (ImageView) findViewById(R.id.shop_address_area_clear);
		locateButton = (ImageView) findViewById(R.id.shop_address_locate_clear);
		phoneInput = (EditText) findViewById(R.id.shop_phone_text);
		clearPhoneButton = (ImageView) findViewById(R.id.shop_phone_clear);
		otherPhoneInput = (EditText) findViewById(R.id.shop_other_phone_text);
		
		priceInput = (EditText) findViewById(R.id.shop_price_text);
		
		tip1CheckBox = (CheckBox) findViewById(R.id.shop_skin1_checkbox);
		tip2CheckBox = (CheckBox) findViewById(R.id.shop_skin2_checkbox);
		tip3CheckBox = (CheckBox) findViewById(R.id.shop_skin3_checkbox);
		tip4CheckBox = (CheckBox) findViewById(R.id.shop_skin4_checkbox);
		tipCheckBoxes = new ArrayList();
		tipCheckBoxes.add(tip1CheckBox);
		tipCheckBoxes.add(tip2CheckBox);
		tipCheckBoxes.add(tip3CheckBox);
		tipCheckBoxes.add(tip4CheckBox);
		
		taste1Radio = (RadioButton) findViewById(R.id.shop_taste1_radio);
		taste2Radio = (RadioButton) findViewById(R.id.shop_taste2_radio);
		taste3Radio = (RadioButton) findViewById(R.id.shop_taste3_radio);
		taste4Radio = (RadioButton) findViewById(R.id.shop_taste4_radio);
		taste5Radio = (RadioButton) findViewById(R.id.shop_taste5_radio);
		tasteRadios = new ArrayList();
		tasteRadios.add(taste1Radio);
		tasteRadios.add(taste2Radio);
		tasteRadios.add(taste3Radio);
		tasteRadios.add(taste4Radio);
		tasteRadios.add(taste5Radio);
		
		service1Radio = (RadioButton) findViewById(R.id.shop_service1_radio);
		service2Radio = (RadioButton) findViewById(R.id.shop_service2_radio);
		service3Radio = (RadioButton) findViewById(R.id.shop_service3_radio);
		service4Radio = (RadioButton) findViewById(R.id.shop_service4_radio);
		service5Radio = (RadioButton) findViewById(R.id.shop_service5_radio);
		serviceRadios = new ArrayList();
		serviceRadios.add(service1Radio);
		serviceRadios.add(service2Radio);
		serviceRadios.add(service3Radio);
		serviceRadios.add(service4Radio);
		serviceRadios.add(service5Radio);
		
		tagsView = (TextView) findViewById(R.id.shop_tag);
		tagsInput = (EditText) findViewById(R.id.shop_tags_text);
		
		titleView.setText(R.string.text_hint_update_shop_info);

		backButton.setOnClickListener(new BackClickListener(this));
		submitButton.setText(R.string.string_save);
		submitButton.setOnClickListener(clickListener);
		
		areaPickButton.setOnClickListener(clickListener);
		locateButton.setOnClickListener(clickListener);
		areaView.setOnClickListener(clickListener);
		clearPhoneButton.setOnClickListener(clickListener);
		
		tip1CheckBox.setOnClickListener(clickListener);
		tip2CheckBox.setOnClickListener(clickListener);
		tip3CheckBox.setOnClickListener(clickListener);
		tip4CheckBox.setOnClickListener(clickListener);
		
		taste1Radio.setOnClickListener(clickListener);
		taste2Radio.setOnClickListener(clickListener);
		taste3Radio.setOnClickListener(clickListener);
		taste4Radio.setOnClickListener(clickListener);
		taste5Radio.setOnClickListener(clickListener);
		
		service1Radio.setOnClickListener(clickListener);
		service2Radio.setOnClickListener(clickListener);
		service3Radio.setOnClickListener(clickListener);
		service4Radio.setOnClickListener(clickListener);
		service5Radio.setOnClickListener(clickListener);
		
		tagsView.setOnClickListener(clickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing the dialog here keeps it from outliving the activity's window.
		if(areaDialog != null){
			areaDialog.dismiss();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code and the result code must both be 102. Any other result leaves the tag
		// text as it was.
		if(requestCode == 102 && resultCode == 102){
			Bundle bundle = data.getExtras();
			String selectedTags = bundle.getString("tag");
			tagsView.setText(selectedTags);
		}
	}
	
	/**
	 * 所选择的门贴信息，已勾选项的序号以逗号分隔，如 "1,2,4"
	 */
	final void collectTips(int viewId) {
		tipsCode = "";
		for(int i=0; i<tipCheckBoxes.size(); i++){
			if(((CheckBox) tipCheckBoxes.get(i)).isChecked()){
				tipsCode = tipsCode + Integer.toString(i+1) + ",";
			}
		}
		if(tipsCode.endsWith(",")){
			tipsCode = tipsCode.substring(0, tipsCode.length() - 1);
		}
	}
	
	/**
	 * 所选择的食物口味信息 "1,2,3,4,5"
	 */
	final void selectTaste(int viewId) {
		for(int i=0; i<tasteRadios.size(); i++){
			if(viewId == ((RadioButton) tasteRadios.get(i)).getId()){
				((RadioButton) tasteRadios.get(i)).setChecked(true);
				tasteCode = Integer.toString(i+1);
			} else {
				((RadioButton) tasteRadios.get(i)).setChecked(false);
			}
		}
	}
	
	/**
	 * 所选择的服务态度信息 "1,2,3,4,5"
	 */
	final void selectService(int viewId) {
		for(int i=0; i<serviceRadios.size(); i++){
			if(viewId == ((RadioButton) serviceRadios.get(i)).getId()){
				((RadioButton) serviceRadios.get(i)).setChecked(true);
				serviceCode = Integer.toString(i+1);
			} else {
				((RadioButton) serviceRadios.get(i)).setChecked(false);
			}
		}
	}
	
	/**
	 * Checks name, area and address in that order, and the first one that is empty shows a toast
	 * and stops the submit. Nothing is sent unless all three have text.
	 */
	final void submit() {
		String name = nameInput.getText().toString().trim();
		String area = areaView.getText().toString().trim();
		String address = addressInput.getText().toString().trim();
		
		if(TextUtils.isEmpty(name)){
			Toast.makeText(this, "餐馆名必须填写", Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(area)){
			Toast.makeText(this, "地区必须填写", Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(address)){
			Toast.makeText(this, "地址必须填写", Toast.LENGTH_SHORT).show();
			return;
		}
		String phone = phoneInput.getText().toString().trim();
		String otherPhone = otherPhoneInput.getText().toString().trim();
		String price = priceInput.getText().toString().trim();
		String tags = tagsInput.getText().toString().trim();
		
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("uid", PaiApp.userConfig.getUid());
		values.put("ssid", PaiApp.userConfig.getSsid());

		values.put("name", name);
		values.put("cid", categoryId);
		values.put("cname", PaiApp.userConfig.getCityName());
		values.put("address", address);
		values.put("lat", PaiApp.userConfig.getLatitude());
		values.put("lng", PaiApp.userConfig.getLongitude());
		values.put("price", price);
		values.put("phone", phone);
		values.put("areaid", areaId);
		values.put("otherphone", otherPhone);
		values.put("tips", tipsCode);
		values.put("othertips", "");
		values.put("taste", tasteCode);
		values.put("service", serviceCode);
		// The picked tags and the typed tags are joined with one space. For example, "spicy
		// noodles" and "late" become "spicy noodles late"; if both are empty the value is a single
		// space.
		values.put("tags", tagsView.getText().toString().trim() + " " + tags);
		values.put("report", "4");
		
		values.put("shopid", shopId);
		
		String message = getString(R.string.text_shop_updating);
		// The dialog is indeterminate and can be cancelled, and it is handed to the callback along
		// with the task.
		ProgressDialog dialog = ProgressDialog.show(this, null, message, true, true);
		String url = PaiApp.buildApiUrl("Shop.addv2");
		TaskUtil.startTask(new UpdateShopInfoSubmitCallback(this, dialog), url, values);
	}

	/**
	 * None of the package-visible final methods below is called inside this class.
	 */
	final void clearName() {
		nameInput.setText("");
	}

	final void fillAddress() {
		addressInput.setText(PaiApp.userConfig.getAddress());
	}
	
	/**
	 * loadAreaList sets areaListView only when it shows the dialog. On the first call with nothing
	 * to show, the field is still null and the method returns here.
	 */
	final void showAreaList() {
		loadAreaList();
		// 没有可选地区时不会弹出列表
		if(areaListView == null){
			return;
		}
		TextItemAdapter adapter = new TextItemAdapter(this, areaItems);
		areaListView.setAdapter(adapter);
	}

	final void clearPhone() {
		phoneInput.setText("");
	}
	
	/**
	 * Reuses the intent that started this screen and retargets it, so every original extra travels
	 * on to ChooseShopTagsActivity along with "tags". The result is read back in onActivityResult.
	 */
	final void chooseTags() {
		String tagString = tagsView.getText().toString();
		Intent intent = getIntent();
		intent.setClass(this, ChooseShopTagsActivity.class);
		intent.putExtra("tags", tagString);
		startActivityForResult(intent, 102);
	}
	
	private void loadAreaList() {
		HotAreaCache cache = new HotAreaCache(this);
		// Throws if categoryId is missing or not numeric. Items replace the previous contents of
		// areaItems.
		areaItems.clear();
		// Integer.parseInt throws on a missing or non-numeric categoryId.
		areaItems.addAll( cache.listTopAreas(Integer.parseInt(categoryId)));
		if(areaItems != null){
			// If the cache has no areas, the current area is used as the only choice; areaId must
			// then be numeric. With no current area name either, no dialog is shown.
			if(areaItems.size() == 0){
				if(!TextUtils.isEmpty(areaName)){
					HotAreaData data = new HotAreaData();
					data.setAreaId(Integer.parseInt(areaId));
					data.setAreaName(areaName);
					areaItems.add(data);
				} else {
					cache.close();
					return;
				}
			}
		}
		cache.close();
		// The cache is closed on both paths before the dialog opens. Item clicks go to
		// UpdateShopInfoAreaClickListener.
		areaDialog = new ListDialog(this, "", 1);
		areaDialog.setCanceledOnTouchOutside(true);
		areaDialog.show();
		areaListView = areaDialog.getListView();
		areaListView.setOnItemClickListener(new UpdateShopInfoAreaClickListener(this));
	}
	
}
