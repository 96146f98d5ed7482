package com.selrovik.pai;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Answered by RequestManager with a Response. pushMessage shows a failed request's message unless
 * the callback was made with needShowMessage false.
 */
public class RequestCallback {
	protected final Context context;
	private final boolean needShowMessage;

	public RequestCallback(Context context) {
		this(context, true);
	}

	public RequestCallback(Context context, boolean needShowMessage) {
		this.context = context;
		this.needShowMessage = needShowMessage;
	}

	public void onSuccess(Response response) {
	}

	public void onNetError(Response response) {
	}

	public void pushMessage(Context context, Response response) {
		if (needShowMessage && !TextUtils.isEmpty(response.getMessage())) {
			Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
