/*
 * Parses a reply list response into a Bundle. On status 200 it holds status, count, an optional
 * msgId and a list of MsgInnerBean; otherwise it holds errormsg. Failures set exception=1.
 */
package com.selrovik.pai.parser;

import android.os.Bundle;

import com.selrovik.pai.data.MsgInnerBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 回复列表
 *
 */
public class ReplyListParser extends ResponseParser {

	@Override
    public Bundle parse(JSONObject data) {
		Bundle b = new Bundle();

		try {
			int status = data.getInt("status");
			b.putInt("status", status);

			JSONObject result = data.getJSONObject("result");
			if (status == 200) {
				int count = result.getInt("count");
				b.putInt("count", count);
				// The nested catch makes ext optional: without it msgId is simply absent and
				// parsing continues.
				try {
					b.putInt("msgId", result.getInt("ext"));
				} catch (Exception e) {
					e.printStackTrace();
				}

				ArrayList<MsgInnerBean> msgBeanList = new ArrayList<MsgInnerBean>();

				JSONArray array = result.getJSONArray("list");
				int length = array.length();
				for (int i = 0; i < length; i++) {
					JSONObject item = array.getJSONObject(i);
					MsgInnerBean mib = new MsgInnerBean();
					// Reply fields go into generic MsgInnerBean slots: ReplyId as body, UserId as
					// link, Avatar as title, Msg as subtitle and CreateTime as footer.
					mib.setBody(item.getString("ReplyId"));
					mib.setLink(item.getString("UserId"));
					mib.setTitle(item.getString("Avatar"));
					mib.setSubtitle(item.getString("Msg"));
					mib.setFooter(item.getString("CreateTime"));
					msgBeanList.add(mib);
				}

				b.putParcelableArrayList("list", msgBeanList);
			} else {
				String errormsg = result.getString("errormsg");
				b.putString("errormsg", errormsg);
			}
		} catch (Exception e) {
			b.putInt("exception", 1);
			e.printStackTrace();
		}

		return b;
	}

}
