package com.selrovik.widget;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that shows one section of a feature or topic page; the screens configure and load
 * it themselves.
 */
public class ContentSectionView extends WebView {

	public ContentSectionView(Context context) {
		super(context);
	}
}
