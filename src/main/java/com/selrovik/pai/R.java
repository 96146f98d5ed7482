package com.selrovik.pai;

public final class R {
}
