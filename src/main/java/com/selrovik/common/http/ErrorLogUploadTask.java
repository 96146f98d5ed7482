/*
 * Extends HttpRequestTask only by keeping the ErrorLogUploader that created it; it overrides no
 * hooks.
 */
package com.selrovik.common.http;

class ErrorLogUploadTask extends HttpRequestTask {
    final ErrorLogUploader uploader;

    ErrorLogUploadTask(ErrorLogUploader uploader) {
        this.uploader = uploader;
    }
}
