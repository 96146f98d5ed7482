package com.selrovik.pai.api;

import com.selrovik.pai.netdata.NetData;

/**
 * Answered by RequestManager with the data read, or the status and message of a failed request.
 */
public interface ApiCallback {
	void onSuccess(NetData data);

	void onError(int errorCode, String errorMsg);
}
