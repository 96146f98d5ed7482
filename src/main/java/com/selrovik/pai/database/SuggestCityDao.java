/*
 * Caches suggested cities as (id, name) string pairs in the SuggestCity table. Callers can save a
 * list in one transaction, read it back, or clear the table.
 */
package com.selrovik.pai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SuggestCityDao {

	private String tableName = "SuggestCity";

	private SQLiteDatabase db;

	private DatabaseHelper dbHelper;

	public SuggestCityDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getReadableDatabase();

	}

	public ArrayList getSuggestCities() {

		String sql = "select * from " + tableName;

		Cursor csr = db.rawQuery(sql, null);
		// Stays null when the table is empty, so callers get null rather than an empty list.
		ArrayList list = null;

		if (null != csr && csr.getCount() > 0) {
			csr.moveToFirst();
			list = new ArrayList();
			do {
				// Columns 1 and 2 of SELECT * are taken as the city id and name, which relies on
				// the table's column order.
				String cityId = csr.getString(1);
				String cityName = csr.getString(2);
				list.add(new String[] { cityId, cityName });

			} while (csr.moveToNext());
		}

		if (csr != null) {
			csr.close();
		}

		return list;
	}

	public void saveSuggestCities(ArrayList cities) {
		db.beginTransaction();
		for (int i = 0; i < cities.size(); i++) {
			ContentValues values = new ContentValues();
			// Each element must be a String[] with the id at index 0 and the name at index 1. Any
			// other type throws ClassCastException.
			values.put("cityId", ((String[]) cities.get(i))[0]);
			values.put("cityName", ((String[]) cities.get(i))[1]);
			db.insert(tableName, null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void clearSuggestCities() {
		db.delete(tableName, null, null);
	}

	public void close() {
		db.close();
		dbHelper.close();
	}
}
