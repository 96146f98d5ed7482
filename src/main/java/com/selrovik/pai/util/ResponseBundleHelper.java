/*
 * Turns a response into a Bundle. A null response yields an error bundle with exception 1 and a
 * retry message. Anything else must be a JSONObject and goes to the parser.
 */
package com.selrovik.pai.util;

import android.os.Bundle;

import com.selrovik.pai.parser.ResponseParser;

import org.json.JSONObject;

public class ResponseBundleHelper {


    public static Bundle parseResponse(ResponseParser parser, Object respObj) {
        Bundle ret;
        if (respObj == null){
            ret = new Bundle();
            ret.putInt("exception", 1);
            ret.putString("errormsg", "网络连接失败，请重试");
        }else {
            ret = parser.parse((JSONObject) respObj);
        }
        return ret;
    }

}
