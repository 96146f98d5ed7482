/*
 * Registration screen that offers phone sign-up and email sign-up as the two pages of a ViewPager.
 * initViews inflates both pages, finds their fields and attaches the listeners; onCreate then
 * hands the pages to the pager adapter. Each submit path validates its fields in a fixed order,
 * shows a toast on the first rule that fails and stops there. Input that passes goes into a
 * parameter map that TaskUtil sends to an API built by PaiApp.buildApiUrl, with RegisterCallback
 * or SmsCodeCallback receiving the reply. Every request replaces the shared progressDialog field,
 * so the field always holds the dialog shown last.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.FormValidationUtil;
import com.selrovik.common.util.NetUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.adapter.SimpleViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class RegV3Activity extends BaseActivity implements View.OnClickListener {
	EditText emailEdit;
	EditText nickEdit;
	EditText passwordEdit;
	private EditText phoneEdit;
	private EditText smsCodeEdit;
	private EditText phoneNickEdit;
	private EditText phonePasswordEdit;
	private LinearLayout emailStepLayout;
	private LinearLayout phoneStepLayout;
	private Button emailSubmitButton;
	private Button phoneSubmitButton;
	private Button smsSendButton;
	private TextView emailSwitchText;
	private TextView phoneSwitchText;
	private ViewPager viewPager;
	/**
	 * Page order matters: index 0 is the phone page and index 1 is the email page, and onClick's
	 * tab checks rely on that order.
	 */
	private ArrayList pageViews;
	private RelativeLayout leftTab;
	private RelativeLayout rightTab;
	ImageView leftArrow;
	ImageView rightArrow;
	/**
	 * Compared with 0 and 1 in onClick, so a tab tap moves the pager only when that tab's page is
	 * not already current.
	 */
	int currentPage;
	private SimpleViewPagerAdapter pagerAdapter;
	/**
	 * These listeners are built during construction, before onCreate, and each keeps a reference
	 * to this activity; initViews and onCreate attach them to views later.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(
			this);
	private View.OnClickListener tabClickListener = new SmsCodeClickListener(this);
	private View.OnClickListener submitClickListener = new RegisterClickListener(
			this);

	Button phoneSendCodeButton;
	private ImageView backButton;
	private Button titleRightButton;
	private TextView titleText;
	ProgressDialog progressDialog;

	Handler uiHandler = new UiHandler(this, null);

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		leftTab = (RelativeLayout) findViewById(R.id.left_page);
		leftTab.setOnClickListener(this);
		rightTab = (RelativeLayout) findViewById(R.id.right_page);
		rightTab.setOnClickListener(this);
		leftArrow = (ImageView) findViewById(R.id.left_arrow);
		rightArrow = (ImageView) findViewById(R.id.right_arrow);

		// These locals are inflated with no parent and shadow the emailStepLayout and
		// phoneStepLayout fields; the fields are filled further down from views inside the phone
		// page, not from these two pages.
		LinearLayout phoneStepLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.reg_step_phone, null);
		LinearLayout emailStepLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.reg_step_email, null);

		pageViews = new ArrayList();
		pageViews.add(phoneStepLayout);
		pageViews.add(emailStepLayout);

		emailEdit = (EditText) emailStepLayout.findViewById(R.id.email_reg);
		nickEdit = (EditText) emailStepLayout.findViewById(R.id.nick_reg);
		passwordEdit = (EditText) emailStepLayout.findViewById(R.id.pwd_reg);
		emailSubmitButton = (Button) emailStepLayout.findViewById(R.id.reg_btn);
		emailSwitchText = (TextView) emailStepLayout.findViewById(R.id.to_phone);

		// The email submit button and smsSendButton share submitClickListener, while the phone
		// page's send-code and submit buttons go through this activity's onClick.
		emailSubmitButton.setOnClickListener(this.submitClickListener);
		this.emailSwitchText.setOnClickListener(this.tabClickListener);

		this.titleRightButton = (Button) findViewById(R.id.titleRightButton);
		this.titleRightButton.setVisibility(View.GONE);
		this.titleText = (TextView) findViewById(R.id.titleText);
		this.titleText.setText("注册");

		this.backButton = ((ImageView) findViewById(R.id.backButton));
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.emailEdit.setOnFocusChangeListener(new EmailFocusListener(this));
		this.nickEdit.setOnFocusChangeListener(new NicknameFocusListener(this));
		this.passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(
				this));

		// Both step sub-layouts come from inside the phone page, and showPhoneStep toggles their
		// visibility.
		this.emailStepLayout = (LinearLayout) phoneStepLayout
				.findViewById(R.id.hd_layout_step_email);
		this.phoneStepLayout = (LinearLayout) phoneStepLayout
				.findViewById(R.id.hd_layout_step_phone);
		this.phoneSubmitButton = (Button) phoneStepLayout
				.findViewById(R.id.submit_btn);
		this.smsSendButton = ((Button) phoneStepLayout
				.findViewById(R.id.reg_send_sms));
		this.smsSendButton.setOnClickListener(this.submitClickListener);

		this.phoneSwitchText = (TextView) phoneStepLayout
				.findViewById(R.id.to_email);

		this.phoneSwitchText.setOnClickListener(this.tabClickListener);
		this.phoneEdit = ((EditText) phoneStepLayout
				.findViewById(R.id.phone_num));
		this.smsCodeEdit = ((EditText) phoneStepLayout
				.findViewById(R.id.reg_sms_code));
		this.phoneNickEdit = ((EditText) phoneStepLayout
				.findViewById(R.id.phone_nickname));
		this.phonePasswordEdit = ((EditText) phoneStepLayout
				.findViewById(R.id.passwordHided));
		this.phoneSendCodeButton = ((Button) phoneStepLayout
				.findViewById(R.id.reg_send_sms_code));

		this.phoneSendCodeButton.setOnClickListener(this);
		this.phoneSubmitButton.setOnClickListener(this);
	}

	/**
	 * Shared by both registration paths: RegisterCallback receives the server reply for either
	 * request.
	 */
	private void startRegisterRequest(String serviceUrl, HashMap params) {
		RegisterCallback registerCallback = new RegisterCallback(this);
		TaskUtil.startTask(registerCallback, serviceUrl, params);
	}

	/**
	 * Checks run in this order: phone not empty, vPhone, code length, nickname not empty, password
	 * not empty. Unlike the email path, these values are not trimmed, so a nickname of one space
	 * passes the empty check.
	 */
	final void submitPhoneRegister() {
		String phone = this.phoneEdit.getText().toString();
		if (phone.equals("")) {
			Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
			return;
		}

		if (FormValidationUtil.vPhone(phone) == FormValidationUtil.ValidateMsg.PHONE_NUM_ERROR) {
			Toast.makeText(this, "手机号码无效", Toast.LENGTH_SHORT).show();
			return;
		}

		String smsCode = this.smsCodeEdit.getText().toString();
		// The code must be exactly 5 characters long; for example "1234" or "123456" shows a toast
		// and sends nothing.
		if (smsCode.length() != 5) {
			Toast.makeText(this, "验证码长度不对", Toast.LENGTH_SHORT).show();
			return;
		}

		String phoneNick = this.phoneNickEdit.getText().toString();
		String phonePwd = this.phonePasswordEdit.getText().toString();
		if (phoneNick.equals("")) {
			Toast.makeText(this, "请填写昵称", Toast.LENGTH_SHORT).show();
			return;
		}
		if (phonePwd.equals("")) {
			Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
			return;
		}
		regByPhone(phone, smsCode, phoneNick, phonePwd);
	}

	/**
	 * Inputs are trimmed before they are checked. The order is email format, nickname too short,
	 * nickname too long, nickname characters, password too long, password too short, then network;
	 * vNickNameLength and vPasswordLength are each called twice per submit.
	 */
	final void submitEmailRegister() {
		String email = this.emailEdit.getText().toString().trim();
		if (FormValidationUtil.vEmail(email) == FormValidationUtil.ValidateMsg.EMAIL_ERROR) {
			Toast.makeText(this, 2131165250, Toast.LENGTH_SHORT).show();
			return;
		}

		String nickname = this.nickEdit.getText().toString().trim();
		if (FormValidationUtil.vNickNameLength(nickname) == FormValidationUtil.ValidateMsg.NICKNAME_TOO_SHORT) {
			Toast.makeText(this, 2131165251, Toast.LENGTH_SHORT).show();
			return;
		}

		if (FormValidationUtil.vNickNameLength(nickname) == FormValidationUtil.ValidateMsg.NICKNAME_TOO_LONG) {
			Toast.makeText(this, 2131165252, Toast.LENGTH_SHORT).show();
			return;
		}

		if (FormValidationUtil.vNickNameChar(nickname) == FormValidationUtil.ValidateMsg.NICKNAME_CHAR_ERROR) {
			Toast.makeText(this, 2131165253, Toast.LENGTH_SHORT).show();
			return;
		}

		String pwd = this.passwordEdit.getText().toString().trim();
		if (FormValidationUtil.vPasswordLength(pwd) == FormValidationUtil.ValidateMsg.PASSWORD_TOO_LONG) {
			Toast.makeText(this, "密码长度不能超过32个字符", Toast.LENGTH_SHORT).show();
			return;
		}

		if (FormValidationUtil.vPasswordLength(pwd) == FormValidationUtil.ValidateMsg.PASSWORD_TOO_SHORT) {
			Toast.makeText(this, "密码长度不能少于6个字符", Toast.LENGTH_SHORT).show();
			return;
		}

		// The network check runs only after every field check has passed.
		if (!NetUtil.enable(this)) {
			Toast.makeText(this, "你当前的网络未连接或比较慢，请稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// The form has a single password field, so the same value is sent as both pwd and pwd2.
		regByEmail(email, nickname, pwd, pwd);
	}

	/**
	 * Applies the same two phone checks as submitPhoneRegister, then shows a cancelable dialog and
	 * starts both a timer and the request.
	 */
	private void sendSmsCode() {
		String phone = this.phoneEdit.getText().toString();
		if (phone.equals("")) {
			Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
			return;
		}

		if (FormValidationUtil.vPhone(phone) == FormValidationUtil.ValidateMsg.PHONE_NUM_ERROR) {
			Toast.makeText(this, "手机号码无效", Toast.LENGTH_SHORT).show();
			return;
		}

		this.progressDialog = ProgressDialog.show(this, "", "正在获取短信验证码",
				true, true);

		String serviceUrl = PaiApp.buildApiUrl("Common.sendCode");
		HashMap params = new HashMap();
		params.put("phone", phone);

		// The Handler is created on the thread that handles the click, so SmsTimeoutTask runs on
		// that thread 2000 ms later, whether or not the response has arrived.
		Handler h = new Handler();
		Runnable r = new SmsTimeoutTask(this);
		h.postDelayed(r, 2000L);

		SmsCodeCallback smsCodeCallback = new SmsCodeCallback(this);
		TaskUtil.startTask(smsCodeCallback, serviceUrl, params);
	}

	final void showPhoneStep() {
		this.emailStepLayout.setVisibility(View.GONE);
		this.phoneStepLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The phone number is sent under "name" and the password is repeated as pwd2, so the map has
	 * the same keys as the email request plus "code".
	 */
	public void regByPhone(String phone, String smsCode, String phoneNick,
			String phonePwd) {
		this.progressDialog = ProgressDialog.show(this, "", "正在注册", true, true);

		String serviceUrl = PaiApp.buildApiUrl("Account.regbyphone");
		HashMap map = new HashMap();
		map.put("name", phone);
		map.put("code", smsCode);
		map.put("nick", phoneNick);
		map.put("pwd", phonePwd);
		map.put("pwd2", phonePwd);

		startRegisterRequest(serviceUrl, map);
	}

	public void regByEmail(String email, String nickname, String pwd, String pwd2) {

		this.progressDialog = ProgressDialog.show(this, "", "正在注册", true, true);
		String serviceUrl = PaiApp.buildApiUrl("Account.reg");
		HashMap params = new HashMap();
		params.put("name", email);
		params.put("nick", nickname);
		params.put("pwd", pwd);
		params.put("pwd2", pwd2);
		startRegisterRequest(serviceUrl, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reg_send_sms_code: {
			sendSmsCode();
			break;
		}
		case R.id.submit_btn: {
			sendSmsCode();
			break;
		}
		case R.id.left_page:{
			// Only moves the pager when it is on the other page; tapping the tab of the current
			// page does nothing.
			if(currentPage == 1)
				viewPager.setCurrentItem(0);
			break;
		}
		case R.id.right_page:{
			if(currentPage == 0)
				viewPager.setCurrentItem(1);
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView adds content, otherwise
		// Android throws.
		requestWindowFeature(1);
		super.onCreate(savedInstanceState);
		setRequestedOrientation(1);
		setContentView(R.layout.reg_v3);
		initViews();
		// The adapter can only be built after initViews, because initViews fills pageViews.
		pagerAdapter = new SimpleViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);

	}
}
