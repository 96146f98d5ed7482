/*
 * TextView that renders an HTML string and swaps every link span for a URLSpanNoUnderline with the
 * same URL and range, given this view's context.
 */
package com.selrovik.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class RichTextView extends TextView {
	private Context context;
	
	public RichTextView(Context context) {
		super(context);
		this.context = context;
	}

	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	private Spannable replaceUrlSpans(Spanned s) {
		// The cast requires the parsed HTML to be a Spannable. Each span's range is read before it
		// is removed, and its URL is read afterwards through the reference still held.
		Spannable spannable = (Spannable)s;
		URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
		for(URLSpan span : spans) {  
			int start = spannable.getSpanStart(span);  
			int end = spannable.getSpanEnd(span);  
			spannable.removeSpan(span);  
			span = new URLSpanNoUnderline(span.getURL());  
			((URLSpanNoUnderline)span).setContext(context);
			spannable.setSpan(span, start, end, 0);
		}  
		return spannable;
	}
	
	public void setHtmlText(String text) {
		setText(replaceUrlSpans(Html.fromHtml(text)));
	}
}
