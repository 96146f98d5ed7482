/*
 * Opens go_eat.db at schema version 106 through SQLiteOpenHelper, which calls onCreate for a new
 * file and onUpgrade when the stored version is lower. onCreate builds every table directly at its
 * latest shape, including the columns that older installs gain by ALTER. onUpgrade creates any
 * missing tables, then adds columns by version range, and rebuilds draftbox and copies its rows
 * back for installs older than 104. Each upgrade statement has its own catch, so a failing one is
 * logged and the rest still run.
 */
package com.selrovik.pai.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrovik.common.log.Logger;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "go_eat.db", null, 106);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS 'beenShop' "
                + "('id'  integer primary key,"
                + "'shopId'  INTEGER NOT NULL,"
                + "'shopName'  TEXT NOT NULL)";
        db.execSQL(sql);
        // The ALTER statements right after each CREATE give new installs the same columns that
        // upgraded installs receive in onUpgrade.
        String sqlAlter = "alter table beenShop add shopAddress Text";
        db.execSQL(sqlAlter);
        db.execSQL("CREATE TABLE IF NOT EXISTS 'cateClass' "
                + "('cateId'  INTEGER NOT NULL,"
                + "'cateName'  TEXT NOT NULL,"
                + "'cityId'  INTEGER NOT NULL)");

        db.execSQL("CREATE TABLE IF NOT EXISTS 'draftbox' "
                + "('_id' integer primary key autoincrement,"
                + "'imagepath'  TEXT NOT NULL,"
                + "'catename'  TEXT,"
                + "'shopid'  INTEGER,"
                + "'shopname'  TEXT,"
                + "'comment'  TEXT,"
                + "'feel'  INTEGER,"
                + "'cid'  INTEGER,"
                + "'cname'  TEXT,"
                + "'siteid'  TEXT,"
                + "'flag'  INTEGER, "
                + "'userId' INTEGER, "
                + "'time' TEXT)");
        String sqlDraft = "alter table draftbox add shopAddress Text";
        db.execSQL(sqlDraft);
        String sqlDraftBoxPrice = "alter table draftbox add price Text";
        db.execSQL(sqlDraftBoxPrice);
        db.execSQL("CREATE TABLE IF NOT EXISTS 'HotArea' "
                + "('areaId'  int,"
                + "'areaName'  TEXT,"
                + "'cityId'  int NOT NULL,"
                + "'lat'  double,"
                + "'lng'  double,"
                + "'pAreaId'  int)");

        // Indexes are created only in onCreate; onUpgrade adds none.
        String indexSql1 = "CREATE INDEX 'shopId' on " + "'beenShop'" + "('shopId' ASC)";
        String indexSql2 = "CREATE INDEX 'imagePath' on " + "'draftbox'" + "('imagePath' ASC)";
        db.execSQL(indexSql1);
        db.execSQL(indexSql2);

        String addShopSql = "CREATE TABLE IF NOT EXISTS 'AddShopCache' "
                + "('name' TEXT, 'cid' int, 'addr' TEXT, 'cateid' int, 'price' TEXT, 'phone' TEXT, 'cname' TEXT,"
                + "'AreaId' int, 'cateName', TEXT)";
        db.execSQL(addShopSql);
        //the HistoryKeyWord table
        String sql105 = "create table if not exists 'historykeyword' (";
        sql105 += "'_id' integer primary key autoincrement, ";
        sql105 += "'word' text)";
        db.execSQL(sql105);

        //SuggestCity
        String sql106 = "create table if not exists 'SuggestCity' (";
        sql106 += "'_id' integer primary key autoincrement, ";
        sql106 += "'cityId' text, ";
        sql106 += "'cityName' text) ";
        db.execSQL(sql106);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Both stay null unless the under-104 branch runs, and the final restore step checks for
        // that.
        ArrayList draftBoxList = null;
        DraftBoxDao draft = null;
        // Tables from later versions are created with IF NOT EXISTS, so each upgrade path ends
        // with them present.
        try {
            //the AddShopCache table
            String sqlUpgrade0 = "CREATE TABLE IF NOT EXISTS 'AddShopCache' "
                    + "('name' TEXT, 'cid' int, 'addr' TEXT, 'cateid' int, 'price' TEXT, 'phone' TEXT, 'cname' TEXT,"
                    + "'AreaId' int, 'cateName', TEXT)";
            db.execSQL(sqlUpgrade0);
        } catch(SQLException e) {
            e.printStackTrace();
        }

        try {
            //the HistoryKeyWord table
            String sql105 = "create table if not exists 'historykeyword' (";
            sql105 += "'_id' integer primary key autoincrement, ";
            sql105 += "'word' text)";
            db.execSQL(sql105);
        } catch(SQLException e) {
            e.printStackTrace();
        }

        try {
            //the SuggestCity table
            String sql106 = "create table if not exists 'SuggestCity' (";
            sql106 += "'_id' integer primary key autoincrement, ";
            sql106 += "'cityId' text, ";
            sql106 += "'cityName' text) ";
            db.execSQL(sql106);
        } catch(SQLException e) {
            e.printStackTrace();
        }

        // Only installs older than 104 take this branch. Their drafts are read into memory before
        // draftbox is dropped and recreated without shopAddress and price, which are added back
        // below.
        if (oldVersion != newVersion && oldVersion < 104) {
            draft = new DraftBoxDao(db);
            draftBoxList = draft.getDraftBoxList();
            // The table is rebuilt only when the read returned a list; otherwise draftbox is left
            // as it is.
            if (draftBoxList != null) {
                try {
                    db.execSQL("DROP TABLE IF EXISTS draftbox");
                } catch(SQLException e) {
                    e.printStackTrace();
                }
                try {
                    String sqlDraftBox = "CREATE TABLE IF NOT EXISTS 'draftbox' "
                            + "('_id' integer primary key autoincrement,"
                            + "'imagepath'  TEXT NOT NULL,"
                            + "'catename'  TEXT,"
                            + "'shopid'  INTEGER,"
                            + "'shopname'  TEXT,"
                            + "'comment'  TEXT,"
                            + "'feel'  INTEGER,"
                            + "'cid'  INTEGER,"
                            + "'cname'  TEXT,"
                            + "'siteid'  TEXT,"
                            + "'flag'  INTEGER, "
                            + "'userId' INTEGER, "
                            + "'time' TEXT)";
                    db.execSQL(sqlDraftBox);
                } catch(SQLException e) {
                    e.printStackTrace();
                }
                Logger.log("DB  onUpgrade ADD DATA");
            }

            // Both checks sit inside the under-104 branch. The beenShop column is added only from
            // version 102 or lower, while the draftbox shopAddress column is added for every
            // version in the branch.
            if (oldVersion <= 102 && newVersion > 102) {
                try {
                    String sqlAlter = "alter table beenShop add shopAddress Text";
                    db.execSQL(sqlAlter);
                } catch(SQLException e) {
                    e.printStackTrace();
                }
            }
            if (oldVersion <= 103 && newVersion > 103) {
                try {
                    String sqlDraft = "alter table draftbox add shopAddress Text";
                    db.execSQL(sqlDraft);
                } catch(SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs for every stored version up to 105 and sits outside the branch, so both the rebuilt
        // draftbox and older tables gain price.
        if (oldVersion <= 105) {
            try {
                String sqlDraftBoxPrice = "alter table draftbox add price Text";
                db.execSQL(sqlDraftBoxPrice);
            } catch(SQLException e) {
                e.printStackTrace();
            }
        }

        // Drafts are re-inserted last, after shopAddress and price exist on the new table. For
        // example, going from 103 to 106 creates the missing tables, saves the drafts, rebuilds
        // draftbox, skips the beenShop column, adds shopAddress and price, then restores the
        // drafts.
        if (draftBoxList != null) {
            draft.addDraftBoxList(draftBoxList);
        }
    }
}
