/*
 * Download task for the update screen that reacts to each message from its parent DownloadApkTask
 * by re-enabling the update button and, for some message codes, opening a dialog on the activity
 * reached through the click listener.
 */
package com.selrovik.pai;

import android.os.Message;
import android.widget.Button;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.download.DownloadApkTask;

class UpdateHandler extends DownloadApkTask {

    UpdateHandler(UpdateClickListener2 updateclicklistener2, Button button)
    {
        super();
        clickListener = updateclicklistener2;
        this.button = button;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        button.setEnabled(true);
        Logger.debug("update apk what= " + message.what);
        switch(message.what)
        {
        default:
            return super.handleMessage(message);

        case 1:
            clickListener.activity.showUpdateDialog();
            return super.handleMessage(message);

        case 2:
        case 3:
        case 4:
            // Codes 2 to 4 break out of the switch to the error dialog, code 1 shows the update
            // dialog, and any other code only re-enables the button; every path ends in the
            // parent's handling.
            break;
        }
        clickListener.activity.showErrorDialog();
        return super.handleMessage(message);
    }

    final Button button;
    final UpdateClickListener2 clickListener;
}
