/*
 * Converts a private-message list response into a Bundle. status is stored first. When status is
 * 200, the count and a list of MessageBean are added, each bean filled field by field from one
 * array item; otherwise the server's errormsg is added. Any exception is caught and marked with
 * exception=1 instead of being thrown.
 */
package com.selrovik.pai.parser;

import android.os.Bundle;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.MessageBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 私信列表
 *
 */
public class MessageListParser extends ResponseParser {

	@Override
	public Bundle parse(JSONObject data) {
		Bundle b = new Bundle();
		try {
			int status = data.getInt("status");
			b.putInt("status", status);

			// result is read before the status check, so a response without result fails even for
			// error statuses.
			JSONObject result = data.getJSONObject("result");
			if (status == 200) {
				int count = result.getInt("count");
				b.putInt("count", count);

				ArrayList<MessageBean> list = new ArrayList<MessageBean>();
				JSONArray array = result.getJSONArray("list");
				int len = array.length();
				Logger.log("getPersonMsg = " + len);
				for (int i = 0; i < len; i++) {
					// Every field is required: one missing or mistyped key on any item aborts the
					// whole loop, and the Bundle then gets no list at all rather than a partial
					// one.
					JSONObject obj = array.getJSONObject(i);
					MessageBean messageBean = new MessageBean();
					messageBean.setAvatar(obj.getString("Avatar"));
					messageBean.setLastMsg(obj.getString("LastMsg"));
					messageBean.setMsgCount(obj.getInt("MsgCount"));
					messageBean.setMessageId(obj.getString("MessageId"));
					messageBean.setUpdateTime(obj.getString("UpdateTime"));
					messageBean.setUserId(obj.getString("UserId"));
					messageBean.setUserName(obj.getString("UserName"));
                    messageBean.setContactId(obj.getInt("ContactId"));
                    messageBean.setContactName(obj.getString("ContactName"));
                    messageBean.setContactAvatar(obj.getString("ContactAvatar"));
					messageBean.setLastUserId(obj.getInt("LastUserId"));
					messageBean.setIsRead(obj.getInt("IsRead"));
					list.add(messageBean);
				}

				b.putParcelableArrayList("list", list);
			} else {
				String errormsg = result.getString("errormsg");
				b.putString("errormsg", errormsg);
			}
		} catch (Exception e) {
			// Keys written before the failure stay, so callers may see status and count together
			// with exception=1.
			b.putInt("exception", 1);
			e.printStackTrace();
		}
		return b;
	}

}
