package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.DraftBoxData;

import java.util.ArrayList;

/**
 * The add slot (a photo without a path) opens the photo picker for the photos still allowed
 * (request 100); a photo opens the viewer over the diary's photos (request 103).
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PublishLifeDiaryActivity activity;

	PhotoItemClickListener(PublishLifeDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList photos = new ArrayList();
		for (Object item : activity.photoList) {
			if (((DraftBoxData) item).getTitle() != null) {
				photos.add(item);
			}
		}
		if (((DraftBoxData) activity.photoList.get(position)).getTitle() == null) {
			PublishSelectActivity.startSelect(activity, true, 2, 9 - photos.size(), 100);
		} else {
			LifeDiaryShowImageActivity.start(activity, photos, position, 103);
		}
	}
}
