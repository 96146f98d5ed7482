/*
 * Collects a name, a phone and an optional QQ number for joining a party, and posts them with the
 * party id and session to the apply endpoint. onCreate runs readArguments before initViews, and
 * the submit button calls submitApplication through a listener built at construction.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;

import java.util.HashMap;

public class PartyApplyActivity extends BaseActivity {

	ImageView backButton;
	TextView titleText;
	Button submitButton;
	EditText nameEdit;
	EditText phoneEdit;
	EditText qqEdit;
	int partyId;

	/**
	 * Static, and set again on every readArguments call.
	 */
	static String applyUrl;
	
	private void readArguments(){
		Bundle bundle = getIntent().getExtras();
		// Needs extras carrying "id", because getExtras returns null when there are none and this
		// line would then throw.
		partyId = bundle.getInt("id");
		applyUrl = PaiApp.buildApiUrl("Event.applyEatParty");
	}
	
	private void initViews() {
		backButton = (ImageView)findViewById(R.id.backButton);
		submitButton= (Button) findViewById(R.id.bottomButton);
		titleText = (TextView) findViewById(R.id.titleText);
		nameEdit = (EditText) findViewById(R.id.applyNameEdit);
		phoneEdit = (EditText) findViewById(R.id.applyPhoneEdit);
		qqEdit = (EditText) findViewById(R.id.applyQqEdit);
		titleText.setText("报名信息");
		submitButton.setText("确定");
		backButton.setOnClickListener(new BackClickListener(this));
		submitButton.setOnClickListener(submitListener);
	}
	
	/**
	 * Field initializers run before onCreate, so this is set by the time initViews attaches it.
	 */
	private View.OnClickListener submitListener = new PartyApplyClickListener(this);
	
	final void submitApplication(){
		String nameStr = nameEdit.getText().toString().trim();
		String phoneStr = phoneEdit.getText().toString().trim();
		String qqStr = qqEdit.getText().toString().trim();
		
		// The checks run in order: name, then phone, then session. The first failure shows a toast
		// or opens login, and nothing is sent.
		if(TextUtils.isEmpty(nameStr)){
			Toast.makeText(this, "名字不能为空", Toast.LENGTH_SHORT).show();
		}else if(TextUtils.isEmpty(phoneStr)){
			Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
		}else if(TextUtils.isEmpty(PaiApp.userConfig.getSsid())){
			IntentUtil.redirect(this, LoginActivity.class, false, null);
		}else{
			HashMap<String, String> params = new HashMap();
			params.put("pid", Integer.toString(partyId));
			params.put("uid", PaiApp.userConfig.getUid());
			params.put("ssid", PaiApp.userConfig.getSsid());
			params.put("name", nameStr);
			params.put("phone", phoneStr);
			// QQ is optional and is sent even when empty.
			params.put("qq", qqStr);
			ProgressDialog prog = new ProgressDialog(this);
			prog.setMessage(getString(R.string.upload_hint));
			// The dialog is handed to the callback along with the request.
			TaskUtil.startTask(new PartyApplyCallback(this, prog), applyUrl, params);
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.party_apply_main);
		readArguments();
		initViews();
	}
	
	protected void onDestroy() {		
		super.onDestroy();
	}
	
	protected void onPause() {
		super.onPause();
	}
	
	protected void onResume() {
		super.onResume();
	}
}
