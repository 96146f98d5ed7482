/*
 * Click handler that starts the image upload by calling upload on the activity; the clicked view
 * is not used.
 */
package com.selrovik.pai;

import android.view.View;

class UploadShopimageSubmitListener implements android.view.View.OnClickListener {

    UploadShopimageSubmitListener(UploadShopimageActivity uploadshopimageactivity)
    {
        super();
        activity = uploadshopimageactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.upload();
    }

    final UploadShopimageActivity activity;
}
