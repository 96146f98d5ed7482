/*
 * Default progress callback for DraftPublisher. Progress values are written into the draft being
 * published. State changes 0 and 2 are copied into the publisher's state, which startPublishThread
 * and setSourceData check.
 */
package com.selrovik.pai.draft;

import com.selrovik.pai.data.DraftBoxData;

class DefaultPublishCallback implements PublishCallback
{
    final DraftPublisher publisher;
    
    DefaultPublishCallback(final DraftPublisher publisher) {
        super();
        this.publisher = publisher;
    }
    
    @Override
    public void onProgressChanged(final int n) {
        // Progress is ignored when no list is set, when no index is active, or when the list has
        // shrunk below the index.
        if (this.publisher.mList != null && this.publisher.publishIndex != -1 && this.publisher.publishIndex < this.publisher.mList.size()) {
            ((DraftBoxData) this.publisher.mList.get(this.publisher.publishIndex)).setState(n);
        }
    }
    
    @Override
    public void onStateChanged(final int n) {
        switch (n) {
            default: {
                break;
            }
            case 0: {
            	publisher.state = 0;
                break;
            }
            case 2: {
            	publisher.state = 2;
                break;
            }
        }
    }
}
