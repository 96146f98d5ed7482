/*
 * Saves originalBitmap, not the filtered one, to savePath as a quality-100 JPEG, then calls
 * saveAndFinish whatever the outcome. A successful write points the current photo's path at
 * savePath. A failed write posts an error toast and leaves the path unchanged.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;

import com.selrovik.common.util.FileUtil;
import com.selrovik.pai.data.FoodPhotoItem;

import java.io.ByteArrayOutputStream;

class FoodSaveRunnable implements Runnable {
    final FoodPhotoFilterActivityFor360 activity;

    FoodSaveRunnable(FoodPhotoFilterActivityFor360 activity) {
        super();
        
        this.activity = activity;
    }

    public void run() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        activity.originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();
        if(!FileUtil.saveFile2SDcard(activity.savePath, data)) {
        	activity.runOnUiThread(new FoodSaveErrorRunnable(this));
        }
        else {
            ((FoodPhotoItem)activity.photos.get(activity.position)).path = activity.savePath;
        }

        activity.saveAndFinish();
    }
}
