/*
 * Caches the six views of one contact row so getView looks them up once per inflated row rather
 * than on every bind.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    TextView nameView;
    ImageView avatarView;  
    TextView countView;
    TextView timeView;
    TextView phoneView;
    TextView reasonView; 
    final ContactListAdapter adapter;

    ContactViewHolder(ContactListAdapter contactlistadapter) {
        adapter = contactlistadapter;
    }
}
