/*
 * Turns a system-message list response into a Bundle whose list holds one MessageData per item of
 * a recognised type. For each item it copies the id, time, type and read status and picks a
 * highlight colour from that status. It then formats a localized sentence from the Content object
 * and bolds and colours the names or amounts inside it. The Context given to the constructor
 * supplies the format strings and colours, so it is needed for every type except 1. Only
 * JSONException is caught; it sets exception=1 and keeps whatever keys were already written.
 */
package com.selrovik.pai.parser;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.selrovik.pai.R;
import com.selrovik.pai.data.MessageData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息列表
 *
 */
public class SystemMessageParser extends ResponseParser{
	/**
	 * Source of string resources and colours; parse uses it for types 2 to 13.
	 */
	private Context context;
	public SystemMessageParser(Context context) {
		super();
		this.context = context;
	}

	@Override
    public Bundle parse(JSONObject jsonobj) {
		Bundle b = new Bundle();

		try {
			int status = jsonobj.getInt("status");
			b.putInt("status", status);

			JSONObject result = jsonobj.getJSONObject("result");
			// count is copied as sent, so it can exceed the list size when items of unknown types
			// are skipped.
			if (status == 200) {
				int count = result.getInt("count");
				b.putInt("count", count);

				JSONArray array = result.getJSONArray("list");
				int length = array.length();
				ArrayList<MessageData> data = new ArrayList<MessageData>();
				for (int i = 0; i < length; i++) {
					MessageData value = new MessageData();
					JSONObject temp = array.getJSONObject(i);
					// Type selects the switch branch below; values outside 1–13 match no case, and
					// the item is dropped without error.
					int type = temp.getInt("Type");
					String createTime = temp.getString("CreateTime");

					// Field mapping: the server Id goes into setType, the message Type into
					// setCode, CreateTime into setText and Status into setFlags. Readers of
					// MessageData must follow this mapping.
					value.setType(temp.getInt("Id"));
					value.setText(createTime);
					value.setCode(type);
					int status2 = temp.getInt("Status");
					value.setFlags(status2);
					JSONObject content = temp.getJSONObject("Content");

					// highlight color depends on whether the message is read
					int colorId = R.color.tongji_txt_hd;
                    // Only Status 1 switches to the unread colour; every other value, such as 0 or
                    // 2, keeps tongji_txt_hd.
                    if(temp.getInt("Status")==1){
                    	colorId = R.color.unread_msg_txt;
                    }

					// Declared fresh for each item and assigned inside a case before use.
					String messageInfoKeyStr;
					String welfareName;
					String rewardMess;
                    String name;
                    String wealth;
					String userName;

					// Each span after a search is placed with indexOf, which gives the first
					// match. A value that also appears earlier in the formatted text is
					// highlighted at that earlier place, except the wealth of types 5, 6 and 13,
					// which is first searched for after the name.
					switch (type) {
					// Type 1 carries its own finished text, so it needs no Context and gets no
					// highlighting.
					case 1:
						messageInfoKeyStr = content.getString("Message");
						value.setContent(new SpannableString(messageInfoKeyStr));
						data.add(value);
						break;
					case 2:
						welfareName = content.getString("UserName");
						String shareName = content.getString("Name");
						// Raw ids and names are kept as extras beside the formatted text, under
						// their JSON key names.
						value.putExtra("Uid", content.getInt("Uid"));
						value.putExtra("UserName", welfareName);
						value.putExtra("ShareId", content.getInt("ShareId"));
						value.putExtra("Name", shareName);
						messageInfoKeyStr = context.getString(R.string.system_message_type2_format, welfareName, shareName);
						SpannableString tempArr2 = new SpannableString(messageInfoKeyStr);
						// The user span covers characters 0 to the name's length, which matches
						// the name only if the format string starts with it; for example, the name
						// "abc" colours characters 0 to 2.
						tempArr2.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0, welfareName.length() + 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						// Each highlight is two spans over the same range, one for colour and one
						// for bold. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at a span's end
						// extends it, while text inserted at its start does not.
						tempArr2.setSpan(new StyleSpan(Typeface.BOLD), 0, welfareName.length() + 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						// indexOf returns -1 when shareName does not appear verbatim in the
						// formatted text, so the format must contain it unchanged.
						int i2 = messageInfoKeyStr.indexOf(shareName);
						tempArr2.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), i2, i2 + shareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr2.setSpan(new StyleSpan(Typeface.BOLD), i2, i2 + shareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr2);
						data.add(value);
						break;
					case 3:
						welfareName = content.getString("UserName");
						rewardMess = content.getString("Name");
						value.putExtra("Uid", content.getInt("Uid"));
						value.putExtra("UserName", welfareName);
						value.putExtra("ShareId", content.getInt("ShareId"));
						value.putExtra("Name", rewardMess);
						// Cid is stored as a string extra, while Uid and ShareId are ints.
						value.putExtra("Cid", content.getString("Cid"));
						messageInfoKeyStr = context.getString(R.string.system_message_type3_format, welfareName, rewardMess);
						SpannableString tempArr3 = new SpannableString(messageInfoKeyStr);
						tempArr3.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0, welfareName.length() + 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr3.setSpan(new StyleSpan(Typeface.BOLD), 0, welfareName.length() + 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						int i3 = messageInfoKeyStr.indexOf(rewardMess);
						tempArr3.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), i3, i3 + rewardMess.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr3.setSpan(new StyleSpan(Typeface.BOLD), i3, i3 + rewardMess.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr3);
						data.add(value);
						break;
					case 4:
						welfareName = content.getString("UserName");
						value.putExtra("Uid", content.getInt("Uid"));
						value.putExtra("UserName", welfareName);
						// Type 4 highlights only the leading user name, with the same
						// start-of-string assumption as types 2 and 3.
						messageInfoKeyStr = context.getString(R.string.system_message_type4_format, welfareName);
						SpannableString tempArr4 = new SpannableString(messageInfoKeyStr);
						tempArr4.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0, welfareName.length() + 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr4.setSpan(new StyleSpan(Typeface.BOLD), 0, welfareName.length() + 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr4);
						data.add(value);
						break;
					case 5:
						name = content.getString("Name");
						// Wealth is read as an int and turned into its decimal text; for example,
						// 120 becomes "120", and that text's length sets the span width.
						wealth = content.getInt("Wealth") + "";
						value.putExtra("ShareId", content.getInt("ShareId"));
						value.putExtra("Name", name);
						value.putExtra("Wealth",wealth);
						messageInfoKeyStr = context.getString(R.string.system_message_type5_format, name, wealth);
						SpannableString tempArr5 = new SpannableString(messageInfoKeyStr);
						int iName = messageInfoKeyStr.indexOf(name);
						tempArr5.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName, iName + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr5.setSpan(new StyleSpan(Typeface.BOLD), iName, iName + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						// Searching from the end of the name skips a match inside the name. In a
						// text like "A10 got 10" with name "A10" and wealth "10", a plain indexOf
						// gives 1, while starting at 3 gives 8.
						int iWealth = messageInfoKeyStr.indexOf(wealth, iName + name.length());
						// Falls back to the first match anywhere, for example when the format
						// places the amount before the name.
						if (iWealth < 0) iWealth = messageInfoKeyStr.indexOf(wealth);
						tempArr5.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iWealth, iWealth + wealth.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr5.setSpan(new StyleSpan(Typeface.BOLD), iWealth, iWealth + wealth.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr5);
						data.add(value);
						break;
					case 6:
                        // Here Wealth is stored as an int extra, unlike type 5, where the extra is
                        // its string form.
                        int wealth6 = content.getInt("Wealth");
                        welfareName = content.getString("ShopName");
                        value.putExtra("ShopId", content.getInt("ShopId"));
						value.putExtra("ShopName", welfareName);
                        value.putExtra("Wealth",wealth6);
                        // The amount picks the sentence: 40 or more uses the type 6 format and
                        // less uses type6_1, so 40 goes to type6 and 39 to type6_1. Both get the
                        // same arguments.
                        if(wealth6>=40){
                            messageInfoKeyStr = context.getString(R.string.system_message_type6_format, welfareName, wealth6+"");
                        }else{
                            messageInfoKeyStr = context.getString(R.string.system_message_type6_1_format, welfareName, wealth6+"");
                        }

                        SpannableString tempArr6 = new SpannableString(messageInfoKeyStr);
                        // Found by first match rather than assumed at offset 0, so the shop name
                        // may sit anywhere in the sentence.
                        int iName6 = messageInfoKeyStr.indexOf(welfareName);
                        tempArr6.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName6, iName6+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tempArr6.setSpan(new StyleSpan(Typeface.BOLD), iName6, iName6+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        // Same after-the-name search as type 5, applied to the decimal text of
                        // wealth6.
                        int iWealth6 = messageInfoKeyStr.indexOf(wealth6+"", iName6+welfareName.length());
                        if (iWealth6 < 0) iWealth6 = messageInfoKeyStr.indexOf(wealth6+"");
                        tempArr6.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iWealth6, iWealth6+(wealth6+"").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tempArr6.setSpan(new StyleSpan(Typeface.BOLD), iWealth6, iWealth6+(wealth6+"").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr6);
						data.add(value);
						break;
					case 7:
						// Type 7 formats both the shop name and Reason but highlights only the
						// shop name.
						welfareName = content.getString("ShopName");
						rewardMess = content.getString("Reason");
						value.putExtra("ShopId", content.getInt("ShopId"));
						value.putExtra("ShopName", welfareName);
						value.putExtra("Reason",rewardMess);
						messageInfoKeyStr = context.getString(R.string.system_message_type7_format, welfareName, rewardMess);
						SpannableString tempArr7 = new SpannableString(messageInfoKeyStr);
						int iName7 = messageInfoKeyStr.indexOf(welfareName);
						tempArr7.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName7, iName7+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr7.setSpan(new StyleSpan(Typeface.BOLD), iName7, iName7+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr7);
						data.add(value);
						break;
					case 8:
						userName = content.getString("UserName");
						// Time is read as a string and only inserted into the text, not
						// highlighted.
						rewardMess = content.getString("Time");
						value.putExtra("Uid", content.getInt("Uid"));
						value.putExtra("UserName", userName);
						value.putExtra("Time",rewardMess);
						messageInfoKeyStr = context.getString(R.string.system_message_type8_format, userName, rewardMess);
						SpannableString tempArr8 = new SpannableString(messageInfoKeyStr);
						int iName8 = messageInfoKeyStr.indexOf(userName);
						tempArr8.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName8, iName8+userName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr8.setSpan(new StyleSpan(Typeface.BOLD), iName8, iName8+userName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr8);
						data.add(value);
						break;
					// Types 9, 10 and 11 share one shape, shop id and name, and differ only in
					// their format string.
					case 9:
						welfareName = content.getString("ShopName");
						value.putExtra("ShopId", content.getInt("ShopId"));
						value.putExtra("ShopName", welfareName);
						messageInfoKeyStr = context.getString(R.string.system_message_type9_format, welfareName);
						SpannableString tempArr9 = new SpannableString(messageInfoKeyStr);
						int iName9 = messageInfoKeyStr.indexOf(welfareName);
						tempArr9.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName9, iName9+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr9.setSpan(new StyleSpan(Typeface.BOLD), iName9, iName9+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr9);
						data.add(value);
						break;
					case 10:
						welfareName = content.getString("ShopName");
						value.putExtra("ShopId", content.getInt("ShopId"));
						value.putExtra("ShopName", welfareName);
						messageInfoKeyStr = context.getString(R.string.system_message_type10_format, welfareName);
						SpannableString tempArr10 = new SpannableString(messageInfoKeyStr);
						int iName10 = messageInfoKeyStr.indexOf(welfareName);
						tempArr10.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName10, iName10+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr10.setSpan(new StyleSpan(Typeface.BOLD), iName10, iName10+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr10);
						data.add(value);
						break;
					case 11:
						welfareName = content.getString("ShopName");
						value.putExtra("ShopId", content.getInt("ShopId"));
						value.putExtra("ShopName", welfareName);
						messageInfoKeyStr = context.getString(R.string.system_message_type11_format, welfareName);
						SpannableString tempArr11 = new SpannableString(messageInfoKeyStr);
						int iName11 = messageInfoKeyStr.indexOf(welfareName);
						tempArr11.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName11, iName11+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr11.setSpan(new StyleSpan(Typeface.BOLD), iName11, iName11+welfareName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr11);
						data.add(value);
						break;
					case 12:
						welfareName = content.getString("ShopName");
						// ShopName is stored as an extra, but the type 12 format receives only the
						// amount, so the amount is the only highlighted part.
						rewardMess = content.getString("Wealth");
						value.putExtra("ShopId", content.getInt("ShopId"));
						value.putExtra("ShopName", welfareName);
						value.putExtra("Wealth",rewardMess);
						messageInfoKeyStr = context.getString(R.string.system_message_type12_format, rewardMess);
						SpannableString tempArr12 = new SpannableString(messageInfoKeyStr);
						int iName12 = messageInfoKeyStr.indexOf(rewardMess);
						tempArr12.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName12, iName12+rewardMess.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr12.setSpan(new StyleSpan(Typeface.BOLD), iName12, iName12+rewardMess.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr12);
						data.add(value);
						break;
					case 13:
						// Type 13 reuses the type 5 format and highlighting but reads Wealth as a
						// string instead of an int.
						name = content.getString("Name");
						wealth = content.getString("Wealth");
						value.putExtra("ShareId", content.getInt("ShareId"));
						value.putExtra("Name", name);
						value.putExtra("Wealth",wealth);
						messageInfoKeyStr = context.getString(R.string.system_message_type5_format, name, wealth);
						SpannableString tempArr13 = new SpannableString(messageInfoKeyStr);
						int iName13 = messageInfoKeyStr.indexOf(name);
						tempArr13.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iName13, iName13 + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr13.setSpan(new StyleSpan(Typeface.BOLD), iName13, iName13 + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						// After-the-name search as in type 5, so a wealth text that also occurs in
						// the name is still found at the amount's position.
						int iWealth13 = messageInfoKeyStr.indexOf(wealth, iName13 + name.length());
						if (iWealth13 < 0) iWealth13 = messageInfoKeyStr.indexOf(wealth);
						tempArr13.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), iWealth13, iWealth13 + wealth.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						tempArr13.setSpan(new StyleSpan(Typeface.BOLD), iWealth13, iWealth13 + wealth.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						value.setContent(tempArr13);
						data.add(value);
						break;
					}

				}

				// Only items whose type matched a case are in this list, in server order.
				b.putParcelableArrayList("list", data);
			} else {
				// On error statuses no list is stored; callers must check status or errormsg
				// before reading list.
				String errmess = result.getString("errormsg");
				b.putString("errormsg", errmess);
			}
		} catch (JSONException e) {
			b.putInt("exception", 1);
			e.printStackTrace();
		}

		return b;
	}

}
