/*
 * Handles the yes button of the ConfirmDialogTask dialog. It closes the dialog and starts
 * publishing the task's list through the single shared DraftPublisher instance.
 */
package com.selrovik.pai;

import android.os.Handler;
import android.view.View;

import com.selrovik.pai.draft.DraftPublisher;
import com.selrovik.widget.ListDialog;

class ConfirmYesListener implements View.OnClickListener
{
    final ConfirmDialogTask owner;
    final ListDialog dialog;
    ConfirmYesListener( ConfirmDialogTask owner, ListDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;

    }

    public void onClick(View v)
    {
        dialog.dismiss();
        ((PaiApp)owner.activity.getApplication()).setHandler(new Handler());
        // A fresh Handler has just been set on the application object, and that same object is
        // handed to init below.
        DraftPublisher draftPublisher = DraftPublisher.getInstance();
        draftPublisher.init(owner.activity, (PaiApp)owner.activity.getApplication(), null);

        draftPublisher.setSourceData(owner.list);
        draftPublisher.enablePublishAll();

        // The publisher gets its init, source list and publish-all setting before its thread is
        // started.
        draftPublisher.startPublishThread();
    }
}
