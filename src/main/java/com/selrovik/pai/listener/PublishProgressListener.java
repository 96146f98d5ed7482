package com.selrovik.pai.listener;

import com.selrovik.pai.publish.PublishStateListener;

/**
 * The publishing progress listener under the name PublishManager keeps it as: the same states and
 * progress as PublishStateListener.
 */
public interface PublishProgressListener extends PublishStateListener {
}
