// Stand-in for the Tencent Weibo SDK's AccountModel: the account a WeiboAPI posts as. The stand-in
// API checks no token, so it keeps none.
package com.tencent.weibo.sdk.android.model;

public class AccountModel {
	public AccountModel(String accessToken) {
	}
}
