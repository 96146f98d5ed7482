package com.selrovik.pai.draft;

/**
 * Receives upload progress and state changes from PublishManager, which gets it through
 * setProgressListener.
 */
public interface PublishCallback
{
    void onProgressChanged(int p0);
    
    void onStateChanged(int p0);
}
