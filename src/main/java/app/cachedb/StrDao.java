/*
 * Stores string values in str_table, grouped under an integer key and identified within that key
 * by strid. saveString writes one row per key and strid, getStringMaps reads back every row for a
 * key as small maps, and deleteString drops the whole group.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import app.database.DatabaseManager;
import logging.Logger2;

public class StrDao extends DbHelper {


    public static void deleteString(int key) {
        String[] args = new String[]{String.valueOf(key)};
        SQLiteDatabase db = getDatabase();

        try {
            // Removes all rows with this key, whatever their strid.
            db.delete("str_table", "key = ? ", args);
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            releaseDatabase();
        }
    }

    /**
     * Returns null when the query fails but an empty list when the key has no rows, so callers
     * must tell the two apart.
     */
    public static ArrayList<HashMap<String, String>> getStringMaps(int key) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        String[] args = new String[]{String.valueOf(key)};
        SQLiteDatabase db = getDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT	 * FROM str_table WHERE key = ? ", args);

            while (cursor.moveToNext()) {
                map = new HashMap<String, String>();
                // The map's "key" entry holds the row's strid column, not the integer key column,
                // and "value" holds the value column.
                map.put("key", cursor.getString(cursor.getColumnIndexOrThrow("strid")));
                map.put("value", cursor.getString(cursor.getColumnIndexOrThrow("value")));
                list.add(map);
            }
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }

        return list;
    }

    public static void saveString(String str, int key, String strid, String time) {
        SQLiteDatabase db = getDatabase();

        try {
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("value", str);
            cv.put("strid", strid);
            cv.put("time", time);

            // These fill the key and strid placeholders of the delete below, in that order.
            String[] values = new String[]{String.valueOf(key), String.valueOf(strid)};

            db.delete("str_table", "key = ? AND strid =?", values);//delete before insert into
            db.insert("str_table", null, cv);

        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

}
