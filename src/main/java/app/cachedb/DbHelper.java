/*
 * Wraps DatabaseManager's shared helper in static methods that get the database, run one operation
 * and release it again in a finally block. Exceptions are logged and turned into a -1 result
 * rather than thrown. A caller that uses getDatabase directly must pair it with releaseDatabase
 * itself.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseManager;
import app.database.DatabaseSettings;
import logging.Logger2;

public class DbHelper {

    static {
        // Runs once, when DbHelper or a subclass such as CacheTableDao is first used, so the
        // manager is initialised before any helper call.
        DatabaseManager.init(DatabaseSettings.load());
    }

    public static void closeCursor(Cursor cursor) {

        if (cursor != null) {
            cursor.close();
        }
    }

    public static void releaseDatabase() {

        DatabaseManager.getHelper().release();
    }

    public static int delete2(String table, String whereClause, String[] whereArgs) {

        int delete;
        try {
            delete = DatabaseManager.getHelper().getDatabase().delete(table, whereClause, whereArgs);
        }
        catch (Exception e) {
            Logger2.error(e);
            // -1 separates a failure from a delete that matched 0 rows.
            delete = -1;
        }
        finally {
            DatabaseManager.getHelper().release();
        }

        return delete;
    }

    public static SQLiteDatabase getDatabase() {

        // Leaves the database acquired; the caller owns the matching releaseDatabase call.
        return DatabaseManager.getHelper().getDatabase();
    }

    public static long insert(String table, String nullColumnHack, ContentValues contentValues) {

        long rowId;
        SQLiteDatabase db = getDatabase();
        try {
            rowId = db.insert(table, nullColumnHack, contentValues);
        }
        catch (Exception e) {
            Logger2.error(e);
            rowId = -1;
        }
        finally {
            releaseDatabase();
        }

        return rowId;
    }

    public static int update2(String table, ContentValues contentValues, String whereClause, String[] whereArgs) {

        int update;
        try {
            update = DatabaseManager.getHelper().getDatabase().update(table, contentValues, whereClause, whereArgs);
        }
        catch (Exception e) {
            Logger2.error(e);
            update = -1;
        }
        finally {
            DatabaseManager.getHelper().release();
        }

        return update;
    }
}
