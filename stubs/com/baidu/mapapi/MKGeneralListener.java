// Stand-in for the Baidu map SDK's MKGeneralListener, the listener BMapManager.init takes. The
// stand-in manager has no network or key check to report, so it calls nothing here.
package com.baidu.mapapi;

public interface MKGeneralListener {
}
