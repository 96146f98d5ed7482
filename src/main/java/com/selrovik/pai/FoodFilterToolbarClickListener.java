/*
 * Routes clicks on the filter screen's toolbar by view id to the activity: exit with a result,
 * start a rotation, save, or show the options dialog. Any other id does nothing.
 */
package com.selrovik.pai;

import android.view.View;

class FoodFilterToolbarClickListener implements View.OnClickListener {
    final FoodPhotoFilterActivityFor360 activity;

    FoodFilterToolbarClickListener(FoodPhotoFilterActivityFor360 activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        switch(view.getId()) {
        case 2131034205:
        	activity.exitWithResult();
            break;
        case 2131034206:
        	activity.startRotateTask();
            break;
        case 2131034207:
            activity.save();
            break;
        case 2131034208:
        	activity.showOptionsDialog();
            break;
        default:
            break;
        }
    }
}
