/*
 * Records that a user has read a section of a manga, as one row per user, manga and section id in
 * section_read_count_table.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseManager;
import logging.Logger2;

public class SectionReadDao extends DbHelper {

    public static void saveSectionRead(int userid, int mangaid, int sectionid) {
        SQLiteDatabase db = getDatabase();

        try {
            ContentValues cv = new ContentValues();
            cv.put("userid", userid);
            cv.put("mangaid", mangaid);
            cv.put("sectionid", sectionid);

            // Deleting the matching triple first means saving the same section twice leaves a
            // single row rather than a duplicate.
            db.delete("section_read_count_table", "userid =? AND mangaid = ? AND sectionid =? ", new String[]{String.valueOf(userid), String.valueOf(mangaid), String.valueOf(sectionid)});
            db.insert("section_read_count_table", null, cv);

        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

    }

}
