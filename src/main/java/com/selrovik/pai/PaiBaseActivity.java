/*
 * Base activity that turns the back key into an exit prompt and makes sure the application's
 * shared location client is running each time a screen comes to the front.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.KeyEvent;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.util.ExitDialog;

public class PaiBaseActivity extends BaseActivity2 {
    
    /**
     * When true, back presses fall through to the default handling instead of opening the exit
     * dialog.
     */
    public boolean backDisabled = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !backDisabled) {
            ExitDialog.showExitDialog(this);
            // Returning true consumes the key, so the default back handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Only starts the client when it reports it is not running, so resuming many screens does
        // not start it twice.
        boolean isStart = ((PaiApp)getApplication()).locationClient.isStarted();
        Logger.debug("isStart " + isStart);
        if(!isStart) {
            Logger.debug("tab localClient isStart");
            ((PaiApp)getApplication()).locationClient.start();
        }
        
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug("tab onStop");
    }
}
