/*
 * Parses a JSON text with an integer status and an object result, and keeps the raw text for
 * toString. Malformed input gives status 201 and a result holding only an errormsg field.
 */
package com.selrovik.common.net;

import com.selrovik.common.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse extends BaseResponse {
	private JSONObject result;
	/**
	 * Stays 0 when parseResponse gets null.
	 */
	private int status = 0;
	private String content = "";

	public JSONObject getResult() {
		return result;
	}
	
	public void parseResponse(Object response) {
		Logger.log("response result = " + response);
		if(response != null){
			content = response.toString();
			try {
				JSONObject jsonObject = new JSONObject(content.toString());
				// status is read first, so if result is missing the catch below still replaces
				// status with 201.
				status = jsonObject.getInt("status");
				result = jsonObject.getJSONObject("result");
			} catch (JSONException e) {
				status = 201;//json数据解析异常
				JSONObject errorResult = new JSONObject();
				
				try {
					errorResult.put("errormsg", "json数据解析失败");
					result = errorResult;
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
		}
	}

	public int getStatus() {
		return status;
	}
	@Override
	public String toString() {
		return content;
	}
}
