package com.selrovik.pai.netdata;

/**
 * Asks for the settings of my home tab; the answer has no data class of its own.
 */
public class HomeConfigRequest extends JsonResult {
	@Override
	public String getApiMethod() {
		return "Wo.getHomeConfig";
	}
}
