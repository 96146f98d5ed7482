/*
 * Click listener that decodes a contact's stored address and hands it to any app that can view it.
 */
package com.selrovik.pai.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrovik.pai.data.ContactInfo;

import java.net.URLDecoder;

class UrlClickListener implements View.OnClickListener {
    final ImageListAdapter host;
    final ContactInfo link;

    UrlClickListener(ImageListAdapter host, ContactInfo link)
    {
        this.host = host;
        this.link = link;
    }

    @Override
    public void onClick(View view)
    {
    	// The one-argument decode uses the platform default charset and turns '+' into a space. A
    	// malformed % escape throws IllegalArgumentException, which the catch below does not
    	// cover.
    	String uri1 = URLDecoder.decode(link.getAddress());
        Uri uri = Uri.parse(uri1);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            host.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this address; ignore the click.
        }
    }
}
