/*
 * Downloads a splash image scaled to the screen size and saves it as a JPEG at a path derived from
 * its URL. Only after the save does it record the URL and the start and end times in the user
 * config, and it marks the splash as not yet shown. It runs on its own thread, started by
 * SplashResponseHandler.
 */
package com.selrovik.pai.publish;

import android.graphics.Bitmap;

import com.selrovik.common.util.ImageUtil;
import com.selrovik.pai.PaiApp;

import java.io.IOException;

class ImageDownloadTask implements Runnable {
    ImageDownloadTask(SplashResponseHandler handler, String url, String startTime, String endTime) {
        this.handler = handler;
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    final SplashResponseHandler handler;
    final String url;
    final String startTime;
    final String endTime;

    @Override
    public void run() {
        try {
            Bitmap mBitmap = ImageUtil.downloadImage(url, PaiApp.userConfig.getScreenWidth(), PaiApp.userConfig.getScreenHeight());
            String path = SplashImageHelper.getCachePath(url);
            // If the download gives no bitmap, the config keeps pointing at the previous splash.
            if (mBitmap != null) {
                ImageUtil.saveImage2SDcard(path, mBitmap, "jpg");
                PaiApp.userConfig.setSplashStartTime(startTime);
                PaiApp.userConfig.setSplashEndTime(endTime);
                PaiApp.userConfig.setSplashUrl(url);
                PaiApp.userConfig.setSplashShown(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
