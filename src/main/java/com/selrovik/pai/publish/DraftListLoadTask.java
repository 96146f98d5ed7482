/*
 * Loads one page of saved drafts from the draft database in the background, then packs the total
 * count and the page list into a Message bundle. execute takes a Context, a page index and a page
 * size, in that order. The bundle is handed to handleMessage, which subclasses override, since the
 * version here just returns false.
 */
package com.selrovik.pai.publish;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selrovik.pai.database.DraftBoxDao;

import java.util.ArrayList;

public class DraftListLoadTask extends AsyncTask<Object, Void, Integer>
		implements Handler.Callback {
	private boolean stopped = false;
	private int pageIndex;
	private int pageSize;
	private ArrayList drafts;

	protected Integer loadDrafts(Object... params) {
		drafts = new ArrayList();
		Context context = (Context) params[0];
		pageIndex = (Integer) params[1];
		pageSize = (Integer) params[2];

		int count = 0;
		// The body runs once, because stopped is set at its end.
		while (!stopped) {
			DraftBoxDao dao = new DraftBoxDao(context);
			count = dao.getDraftBoxCount();
			// With no drafts, the list stays the empty one created above, so the bundle always
			// carries a list.
			if (count > 0) {

				drafts = (ArrayList) dao.getUserDraftBoxList(pageIndex,
						pageSize);

			}

			dao.close();

			stopped = true;
		}
		return count;
	}

	protected void deliverResult(Integer count) {
		Message resultMessage = new Message();
		Bundle data = new Bundle();
		data.putInt("count", count);
		// status is 200 whatever the count is.
		data.putInt("status", 200);
		data.putParcelableArrayList("list", drafts);
		resultMessage.setData(data);

		handleMessage(resultMessage);

	}

	@Override
	protected Integer doInBackground(Object... params) {
		return loadDrafts(params);
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
	@Override
	protected void onCancelled() {
		super.onCancelled();
		stopped = true;
	}

	@Override
	protected void onPostExecute(Integer result) {

		deliverResult(result);

	}

}
