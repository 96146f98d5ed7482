package com.selrovik.pai;

import com.baidu.mapapi.map.MKMapTouchListener;

/**
 * The map touches of ShopAddrMapActivity.
 */
class MapTouchListener implements MKMapTouchListener {
	MapTouchListener(ShopAddrMapActivity activity) {
	}
}
