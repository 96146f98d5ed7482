package com.selrovik.pai.netdata;

/**
 * Asks for the signed-in user's info; the answer is read as UserInfoData.
 */
public class UserInfoRequestData extends UserInfoData {
}
