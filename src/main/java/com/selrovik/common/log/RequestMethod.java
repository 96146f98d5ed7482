package com.selrovik.common.log;

/**
 * HTTP method of a request, as HttpRequestTask passes it to Logger's base-query builders.
 */
public enum RequestMethod {
	GET, POST
}
