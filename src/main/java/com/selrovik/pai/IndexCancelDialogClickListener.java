/*
 * Dismisses the ListDialog given to the constructor when the attached view is clicked, and does
 * nothing else.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ListDialog;

class IndexCancelDialogClickListener implements View.OnClickListener {
    /**
     * The dialog passed here is the one closed on click, so pass the dialog that owns the button.
     */
    IndexCancelDialogClickListener(final IndexActivity activity,final ListDialog listDialog) {
        this.activity=activity;
        this.dialog=listDialog;
    }

    ListDialog dialog;
    IndexActivity activity;
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
