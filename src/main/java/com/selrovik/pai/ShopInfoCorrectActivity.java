/*
 * Form screen for sending a text correction about a shop, using the input field and title buttons
 * of BaseFormActivity. The right title button calls submitCorrection, which sends the text with
 * the shop id from the intent extras and closes the screen when the server answers with eid 0.
 * While the input holds text, both back paths, onBackAction and the back key, open a confirmation
 * dialog before leaving.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.LogUtil;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.widget.ActionSheetDialog;

import java.util.HashMap;

public class ShopInfoCorrectActivity extends BaseFormActivity {
	Context activityContext;

	@Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        activityContext = this;
        
        setTitleText(getString(R.string.correct_shop_info));
        setRightButton(getString(R.string.submit_only), new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitCorrection();
			}
		});
        setInputHint(getString(R.string.correct_hint));
    }
	
	final void submitCorrection() {
		String content = getInputText();
		// Empty or null input is rejected locally with the hint text shown as a toast, and no
		// request is sent.
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, R.string.correct_hint, Toast.LENGTH_SHORT).show();
			return;
		}

		HashMap<String, String> params = new HashMap<String, String>();
		// The intent must carry extras with an int under "shopId"; getInt returns 0 when the key
		// is absent.
		params.put("shopid", String.valueOf(getIntent().getExtras().getInt("shopId")));
		params.put("content", content);

		RequestManager.getInstance().correctShopInfo(params, new BaseCallback2<BaseData>() {
			@Override
			public void onReceived(BaseData data, Object key, String digest) {
				// Only eid 0 shows the success toast and finishes. Any other response leaves the
				// form open with the text kept.
				if(data != null && data.getEid() == 0){
					Toast.makeText(ShopInfoCorrectActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		});
	}
	
	private void confirmExit() {
		showExitDialog();
	}
	
	@Override
	public void onBackAction() {
		// Leaves at once when the input is empty; otherwise the exit dialog decides.
		if (!TextUtils.isEmpty(getInputText())) {
			confirmExit();
		}else{
			super.onBackAction();
		}
	}
	
	/**
	 * The left button discards the input and finishes. The right button closes the dialog and
	 * keeps the user editing.
	 */
	private void showExitDialog() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this, getString(R.string.giveup_replying), 2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        
        Button leftBtn = dialog.getLeftButton();
        Button rightBtn = dialog.getRightButton();
        TextView contentView = dialog.getContentView();
        
        contentView.setText(getString(R.string.giveup_replying));
        leftBtn.setText(getString(R.string.yes));
        rightBtn.setText(getString(R.string.no));
        
        leftBtn.setOnClickListener(new OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		dialog.dismiss();
        		finish();
        	}
		});
        
        rightBtn.setOnClickListener(new OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		dialog.dismiss();
        	}
		});
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean flag = true;
		// With text present, a first back press (repeat count 0) opens the exit dialog and returns
		// false without calling super. Repeated back events, other keys and an empty input all go
		// to super.onKeyDown.
		if(!TextUtils.isEmpty(getInputText())){
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	            LogUtil.log("onKeyDown", "按下了back键   onKeyDown()");
	            confirmExit();
	            return false;
	            
	        }
			flag = super.onKeyDown(keyCode, event);
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		
		
		return flag;
	}
	
	
}
