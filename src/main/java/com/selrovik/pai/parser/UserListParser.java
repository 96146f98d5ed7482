/*
 * Parses a user list response into a Bundle. On status 200 it holds status, count, ext and a list
 * of DouziBean; otherwise it holds errormsg. Any exception, including a missing key, is caught and
 * leaves exception=1 plus the keys written so far. The whole result object is logged before
 * parsing.
 */
package com.selrovik.pai.parser;

import android.os.Bundle;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.DouziBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户列表
 *
 */
public class UserListParser extends ResponseParser {

	@Override
	public Bundle parse(JSONObject data) {
		Bundle b = new Bundle();
		try {
			int status = data.getInt("status");
			b.putInt("status", status);

			JSONObject result = data.getJSONObject("result");
			Logger.log("response = " + result.toString());

			if (status == 200) {
				ArrayList<DouziBean> list = new ArrayList<DouziBean>();
				int count = result.getInt("count");
				// Unlike the reply list parser, this one requires ext; its absence aborts the
				// parse before any item is read.
				int ext = result.getInt("ext");
				JSONArray array = result.getJSONArray("list");
				int len = array.length();
				for (int i = 0; i < len; i++) {
					// A list element that is not a JSON object fails the cast and is caught like
					// any other parse error.
					JSONObject obj = (JSONObject) array.get(i);
					DouziBean douziBean = new DouziBean();
					douziBean.setFansCnt(obj.getInt("FansCnt"));
					douziBean.setFollowCnt(obj.getInt("FollowCnt"));
					douziBean.setFollow(obj.getBoolean("IsFollow"));
					douziBean.setPaiCnt(obj.getInt("PaiCnt"));
					douziBean.setUserId(obj.getString("UserId"));
					douziBean.setAvatar(obj.getString("Avatar"));
					douziBean.setUserName(obj.getString("UserName"));
					douziBean.setVipType(obj.getInt("VipType"));
					douziBean.setCity(obj.getString("City"));
					douziBean.setGender(obj.getInt("Gender"));
                    douziBean.setVipDesc(obj.getString("VipDesc"));
                    douziBean.setVipLevel(obj.getInt("VipLevel"));
                    douziBean.setVipIcoUrl(obj.getString("VipIcoUrl"));
					list.add(douziBean);
				}

				// count and ext are stored only after every item has parsed, so a failed parse
				// never leaves them without the list.
				b.putInt("count", count);
				b.putInt("ext", ext);
				b.putParcelableArrayList("list", list);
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
