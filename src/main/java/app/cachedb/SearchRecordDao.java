/*
 * Keeps a list of search strings in search_record_table. Adding a string replaces any equal row,
 * reads return the newest rows first by _id, and clearing empties the table.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import logging.Logger2;

public class SearchRecordDao extends DbHelper {

    public static void clearSearchRecords() {
        delete2("search_record_table", null, null);
    }

    public static void addSearchRecord(String record) {
        ContentValues cv = new ContentValues();
        cv.put("searchrecord", record);

        // Removing an earlier row with the same text keeps each search once, so repeating a search
        // stores it again as a fresh row.
        delete2("search_record_table", "searchrecord =? ", new String[]{record});
        insert("search_record_table", null, cv);
    }

    public static ArrayList<String> getSearchRecords(int count) {
        ArrayList<String> result = new ArrayList<String>();

        Cursor cursor = null;
        SQLiteDatabase db = getDatabase();
        // count is spliced into the SQL text, so for count 10 the query ends in "limit 10".
        String sql = "SELECT	searchrecord  FROM search_record_table order by _id desc limit " + count;

        try {
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }

        return result;
    }

}
