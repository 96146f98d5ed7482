/*
 * Caches cuisine categories per city in the cateclass table, which SQLite resolves
 * case-insensitively to the cateClass table DatabaseHelper creates. Rows are written by saveAll,
 * read by findByCity and cleared by deleteByCity.
 */
package com.selrovik.pai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selrovik.pai.data.CookStyleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市菜系数据缓存
 */
public class CateClassCache {

    private DatabaseHelper helper;

    private SQLiteDatabase db;

    private String tableName = "cateclass";

    public CateClassCache(Context context) {
        helper = new DatabaseHelper(context);

        db = helper.getReadableDatabase();
    }

    /**
     * The code must be a decimal integer string; anything else makes Integer.parseInt throw
     * NumberFormatException before any query runs.
     */
    public List findByCity(String code) {
        List ret = new ArrayList();

        Cursor cursor;
        int iCode = Integer.parseInt(code);
        String sql = String.format("SELECT cateId,cateName,cityId FROM %1$s WHERE cityId=%2$d", tableName, iCode);
        cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                CookStyleBean item = new CookStyleBean();
                item.setStyleId(cursor.getInt(0));
                item.setStyleName(cursor.getString(1));
                // The cityId column is carried in the bean's sortOrder field, matching how saveAll
                // writes it.
                item.setSortOrder(cursor.getInt(2));
                ret.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    public void close() {
        db.close();
        helper.close();
    }

    /**
     * Only inserts, so rows already stored for a city stay alongside the new ones unless
     * deleteByCity runs first.
     */
    public void saveAll(List list) {
        for (Object temp : list) {
            CookStyleBean item = (CookStyleBean) temp;
            ContentValues newValues = new ContentValues();
            newValues.put("cateId", item.getStyleId());
            newValues.put("cateName", item.getStyleName());
            newValues.put("cityId", item.getSortOrder());
            db.insert(tableName, null, newValues);
        }
    }

    /**
     * 根据城市id 删除
     *
     * @param cityId
     */
    public boolean deleteByCity(String cityId) {
        // True when at least one row was deleted.
        return db.delete(tableName, "cityId=?", new String[]{ cityId }) > 0;
    }
}
