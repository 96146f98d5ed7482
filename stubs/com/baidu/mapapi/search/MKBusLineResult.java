// Stand-in for the Baidu map search SDK's MKBusLineResult. The app only names it in its listener; the
// stand-in MKSearch answers route searches only, so none is ever made.
package com.baidu.mapapi.search;

public class MKBusLineResult {
	private MKBusLineResult() {
	}
}
