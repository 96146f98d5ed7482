/*
 * Shows string resource 2131165398 as a short toast. FoodFilterSaveRunnable posts it to the UI
 * thread when writing the filtered photo fails.
 */
package com.selrovik.pai;

import android.widget.Toast;

class FoodFilterSaveErrorRunnable implements Runnable {
    final FoodFilterSaveRunnable outer;

    FoodFilterSaveErrorRunnable(FoodFilterSaveRunnable outer) {
        super();
        
        this.outer = outer;
    }

    public void run() {
        Toast.makeText(outer.activity, outer.activity.getString(2131165398), Toast.LENGTH_SHORT).show();
    }
}
