/*
 * Clickable link span that dials tel: links and sends other links to an app URL handler or an
 * in-app web page. It draws tel: links black and all other links in words_red.
 */
package com.selrovik.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.selrovik.pai.R;
import com.selrovik.pai.WebViewActivity;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.util.NotificationUtil;

/**
 * Link span drawn without an underline by default. setContext must be called before the span is clicked or
 * drawn.
 */
public class URLSpanNoUnderline extends URLSpan {
	private Context context;
	private boolean underline = false;

	public URLSpanNoUnderline(String url) {
		super(url);
	}

	/**
	 * Empty hook called just before the dial intent is started; subclasses may override it.
	 */
	protected void beforeDial() {

	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setUnderline(boolean b) {
		underline = b;
	}

	@Override
	public void onClick(View widget) {
		// tel: links open the dialer with the number filled in, rather than placing the call.
		if (getURL().startsWith("tel:")) {
			beforeDial();
			Intent intentListItem = new Intent(Intent.ACTION_DIAL, Uri.parse(this.getURL()));
			context.startActivity(intentListItem);
		} else if(context != null){
			boolean isUrl = NotificationUtil.handleUrl(context, getURL());
			
			// A false result from handleUrl means it did not take the link, so the link opens in
			// WebViewActivity with the session's default title.
			if(!isUrl){
				WebViewActivity.start(context, null, this.getURL(), UserSession.getInstance().getDefaultWebTitle(), null, null, -1, false);
			}
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		if (getURL().startsWith("tel:")) {
			ds.setColor(Color.BLACK);
		} else
			ds.setColor(context.getResources().getColor(R.color.words_red));
		// Links get an underline only when setUnderline(true) was called.
		ds.setUnderlineText(underline);
	}
}
