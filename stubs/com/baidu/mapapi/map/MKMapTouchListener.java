// Stand-in for the Baidu map SDK's MKMapTouchListener. The stand-in MapView is a plain view that
// reports no map touches, so it calls nothing here.
package com.baidu.mapapi.map;

public interface MKMapTouchListener {
}
