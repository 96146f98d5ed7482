package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Hands the selected photos back to the album screen (request 101) under
 * "selected_photo_path_key" and closes.
 */
class DoneClickListener implements View.OnClickListener {
	final SelectFoodMutiPhotoActivity activity;

	DoneClickListener(SelectFoodMutiPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("selected_photo_path_key", activity.selectedPhotos);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		activity.setResult(-1, intent);
		activity.finish();
	}
}
