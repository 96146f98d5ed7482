/*
 * Progress and state callbacks that DraftPublisher hands to PublishManager as its progress
 * listener.
 */
package com.selrovik.pai.draft;

import com.selrovik.pai.listener.PublishProgressListener;

public interface PublishCallback extends PublishProgressListener
{
    void onProgressChanged(int p0);
    
    void onStateChanged(int p0);
}
