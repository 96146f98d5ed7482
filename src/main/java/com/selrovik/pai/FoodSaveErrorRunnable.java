/*
 * Shows string resource 2131165398 as a short toast. FoodSaveRunnable posts it to the UI thread
 * when writing the unfiltered photo fails.
 */
package com.selrovik.pai;

import android.widget.Toast;

class FoodSaveErrorRunnable implements Runnable {
    final FoodSaveRunnable outer;

    FoodSaveErrorRunnable(FoodSaveRunnable outer) {
        super();
        
        this.outer = outer;
    }

    public void run() {
        Toast.makeText(outer.activity, outer.activity.getString(2131165398), Toast.LENGTH_SHORT).show();
    }
}
