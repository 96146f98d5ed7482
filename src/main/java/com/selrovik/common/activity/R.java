package com.selrovik.common.activity;

public final class R {
}
