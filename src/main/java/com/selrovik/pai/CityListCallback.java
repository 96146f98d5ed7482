/*
 * Handles the reply to a city list request. On status 200 it reads each entry's CityId and
 * CityName into String pairs and replaces the stored suggested cities with them through
 * SuggestCityDao; other statuses and failures leave the stored cities as they were.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.database.SuggestCityDao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityListCallback extends HttpRequestTask {
	final WelcomeActivity activity;
	
	CityListCallback(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void failed() {
		super.failed();
	}
	
	@Override
	public void success(Object result) {
		JsonResponse resp = new JsonResponse();
		resp.parseResponse(result);
		
		int status = resp.getStatus();
		JSONObject resultObj = resp.getResult();
		
		if(status == 200) {
			try {
				JSONArray lists = resultObj.getJSONArray("list");
				// An empty list keeps the earlier suggestions, because clearing happens only when
				// new rows exist.
				if(lists != null && lists.length() > 0) {
					ArrayList<String[]> cities = new ArrayList<String[]>();
					for(int i = 0; i < lists.length(); i++) {
						JSONObject item = lists.getJSONObject(i);
						cities.add(new String[]{
							item.getString("CityId"), item.getString("CityName")	
						});
					}
					
					SuggestCityDao dao = new SuggestCityDao(activity);
					// Clearing runs only after the whole list has parsed, so a JSONException
					// partway through leaves the database untouched.
					dao.clearSuggestCities();
					dao.saveSuggestCities(cities);
					dao.close();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
