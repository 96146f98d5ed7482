package com.selrovik.common.data;

/**
 * One failed request as written to the error log: status code, url, error message, time taken
 * (ms) and start time (seconds).
 */
public class HttpRequestErrorLogData {
	private final int status;
	private final String url;
	private final String message;
	private final int requestTime;
	private final int startTime;

	public HttpRequestErrorLogData(int status, String url, String message, int requestTime, int startTime) {
		this.status = status;
		this.url = url;
		this.message = message;
		this.requestTime = requestTime;
		this.startTime = startTime;
	}
}
