/*
 * Answers the delete-confirm dialog of the photo filter screen. Confirm deletes the photo and then
 * closes the dialog, and cancel only closes it.
 */
package com.selrovik.pai;

import com.selrovik.widget.ConfirmDialog;
import com.selrovik.widget.ConfirmListener;

class FoodFilterDialogListener implements ConfirmListener {
    final FoodPhotoFilterActivityFor360 activity;
    final ConfirmDialog dialog;

    FoodFilterDialogListener(FoodPhotoFilterActivityFor360 activity, ConfirmDialog dialog) {
        super();
        
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        activity.deletePhoto();
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
