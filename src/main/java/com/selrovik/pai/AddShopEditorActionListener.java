/*
 * Closes the add-shop activity's soft keyboard whenever an editor action fires on the text field
 * this listener is attached to.
 */
package com.selrovik.pai;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selrovik.common.util.SoftInputUtil;

class AddShopEditorActionListener implements TextView.OnEditorActionListener {
    final AddShopActivity activity;

    AddShopEditorActionListener(AddShopActivity activity) {
        super();
        
        this.activity = activity;
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SoftInputUtil.closeSoftInput(activity);
        // Returning false leaves the action unconsumed, so the field's default handling still
        // runs.
        return false;
    }
}
