/*
 * Opens the detail screen for a content item, choosing the screen by the item's type.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.PickContentActivity;
import com.selrovik.pai.WebViewActivity;
import com.selrovik.pai.data.ContentItem;

class ContentClickListener implements View.OnClickListener {
	final ContentItem item;
	final MixedContentAdapter adapter;
	ContentClickListener(MixedContentAdapter adapter,ContentItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// Types 1 to 3 open the pick-content screen by item id. Types 4 and 5 open a web view with
		// the item's content id, url, title, summary, ref id, cover and type. Any other type does
		// nothing.
		switch (item.type) {
		case 1:
		case 2:
		case 3:
			PickContentActivity.start(adapter.context, item.id + "");
			break;
		case 4:
		case 5:
			WebViewActivity.launch(adapter.context, String.valueOf(item.contentId),
					item.url, item.title, item.summary, item.refId + "", true, item.coverUrl,item.type);
			break;
		}
	}

}
