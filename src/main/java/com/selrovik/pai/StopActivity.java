/*
 * Shown when the app has been stopped. It displays the stop tip from AppConfig and hides the back
 * button. The back key then tears the app down: the location client, the map manager, the image
 * cache, TMPService and the application itself, and the first-start flag is set to false.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.config.AppConfig;
import com.selrovik.pai.ipc.TMPService;

public class StopActivity extends BaseActivity {
	private TextView titleView;

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.activity_stop);
		titleView = (TextView) findViewById(R.id.stop_tips);
		String tip = AppConfig.getInstance().getStopTip();
		backButton.setVisibility(View.GONE);
		setTitleText(getString(R.string.str_stop_app));
		titleView.setText(tip);
	}

	private void exitApp()
	{
		PaiApp app = (PaiApp) getApplication();
		
		// Each resource is released in turn before the application shuts down.
		app.locationClient.stop();
		if(PaiApp.mapManager != null)
		{
			PaiApp.mapManager.destroy();
			// Set to null after destroy, so that later null checks skip the destroyed manager.
			PaiApp.mapManager = null;
		}
		
        LogUtil.info("ExitApplicationDialog setFirstStartApp false");
        //clean up image cache
		ImageLoaderUtilV2.instance.clean(app.getApplicationContext());

        
        stopService(new Intent(this,
				TMPService.class));
        app.shutdown();
        AppConfig.getInstance().setFirstStartApp(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exitApp();
			}
		// Returns true for every key, so no key press reaches the default handling. Back only
		// calls exitApp and does not finish this activity itself.
		return true;
	}
}
