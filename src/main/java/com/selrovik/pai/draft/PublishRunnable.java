/*
 * Lets startPublishThread run DraftPublisher.runPublishQueue on a separate thread.
 */
package com.selrovik.pai.draft;

class PublishRunnable implements Runnable
{
    final DraftPublisher publisher;
    
    PublishRunnable(final DraftPublisher publisher) {
        super();
        this.publisher = publisher;
    }
    
    @Override
    public void run() {
        this.publisher.runPublishQueue();
    }
}
