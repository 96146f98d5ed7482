/*
 * Rotates the upload activity's bitmap a quarter turn counterclockwise off the main thread,
 * showing the loading view before the work and putting the result into the preview afterwards.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

class RotateImageTask extends AsyncTask {

    RotateImageTask(UploadShopimageActivity uploadshopimageactivity)
    {
        super();
        activity = uploadshopimageactivity;
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return rotateBitmap(aobj);
    }

    protected Integer rotateBitmap(Object... aobj)
    {
        // track the total rotation, wrapping after a full turn
        activity.rotation = activity.rotation - 90;
        // Example: starting at 0, four calls give -90, -180, -270, then -360, which resets to 0.
        if(activity.rotation <= -360)
            activity.rotation = 0;
        Matrix matrix = new Matrix();
        matrix.preRotate(-90F, 0.0F, 0.0F);
        // createBitmap applies the matrix and sizes the result to the rotated bounds, so an
        // 800x600 bitmap comes back 600x800 and replaces the one in the field.
        activity.bitmap = Bitmap.createBitmap(activity.bitmap, 0, 0, activity.bitmap.getWidth(), activity.bitmap.getHeight(), matrix, false);
        // The result is always null, so showResult receives a null Integer.
        return null;
    }

    protected void showResult(Integer integer)
    {
        super.onPostExecute(integer);
        activity.layoutAnimator.stopLoading();
        activity.previewView.setImageBitmap(activity.bitmap);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showResult((Integer)obj);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.layoutAnimator.showLoading();
    }

    final UploadShopimageActivity activity;
}
