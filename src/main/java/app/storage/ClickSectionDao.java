/*
 * Keeps, per manga, which sections were clicked and when, in click_section_table. One method lists
 * the section ids for a manga. The other writes a row keyed by manga and section, updating it if
 * it exists and inserting it if not. Both take the database from DbHelper and release it in
 * finally, and both log failures instead of throwing them.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.cachedb.DbHelper;
import logging.Logger2;

public class ClickSectionDao extends DbHelper {
    /**
     * Returns the section ids in cursor order. An empty list means there are no rows, while null
     * means the query or a column lookup failed, so callers must tell the two apart.
     */
    public static ArrayList<Integer> getClickedSections(int mangaID) {
        String whereSql = "SELECT * FROM click_section_table WHERE mangaid = ?";
        String[] selectionArgs = {String.valueOf(mangaID)};
        SQLiteDatabase db = DbHelper.getDatabase();
        ArrayList<Integer> clickSet = new ArrayList<>();
        Cursor mCursor = null;

        try {
            mCursor = db.rawQuery(whereSql, selectionArgs);

            while(mCursor.moveToNext()) {
                int sectionID = mCursor.getInt(mCursor.getColumnIndexOrThrow("sectionid"));
                clickSet.add(sectionID);
            }
        } catch (Exception e) {
            Logger2.logError(e);
            return null;
        } finally {
            DbHelper.closeCursor(mCursor);
            DbHelper.releaseDatabase();
        }

        return clickSet;
    }

    /**
     * A row for the same manga and section gets its time overwritten. For example, clicking
     * section 7 twice leaves one row holding the later time. A failed write is only logged, so
     * callers get no signal.
     */
    public static void recordClick(int mangaID, int sectionId, String clickTime) {
        String where = "mangaid = ? AND sectionid =? ";
        String[] whereArgs = {String.valueOf(mangaID), String.valueOf(sectionId)};
        SQLiteDatabase db = DbHelper.getDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("mangaid", mangaID);
            values.put("sectionid", sectionId);
            values.put("sectionclicktime", clickTime);
            // update the existing row, insert one if none matched
            int updatedRowCount = db.update("click_section_table", values, where, whereArgs);
            if (updatedRowCount <= 0) {
                db.insert("click_section_table", null, values);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            DbHelper.releaseDatabase();
        }

    }
}
