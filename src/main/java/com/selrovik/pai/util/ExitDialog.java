/*
 * Shows a two-button exit confirmation dialog and wires its buttons to ExitClickListener
 * instances, one confirming and one cancelling.
 */
package com.selrovik.pai.util;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.widget.ListDialog;

public class ExitDialog {

    static Activity activity;

    public static void showExitDialog(Activity _activity) {
        // The confirm listener reads this static field to reach the application, so it must be set
        // before any button can be clicked.
        activity = _activity;
        ListDialog dialog = new ListDialog(_activity, "退出提示", 2);
        dialog.show();
        Button confirmButton = dialog.getConfirmButton();
        Button cancelButton = dialog.getCancelButton();
        TextView message = dialog.getMessageView();
        confirmButton.setOnClickListener(new ExitClickListener(true, dialog));
        cancelButton.setOnClickListener(new ExitClickListener(false, dialog));

        message.setText(R.string.do_you_to_exit);
        confirmButton.setText(_activity.getString(R.string.exit));
        cancelButton.setText(_activity.getString(R.string.cancel));
    }
}
