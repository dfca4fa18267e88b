/*
 * Caches JSON text in json_table under a pair of ints, key and id, along with a save time.
 * saveJson replaces the row for that pair by deleting and then inserting. getJson returns the text
 * and time in a JsonBean, and getJsonStr returns only the text. Each read uses only the first
 * matching row and releases the database in finally. Errors are logged, not thrown.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ng.mangazone.bean.read.JsonBean;

import app.cachedb.DbHelper;
import app.database.DatabaseManager;
import logging.Logger2;

public class JsonCacheDao extends DbHelper {
    public static void saveJson(String jsonStr, int jsonKey, int jsonId, String time) {
        ContentValues values = new ContentValues();
        values.put("jsonkey", jsonKey);
        values.put("jsonvalue", jsonStr);
        values.put("jsonid", jsonId);
        values.put("jsonsavetime", time);

        String where = "jsonkey = ? AND jsonid =?";
        String[] whereArgs = {String.valueOf(jsonKey), String.valueOf(jsonId)};

        SQLiteDatabase db = DbHelper.getDatabase();
        try {
            // replace any existing entry for this key and id
            db.delete("json_table", where, whereArgs);
            // Deleting first keeps at most one row per key and id pair from this path. The two
            // statements are not in a transaction, so if the insert throws after the delete
            // succeeds, the pair is left with no row at all.
            db.insert("json_table", null, values);
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

    }
    public static JsonBean getJson(int jsonKey, int jsonId) {
        String whereSql = "SELECT\t * FROM json_table WHERE jsonkey = ? AND jsonid =?";
        String[] selectionArgs = {String.valueOf(jsonKey), String.valueOf(jsonId)};
        SQLiteDatabase  db = DbHelper.getDatabase();
        Cursor mCursor = null;
        JsonBean bean = null;
        try {
            // The bean is created before the query runs, so a missing row yields a bean with
            // neither text nor time set rather than null. Null is returned only when an exception
            // is caught.
            bean = new JsonBean();

            mCursor = db.rawQuery(whereSql, selectionArgs);
            if (mCursor.moveToFirst()) {
                String result = mCursor.getString(mCursor.getColumnIndexOrThrow("jsonvalue"));
                String time = mCursor.getString(mCursor.getColumnIndexOrThrow("jsonsavetime"));
                bean.setJsonStr(result);
                bean.setTime(time);
            }
        } catch (Exception e) {
            Logger2.logError(e);
            return null;
        } finally {
            DbHelper.closeCursor(mCursor);
            DbHelper.releaseDatabase();
        }
        return bean;
    }
    public static String getJsonStr(int jsonKey, int jsonId) {
        String whereSql = "SELECT\t * FROM json_table WHERE jsonkey = ? AND jsonid =?";
        String[] selectionArgs = {String.valueOf(jsonKey), String.valueOf(jsonId)};
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor mCursor = null;
        // Because this starts as an empty string, a missing row and a caught error both return "",
        // and callers cannot tell them apart.
        String json = "";

        try {

            mCursor = db.rawQuery(whereSql, selectionArgs);
            if (mCursor.moveToFirst()) {
                String result = mCursor.getString(mCursor.getColumnIndexOrThrow("jsonvalue"));
                json=result;
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            DbHelper.closeCursor(mCursor);
            DbHelper.releaseDatabase();
        }
        return json;
    }
}
