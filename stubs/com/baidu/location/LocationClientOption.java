// Stand-in for the Baidu location SDK's LocationClientOption. The stand-in's position comes from
// system properties, so none of these settings change it.
package com.baidu.location;

public class LocationClientOption {
	public void setProdName(String prodName) {
	}

	public void setCoorType(String coorType) {
	}

	public void setAddrType(String addrType) {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPriority(int priority) {
	}

	public void setScanSpan(int scanSpan) {
	}
}
