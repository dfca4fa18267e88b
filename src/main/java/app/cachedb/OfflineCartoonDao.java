/*
 * Tracks the download state of each chapter in offline_cartoon_table, one row per cartoonid and
 * sectionid, with offlinestate, count and curcount columns. State 6 is final: the query and the
 * bulk resets skip it. resetDownloadingStates returns states 4 and 5 to 3, and other rows can be
 * forced to 3 for a whole cartoon or for chosen sections. No method inserts rows; each one reads
 * or updates existing rows, releases the shared helper after its database work, and logs failures
 * through Logger2.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseManager;
import logging.Logger2;

public class OfflineCartoonDao extends DbHelper {

    /**
     * Sets state 6, completed, the value that the other queries in this class leave out.
     */
    public static void markCompleted(int cartoonId, int sectionId) {

        try {
            SQLiteDatabase db = DatabaseManager.getHelper().getDatabase();
            String[] selectionArgs = new String[2];
            selectionArgs[0] = String.valueOf(cartoonId);
            selectionArgs[1] = String.valueOf(sectionId);
            ContentValues contentValues = new ContentValues();
            contentValues.put("offlinestate", 6);
            // Matches on both ids, so only that one chapter row changes; if no such row exists,
            // nothing is written.
            db.update("offline_cartoon_table", contentValues, "cartoonid =? AND sectionid =?", selectionArgs);
        }
        catch (Exception e) {
            Logger2.error(e);
        }
        finally {
            DatabaseManager.getHelper().release();
        }
    }

    public static int[] getSectionIdsNotCompleted(int cartoonId) {

        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[]{String.valueOf(cartoonId), String.valueOf(6)};
            cursor = DatabaseManager.getHelper().getDatabase().rawQuery("SELECT\tsectionid FROM offline_cartoon_table WHERE cartoonid = ? AND offlinestate != ? ORDER BY sectionid", selectionArgs);
            // The array is sized from the row count before it is read, and ORDER BY fills it in
            // ascending order. For example, sections 12 (state 6), 10 (state 3) and 11 (state 5)
            // yield [10, 11]. No matching rows give an empty array; an error gives null.
            int[] sectionIds = new int[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                sectionIds[index] = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
                index++;
            }

            return sectionIds;
        }
        catch (Exception e) {
            Logger2.error(e);
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getHelper().release();
        }
    }

    public static void saveSectionState(int cartoonId, int sectionId, int offlineState) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("cartoonid", cartoonId);
        contentValues.put("sectionid", sectionId);
        contentValues.put("offlinestate", offlineState);
        // Writes the key columns back with their own values along with the new state. It is only
        // an update through update2, so a chapter that has no row stays unrecorded.
        update2("offline_cartoon_table", contentValues, "cartoonid =? AND sectionid =?", new String[]{String.valueOf(cartoonId), String.valueOf(sectionId)});
    }

    public static void saveSectionStates(int cartoonId, int[] paraArr, int offlineState) {

        // A null array does nothing. Each id gets its own update2 call, with its own acquire and
        // release, and update2 catches its own errors, so a failure on one id does not stop the
        // rest.
        if (paraArr != null) {
            for (int sectionId : paraArr) {
                saveSectionState(cartoonId, sectionId, offlineState);
            }
        }
    }

    public static void resetDownloadingStates() {

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = DatabaseManager.getHelper().getDatabase();
            // The scan and its updates run in one transaction. setTransactionSuccessful is reached
            // only when no exception occurs; otherwise endTransaction rolls back the updates made
            // through db.
            db.beginTransaction();
            cursor = db.rawQuery("SELECT\t* FROM offline_cartoon_table", null);
            while (cursor.moveToNext()) {
                int cartoonId = cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid"));
                int sectionId = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
                int offlineState = cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate"));
                // Rows in state 5 or 4 are put back to state 3
                if (offlineState == 5 || offlineState == 4) {
                    saveSectionState(cartoonId, sectionId, 3);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("cartoonid", cartoonId);
                    contentValues.put("sectionid", sectionId);
                    contentValues.put("offlinestate", 3);
                    db.update("offline_cartoon_table", contentValues, "cartoonid =? AND sectionid =?", new String[]{String.valueOf(cartoonId), String.valueOf(sectionId)});
                }
            }

            db.setTransactionSuccessful();
        }
        catch (Exception e) {
            Logger2.error(e);
        }
        finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getHelper().release();
        }
    }

    public static void resetCartoonStates(int cartoonId) {

        try {
            SQLiteDatabase db = DatabaseManager.getHelper().getDatabase();
            String[] selectionArgs = new String[2];
            selectionArgs[0] = String.valueOf(cartoonId);
            selectionArgs[1] = String.valueOf(6);
            ContentValues contentValues = new ContentValues();
            contentValues.put("offlinestate", 3);
            // Every row of the cartoon except those in state 6 becomes 3. For example, sections in
            // states 4, 6 and 0 end as 3, 6 and 3. No section id is needed.
            db.update("offline_cartoon_table", contentValues, "cartoonid =? AND offlinestate != ?", selectionArgs);
        }
        catch (Exception e) {
            Logger2.error(e);
        }
        finally {
            DatabaseManager.getHelper().release();
        }
    }

    public static void updateCurCount(int cartoonId, int sectionId, int curCount) {

        String[] selectionArgs = new String[]{String.valueOf(cartoonId), String.valueOf(sectionId)};
        try {
            SQLiteDatabase db = DatabaseManager.getHelper().getDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("curcount", curCount);
            // Only curcount changes; state and count keep their values.
            db.update("offline_cartoon_table", contentValues, "cartoonid =? AND sectionid =?", selectionArgs);
        }
        catch (Exception e) {
            Logger2.error(e);
        }
        finally {
            DatabaseManager.getHelper().release();
        }
    }

    public static void updateCount(int cartoonId, int sectionId, int count) {

        try {
            SQLiteDatabase db = DatabaseManager.getHelper().getDatabase();
            ContentValues values = new ContentValues();
            // Sets the count column alone; as with every update here, the row must already exist.
            values.put("count", Integer.valueOf(count));
            db.update("offline_cartoon_table", values, "cartoonid =? AND sectionid =?", new String[]{String.valueOf(cartoonId), String.valueOf(sectionId)});
        }
        catch (Exception e) {
            Logger2.error(e);
        }
        finally {
            DatabaseManager.getHelper().release();
        }
    }

    public static void markSectionsPaused(int cartoonId, int... sectionIds) {

        // Returning before getDatabase means an empty call neither acquires nor releases the
        // database.
        if (sectionIds == null || sectionIds.length == 0) {
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getHelper().getDatabase();
            db.beginTransaction();
            // All sections share one transaction, so the updates commit together or, after an
            // exception, none do. The offlinestate != ? clause lets a section already in state 6
            // keep that state.
            for (int sectionId : sectionIds) {
                String[] selectionArgs = new String[]{String.valueOf(cartoonId), String.valueOf(sectionId), String.valueOf(6)};
                ContentValues contentValues = new ContentValues();
                contentValues.put("offlinestate", 3);
                db.update("offline_cartoon_table", contentValues, "cartoonid =? AND sectionid =? AND offlinestate != ?", selectionArgs);
            }

            db.setTransactionSuccessful();
        }
        catch (Exception e) {
            Logger2.error(e);
        }
        finally {
            db.endTransaction();
            DatabaseManager.getHelper().release();
        }
    }
}
