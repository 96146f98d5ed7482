package com.selrovik.pai;

/**
 * A BaseCallback1 that takes the data as BaseData.
 */
public abstract class BaseCallback extends BaseCallback1<BaseData> {
}
