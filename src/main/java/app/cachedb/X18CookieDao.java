/*
 * Records the time a flag was set for a user and cartoon id in x18_cookie_table, and reports
 * whether that record is still fresh. saveCookie replaces any earlier row with one holding the new
 * timestamp, and getCookieStatus compares the stored time with the current clock.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import logging.Logger2;

public class X18CookieDao extends DbHelper {

    public static void saveCookie(int userId, int cartoonId, long timestamp) {
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(cartoonId)};
        ContentValues cv = new ContentValues();
        cv.put("userid", userId);
        cv.put("time", timestamp);
        cv.put("cartoonid", cartoonId);
        cv.put("vulgar", 1);
        // Deleting before inserting keeps one row per user and cartoon for saves made here.
        delete2("x18_cookie_table", "userid =? AND cartoonid =?", selectionArgs);
        insert("x18_cookie_table", null, cv);
    }

    public static int getCookieStatus(int userId, int cartoonId) {
        int status = 0;
        Cursor cursor = null;
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(cartoonId)};
        SQLiteDatabase database = getDatabase();
        try {
            cursor = database.rawQuery("SELECT * FROM x18_cookie_table WHERE userid =? AND cartoonid =?", selectionArgs);
            if (cursor.moveToNext()) {
                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                // Status is 0 when there is no row, 1 when the time is under 12 hours (43,200,000
                // ms) old, and 2 otherwise. For example, a row saved 5 hours ago gives 1 and one
                // saved 13 hours ago gives 2. Only the first matching row is read.
                if ((System.currentTimeMillis() - timestamp) < (1000 * 3600 * 12)) {
                    status = 1;
                } else {
                    status = 2;
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return status;
    }

}
