/*
 * Writes drafts into the draftbox SQLite table and reads them back, copying DraftBoxData fields
 * into columns in a fixed pairing that the readers undo by column position. The current user id is
 * read once at construction from the login id. It scopes the insert fallback, the per-user list,
 * the count, the delete and the update. Each row's _id comes back as the data's sort order, which
 * deleteDraftBox and updateDraftBox use as the row key.
 */
package com.selrovik.pai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.data.DraftBoxData;

import java.util.ArrayList;
import java.util.List;

public class DraftBoxDao {

	private String tableName = "draftbox";

	private SQLiteDatabase db;

	private DatabaseHelper dbHelper;

	private int userId ;

	public DraftBoxDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
		// The login id is read only here. While it is "0", userId stays 0, and a later login does
		// not change this instance. Integer.parseInt throws NumberFormatException on a non-numeric
		// id.
		String id = PaiApp.userConfig.getLoginUserId();
		if (!id.equals("0")) {
			userId = Integer.parseInt(id);
		}
	}

	public DraftBoxDao(SQLiteDatabase db) {
		// Uses a database opened elsewhere. userId stays 0, so the per-user queries match rows
		// with userId 0.
		this.db = db;
	}

	public long addDraftBox(DraftBoxData draftBoxData) {
		Logger.debug("addDraftBox");
		ContentValues values = new ContentValues();
		// Column names differ from the DraftBoxData fields: title goes into imagepath, summary
		// into catename, and so on. This pairing must stay in step with updateDraftBox and with
		// the column positions both list methods read.
		values.put("imagepath", draftBoxData.getTitle());
		Logger.debug("addDraftBox " + draftBoxData.getTitle());
		values.put("catename", draftBoxData.getSummary());
		Logger.debug("addDraftBox " + draftBoxData.getSummary());
		values.put("shopid", draftBoxData.getType());
		Logger.debug("addDraftBox " + draftBoxData.getType());
		values.put("shopname", draftBoxData.getCover());
		Logger.debug("addDraftBox " + draftBoxData.getCover());
		values.put("comment", draftBoxData.getAddress());
		Logger.debug("addDraftBox " + draftBoxData.getAddress());
		values.put("feel", draftBoxData.getWidth());
		Logger.debug("addDraftBox " + draftBoxData.getWidth());
		values.put("cid", draftBoxData.getHeight());
		Logger.debug("addDraftBox " + draftBoxData.getHeight());
		values.put("cname", draftBoxData.getCityName());
		Logger.debug("addDraftBox " + draftBoxData.getCityName());
		values.put("siteid", draftBoxData.getCityId());
		Logger.debug("addDraftBox " + draftBoxData.getCityId());
		values.put("flag", draftBoxData.getLevel());
		Logger.debug("addDraftBox " + draftBoxData.getLevel());
		values.put("shopAddress", draftBoxData.getNote());
		Logger.debug("addDraftBox " + draftBoxData.getNote());
		values.put("price", draftBoxData.getKey());
		Logger.debug("addPrice " + draftBoxData.getKey());
		// A positive mode is stored as the row's owner in place of the captured userId. Zero or a
		// negative value falls back to userId.
		if (draftBoxData.getMode()>0) {
			values.put("userId",draftBoxData.getMode());
		}else{
			values.put("userId", userId);
		}
		// An empty tag stamps the row with the current time. Otherwise the tag must hold digits,
		// because Long.parseLong throws NumberFormatException on anything else.
		if (TextUtils.isEmpty(draftBoxData.getTag())) {
			values.put("time", Long.toString(System.currentTimeMillis()));
		}else{
			values.put("time",Long.parseLong(draftBoxData.getTag()));
		}
		// insert returns the new row id, or -1 when the insert fails.
		long result = db.insert(tableName, null, values);
		Logger.debug("addDraftBox " + "result = " + result);
		return result;
	}

	public ArrayList<DraftBoxData> getDraftBoxList() {
		Logger.debug("getDraftBoxList"+" NEW");
		ArrayList<DraftBoxData> draftBoxDatas = new ArrayList<DraftBoxData>();		
		String sql = "SELECT *  FROM " + tableName;
		Cursor csr = db.rawQuery(sql, null);
		if (null!=csr && csr.getCount()>0) {
			// only tables with fewer than 13 columns are read here
			if (csr.getColumnCount()>=13) {
				if (csr != null) {
					csr.close();
				}
				// Callers get null for a wide table but an empty list when the table has no rows,
				// so both cases need handling.
				return null;
			}else{
				while (csr.moveToNext()) {
					DraftBoxData draftBoxData = new DraftBoxData();
					// Values are read by position from SELECT *, so the table's column order
					// decides which field gets which value.
					draftBoxData.setTitle(csr.getString(0));
					draftBoxData.setSummary(csr.getString(1));
					draftBoxData.setType(csr.getInt(2));
					draftBoxData.setCover(csr.getString(3));
					draftBoxData.setAddress(csr.getString(4));
					draftBoxData.setWidth(csr.getInt(5));
					draftBoxData.setHeight(csr.getInt(6));
					draftBoxData.setCityName(csr.getString(7));
					draftBoxData.setCityId(csr.getString(8));
					draftBoxData.setLevel(csr.getInt(9));
					draftBoxData.setMode(csr.getInt(10));
					draftBoxDatas.add(draftBoxData);
				}
			}
		}
		if (csr != null) {
			csr.close();
		}
		Logger.debug("getDraftBoxList"+" NEW");
		return draftBoxDatas;

	}
	
	public List getUserDraftBoxList(int limit, int offset) {
		Logger.debug("getDraftBoxList");
		ArrayList<DraftBoxData> draftBoxDatas = new ArrayList<DraftBoxData>();
		
		// Names the columns explicitly, so the positions read below do not depend on the table
		// layout. The query returns every row for this user, newest time first.
		StringBuilder sb = new StringBuilder("SELECT _id,imagepath,catename,shopid,shopname,comment,feel,cid,cname,siteid,flag,userId,time,shopAddress, price FROM ");
		sb.append(tableName);
		sb.append(" WHERE userId=").append(userId);
		sb.append(" order by time desc ");
		String sql = sb.toString();
		Cursor csr = db.rawQuery(sql, null);
		if (null!=csr && csr.getCount()>0) {
			while (csr.moveToNext()) {
				DraftBoxData draftBoxData = new DraftBoxData();
				// _id becomes the sort order used as the row key by delete and update. Column 11,
				// userId, is read back into mode.
				draftBoxData.setSortOrder(csr.getInt(0));
				draftBoxData.setTitle(csr.getString(1));
				draftBoxData.setSummary(csr.getString(2));
				draftBoxData.setType(csr.getInt(3));
				draftBoxData.setCover(csr.getString(4));
				draftBoxData.setAddress(csr.getString(5));
				draftBoxData.setWidth(csr.getInt(6));
				draftBoxData.setHeight(csr.getInt(7));
				draftBoxData.setCityName(csr.getString(8));
				draftBoxData.setCityId(csr.getString(9));
				draftBoxData.setLevel(csr.getInt(10));
				draftBoxData.setMode(csr.getInt(11));
				draftBoxData.setTag(csr.getString(12));
				draftBoxData.setNote(csr.getString(13));
				draftBoxData.setKey(csr.getString(14));
				draftBoxDatas.add(draftBoxData);
			}
		}
		if (csr != null) {
			csr.close();
		}
		Logger.debug("getDraftBoxList"+" list size = "+draftBoxDatas.size());
		return draftBoxDatas;
	
	}

	public void addDraftBoxList(ArrayList<DraftBoxData> draftBoxList) {

		if (null == draftBoxList || draftBoxList.size() == 0) {
			return;
		}

		int size = draftBoxList.size();

		// All inserts share one transaction and commit together. A failed insert returns -1 and
		// does not stop the loop.
		db.beginTransaction();
		Logger.debug("beginTransaction");
		for (int i = 0; i < size; i++) {
			DraftBoxData draftBoxData = draftBoxList.get(i);
			addDraftBox(draftBoxData);
		}
		Logger.debug("endTransaction");
		db.setTransactionSuccessful();
		db.endTransaction();

	}

	public boolean deleteDraftBox(int sortOrder) {
		String uid = String.valueOf(userId);
		String tag = String.valueOf(sortOrder);
		String[] args={tag,uid};
		// Matching userId as well as _id leaves rows owned by another user untouched. The result
		// is true when at least one row was removed.
		int result = db.delete(tableName, "_id=? and userId=?", args);
		return result > 0;
	}

	public int getDraftBoxCount() {
		int count = 0;
		StringBuilder sb = new StringBuilder("SELECT COUNT(*) FROM ");
		sb.append(tableName);
		sb.append(" WHERE userId=").append(userId);
		String sql = sb.toString();
		Cursor csr = db.rawQuery(sql, null);
		if (null != csr) {
			// COUNT(*) yields exactly one row even when the user has no drafts, so moveToFirst
			// finds it and the count reads 0.
			csr.moveToFirst();
			count = csr.getInt(0);

		}
		if (csr != null) {
			csr.close();
		}
		return count;
	}

	public void updateDraftBox(DraftBoxData data) {
		
		if (data!=null) {
			ContentValues values = new ContentValues();
			values.put("imagepath", data.getTitle());
			values.put("catename", data.getSummary());
			values.put("shopid", data.getType());
			values.put("shopname", data.getCover());
			values.put("comment", data.getAddress());
			values.put("feel", data.getWidth());
			values.put("cid", data.getHeight());
			values.put("cname", data.getCityName());
			values.put("siteid", data.getCityId());
			values.put("flag", data.getLevel());
			// Ownership is reset to this instance's userId and the time to now, whatever the data
			// held. Mode and tag are not written.
			values.put("userId", userId);
			values.put("shopAddress", data.getNote());
			values.put("price", data.getKey());
			values.put("time", Long.toString(System.currentTimeMillis()));
			// The row is found by _id alone, taken from the sort order filled in by
			// getUserDraftBoxList.
			db.update(tableName, values, " _id =" + data.getSortOrder(), null);
		
		}
		
	}

	public void close() {
		db.close();
		dbHelper.close();
	}
}
