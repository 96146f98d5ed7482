/*
 * Runs an upload request for HomeV3Activity around a ProgressDialog supplied by the caller. The
 * dialog is dismissed on both failure and success. A failure toasts a fixed resource string, and a
 * success hands the raw result to handleUploadResponse. start is empty, so the dialog is not shown
 * here.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;

class HomeV3ProgressCallback extends HttpRequestTask {
    final HomeV3Activity activity;

    final ProgressDialog dialog;

    HomeV3ProgressCallback(HomeV3Activity activity, ProgressDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void failed() {
        dialog.dismiss();
        Toast.makeText(activity, 0x7f070076, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {
    }

    @Override
    public void success(Object result) {
        dialog.dismiss();
        activity.handleUploadResponse(result);
    }
}
