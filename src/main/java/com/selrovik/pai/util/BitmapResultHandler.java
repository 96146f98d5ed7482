/*
 * Receives a decode result on the Handler's thread. A bitmap is stored in the loader's shared
 * cache under its path and reported to the callback with the list position this handler was made
 * for. An empty message reports failure for that position.
 */
package com.selrovik.pai.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapResultHandler extends Handler {

    final ThumbnailLoader loader;
    final String key;
    final ImageLoadCallback callback;
    final int position;

    BitmapResultHandler(ThumbnailLoader l, String path, ImageLoadCallback cb,
                        int pos) {
        loader = l;
        key = path;
        callback = cb;
        position = pos;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj != null) {
            Bitmap bitmap = (Bitmap) msg.obj;
            // At 99 entries the TreeMap's first key, which is the lowest path in string order, is
            // evicted to make room.
            if (ThumbnailLoader.bitmapCache.size() >= 99) {
                Object lastK = ThumbnailLoader.bitmapCache.firstKey();
                ThumbnailLoader.bitmapCache.remove(lastK);
            }
            ThumbnailLoader.bitmapCache.put(key, bitmap);
            if (callback != null)
                callback.onLoaded(position, bitmap);
        } else {
            if (callback != null)
                callback.onLoadFailed(position);
        }
        return;

    }

}
