/*
 * Loads square bitmap thumbnails from file paths. loadThumbnail returns a cached bitmap at once;
 * otherwise it queues a BitmapLoadTask on a three-thread pool and returns null. The result later
 * arrives through a BitmapResultHandler, which fills the shared cache and calls the callback. The
 * executor and cache are static, shared by the single instance, and replaced by reset.
 */
package com.selrovik.pai.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.PaiApp;

import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThumbnailLoader {

    private static ExecutorService executor;
    static TreeMap bitmapCache;
    private static ThumbnailLoader instance = new ThumbnailLoader();
    private int threadCount;

    private ThumbnailLoader(){
        executor = Executors.newFixedThreadPool(3);
        bitmapCache = new TreeMap();

        if (PaiApp.userConfig.getScreenHeight() <= 800 && PaiApp.userConfig.getScreenWidth() <= 480)
            threadCount = 3;
        else

            threadCount = 1;
    }

    final Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // A bounds-only pass reads the image size without allocating pixels. The sample size is
        // then the smaller of the two ratios, e.g. 1200x800 into 200x200 gives min(6, 4) = 4, and
        // a value below 1 is raised to 1.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapOptions);
        bitmapOptions.inJustDecodeBounds = false;
        int reqWidthSample = bitmapOptions.outWidth / reqWidth;
        int reqHeightSample = bitmapOptions.outHeight / reqHeight;
        bitmapOptions.inSampleSize = (reqWidthSample < reqHeightSample) ? reqWidthSample : reqHeightSample;
        if (bitmapOptions.inSampleSize <= 0) {
            bitmapOptions.inSampleSize = 1;
        }

        Bitmap bitmapSet = BitmapFactory.decodeFile(path, bitmapOptions);
        // extractThumbnail scales and centre-crops to exactly reqWidth x reqHeight and recycles
        // the intermediate bitmap.
        return ThumbnailUtils.extractThumbnail(bitmapSet, reqWidth, reqHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static final ThumbnailLoader getInstance() {
        // A pool stopped by shutdown is replaced here, so the loader works again after the app has
        // shut it down.
        if (executor.isShutdown())
            reset();
        return instance;
    }

    public static final void reset() {
        ExecutorService prevET = executor;
        TreeMap prevBC = bitmapCache;
        // The new executor and cache are installed before the old ones are stopped, so later loads
        // use the fresh pair. shutdownNow interrupts tasks still running on the old pool.
        executor = Executors.newFixedThreadPool(3);
        bitmapCache = new TreeMap();
        if (prevET != null)
            prevET.shutdownNow();
        if (prevBC != null)
            prevBC.clear();
    }

    public final Bitmap loadThumbnail(String path, int size, int pos, ImageLoadCallback callback) {
        if (bitmapCache.containsKey(path)) {
            Bitmap bitmap = (Bitmap) bitmapCache.get(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                Logger.log("get bitmap from cache " + bitmapCache.size());
                return bitmap;

            }
        }
        // The handler is built on the calling thread, so that thread's Looper receives the result
        // and all cache writes happen there.
        Handler handler = new BitmapResultHandler(this, path, callback, pos);
        executor.submit(new BitmapLoadTask(this, path, size, handler));

        return null;
    }


    public final void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
        }

        if (bitmapCache != null) {
            bitmapCache.clear();
        }
    }
}
