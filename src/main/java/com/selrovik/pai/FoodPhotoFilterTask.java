/*
 * Runs a filter pass for the photo editor off the UI thread, working on the activity's bitmaps,
 * rotation count and edit mode. The initImage type just uses the current bitmap unfiltered. Any
 * other type first rebuilds the source bitmap, either rotated by the accumulated count or reloaded
 * from the selected photo's path when the count is zero. It then passes that bitmap to
 * activity.readPixels and starts the SDK render action. A pass that gets to the end sets editMode
 * to 1, so the next rotation starts from the filtered bitmap.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.FoodPhotoItem;

import us.pinguo.androidsdk.PGImageSDK;

class FoodPhotoFilterTask extends AsyncTask<Object, Object, Integer> {
	final FoodPhotoFilterActivityFor360 activity;
	String type;

	FoodPhotoFilterTask(FoodPhotoFilterActivityFor360 activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.show();
	}

	@Override
	protected Integer doInBackground(Object... params) {
		return process(params);
	}

	protected Integer process(Object... params) {
		type = (String) params[0];
		Logger.log("type = " + type);
		if (type.equals("initImage")) {
			activity.filterBitmap = activity.currentBitmap;
		} else {
			Bitmap selectedBitmap = null;
			// editCount is a rotation in degrees and a multiple of -90, such as -180. A nonzero
			// value rebuilds the source from currentBitmap turned by that amount, and zero reloads
			// the photo from its path instead.
			if (activity.editCount != 0) {
				// apply the accumulated rotation to the current bitmap
				Matrix matrix = new Matrix();
				matrix.preRotate(activity.editCount, 0, 0);
				selectedBitmap = Bitmap.createBitmap(activity.currentBitmap, 0,
						0, activity.currentBitmap.getWidth(),
						activity.currentBitmap.getHeight(), matrix, false);
			} else {
				selectedBitmap = activity
						.loadBitmap(((FoodPhotoItem) activity.photos.get(activity.position)).path);
			}
			if (selectedBitmap == null) {
				// doInBackground runs off the UI thread, so the toast is posted to it. The early
				// return also leaves editMode and initMarker unchanged.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.bake_data_error), Toast.LENGTH_SHORT).show();
					}
				});
				return null;
			}
			activity.readPixels(selectedBitmap);
			// Cleared before rendering; the render action sets it again, to the filtered photo or,
			// when a step fails, to the unfiltered one.
			activity.filterBitmap = null;
			Logger.log("PGImageSDK = " + PGImageSDK.getCurrentInstance());
			PGImageSDK.getCurrentInstance().renderAction(activity.renderAction, true);
		}
		activity.editMode = 1;
		activity.initMarker = type;
		return null;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// While filterBitmap is still null, the progress dialog is left as it is and the preview
		// is not updated.
		if (activity.filterBitmap != null) {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			activity.previewView.setImageBitmap(activity.filterBitmap);
		}
	}
}
