/*
 * Receives the outcome of a bind or unbind for a site id.
 */
package com.selrovik.pai.util;

public interface BindCallback {
    void onBindSuccess(boolean isBind, int siteid);

    void onBindFailure(boolean isBind, int siteid);
}
