/*
 * Dialog button handler that closes the Authorize activity when any button is pressed, whichever
 * one it was.
 */
package com.selrovik.pai;

import android.content.DialogInterface;

class AuthorizeExitListener implements DialogInterface.OnClickListener {
    final Authorize activity;
    AuthorizeExitListener(Authorize activity){
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
