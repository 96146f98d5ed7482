package com.selrovik.pai;

import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.database.DraftBoxDao;

import java.util.ArrayList;

/**
 * Keeps each photo of an unsent diary in the draft box (level 2, saved draft), with the diary's
 * text as its comment and its shop.
 */
class SaveDraftTask implements Runnable {
	final PublishLifeDiaryActivity activity;

	SaveDraftTask(PublishLifeDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String content = activity.contentEdit.getText().toString().trim();
		ArrayList<DraftBoxData> drafts = new ArrayList<DraftBoxData>();
		for (Object item : activity.photoList) {
			DraftBoxData photo = (DraftBoxData) item;
			if (photo.getTitle() == null) {
				continue;
			}
			DraftBoxData draft = new DraftBoxData();
			draft.setTitle(photo.getTitle());
			draft.setAddress(content);
			draft.setType(activity.shopId == null || activity.shopId.length() == 0 ? 0 : Integer.parseInt(activity.shopId));
			draft.setCover(activity.shopName);
			draft.setLevel(2);
			drafts.add(draft);
		}
		DraftBoxDao dao = new DraftBoxDao(activity);
		dao.addDraftBoxList(drafts);
		dao.close();
	}
}
