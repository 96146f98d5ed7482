package com.selrovik.pai;

/**
 * Answered by RequestManager with the data read, or the message of a failed request.
 */
public interface INetWorkCallBack {
	void onSuccess(Object pojo);

	void onFail(String errorMsg);
}
