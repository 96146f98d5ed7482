/*
 * Completes account registration for a user arriving from an external sign-in. The launching
 * intent carries a site id, token, secret, openid and suggested username; these are read into
 * fields and used to prefill the nickname box. The title-bar button is wired to
 * BindRegClickListener. submitBindReg validates the nickname and, if it passes, posts the stored
 * credentials to the Account.connectBindReg API through TaskUtil, along with the nickname, a
 * generated email and a random password, while a progress dialog handed to BindRegCallback is
 * shown.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.TaskUtil;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindRegActivity extends BaseActivity{
	TextView tipView;
	Button submitButton;
	private ImageView backView;
	/**
	 * Built when the activity object is constructed, before onCreate, so it already exists when
	 * initViews attaches it.
	 */
	private View.OnClickListener submitListener=new BindRegClickListener(this);
	private EditText nickEdit;
	private String username;
	private int siteId;
	private String token;
	private String secret;
	private String openid;
	private PaiApp app;
	
	/**
	 * Bundle.getInt yields 0 and getString null for absent keys, so missing extras surface as
	 * those defaults.
	 */
	private void readExtras(){
		Bundle paramBundle = getIntent().getExtras();
		this.siteId=paramBundle.getInt("siteid");
		this.token=paramBundle.getString("token");
		this.secret=paramBundle.getString("secret");
		this.openid=paramBundle.getString("openid");
		this.username=paramBundle.getString("username");
	}
	
	private void initViews(){
		this.backView = (ImageView)this.findViewById(R.id.title_back);
		this.submitButton = (Button)this.findViewById(R.id.title_ok);
		this.tipView = (TextView)this.findViewById(R.id.title_text);
		 nickEdit = (EditText)this.findViewById(R.id.nick);
		this.tipView.setText(R.string.connect_reg_title);
		this.submitButton.setText(R.string.connect_reg_btn);
		this.submitButton.setOnClickListener(submitListener);
		this.backView.setOnClickListener(new BackClickListener(this));
		nickEdit.setText(this.username);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bindreg_layout);
		this.app=(PaiApp)this.getApplication();
		this.app.registerActivity(this);
		// readExtras must precede initViews, which copies username into the nickname field;
		// setContentView must come before both so findViewById finds the views.
		this.readExtras();
		this.initViews();
	}
	
	final void submitBindReg(){
		String username = nickEdit.getText().toString().trim();
		// The email is not typed by the user: it is the current time as a 14-digit stamp plus a
		// fixed domain, so two submissions within one second produce the same address.
		String usernamemail = DateUtil.format(new Date(), "yyyyMMddHHmmss")+"@users.example";
		
		//过滤特殊字符
		String tag="[^0-9a-zA-Z\\u4e00-\\u9fa5]"; 
		// Rejects any character outside ASCII digits, ASCII letters and the CJK range 4E00 to
		// 9FA5; for example "bob_1" fails on the underscore. Since the text is trimmed first, only
		// inner spaces or tabs trip this.
		Pattern pattern=Pattern.compile(tag); 
		Matcher matcher=pattern.matcher(username);
		Boolean flag=matcher.find();
		//过滤空白字符(空白字符包括Tab)
		Boolean flag2=username.matches("\\s");
		if(flag||flag2){
			Toast.makeText(this, getString(R.string.info_error_6), Toast.LENGTH_SHORT).show();
			// Each rejection keeps the submit button clickable so the user can edit the name and
			// try again.
			submitButton.setClickable(true);
		}else if(username.length()<2){
			Toast.makeText(this, getString(R.string.info_error_1), Toast.LENGTH_SHORT).show();
			submitButton.setClickable(true);
		}else if(username.length()>8){
			Toast.makeText(this, getString(R.string.info_error_2), Toast.LENGTH_SHORT).show();
			submitButton.setClickable(true);
		}else{
			String url = PaiApp.buildApiUrl("Account.connectBindReg");
			HashMap paramsMap=new HashMap();
			paramsMap.put("siteid", Integer.toString(this.siteId));
			paramsMap.put("token", this.token);
			paramsMap.put("secret", this.secret);
			paramsMap.put("openid", this.openid);
			paramsMap.put("nick", username);
			paramsMap.put("email", usernamemail);
			// A random non-negative number below 2^130 written in base 32, at most 26 digits since
			// each digit carries 5 bits.
			paramsMap.put("pwd", new BigInteger(130, new SecureRandom()).toString(32));
			
			// Indeterminate and cancelable; the dialog is passed to the callback together with the
			// activity.
			ProgressDialog pd=ProgressDialog.show(this, null, getString(R.string.submit_notice), true, true);
			TaskUtil.startTask(new BindRegCallback(this, pd),url,paramsMap);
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
}
