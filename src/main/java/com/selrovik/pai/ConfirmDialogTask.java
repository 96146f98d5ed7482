/*
 * Builds and shows a two-button hint dialog on the given IndexTabActivity, with the stored message
 * as its text, each time it is run. The yes button goes to ConfirmYesListener, which publishes the
 * stored list. The no button goes to ConfirmNoListener, which turns off the draft check. Both
 * listeners read activity and list back through this task.
 */
package com.selrovik.pai;

import android.widget.Button;
import android.widget.TextView;

import com.selrovik.widget.ListDialog;

import java.util.ArrayList;

class ConfirmDialogTask implements Runnable {
    final IndexTabActivity activity;
    final ArrayList list;
    final String message;

    ConfirmDialogTask(IndexTabActivity activity, ArrayList list, String message) {
        this.activity = activity;
        this.list = list;
        this.message = message;

    }

    public void run() {
        final ListDialog dialog = new ListDialog(activity, activity.getResources().getString(R.string.hint), 2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button yesButton = dialog.getPositiveButton();
        Button noButton = dialog.getNegativeButton();
        TextView dialogMessage = dialog.getMessageView();

        //点击是的时候交给DraftPublisher处理发布
        yesButton.setOnClickListener(new ConfirmYesListener(this, dialog));

        noButton.setOnClickListener(new ConfirmNoListener(this, dialog));
        // The message text and both button labels are set after show(), on the dialog that is
        // already visible.
        dialogMessage.setText(message);
        yesButton.setText(activity.getResources().getString(R.string.go_on_floor));
        noButton.setText(activity.getResources().getString(R.string.not_current_floor));
    }
}
