/*
 * Decodes one square thumbnail on the loader's thread pool and posts the result to a Handler,
 * whose thread caches it and notifies the caller. A message with no obj signals failure.
 */
package com.selrovik.pai.util;

import android.os.Handler;
import android.os.Message;

import com.selrovik.common.log.Logger;

class BitmapLoadTask implements Runnable {
    final ThumbnailLoader loader;
    final String key;
    final int size;
    final Handler handler;

    BitmapLoadTask(ThumbnailLoader l, String path, int wh, Handler h) {
        loader = l;
        key = path;
        size = wh;
        handler = h;
    }

    /**
     * Decodes a size x size thumbnail off the main thread and always replies through handler.
     */
    @Override
    public final void run() {
        try {
            Logger.log("get bitmap from sdcard");
            Message msg = Message.obtain();
            msg.obj = loader.decodeSampledBitmap(key, size, size);

            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            handler.sendMessage(msg);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            handler.sendMessage(Message.obtain());
        }

    }
}
