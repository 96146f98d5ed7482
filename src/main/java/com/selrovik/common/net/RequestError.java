/*
 * Kinds of failure HttpRequest records, read through its getError.
 */
package com.selrovik.common.net;

public enum RequestError {
	TIMEOUT_ERROR,
	REDIRECT_ERROR,
	SERVER_ERROR,
	NETWORK_IOERROR,
	UNKNOWN_ERROR,
	HTTP400_ERROR,
	CONTENTTYPE_ERROR;
}
