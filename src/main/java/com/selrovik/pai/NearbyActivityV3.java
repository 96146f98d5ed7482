/*
 * "Nearby" screen whose content and behaviour come from a NearbyLayout built from the city id and
 * coordinates in the extras. Callers open it through launch, which writes the same keys that
 * readExtras reads. Each lifecycle step is passed on to the layout: onPause hides it, onResume
 * restores its panel state and shows it, and onDestroy releases it. When opened as the index page,
 * it registers with PaiApp and answers Back with an exit dialog.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.util.ExitDialog;

/**
 * 附近 index activity
 */
public class NearbyActivityV3 extends BaseActivity {

	PaiApp app;
	private NearbyLayout nearbyController;
	private boolean isIndexPage = false;
    private String cityId = null;
    private String latitude = null;
    private String longitude = null;
    
    /**
     * getInt gives 0 when "from" is absent, so 0 means no source was given.
     */
    private int fromSource;
    
    // 读取参数
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras, all three strings stay null and the layout is built without a location.
        if (extras != null) {
            cityId = extras.getString("cid");
            latitude = extras.getString("lat");
            longitude = extras.getString("lng");
            fromSource = extras.getInt("from");
        }
    }
    
    /**
     * The keys written here must match the ones readExtras reads.
     */
    public static void launch(Context context, String cityId, String latitude, String longitude, int from) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cityId);
        bundle.putString("lat", latitude);
        bundle.putString("lng", longitude);
        bundle.putInt("from", from);
        IntentUtil.redirect(context, NearbyActivityV3.class, false, bundle);
    }
    
    // 当接收到活动结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("requestCode = " + requestCode);
        Logger.debug("resultCode = " + resultCode);
        // Request code 100 is the only result handled; it makes the layout refresh its location.
        if (requestCode == 100) {
            nearbyController.onLocationChanged();
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = (PaiApp)this.getApplication();
        // Runs before NearbyLayout is built, because the layout takes these values in its
        // constructor.
        readExtras();
		nearbyController = new NearbyLayout(this, false, app, cityId, latitude, longitude, fromSource);
		nearbyController.start();
		setContentView(nearbyController.getRootView());
		
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			// Defaults to false, so only callers that set "isIndex" get exit-dialog behaviour.
			isIndexPage = extras.getBoolean("isIndex", false);
		}
		
		// 首页
		if(isIndexPage) {
			// Lets PaiApp.shutdown finish this page along with the others it tracks.
			app.registerActivity(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		nearbyController.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = false;
		
		// On the index page, Back shows the exit dialog and the event is consumed; other keys, or
		// Back on other pages, go to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// 首页
			if(isIndexPage) {
				ExitDialog.showExitDialog(this);
				isKeyDown = true;
			}
		}
		
		if(isKeyDown == false) {
			isKeyDown = super.onKeyDown(keyCode, event);
		}
		
		return isKeyDown;
	}

	@Override
	protected void onPause() {
		super.onPause();
		nearbyController.onHide();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores the panel to its current panelShown state before showing the layout.
		nearbyController.onResume(nearbyController.panelShown);
		nearbyController.onShow();
	}
	
}
