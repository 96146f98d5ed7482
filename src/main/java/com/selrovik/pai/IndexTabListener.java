/*
 * Connects dialog choices to IndexTabActivity: the first and second choices open the food photo
 * selector with 1 or 2, and cancel dismisses the activity's loadingDialog.
 */
package com.selrovik.pai;

import com.selrovik.widget.DialogListener;

class IndexTabListener implements DialogListener
{
    final IndexTabActivity activity;

    IndexTabListener(IndexTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFirstChoice() {
        activity.openFoodPhotoSelector(1);
    }

    @Override
    public void onSecondChoice() {
        activity.openFoodPhotoSelector(2);
    }

    @Override
    public void onCancel() {
        activity.loadingDialog.dismiss();
    }
}
