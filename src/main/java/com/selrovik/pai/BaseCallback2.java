package com.selrovik.pai;

/**
 * A BaseCallback1 under the name the form screens use.
 */
public abstract class BaseCallback2<T> extends BaseCallback1<T> {
}
