/*
 * Shows a finished filter result on the UI thread: it puts filterBitmap into previewView,
 * dismisses the progress dialog if it is showing, and drops the source pixel array. The message's
 * what value is not checked.
 */
package com.selrovik.pai;

import android.os.Handler;
import android.os.Message;

class FoodFilterHandler extends Handler {
    final FoodPhotoFilterActivityFor360 activity;

    FoodFilterHandler(FoodPhotoFilterActivityFor360 activity) {
        super();
        
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        this.activity.previewView.setImageBitmap(this.activity.filterBitmap);
        if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

        // Clearing pixels releases the source ARGB array, so a later render needs pixels set again
        // before it reads them.
        this.activity.pixels = null;
    }
}
