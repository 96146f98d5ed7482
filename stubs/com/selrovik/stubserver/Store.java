package com.selrovik.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server stand-in's state, in memory: named tables of JSON rows. Rows use the field names the
 * app's parsers read (e.g. "city" rows {CityId, CityName}, "shop" rows with CityId), so a module
 * answers with the rows it stored. Each row gets an "id" (1, 2, ...) per table on insert.
 */
public final class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();

    /** A copy of the table's rows, in insertion order. */
    public synchronized List<JSONObject> rows(String table) {
        return new ArrayList<JSONObject>(table(table));
    }

    /** The rows whose field equals value (compared as text). */
    public synchronized List<JSONObject> rows(String table, String field, Object value) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.optString(field, null))) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JSONObject insert(String table, JSONObject row) throws JSONException {
        List<JSONObject> rows = table(table);
        row.put("id", rows.size() + 1);
        rows.add(row);
        return row;
    }

    /** Takes the row out of the table; a later insert may then give an id already used. */
    public synchronized void delete(String table, JSONObject row) {
        table(table).remove(row);
    }

    private List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JSONObject>();
            tables.put(name, rows);
        }
        return rows;
    }
}
