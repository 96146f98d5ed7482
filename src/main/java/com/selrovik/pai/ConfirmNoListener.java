/*
 * Handles the no button of the ConfirmDialogTask dialog. It closes the dialog and stores in
 * AppSettings, with the task's activity as context, that drafts need no further checking.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.config.AppSettings;
import com.selrovik.widget.ListDialog;

class ConfirmNoListener implements View.OnClickListener
{
    final ConfirmDialogTask owner;
    final ListDialog dialog;
    ConfirmNoListener( ConfirmDialogTask owner, ListDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;

    }

    public void onClick(View v)
    {
        dialog.dismiss();
        AppSettings settings = new AppSettings(owner.activity);
        settings.setNeedCheckDraft(false);
    }
}
