// Stand-in for the Tencent QQ SDK's UiError. The stand-in Tencent never fails, so it makes none.
package com.tencent.tauth;

public class UiError {
	public int errorCode;
	public String errorMessage;
	public String errorDetail;
}
