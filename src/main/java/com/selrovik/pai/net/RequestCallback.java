package com.selrovik.pai.net;

import org.apache.http.Header;

/**
 * Answered by RequestManager while wakeup() is true: onSuccess with status 200 and the data
 * read (no headers), or onFailure with the server's message.
 */
public interface RequestCallback<T> {
	boolean wakeup();

	void onSuccess(int statusCode, Header[] headers, T data);

	void onFailure(Throwable error, String content);
}
