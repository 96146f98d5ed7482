/*
 * Starts the apk download when the update button is tapped, passing the activity's progress bar,
 * url and version code to a new UpdateHandler kept in downloadTask.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Button;

class UpdateClickListener2
    implements android.view.View.OnClickListener
{

    UpdateClickListener2(UpdateActivity updateactivity)
    {
        this.activity = updateactivity;
    }

    @Override
    public void onClick(View view)
    {
        Button button = (Button)view;
        // The button stays disabled until UpdateHandler receives a message, so repeated taps
        // cannot start a second download in the meantime.
        button.setEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.downloadTask = new UpdateHandler(this, button);
        activity.downloadTask.execute(new Object[] {
            activity.progressBar, activity.url, activity.versionCode
        });
    }

    final UpdateActivity activity;
}
