/*
 * Empty abstract supertype for parsed server responses, such as JsonResponse.
 */
package com.selrovik.common.net;

public abstract class BaseResponse {
}
