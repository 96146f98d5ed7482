package com.selrovik.pai.netdata;

/**
 * The answer to a registration: the new user's sign-in data (UserId, Ssid, Nick, ...), as
 * UserHelper.saveLoginInfo reads it.
 */
public class RegisterRequest extends JsonResult {
}
