/*
 * Reads city areas from the area table of pai.db, a database opened directly with
 * openOrCreateDatabase rather than through DatabaseHelper. listTopAreas returns a city's top-level
 * areas and listSubAreas returns the areas under one parent.
 */
package com.selrovik.pai.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.HotAreaData;

import java.util.ArrayList;

public class HotAreaCache {
	private String tableName = "area";

	private SQLiteDatabase db;

	public HotAreaCache(Context context) {
		db = context.openOrCreateDatabase("pai.db", Context.MODE_PRIVATE, null);
	}

	public ArrayList listTopAreas(int cityId) {
		ArrayList ret = new ArrayList();

		Cursor cursor;
		Logger.log("cid = " + cityId);
		// Top-level areas are those with PAreaId 0.
		String sql = String.format("SELECT %1$s FROM %2$s WHERE CityId=%3$d AND PAreaId=0",
				"AreaId,CityId,AreaName,PAreaId,Lng,Lat", tableName, cityId);
		Logger.log("queryAreaList sql = " + sql);
		cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			// Values are read by column position, so the select list and the index passed to each
			// getter must change together.
			do {
				HotAreaData item = new HotAreaData();
				item.setParentId(cursor.getInt(0));
				item.setAreaId(cursor.getInt(1));
				item.setAreaName(cursor.getString(2));
				item.setLevel(cursor.getInt(3));
				item.setLatitude(cursor.getDouble(4));
				item.setLongitude(cursor.getDouble(5));
				ret.add(item);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return ret;
	}

	public ArrayList listSubAreas(int cityId, int parentId) {
		ArrayList ret = new ArrayList();

		Cursor cursor;

		// Also matches the parent row itself by AreaId in any city. For parentId 12 it returns
		// area 12 and every area in the city whose PAreaId is 12, sorted by AreaId.
		String sql = String.format("SELECT %1$s FROM %2$s WHERE (CityId=%3$d AND PAreaId=%4$d) or AreaId=%5$d ORDER BY AreaId",
				"AreaId,CityId,AreaName,PAreaId,Lng,Lat", tableName, cityId, parentId, parentId);
		cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				HotAreaData item = new HotAreaData();
				item.setParentId(cursor.getInt(0));
				item.setAreaId(cursor.getInt(1));
				item.setAreaName(cursor.getString(2));
				item.setLevel(cursor.getInt(3));
				item.setLatitude(cursor.getDouble(4));
				item.setLongitude(cursor.getDouble(5));
				ret.add(item);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return ret;
	}

	/**
	 * The database stays open from construction until this call.
	 */
	public void close() {
		db.close();
	}
}
