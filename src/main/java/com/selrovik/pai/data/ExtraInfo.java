package com.selrovik.pai.data;

/**
 * Extra details that RoutineFoodDetail holds through setExtraInfo and getExtraInfo.
 */
public class ExtraInfo {
}
