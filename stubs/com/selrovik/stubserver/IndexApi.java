package com.selrovik.stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Index.*: Index.suggestCity lists the stored cities ("city" rows {CityId, CityName}) that have
 * shops ("shop" rows with CityId), the most shops first.
 */
final class IndexApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Index.suggestCity", this::suggestCity);
    }

    private Object suggestCity(Call call) throws Exception {
        List<JSONObject> cities = new ArrayList<JSONObject>();
        for (JSONObject city : call.store().rows("city")) {
            int shops = call.store().rows("shop", "CityId", city.getString("CityId")).size();
            if (shops > 0) {
                cities.add(new JSONObject().put("CityId", city.getString("CityId"))
                        .put("CityName", city.getString("CityName")).put("shops", shops));
            }
        }
        cities.sort((a, b) -> b.optInt("shops") - a.optInt("shops"));
        JSONArray list = new JSONArray();
        for (JSONObject city : cities) {
            city.remove("shops");
            list.put(city);
        }
        return new JSONObject().put("list", list);
    }
}
