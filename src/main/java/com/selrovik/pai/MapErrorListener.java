package com.selrovik.pai;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Given to BMapManager.init by ShopAddrMapActivity.
 */
class MapErrorListener implements MKGeneralListener {
}
