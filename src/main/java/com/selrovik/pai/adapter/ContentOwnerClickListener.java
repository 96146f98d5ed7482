/*
 * Opens the profile screen of a content item's user, with "uid" set to the item's userId. It acts
 * like ContentAuthorClickListener and is attached to the thumbnail of type 5 rows.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.ContentItem;

class   ContentOwnerClickListener implements View.OnClickListener {
    final MixedContentAdapter adapter;
    final ContentItem item;
    ContentOwnerClickListener(MixedContentAdapter adapter,ContentItem item){
        this.adapter=adapter;
        this.item=item;
    }
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", item.userId + "");
        IntentUtil.redirect(adapter.context, HomeNotMyV3Activity.class,false, bundle);
    }

}
