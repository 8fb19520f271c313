/*
 * Stores notes in one SQLite table and offers read-all, insert, update and delete. Each call
 * builds a fresh helper on the Application context, opens the database, does one operation and
 * closes it, so no connection is held between calls. Rows map to ContentBean through the id,
 * content and time columns. Writes set only content and time, leaving id to the table's
 * autoincrement on insert and to the where clause on update and delete.
 * BaseApplication.application must be set before any call.
 */
package com.galtedex.notebook.db.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galtedex.notebook.app.BaseApplication;
import com.galtedex.notebook.data.db.ContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记数据库。每次操作打开并关闭一次数据库。
 */
public class DBContentUtil {

    private static final String TABLE = "content";

    /**全部笔记，新的在前*/
    public static List<ContentBean> getAllData() {
        List<ContentBean> list = new ArrayList<>();
        DBHelper helper = new DBHelper();
        // Newest first by time; equal times fall back to the higher id, the later insert, so the
        // order stays stable.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "content", "time"},
                null, null, null, null, "time desc, id desc");
        while (cursor.moveToNext()) {
            ContentBean contentBean = new ContentBean();
            // Column indexes follow the projection order above: 0 is id, 1 is content, 2 is time.
            contentBean.id = cursor.getInt(0);
            contentBean.content = cursor.getString(1);
            contentBean.time = cursor.getLong(2);
            list.add(contentBean);
        }
        cursor.close();
        helper.close();
        return list;
    }

    public static void insertItem(ContentBean contentBean) {
        DBHelper helper = new DBHelper();
        // insert returns the new row id or -1, and that value is dropped, so the passed bean's id
        // stays unchanged, for example 0 for a new note.
        helper.getWritableDatabase().insert(TABLE, null, getValues(contentBean));
        helper.close();
    }

    public static void updateItem(ContentBean contentBean) {
        DBHelper helper = new DBHelper();
        // Matches by id only; when no row has that id, nothing changes and no error is raised.
        helper.getWritableDatabase().update(TABLE, getValues(contentBean), "id=?", new String[]{String.valueOf(contentBean.id)});
        helper.close();
    }

    public static void deleteItem(ContentBean contentBean) {
        DBHelper helper = new DBHelper();
        helper.getWritableDatabase().delete(TABLE, "id=?", new String[]{String.valueOf(contentBean.id)});
        helper.close();
    }

    /**
     * id is left out, so an insert gets a fresh key and an update never rewrites the key.
     */
    private static ContentValues getValues(ContentBean contentBean) {
        ContentValues values = new ContentValues();
        values.put("content", contentBean.content);
        values.put("time", contentBean.time);
        return values;
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper() {
            // Opens the notebook.db file at schema version 1; raising the version would run
            // onUpgrade, which leaves the table as it is.
            super(BaseApplication.application, "notebook.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, content text, time integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
