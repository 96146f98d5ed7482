/*
 * Opens the dialer with the first number in the phone string when the row's phone text is tapped.
 * The activity is started through the adapter's Context.
 */
package com.selrovik.pai.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class DialClickListener implements android.view.View.OnClickListener {

    final ContactListAdapter adapter;
    final String phone;

    DialClickListener(ContactListAdapter contactlistadapter, String s) {
        adapter = contactlistadapter;
        phone = s;  
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(phone)) {
            // only the first of several space-separated numbers is dialled
            String as[] = phone.split(" ");
            // A null or empty phone string does nothing. For example, phone "A B" produces the URI
            // "tel:A".
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder()).append("tel:").append(as[0]).toString()));
            intent.setFlags(0x10000000);
            adapter.context.startActivity(intent);
        }
    }
}
