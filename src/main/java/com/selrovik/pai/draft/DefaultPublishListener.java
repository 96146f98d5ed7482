/*
 * Fallback state listener that DraftPublisher installs whenever no outside listener is registered.
 * A final state n is stored as the level of the draft at publishIndex, the index is cleared, and
 * in publish-all mode the next queued draft is started. The value -1, which runPublishQueue sends
 * when nothing is queued, instead clears the index and returns the publisher to state 2.
 */
package com.selrovik.pai.draft;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.publish.PublishStateListener;

class DefaultPublishListener implements PublishStateListener
{
    final DraftPublisher publisher;
    
    DefaultPublishListener(final DraftPublisher publisher) {
        super();
        this.publisher = publisher;
    }
    
    @Override
    public void onProgressChanged(final int n) {
        Logger.debug("xiajia", "default onProgressUpdate = " + n);
    }
    
    @Override
    public void onStateChanged(final int n) {
        Logger.debug("xiajia", "default returnPublishState");
        if (n == -1) {
            this.publisher.publishIndex = -1;
            this.publisher.state = 2;
            return;
        }
        if (this.publisher.mList != null) {
            if (this.publisher.publishIndex >= 0 && this.publisher.publishIndex < this.publisher.mList.size()) {
                final DraftBoxData draftBoxData = (DraftBoxData) this.publisher.mList.get(this.publisher.publishIndex);
                draftBoxData.setLevel(n);
                if (n == 5) {
                    draftBoxData.setLevel(5);
                }
            }
            // The index is cleared even when it was out of range, so the next run starts with no
            // current draft.
            this.publisher.publishIndex = -1;
            if (n != -1 && this.publisher.publishAll) {
                Logger.debug("xiajia", "continue publish =" + this.publisher.mList.size());
                this.publisher.startPublishThread();
            }
        }
    }
}
