package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;

/**
 * A request of the account screens that tells its TaskListener each step.
 */
class AccountTask extends HttpRequestTask {

	interface TaskListener {
		void onCancelled();

		void onPreExecute();

		void onProgressUpdate(Object... values);

		/** The raw answer, or null when none came. */
		void onPostExecute(Object object);
	}

	private final TaskListener listener;

	AccountTask(TaskListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		listener.onProgressUpdate((Object[]) values);
	}

	@Override
	protected void onPostExecute(Object result) {
		listener.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		listener.onCancelled();
	}
}
