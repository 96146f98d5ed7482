package com.selrovik.pai;

/**
 * Answered by RequestManager with the data read, the request's parameters as key and the
 * answer's text as digest. After a failed answer the data's eid is its status; with no answer at
 * all the data is null.
 */
public abstract class BaseCallback1<T> {
	public abstract void onReceived(T data, Object key, String digest);
}
