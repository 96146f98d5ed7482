/*
 * Finishes SelectFoodPhotoActivity with result code 10 and an Intent carrying its extraBundle, so
 * the caller receives those extras as the activity result.
 */
package com.selrovik.pai;

import android.content.Intent;

class ReturnResultRunnable implements Runnable {
    final SelectFoodPhotoActivity activity;

    ReturnResultRunnable(SelectFoodPhotoActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent intent = new Intent();
        intent.putExtras(activity.extraBundle);
        activity.setResult(10, intent);
        activity.finish();
    }
}
