/*
 * Keeps a local record of shops in the beenShop table of the DatabaseHelper database. addShop
 * looks a shop up by id first and inserts it only when it is absent. listRecentShops returns the
 * latest entries, and removeShop deletes by shop id. The database is opened in the constructor and
 * held until close is called.
 */
package com.selrovik.pai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.GeoPoint2;

import java.util.ArrayList;

public class BeenShopCache {
    private DatabaseHelper helper;

    private SQLiteDatabase db;

    private String tableName = "beenShop";

    public BeenShopCache(Context context) {
        helper = new DatabaseHelper(context);

        db = helper.getReadableDatabase();
    }

    /**
     * Matches against the shopId column despite the parameter name. Returns a GeoPoint2 with only
     * id and name set, or null when no row matches.
     */
    public GeoPoint2 findShop(int uid) {
        GeoPoint2 ret = null;
        Cursor cursor;
        String sql = "SELECT " + "shopName" + " FROM " + tableName + " WHERE " + "shopId"
                + "=" + uid;
        cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String shopName = cursor.getString(0);
            ret = new GeoPoint2();
            ret.setId(uid);
            ret.setName(shopName);
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    /**
     * Returns at most three shops with non-empty names, newest first by row id, or an empty list
     * when none qualify.
     */
    public ArrayList listRecentShops() {
        ArrayList ret = new ArrayList();

        Cursor cursor;
        String sql = "SELECT " + ("shopId,shopName,shopAddress") + " FROM " + tableName + " where shopName is not '' "
                + " ORDER BY id DESC " +
                "limit 3";

        cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Columns are read by position, so their order must match the select list.
            do {
                int shopId = cursor.getInt(0);
                String shopName = cursor.getString(1);
                String shopAddress = cursor.getString(2);
                GeoPoint2 item = new GeoPoint2();
                item.setId(shopId);
                item.setName(shopName);
                item.setAddress(shopAddress);
                ret.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    /**
     * Shop ids are deduplicated here: when findShop finds the id already stored, nothing is
     * inserted and the stored name and address are not updated.
     */
    public void addShop(GeoPoint2 point) {
        GeoPoint2 point1 = findShop(point.getId());
        Logger.log("addBeenShop name data" + point.getName());
        if (point1 != null) {
            Logger.log("addBeenShop d " + point1.getName());
        }
        if (point1 == null) {
            ContentValues newValues = new ContentValues();
            newValues.put("shopId", point.getId());
            Logger.log("addBeenShop shopid=" + point.getId());
            newValues.put("shopName", point.getName());
            Logger.log("addBeenShop shopName=" + point.getName());
            newValues.put("shopAddress", point.getAddress());
            Logger.log("addBeenShop shopAddress=" + point.getAddress());
            db.insert(tableName, null, newValues);
        }
    }

    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
        helper.close();
    }

    /**
     * Deletes every row with this shopId.
     */
    public void removeShop(int shopId) {
        String where = "shopId = ?";
        String[] whereValue = {String.valueOf(shopId)};
        db.delete(tableName, where, whereValue);
    }
}
