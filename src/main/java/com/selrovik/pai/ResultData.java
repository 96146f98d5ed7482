package com.selrovik.pai;

import com.selrovik.pai.netdata.NetData;

/**
 * The answer to a like request's cancelling; the screen reads nothing from it.
 */
class ResultData extends NetData {
}
