/*
 * Caches hot areas per city in the HotArea table. saveHotAreas appends rows, getHotAreas reads one
 * city's rows back into HotAreaData, and deleteHotAreasByCity removes one city's rows.
 */
package com.selrovik.pai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selrovik.pai.data.HotAreaData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotAreaDao {

	private String tableName = "HotArea";

	private SQLiteDatabase db;

	private DatabaseHelper dbHelper;

	public HotAreaDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getReadableDatabase();

	}

	public List getHotAreas(String cityId) {
		List areas = new ArrayList();

		// cityId must parse as an int, or NumberFormatException is thrown. The %d format puts only
		// that number into the SQL text.
		int iCityId = Integer.parseInt(cityId);
		String sql = String
				.format(
						"SELECT areaId,areaName,cityId,lat,lng,pAreaId FROM %1$s WHERE cityId=%2$d",
						tableName, iCityId);
		Cursor csr = db.rawQuery(sql, null);
		if (null != csr && csr.getCount() > 0) {
			csr.moveToFirst();
			do {
				HotAreaData data = new HotAreaData();
				// Fields pair with columns crosswise: areaId goes into parentId, cityId into
				// areaId, lat into longitude, lng into latitude, and pAreaId into level.
				// saveHotAreas writes the mirror pairing, so a saved area reads back unchanged,
				// the cityId filter matches its getAreaId value, and both methods must change
				// together.
				data.setParentId(csr.getInt(0));
				data.setAreaName(csr.getString(1));
				data.setAreaId(csr.getInt(2));
				data.setLongitude(csr.getDouble(3));
				data.setLatitude(csr.getDouble(4));
				data.setLevel(csr.getInt(5));

				areas.add(data);

			} while (csr.moveToNext());
		}

		if (csr != null) {
			csr.close();
		}

		return areas;

	}

	public void close() {
		db.close();
		dbHelper.close();
	}

	public void saveHotAreas(List areas) {
		for (Iterator iterator = areas.iterator(); iterator.hasNext();) {
			HotAreaData area = (HotAreaData) iterator.next();

			ContentValues values = new ContentValues();
			// areaId,areaName,cityId,lat,lng,pAreaId
			values.put("areaId", area.getParentId());
			values.put("areaName", area.getAreaName());
			values.put("cityId", area.getAreaId());
			values.put("lat", area.getLongitude());
			values.put("lng", area.getLatitude());
			values.put("pAreaId", area.getLevel());

			// No transaction wraps this loop, so each insert commits on its own.
			db.insert(tableName, null, values);
		}

	}

	public boolean deleteHotAreasByCity(String cityId) {
		String args[] = { cityId };
		int result = db.delete(tableName, "cityId=?", args);
		return result > 0;
	}
}
