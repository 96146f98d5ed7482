package com.selrovik.pai.publish;

import com.selrovik.pai.PaiApp;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.database.DraftBoxDao;
import com.selrovik.pai.draft.DraftPublisher;

import java.util.ArrayList;

/**
 * Publishes what the publish screen hands over: each draft is stored in the draft box as waiting
 * (level 4), so a failed upload stays there, and the draft publisher uploads the waiting ones in
 * turn.
 */
public class PublishQueue {
	private static final PublishQueue instance = new PublishQueue();
	private ArrayList queue = new ArrayList();

	public static PublishQueue getInstance() {
		return instance;
	}

	public synchronized void add(DraftBoxData draft, PaiApp app) {
		draft.setLevel(4);
		DraftBoxDao dao = new DraftBoxDao(app);
		draft.setSortOrder((int) dao.addDraftBox(draft));
		dao.close();
		// Drafts that are done (published or back in the draft box) leave the queue.
		ArrayList waiting = new ArrayList();
		for (Object item : queue) {
			if (((DraftBoxData) item).getLevel() == 4) {
				waiting.add(item);
			}
		}
		waiting.add(draft);
		queue = waiting;
		DraftPublisher publisher = DraftPublisher.getInstance();
		publisher.init(app, app, null);
		publisher.enablePublishAll();
		publisher.setSourceData(queue);
		publisher.startPublishThread();
	}
}
