// Stand-in for the Sina Weibo SDK's WeiboParameters: the named values of an API request.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {
	final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void put(String key, Object value) {
		values.put(key, value);
	}
}
