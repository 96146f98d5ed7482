/*
 * Selects whether HttpRequestTask hands back a response as a JSONObject or as plain text.
 */
package com.selrovik.common.http;

public enum ParseType {
    JSON, STRING
}
