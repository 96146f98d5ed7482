/*
 * Keeps search keywords in the historykeyword table. Each add appends a row, reads fold repeated
 * words together, and one call deletes them all.
 */
package com.selrovik.pai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

public class HistoryKeywordDao {
	private SQLiteDatabase db;

	private DatabaseHelper dbHelper;

	public HistoryKeywordDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
	}

	// 查询历史关键字
	public ArrayList<String> getHistoryKeywords() {
		ArrayList<String> keywords = new ArrayList<String>();
		// GROUP BY collapses repeated words, and ordering by each word's highest _id puts the
		// latest-added word first, capped at 10. For example, adding a, then b, then a again reads
		// back [a, b].
		String sql = "select word from historykeyword group by word order by max(_id) desc limit 0,10";
		Cursor csr = db.rawQuery(sql, null);
		if (null != csr && csr.getCount() > 0) {
			while (csr.moveToNext()) {
				keywords.add(csr.getString(0));
			}
		}

		if (csr != null) {
			csr.close();
		}

		return keywords;
	}

	// 添加历史关键字
	public synchronized void addHistoryKeyword(String word) {
		// Null or empty words are skipped. A repeated word is inserted again and collapsed on read
		// by GROUP BY.
		if (!TextUtils.isEmpty(word)) {
			ContentValues values = new ContentValues();
			values.put("word", word);
			db.insert("historykeyword", null, values);
		}
	}

	// 删除历史关键字
	public synchronized int deleteAllHistoryKeywords() {
		// Returns the number of rows removed.
		return db.delete("historykeyword", null, null);
	}

	public void close() {
		if (db != null) {
			db.close();
			db = null;
		}
	}
}
