/*
 * A form for applying to one dating. The reason field is prefilled from a value stored in
 * AppConfig, and the phone number must pass validation before anything is sent. A submission posts
 * the dating id, the reason and the mobile number, and the result code is routed through handler
 * messages. Code 0 broadcasts "apply_sucess", opens the success screen and finishes. Codes 1 and
 * others restore the submit button, and code 1 also dismisses the progress dialog.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selrovik.common.util.FormValidationUtil;
import com.selrovik.pai.config.AppConfig;
import com.selrovik.pai.net.ApiClient;
import com.selrovik.widget.HDLargeButton;

import java.util.HashMap;

public class SocialTogetherEatApplyActivity extends BaseActivity {
	
	/**
	 * Holds this activity. It is set in onInit before initViews runs, because initViews uses it
	 * for colours and the dialog.
	 */
	Context context;
	int datingId ;
	EditText reasonEdit;
	EditText phoneEdit;
	
	Button submitButton;
	ProgressDialog progressDialog;
	
	private HDLargeButton applyButton;

	/**
	 * The handler is created when the activity is constructed, so its messages are handled on the
	 * main thread, where views may be changed.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			// Relies on progressDialog being non-null, which holds because the dialog is shown
			// before the request is sent.
			case 0://刷新列表
				progressDialog.dismiss();
				Intent intent = new Intent("apply_sucess");
				sendBroadcast(intent);
				startActivity(new Intent(context, AlertSuccessActivity.class));
				SocialTogetherEatApplyActivity.this.finish();
				break;
			// Cases 1 and 2 restore the button in the same way. Case 1 also dismisses the dialog,
			// even though the callback has already dismissed it.
			case 1://刷新提交按钮并关闭进度框
				submitButton.setText(R.string.publish);
				submitButton.setEnabled(true);
				submitButton.setTextColor(getResources().getColor(R.color.font_gray));
				submitButton.setBackgroundResource(R.drawable.together_publish_btn);
				progressDialog.dismiss();
				break;
			case 2://仅刷新提交按钮
				submitButton.setText(R.string.publish);
				submitButton.setEnabled(true);
				submitButton.setTextColor(getResources().getColor(R.color.font_gray));
				submitButton.setBackgroundResource(R.drawable.together_publish_btn);
				break;
				default:
			}
		}
	};

	private void initViews() {
		setTitleText("我要报名");
		reasonEdit = (EditText) findViewById(R.id.apply_reason_edit);
		String reason = AppConfig.getInstance().getApplyReason();
		if(!TextUtils.isEmpty(reason))
		{
			reasonEdit.setText(reason);
		}
		
		phoneEdit = (EditText) findViewById(R.id.apply_phone_edit);
		
		submitButton = (Button) findViewById(R.id.apply_submit_btn);
		submitButton.setEnabled(true);
		submitButton.setBackgroundResource(R.drawable.selection_btn_selector);
		submitButton.setTextColor(context.getResources().getColor(R.color.button_white_text_color));
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(phoneEdit.getText().toString() != null){
					// Nothing is sent unless FormValidationUtil.vPhone accepts the number. Otherwise
					// only a toast is shown.
					if (FormValidationUtil.vPhone(phoneEdit.getText().toString()) == FormValidationUtil.ValidateMsg.OK) {
						// The button is disabled while the request is in flight, so repeated taps
						// cannot send duplicate applications.
						submitButton.setEnabled(false);
						submitButton.setText("正在提交");
						submitButton.setBackgroundResource(R.drawable.together_publish_btn);
						progressDialog = ProgressDialog.show(context, "", "");
						HashMap<String, String> params = new HashMap<String, String>();
						params.put("datingid", datingId+"");
						params.put("reason", reasonEdit.getText().toString());
						params.put("mobile", phoneEdit.getText().toString());
						ApiClient.getInstance().applyDating(params, new HttpCallback<Object>() {
	
							@Override
							public void onResult(int code, String msg, Object t) {
								// Code 0 means success, code 1 is one failure path, and every
								// other non-zero code is handled as message 2. Both failure paths
								// show the server message.
								if(code==0){
									handler.sendEmptyMessage(0);
								}else if(code==1){
									Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
									progressDialog.dismiss();
									handler.sendEmptyMessage(1);
								}else{
									Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
									progressDialog.dismiss();
									handler.sendEmptyMessage(2);
								}
							}
						});
					}else{
						Toast.makeText(SocialTogetherEatApplyActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		// The second button only closes the form and sends nothing.
		applyButton = (HDLargeButton) findViewById(R.id.apply_button);
		applyButton.setText(getString(R.string.social_together_eat_activity_apply_other_btn));
		applyButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		context = this;
		// datingId is 0 when the caller did not supply the extra.
		datingId = this.getIntent().getIntExtra("datingid", 0);
		setContentLayout(R.layout.activity_social_together_eat_apply_view);
		initViews();
	}
}
