// Stand-in for the Baidu map SDK's BMapManager (the map engine). The stand-in map draws no tiles,
// so there is no engine to start: init succeeds and destroy has nothing to free.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public void destroy() {
	}
}
