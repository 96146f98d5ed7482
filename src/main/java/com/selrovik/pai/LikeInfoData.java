package com.selrovik.pai;

import com.selrovik.pai.netdata.NetData;

/**
 * The answer to a like request; the screen reads nothing from it.
 */
class LikeInfoData extends NetData {
}
