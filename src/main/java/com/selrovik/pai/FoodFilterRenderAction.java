/*
 * Runs one filter pass through PGImageSDK on the activity's source pixels and notifies the
 * activity's handler. Each SDK step runs only if the one before it succeeded: load the ARGB pixels
 * into slot 0, set the effect named by label, make the image, and read it back as a color buffer.
 * On success the activity's width, height and filterBitmap take the output's values.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;

import com.selrovik.common.log.Logger;

import us.pinguo.androidsdk.PGImageSDK;

class FoodFilterRenderAction implements PGImageSDK.PGSDKRenderAction {
    final FoodPhotoFilterActivityFor360 activity;

    FoodFilterRenderAction(FoodPhotoFilterActivityFor360 activity) {
        super();
        
        this.activity = activity;
    }

    public void renderAction() {
        PGImageSDK sdk = PGImageSDK.getCurrentInstance();

        // The normal render type is set before the image and effect are loaded.
        sdk.ra_setRenderType(PGImageSDK.EM_MAKE_TYPE.RENDER_NORMAL);

        // Clearing slot 0 drops any image left from a previous pass before the new pixels are
        // loaded.
        sdk.ra_clearImage(0);
        boolean result = sdk.ra_setImageFromARGB(0, this.activity.pixels, this.activity.bitmapWidth, this.activity.bitmapHeight);
        if(!result) {
            Logger.log("Image Filter set Failed");
        }
        else {
            result = sdk.ra_setEffect(this.activity.label);
            if(!result) {
                Logger.log("Image setEffect failed");
            }
            else {
                result = sdk.ra_make();
                if(!result) {
                    Logger.log("Image make failed");
                }
                else {
                    PGImageSDK.PGColorBuffer makedImage = sdk.ra_getMakedImage2Buffer();
                    if(makedImage != null) {
                        // The bitmap is built with the output's own width and height, which are
                        // also kept on the activity.
                        this.activity.bitmapWidth = makedImage.getImageWidth();
                        this.activity.bitmapHeight = makedImage.getImageHeight();
                        int[] colorBuffer = makedImage.getColorBuffer();
                        this.activity.filterBitmap = Bitmap.createBitmap(colorBuffer, this.activity.bitmapWidth, this.activity.bitmapHeight, Bitmap.Config.ARGB_8888);
                        if(this.activity.filterBitmap != null) {
                            // Message 0 tells the handler that filterBitmap is ready to display.
                            this.activity.handler.sendEmptyMessage(0);
                        }
                    }
                }
            }
        }
        // A step that failed left filterBitmap null: the photo is shown unfiltered, and the
        // handler dismisses the dialog.
        if(this.activity.filterBitmap == null) {
            // This fallback uses the input width and height, which are still unchanged because an
            // earlier step failed.
            this.activity.filterBitmap = Bitmap.createBitmap(this.activity.pixels, this.activity.bitmapWidth, this.activity.bitmapHeight, Bitmap.Config.ARGB_8888);
            this.activity.handler.sendEmptyMessage(0);
        }
    }
}
