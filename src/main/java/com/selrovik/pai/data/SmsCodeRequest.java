package com.selrovik.pai.data;

import com.selrovik.pai.netdata.JsonResult;

/**
 * The answer to Common.sendCode.
 */
public class SmsCodeRequest extends JsonResult {
}
