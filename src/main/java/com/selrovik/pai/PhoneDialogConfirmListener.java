/*
 * Takes the phone number typed in the coupon dialog and submits the coupon with it. If nothing
 * remains after trimming, a toast asks for a number and the dialog stays open. Otherwise the
 * dialog closes before submitCoupon runs with the trimmed number.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selrovik.widget.ListDialog;

class PhoneDialogConfirmListener implements View.OnClickListener {
    final CouponDetailActivity activity;
    final EditText input;
    final ListDialog dialog;

    PhoneDialogConfirmListener(CouponDetailActivity activity, EditText input, ListDialog dialog) {
        super();
        
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String p = this.input.getText().toString().trim();
        if(TextUtils.isEmpty(p)) {
            Toast.makeText(activity, "请先输入手机号码", Toast.LENGTH_SHORT).show();
        }
        else {
            this.dialog.dismiss();
            activity.submitCoupon(p);
        }
    }
}
