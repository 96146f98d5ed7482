// Stand-in for the Umeng social SDK's SocializeConfig. The stand-in shows no share board, so
// there are no platforms to take off it.
package com.umeng.socialize.bean;

public class SocializeConfig {
	public void removePlatform(SHARE_MEDIA... platforms) {
	}
}
