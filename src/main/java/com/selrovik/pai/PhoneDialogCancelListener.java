/*
 * Dismisses the phone-number ListDialog when its cancel view is clicked, without submitting
 * anything.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ListDialog;

class PhoneDialogCancelListener implements View.OnClickListener {
    final CouponDetailActivity activity;
    final ListDialog dialog;

    PhoneDialogCancelListener(CouponDetailActivity activity, ListDialog dialog) {
        super();
        
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
