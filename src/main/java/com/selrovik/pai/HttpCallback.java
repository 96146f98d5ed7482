package com.selrovik.pai;

/**
 * Answered by ApiClient (through RequestManager): code 0 with the data read; 1 when the server
 * refused the request, msg being its message; 2 when no answer came.
 */
public interface HttpCallback<T> {
	void onResult(int code, String msg, T t);
}
