/*
 * Closes the activity's city change dialog on click without changing the city or any config value.
 */
package com.selrovik.pai;

import android.view.View;

class IndexCityDialogDismissClickListener implements View.OnClickListener {
    IndexCityDialogDismissClickListener(final IndexActivity mactivity) {
        activity = mactivity;
    }
    IndexActivity activity;
    @Override
    public void onClick(View v) {
        activity.cityChangeDialog.dismiss();
    }
}
