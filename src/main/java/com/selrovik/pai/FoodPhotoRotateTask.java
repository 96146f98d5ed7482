/*
 * Rotates the editor's photo by a further -90 degrees in the background and then shows the result,
 * keeping the activity's editCount in step. editMode picks the bitmap to rotate: 0 uses the
 * current bitmap, 1 the filtered one and 2 the previous rotated result. Every rotation stores its
 * output in originalBitmap and sets editMode to 2. onPostExecute then dismisses the dialog and
 * shows that bitmap.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

class FoodPhotoRotateTask extends AsyncTask<Object, Object, Integer> {
	final FoodPhotoFilterActivityFor360 activity;

	FoodPhotoRotateTask(FoodPhotoFilterActivityFor360 activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.show();
	}

	@Override
	protected Integer doInBackground(Object... params) {
		return rotate(params);
	}

	protected Integer rotate(Object... params) {
		// editCount steps 0, -90, -180, -270, and reaching -360 resets it to 0. It therefore stays
		// within one turn for the filter task, which rotates by this amount.
		activity.editCount -= 90;
		if (activity.editCount <= -360) {
			activity.editCount = 0;
		}
		// rotate a further 90 degrees the other way
		Matrix matrix = new Matrix();
		matrix.preRotate(-90, 0, 0);
		switch (activity.editMode) {
		case 0:
			activity.originalBitmap = Bitmap.createBitmap(activity.currentBitmap, 0,
					0, activity.currentBitmap.getWidth(),
					activity.currentBitmap.getHeight(), matrix, false);
			break;
		case 1:
			activity.originalBitmap = Bitmap.createBitmap(activity.filterBitmap, 0, 0,
					activity.filterBitmap.getWidth(),
					activity.filterBitmap.getHeight(), matrix, false);
			break;
		case 2:
			activity.originalBitmap = Bitmap.createBitmap(activity.originalBitmap, 0, 0,
					activity.originalBitmap.getWidth(),
					activity.originalBitmap.getHeight(), matrix, false);
			break;
		}
		activity.editMode = 2;
		return null;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		showRotated(result);
	}

	protected void showRotated(Integer result) {
		activity.progressDialog.dismiss();
		activity.previewView.setImageBitmap(activity.originalBitmap);
	}
}
