/*
 * Records which sections of a manga a user has paid for, as pay_section_table rows of user, manga
 * and section ids. Single sections go through inherited DbHelper helpers, while a whole map is
 * written inside one transaction. A user's rows for a manga can also be listed or cleared. Each
 * write deletes any matching row before inserting, so repeating a write leaves one row rather than
 * a duplicate.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.cachedb.DbHelper;
import logging.Logger2;

public class PaySectionDao extends DbHelper {
    public static void clearPaySections(int userId, int mangaId) {
        ContentValues values = new ContentValues();
        values.put("userid", Integer.valueOf(userId));
        values.put("mangaid", Integer.valueOf(mangaId));
        delete2("pay_section_table", "userid =? AND mangaid =? ", new String[]{"" + userId, "" + mangaId});
    }

    /**
     * Lists the section ids stored for this user and manga. An empty list means none are stored,
     * and null means the query failed.
     */
    public static ArrayList<Integer> getPaidSections(int userId, int mangaId) {
        ArrayList<Integer> mSectionSet = new ArrayList<>();
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT * FROM pay_section_table WHERE userid =? AND mangaid =? ", new String[]{String.valueOf(userId), String.valueOf(mangaId)});

            while(cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
                mSectionSet.add(id);
            }
        } catch (Exception e) {
            Logger2.logError(e);
            return null;
        } finally {
            closeCursor(cursor);
            DbHelper.releaseDatabase();
        }

        return mSectionSet;
    }

    public static void addPaidSection(int userId, int mangaId, int sectionId) {
        // If any of the three ids equals -1, the call does nothing.
        if(userId!=-1 && mangaId!=-1 && sectionId!=-1){
            ContentValues values = new ContentValues();
            values.put("userid", Integer.valueOf(userId));
            values.put("mangaid", Integer.valueOf(mangaId));
            values.put("sectionid", Integer.valueOf(sectionId));

            delete2("pay_section_table", "userid =? AND mangaid =? AND sectionid =?", new String[]{"" + userId, "" + mangaId, "" + sectionId});
            insert("pay_section_table", null, values);
        }
    }

    public static void savePaidSections(int userId, int mangaId, HashMap<String, Integer> sectionInfo) {
        // A null or empty map, or a -1 id, returns without touching the database.
        if(userId!=-1 && mangaId!=-1 && sectionInfo!=null && sectionInfo.size()!=0){
            SQLiteDatabase writableDatabase = DbHelper.getDatabase();

            try {
                writableDatabase.beginTransaction();
                Set<String> keys = sectionInfo.keySet();

                // For example, {"12"=1, "13"=0} stores a row only for section 12. The map key is
                // used as the section id text in both the delete and the insert.
                for (String key : keys) {
                    // only entries whose value is 1 are stored
                    if (sectionInfo.get(key).intValue() != 1) {
                        continue;
                    }

                    ContentValues values = new ContentValues();
                    values.put("userid", Integer.valueOf(userId));
                    values.put("mangaid", Integer.valueOf(mangaId));
                    values.put("sectionid", String.valueOf(key));

                    writableDatabase.delete("pay_section_table", "userid =? AND mangaid =? AND sectionid =?", new String[]{"" + userId, "" + mangaId, key});
                    writableDatabase.insert("pay_section_table", null, values);
                }

                // This is reached only if every entry was processed. Any exception skips it, for
                // example a null map value failing at intValue, so endTransaction rolls back the
                // whole batch and nothing from this call is kept.
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.logError(e);
            } finally {
                if (writableDatabase != null) {
                    writableDatabase.endTransaction();
                }

                DbHelper.releaseDatabase();
            }

        }
    }

}
