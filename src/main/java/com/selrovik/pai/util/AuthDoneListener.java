/*
 * Notified once a Tencent authorization has been saved and is complete.
 */
package com.selrovik.pai.util;

public interface AuthDoneListener {
    void onAuthDone();
}
