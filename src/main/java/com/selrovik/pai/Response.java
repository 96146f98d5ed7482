package com.selrovik.pai;

import com.selrovik.pai.netdata.NetData;

/**
 * What a RequestCallback gets: the answer's status (200 on success, 0 when no answer came), the
 * server's message and the data read.
 */
public class Response {
	private final int code;
	private final String message;
	private final NetData data;

	public Response(int code, String message, NetData data) {
		this.code = code;
		this.message = message;
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public NetData getData() {
		return data;
	}
}
