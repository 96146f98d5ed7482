/*
 * Form for adding a restaurant. onCreate inflates add_shop_layout, binds the views, routes most
 * clicks to one AddShopClickListener, and pre-fills the name from the launching intent. Checkbox
 * and radio state is turned into the id strings tipsIds, tasteId and serviceId by the helper
 * methods below. submit checks the required fields, then collects every value plus user and city
 * data from PaiApp.userConfig into a parameter map. It starts an asynchronous Shop.addv2 request
 * whose result goes to AddShopCallback. The area picker fills a ListDialog from the local
 * HotAreaCache, and the tag picker round-trips through ChooseShopTagsActivity with request and
 * result code 102.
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
import com.selrovik.pai.database.HotAreaCache;
import com.selrovik.pai.data.HotAreaData;
import com.selrovik.pai.adapter.TextItemAdapter;
import com.selrovik.widget.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class AddShopActivity extends BaseActivity
{
	//views
	TextView titleText;
	Button submitButton;
	ImageView backButton;
	EditText nameInput;
	TextView areaText;
	EditText addressInput;
	EditText phoneInput;
	EditText otherPhoneInput;
	EditText priceInput;
	CheckBox parkingCheck;
	CheckBox wifiCheck;
	CheckBox cardCheck;
	CheckBox deliveryCheck;
	RadioButton tasteRadio1;
	RadioButton tasteRadio2;
	RadioButton tasteRadio3;
	RadioButton tasteRadio4;
	RadioButton tasteRadio5;
	RadioButton serviceRadio1;
	RadioButton serviceRadio2;
	RadioButton serviceRadio3;
	RadioButton serviceRadio4;
	RadioButton serviceRadio5;
	ImageView clearNameButton;
	EditText tagNoteInput;
	ImageView locationButton;
	ImageView clearPhoneButton;
	TextView tagsText;
	/**
	 * Hold the views in screen order; a control's position plus one becomes its id in tipsIds,
	 * tasteId or serviceId.
	 */
	ArrayList checkBoxes;
	ArrayList tasteRadios;
	ArrayList serviceRadios;
	
	//data
	String areaId = "";
	String tipsIds = "";
	String tasteId = "";
	String serviceId = "";
	/**
	 * Backs the area dialog's adapter; showAreaDialog clears and refills it on every open.
	 */
	ArrayList hotAreas = new ArrayList();
	private ListView areaList;
	
	//view listeners
	private View.OnClickListener clickListener = new AddShopClickListener(this);
	
	ListDialog areaDialog;
	
	private void initViews(){
		backButton = (ImageView)findViewById(R.id.leftButton);
		submitButton = (Button)findViewById(R.id.rightButton);
		titleText = (TextView)findViewById(R.id.title);
		nameInput = (EditText)findViewById(R.id.nameInput);
		nameInput.setOnEditorActionListener(new AddShopEditorActionListener(this));
		areaText = (TextView)findViewById(R.id.areaText);
		addressInput = (EditText)findViewById(R.id.addressInput);
		clearNameButton = (ImageView) findViewById(R.id.clearButton);
		locationButton = (ImageView) findViewById(R.id.locationButton);
		phoneInput = (EditText) findViewById(R.id.phoneInput);
		clearPhoneButton = (ImageView) findViewById(R.id.clearPhoneButton);
		otherPhoneInput = (EditText) findViewById(R.id.otherPhoneInput);
		priceInput = (EditText) findViewById(R.id.priceInput);
		parkingCheck = (CheckBox) findViewById(R.id.parkingCheck);
		wifiCheck = (CheckBox) findViewById(R.id.wifiCheck);
		cardCheck = (CheckBox) findViewById(R.id.cardCheck);
		deliveryCheck = (CheckBox) findViewById(R.id.deliveryCheck);
		checkBoxes = new ArrayList();
		checkBoxes.add(parkingCheck);
		checkBoxes.add(wifiCheck);
		checkBoxes.add(cardCheck);
		checkBoxes.add(deliveryCheck);
		
		tasteRadio1 = (RadioButton) findViewById(R.id.tasteRadio1);
		tasteRadio2 = (RadioButton) findViewById(R.id.tasteRadio2);
		tasteRadio3 = (RadioButton) findViewById(R.id.tasteRadio3);
		tasteRadio4 = (RadioButton) findViewById(R.id.tasteRadio4);
		tasteRadio5 = (RadioButton) findViewById(R.id.tasteRadio5);
		tasteRadios = new ArrayList();
		tasteRadios.add(tasteRadio1);
		tasteRadios.add(tasteRadio2);
		tasteRadios.add(tasteRadio3);
		tasteRadios.add(tasteRadio4);
		tasteRadios.add(tasteRadio5);
		
		serviceRadio1 = (RadioButton) findViewById(R.id.serviceRadio1);
		serviceRadio2 = (RadioButton) findViewById(R.id.serviceRadio2);
		serviceRadio3 = (RadioButton) findViewById(R.id.serviceRadio3);
		serviceRadio4 = (RadioButton) findViewById(R.id.serviceRadio4);
		serviceRadio5 = (RadioButton) findViewById(R.id.serviceRadio5);
		serviceRadios = new ArrayList();
		serviceRadios.add(serviceRadio1);
		serviceRadios.add(serviceRadio2);
		serviceRadios.add(serviceRadio3);
		serviceRadios.add(serviceRadio4);
		serviceRadios.add(serviceRadio5);
		
		tagsText = (TextView) findViewById(R.id.tagsText);
		tagNoteInput = (EditText) findViewById(R.id.tagNoteInput);
		
		titleText.setText(R.string.title_shop_add);
		backButton.setOnClickListener(new BackClickListener(this));
		
		submitButton.setText(R.string.menu_save);
		submitButton.setOnClickListener(clickListener);
		
		clearNameButton.setOnClickListener(clickListener);
		locationButton.setOnClickListener(clickListener);
		areaText.setOnClickListener(clickListener);
		clearPhoneButton.setOnClickListener(clickListener);
		
		parkingCheck.setOnClickListener(clickListener);
		wifiCheck.setOnClickListener(clickListener);
		cardCheck.setOnClickListener(clickListener);
		deliveryCheck.setOnClickListener(clickListener);
	
		tasteRadio1.setOnClickListener(clickListener);
		tasteRadio2.setOnClickListener(clickListener);
		tasteRadio3.setOnClickListener(clickListener);
		tasteRadio4.setOnClickListener(clickListener);
		tasteRadio5.setOnClickListener(clickListener);
	
		serviceRadio1.setOnClickListener(clickListener);
		serviceRadio2.setOnClickListener(clickListener);
		serviceRadio3.setOnClickListener(clickListener);
		serviceRadio4.setOnClickListener(clickListener);
		serviceRadio5.setOnClickListener(clickListener);
		
		tagsText.setOnClickListener(clickListener);
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.add_shop_layout);
		initViews();
	
		// The launching intent is expected to carry extras with a "name" string, which pre-fills
		// the name field.
		Bundle params = this.getIntent().getExtras();
		String restName = params.getString("name");
		nameInput.setText(restName);
	}

	/**
	 * Rebuilds tipsIds from scratch on each call, using the 1-based positions of checked boxes
	 * joined by commas. Example: parking and card checked give "1,3"; none checked gives an empty
	 * string.
	 */
	final void updateCheckedTips(int checked) {
		tipsIds = "";
		for (int i = 0; i < checkBoxes.size(); i++) {
			if (((CheckBox) checkBoxes.get(i)).isChecked()) {
				tipsIds += Integer.toString(i + 1) + ",";
			}
		}
		// Drops the trailing comma left by the loop; skipped when nothing was checked.
		if (tipsIds.endsWith(",")) {
			tipsIds = tipsIds.substring(0, tipsIds.length() - 1);
		}
	}

	final void submit() {
		// Disabled first so repeat taps are ignored during validation. Each validation failure
		// re-enables it; the success path leaves it disabled here.
		submitButton.setClickable(false);
		
		String name = nameInput.getText().toString().trim();
		String areaStr = areaText.getText().toString().trim();
		String addr = addressInput.getText().toString().trim();
        
        // Name, area text and address are checked in that order, and only the first empty one is
        // reported in a toast.
        if(TextUtils.isEmpty(name)) {
        	Toast.makeText(this, "餐馆名必须填写", Toast.LENGTH_SHORT).show();
			submitButton.setClickable(true);
        }
        else if(TextUtils.isEmpty(areaStr)) {
        	Toast.makeText(this, "地区必须填写", Toast.LENGTH_SHORT).show();
			submitButton.setClickable(true);
        }
        else if(TextUtils.isEmpty(addr)) {
        	Toast.makeText(this, "地址必须填写", Toast.LENGTH_SHORT).show();
			submitButton.setClickable(true);
        }else{
			String phone = phoneInput.getText().toString().trim();
			String otherPhone = otherPhoneInput.getText().toString().trim();
			String price = priceInput.getText().toString().trim();
			String tagNote = tagNoteInput.getText().toString().trim();
			

			HashMap params = new HashMap();
			params.put("uid", PaiApp.userConfig.getUid());
			params.put("ssid", PaiApp.userConfig.getSsid());
			// Tabs are removed from the name, and it is trimmed again on top of the earlier trim.
			params.put("name", name.replace("\t", "").trim());
			params.put("cid", PaiApp.userConfig.getCityId());
			params.put("cname", PaiApp.userConfig.getCityName());
			params.put("address", addr);
			params.put("lat", PaiApp.userConfig.getLatitude());
			params.put("lng", PaiApp.userConfig.getLongitude());
			params.put("price", price);
			params.put("phone", phone);
			params.put("areaid", areaId);
			params.put("otherphone", otherPhone);
			params.put("tips", tipsIds);
			params.put("othertips", "");
			params.put("taste", tasteId);
			params.put("service", serviceId);
			// The chosen tags and the free-text note are joined with a single space.
			params.put("tags", tagsText.getText()
					.toString().trim() + " " + tagNote);
	
			// Indeterminate and cancelable; it is passed to AddShopCallback together with the name
			// and address.
			ProgressDialog dialog = ProgressDialog.show(this, null,
					this.getString(R.string.add_shop_loading), true, true);
	
			String url = PaiApp.buildApiUrl("Shop.addv2");
			TaskUtil.startTask(new AddShopCallback(this, dialog, name, addr), url, params);
		}
	}

	/**
	 * Checks the radio with the given view id and unchecks the rest, acting as one group across
	 * the five separate buttons. tasteId becomes the 1-based position; for example, tasteRadio3's
	 * id gives "3". An id that matches none unchecks all and leaves tasteId unchanged.
	 */
	final void selectTaste(int id) {
		for (int i = 0; i < tasteRadios.size(); i++) {
			if (id == ((RadioButton) tasteRadios.get(i)).getId()) {
				((RadioButton) tasteRadios.get(i)).setChecked(true);
				tasteId = Integer.toString(i + 1);
			} else {
				((RadioButton) tasteRadios.get(i)).setChecked(false);
			}
		}
	}

	final void clearName() {
		nameInput.setText("");
	}

	/**
	 * Same rule as selectTaste, over serviceRadios and serviceId.
	 */
	final void selectService(int id) {
		for (int i = 0; i < serviceRadios.size(); i++) {
			if (id == ((RadioButton) serviceRadios.get(i)).getId()) {
				((RadioButton) serviceRadios.get(i)).setChecked(true);
				serviceId = Integer.toString(i + 1);
			} else {
				((RadioButton) serviceRadios.get(i)).setChecked(false);
			}
		}
	}

	final void fillCurrentLocation() {
		addressInput.setText(PaiApp.userConfig.getAddress());
	}

	/**
	 * The dialog is shown and hotAreas filled before the adapter is attached. If the dialog was
	 * dismissed for lack of areas, the adapter is still set on its list view.
	 */
	final void loadHotAreas() {
		showAreaDialog();
		TextItemAdapter adapter = new TextItemAdapter(this, hotAreas);
		areaList.setAdapter(adapter);
	}

	final void clearPhone() {
		phoneInput.setText("");
	}

	final void chooseTags() {
		String tags = tagsText.getText().toString();
		// Reuses this activity's own intent, so extras such as "name" travel along with the added
		// "tags" extra.
		Intent intent = this.getIntent();
		intent.setClass(this, ChooseShopTagsActivity.class);
		intent.putExtra("tags", tags);
		this.startActivityForResult(intent, 102);
	}

	private void showAreaDialog() {
		// A new dialog is created on each call and stored, so onDestroy dismisses the latest one.
		areaDialog = new ListDialog(this, "", 1);
		areaDialog.setCanceledOnTouchOutside(true);
		areaDialog.show();
		areaList = areaDialog.getListView();
		Logger.log("AddShop", "AddShop cid = " + PaiApp.userConfig.getCityId());
		HotAreaCache cache = new HotAreaCache(this);
		// parseInt throws NumberFormatException if the stored city id is not numeric.
		int cid = Integer.parseInt(PaiApp.userConfig.getCityId());
		hotAreas.clear();
		hotAreas.addAll(cache.listTopAreas(cid));
		cache.close();
		// When the city id is 369 and the cache has no areas, one entry with parent id 10000 and a
		// resource-string name is added. For any other city with no areas, the dialog is dismissed
		// at once.
		if(cid == 369 && hotAreas.size() ==0){//补充北京区域。
			HotAreaData area = new HotAreaData();
			area.setAreaName(this.getString(R.string.beijing));
			area.setParentId(10000);
			hotAreas.add(area);
		}else if(hotAreas.size() == 0){
			areaDialog.dismiss();
		}
		areaList.setOnItemClickListener(new AreaItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the tag chooser that also return code 102 are used; the "tag" extra
		// replaces the tags text.
		if (requestCode == 102
				&& resultCode == 102) {
			Bundle bundle = data.getExtras();
			tagsText.setText(bundle.getString("tag"));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses any area dialog still showing, so it does not outlive the activity.
		if (areaDialog != null) {
			areaDialog.dismiss();
		}
	}

}
