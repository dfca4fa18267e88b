/*
 * Stores per-user cached JSON rows in cache_table, keyed by userid, jsontype and jsonid, and turns
 * them into collect and read-history beans. The two list-delete methods remove one row per bean
 * through deleteCacheEntry, using each bean's manga id as the jsonid. The two loaders select the
 * rows for one user and type and parse each row's jsonvalue column. All database access goes
 * through DbHelper, which releases the database after each call.
 */
package app.cachedb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ng.mangazone.bean.read.SaveCollectBean;
import com.ng.mangazone.bean.read.SaveReadhistoryBean;
import com.ng.mangazone.utils.StringUtils;

import logging.Logger2;

import java.util.ArrayList;

import org.json.JSONObject;

public class CacheTableDao extends DbHelper {

    /**
     * Removes only the row matching all three keys. The ints are passed as string bindings, and
     * delete2 logs any failure instead of throwing it.
     */
    public static void deleteCacheEntry(int userId, int jsonType, int jsonId) {

        delete2("cache_table", "userid =? AND jsontype =? AND jsonid =?", new String[]{String.valueOf(userId), String.valueOf(jsonType), String.valueOf(jsonId)});
    }

    public static void deleteCollects(int userId, int jsonType, ArrayList<SaveCollectBean> saveCollectBeanList) {

        // A list that StringUtils.isEmptyList reports as empty deletes nothing. Each bean costs
        // its own delete2 call, so a list of 3 opens and releases the database 3 times, with no
        // shared transaction.
        if (!StringUtils.isEmptyList(saveCollectBeanList)) {
            int index = 0;
            int size = saveCollectBeanList.size();
            while (index < size) {
                deleteCacheEntry(userId, jsonType, saveCollectBeanList.get(index).getMangaId());
                index++;
            }
        }
    }

    public static void deleteReadhistories(int userId, int jsonType, ArrayList<SaveReadhistoryBean> readhistories) {

        if (!StringUtils.isEmptyList(readhistories)) {
            int index = 0;
            int size = readhistories.size();
            while (index < size) {
                deleteCacheEntry(userId, jsonType, readhistories.get(index).getMangaId());
                index++;
            }
        }
    }

    public static ArrayList<SaveReadhistoryBean> loadReadhistories(int userId, int jsonType, int limit) {

        ArrayList<SaveReadhistoryBean> arrayList = new ArrayList<>();
        // limit is an int, so concatenating it cannot inject SQL. In SQLite a negative limit means
        // no bound, so -1 returns every matching row.
        String query = "SELECT * FROM cache_table WHERE userid =? AND jsontype =? LIMIT " + limit;
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(jsonType)};
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, selectionArgs);
            while (cursor.moveToNext()) {
                SaveReadhistoryBean readHistoryBean = new SaveReadhistoryBean();
                readHistoryBean.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("jsonid")));
                // jsonvalue must be a JSON object holding the keys read below. A missing or
                // non-numeric value makes org.json throw, which ends the loop and reaches the
                // catch.
                JSONObject json = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("jsonvalue")));
                readHistoryBean.setUpdateType(json.getInt("ut"));
                readHistoryBean.setLastUpdateTimestamp(json.getString("lut"));
                readHistoryBean.setSectionId(json.getInt("si"));
                readHistoryBean.setSectionPage(json.getInt("p"));
                readHistoryBean.setSectionApppage(json.getInt("ap"));
                arrayList.add(readHistoryBean);
            }
        }
        catch (Exception e) {
            Logger2.error(e);
            // Any failure, in the query or in parsing a single row, discards the beans already
            // built and returns null, so callers must check for null. The finally block still
            // runs, closing the cursor and releasing the database.
            return null;
        }
        finally {
            closeCursor(cursor);
            releaseDatabase();
        }

        return arrayList;
    }

    public static ArrayList<SaveCollectBean> loadCollects(int userId, int jsonType, int limit) {

        ArrayList<SaveCollectBean> arrayList = new ArrayList<>();
        String query = "SELECT * FROM cache_table WHERE userid =? AND jsontype =? LIMIT " + limit;
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(jsonType)};
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, selectionArgs);
            while (cursor.moveToNext()) {
                SaveCollectBean collectBean = new SaveCollectBean();
                collectBean.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("jsonid")));
                JSONObject json = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("jsonvalue")));
                collectBean.setUpdateType(json.getInt("ut"));
                collectBean.setLastUpdateTimestamp(json.getString("lut"));
                arrayList.add(collectBean);
            }
        }
        catch (Exception e) {
            // Unlike loadReadhistories, an error here keeps the beans parsed before the failing
            // row. The method then returns that list, which may be empty but is never null.
            Logger2.error(e);
        }
        finally {
            closeCursor(cursor);
            releaseDatabase();
        }

        return arrayList;
    }
}
