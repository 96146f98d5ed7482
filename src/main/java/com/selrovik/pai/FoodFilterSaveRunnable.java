/*
 * Writes the filtered bitmap to savePath as a quality-100 JPEG, then calls saveAndFinish. A
 * successful write sets savePath as the path of the photo at position in photos. A failed write
 * posts an error toast to the UI thread and leaves the path unchanged.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.FileUtil;
import com.selrovik.pai.data.FoodPhotoItem;

import java.io.ByteArrayOutputStream;

class FoodFilterSaveRunnable implements Runnable {
    final FoodPhotoFilterActivityFor360 activity;

    FoodFilterSaveRunnable(FoodPhotoFilterActivityFor360 activity) {
        super();
        
        this.activity = activity;
    }

    public void run() {
        Logger.log("filter mode save in sdcard");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        activity.filterBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();
        if(!FileUtil.saveFile2SDcard(activity.savePath, data)) {
            // A toast must be made on the UI thread, so the failure message is posted with
            // runOnUiThread.
            this.activity.runOnUiThread(new FoodFilterSaveErrorRunnable(this));
        }
        else {
            ((FoodPhotoItem)activity.photos.get(activity.position)).path = activity.savePath;
        }

        // saveAndFinish runs after both outcomes, whether or not the file was written.
        activity.saveAndFinish();
    }
}
