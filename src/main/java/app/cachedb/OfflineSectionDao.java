/*
 * Stores and reads per-section offline state in a single table, where a row is identified by
 * offlinetype, cartoonid and sectionid. Writes either update-then-insert one row by that key
 * (saveSection, saveSections) or patch columns across many rows (updateMangaInfo,
 * updateSectionSort). Reads return single values, lightweight per-section objects, or a cartoon
 * summary built with the same counting rules as the download list. The sectionsort column ties the
 * methods together: saveSections and updateSectionSort write it, and getSectionSort,
 * getNextSectionId and getPrevSectionId read it to step between sections in state 6. Most public
 * methods pair getDatabase with releaseDatabase, while the two deletes go through delete2.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ng.mangazone.bean.read.MangaDetailBean;
import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.bean.read.OfflineDetailBean;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.utils.StringUtils;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class OfflineSectionDao extends DbHelper {

    /**
     * Removes every section row of the cartoon for this offline type only; rows of the same
     * cartoon under another offline type remain.
     */
    public static void deleteCartoon(int cartoonId, int offlineType) {
        final String whereClause = "offlinetype = ? AND cartoonid =?";
        String[] whereArgs = {offlineType + "", cartoonId + ""};
        delete2("offline_cartoon_table", whereClause, whereArgs);
    }

    /**
     * Removes the one section row matched by all three key columns.
     */
    public static void deleteSection(int cartoonId, int sectionId, int offlineType) {
        final String whereClause = "offlinetype = ? AND cartoonid =? AND sectionid =?";
        String[] whereArgs = {offlineType + "", cartoonId + "", sectionId + ""};
        delete2("offline_cartoon_table", whereClause, whereArgs);
    }

    /**
     * Returns localurl from the first matching row, or null when the section has no row or the
     * query fails.
     */
    public static String getLocalUrl(int cartoonId, int sectionId, int offlineType) {
        SQLiteDatabase database = getDatabase();
        String localUrl = null;
        Cursor cursor = null;
        try {
            String[] args = {String.valueOf(offlineType), String.valueOf(cartoonId), String.valueOf(sectionId)};
            String query = "SELECT localurl FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionid =?";
            cursor = database.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                localUrl = cursor.getString(cursor.getColumnIndexOrThrow("localurl"));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return localUrl;
    }

    /**
     * Wraps buildDownloadBean with its own handle; the result is null if the handle is missing or
     * the aggregation throws.
     */
    public static MangaDownloadBean getDownloadBean(int comicId, int offlineType) {
        SQLiteDatabase db = getDatabase();
        MangaDownloadBean downloadBean = buildDownloadBean(comicId, db,offlineType);
        releaseDatabase();
        return downloadBean;
    }

    /**
     * Uses the same counting as the download-list summary: state 6 counts as complete, states 4 or
     * 5 count as in progress and set downState to 5, and text fields keep their first non-empty
     * value. Unlike that version, it takes the manga id from the argument and sets neither downAll
     * nor the offline type. With no matching rows it still returns a bean with zero counts, empty
     * strings and state 6.
     */
    private static MangaDownloadBean buildDownloadBean(int cartoonid, SQLiteDatabase db,int offlineType) {
        if (db == null) {
            return null;
        }
        String[] args = {offlineType + "", cartoonid + ""};
        MangaDownloadBean downloadBean = new MangaDownloadBean();
        Cursor cursor = null;
        try {
            String query = "SELECT cartoonname,cartoonpic,offlinestate,sectionname,sectionnametitle,isover,offlinetype"
                    + " FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =? ORDER BY cartoonid DESC ";
            cursor = db.rawQuery(query, args);
            int downCompleteCount = 0;
            int downCount = 0;
            String mangaName = "";
            String mangaPic = "";
            String sectionName = "";
            String sectionTitle = "";
            int downState = 6;
            while (cursor.moveToNext()) {
                int offlineState = cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate"));
                if (offlineState == 6) {
                    downCompleteCount++;
                } else if (offlineState == 5 || offlineState == 4) {
                    downCount++;
                    downState = 5;
                }
                if (TextUtils.isEmpty(mangaName)) {
                    mangaName = cursor.getString(cursor.getColumnIndexOrThrow("cartoonname"));
                }
                if (TextUtils.isEmpty(mangaPic)) {
                    mangaPic = cursor.getString(cursor.getColumnIndexOrThrow("cartoonpic"));
                }
                if (TextUtils.isEmpty(sectionName)) {
                    sectionName = cursor.getString(cursor.getColumnIndexOrThrow("sectionname"));
                }
                if (TextUtils.isEmpty(sectionTitle)) {
                    sectionTitle = cursor.getString(cursor.getColumnIndexOrThrow("sectionnametitle"));
                }
                downloadBean.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));
            }
            downloadBean.setMangaId(cartoonid);
            downloadBean.setMangaName(mangaName);
            downloadBean.setMangaPic(mangaPic);
            downloadBean.setDownComplete(downCompleteCount);
            downloadBean.setDownCount(downCount);
            downloadBean.setSectionName(sectionName);
            downloadBean.setDownState(downState);
            // Example: sectionName "Ch 1" with an empty title gives just "Ch 1"; both present give
            // "Ch 1:title".
            if (StringUtils.isEmpty(sectionTitle)) {
                downloadBean.setMangaNewestSection(sectionName);
            } else if (StringUtils.isEmpty(sectionName)) {
                downloadBean.setMangaNewestSection(sectionTitle);
            } else {
                downloadBean.setMangaNewestSection(sectionName + ":" + sectionTitle);
            }
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        } finally {
            closeCursor(cursor);
        }
        return downloadBean;
    }

    /**
     * Collects section ids only from rows whose sectionsort is 0 for this cartoon and type. It
     * returns null, not an empty list, when the query throws.
     */
    public static ArrayList<Integer> getSectionIds(int cartoonId, int offlineType) {
        ArrayList<Integer> sectionIds = new ArrayList<>();
        String[] args = {String.valueOf(offlineType), String.valueOf(cartoonId), String.valueOf(0)};
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        try {
            final String sql = "SELECT sectionid  FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionsort =? ";
            cursor = database.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                sectionIds.add(cursor.getInt(cursor.getColumnIndexOrThrow("sectionid")));
            }
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return sectionIds;
    }

    /**
     * Upserts one section row by first trying an update on the three-column key and inserting only
     * when no row changed. It writes curcount and count but not sectionnametitle, cartoonpic or
     * sectionsort, so an update keeps their stored values and an insert leaves them unset. Errors
     * are logged and not rethrown.
     */
    public static void saveSection(int cartoonId, String cartoonName, MangaSectionEntity section, String localUrl, int offlineType) {
        ContentValues values = new ContentValues();
        values.put("cartoonid", cartoonId);
        values.put("cartoonname", cartoonName);
        values.put("sectionid", section.getSectionId());
        values.put("sectionname", section.getSectionName());
        values.put("chaptertype", section.getSectionType());
        values.put("offlinestate", section.getOfflineState());
        values.put("curcount", section.getCurCount());
        values.put("count", section.getCount());
        values.put("localurl", localUrl);
        values.put("offlinetype", offlineType);
        final String whereClause = "offlinetype = ? AND cartoonid =? AND sectionid =?";
        String[] whereArgs = {String.valueOf(offlineType), String.valueOf(cartoonId), String.valueOf(section.getSectionId())};
        SQLiteDatabase db = getDatabase();
        try {
            // update returns the number of rows changed; zero or less means the key is new, so the
            // same values are inserted.
            int rows = db.update("offline_cartoon_table", values, whereClause, whereArgs);
            if (rows <= 0) {
                db.insert("offline_cartoon_table", null, values);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            releaseDatabase();
        }
    }

    /**
     * Patches every row of each manga for this offline type. An empty name or cover is skipped so
     * it cannot blank a stored value, while chaptertype and isover are always written. There is no
     * transaction, so an exception partway through leaves earlier mangas updated and later ones
     * untouched.
     */
    public static void updateMangaInfo(ArrayList<MangaDetailBean> mangaDetailBeans, int offlineType) {
        if (StringUtils.isEmptyList(mangaDetailBeans)) {
            return;
        }
        SQLiteDatabase database = getDatabase();
        try {
            for (MangaDetailBean mangaDetailBean : mangaDetailBeans) {
                String[] args = {String.valueOf(offlineType), String.valueOf(mangaDetailBean.getMangaId())};
                ContentValues contentValues = new ContentValues();
                if (!StringUtils.isEmpty(mangaDetailBean.getMangaName())) {
                    contentValues.put("cartoonname", mangaDetailBean.getMangaName());
                }
                if (!StringUtils.isEmpty(mangaDetailBean.getMangaCoverimageUrl())) {
                    contentValues.put("cartoonpic", mangaDetailBean.getMangaCoverimageUrl());
                }
                contentValues.put("chaptertype", mangaDetailBean.getMangaSectionType());
                contentValues.put("isover", mangaDetailBean.getMangaIsOver());
                database.update("offline_cartoon_table", contentValues, "offlinetype = ? AND cartoonid =? ", args);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            releaseDatabase();
        }
    }

    /**
     * Returns each distinct localurl stored for the cartoon, so sections sharing a value give one
     * entry. On error it returns the values read so far.
     */
    public static ArrayList<String> getLocalUrls(int cartoonId, int offlineType) {
        ArrayList<String> localUrls = new ArrayList<>();
        SQLiteDatabase database = getDatabase();
        String[] args = {String.valueOf(offlineType), String.valueOf(cartoonId)};
        Cursor cursor = null;
        try {
            String query = "SELECT distinct localurl FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =? ";
            cursor = database.rawQuery(query, args);
            while (cursor.moveToNext()) {
                localUrls.add(cursor.getString(cursor.getColumnIndexOrThrow("localurl")));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return localUrls;
    }

    /**
     * Fills only the section id, state and the two progress counters; other fields of the entity
     * keep their defaults. The query sets no order, so the list order is not fixed.
     */
    public static ArrayList<MangaSectionEntity> getSectionEntities(int cartoonId, int offlineType) {
        ArrayList<MangaSectionEntity> sections = new ArrayList<>();
        String[] args = {String.valueOf(offlineType), String.valueOf(cartoonId)};
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        try {
            final String query = "SELECT offlinestate,count,sectionid,curcount FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =? ";
            cursor = database.rawQuery(query, args);
            while (cursor.moveToNext()) {
                MangaSectionEntity chapterSectionEntry = new MangaSectionEntity();
                chapterSectionEntry.setSectionId(cursor.getInt(cursor.getColumnIndexOrThrow("sectionid")));
                chapterSectionEntry.setOfflineState(cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate")));
                chapterSectionEntry.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
                chapterSectionEntry.setCurCount(cursor.getInt(cursor.getColumnIndexOrThrow("curcount")));
                sections.add(chapterSectionEntry);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return sections;
    }

    public static ArrayList<OfflineDetailBean> getOfflineDetails(int mangaId, int offlineType) {
        ArrayList<OfflineDetailBean> offlineDetails = new ArrayList<>();
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        try {
            // Fields are read by position, so the SELECT list order must match indexes 0 to 5
            // below; reordering it would put values in the wrong fields. The offlinetype column is
            // selected but never read. Rows come sorted by sectionsort, then sectionid.
            final String sql = "SELECT sectionid,sectionname,curcount,count,offlinestate,cartoonpic,offlinetype"
                    + "  FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? order by sectionsort,sectionid";
            String[] selectionArgs = {String.valueOf(offlineType), "" + mangaId};
            cursor = database.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                OfflineDetailBean entry = new OfflineDetailBean();
                entry.setMangaId(mangaId);
                entry.setSectionId(cursor.getInt(0));
                entry.setSectionName(cursor.getString(1));
                entry.setOfflineCurCount(cursor.getInt(2));
                entry.setOfflineCount(cursor.getInt(3));
                entry.setOfflineState(cursor.getInt(4));
                entry.setShowCover(cursor.getString(5));
                offlineDetails.add(entry);
            }
        } catch (Exception e) {
            Logger2.logException(e);
            // Any error discards the rows gathered so far and returns a fresh empty list.
            return new ArrayList<>();
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return offlineDetails;
    }

    /**
     * Upserts all given sections in one transaction. If anything throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back every row written here. localurl comes from the
     * shared AppConfig.localUrl value, not from a parameter. Unlike saveSection, this writes
     * sectionnametitle, cartoonpic and sectionsort but not curcount or count.
     */
    public static void saveSections(int cartoonId, String cartoonName, String cartoonPic, List<MangaSectionEntity> sections, int offlineType) {
        SQLiteDatabase database = getDatabase();
        try {
            // Beginning a transaction
            database.beginTransaction();

            // Inserting/updating data
            for (MangaSectionEntity section : sections) {
                ContentValues values = new ContentValues();
                values.put("cartoonid", cartoonId);
                values.put("cartoonname", cartoonName);
                values.put("sectionid", section.getSectionId());
                values.put("sectionname", section.getSectionName());
                values.put("sectionnametitle", section.getSectionTitle());
                values.put("cartoonpic", cartoonPic);
                values.put("chaptertype", section.getSectionType());
                values.put("offlinestate", section.getOfflineState());
                values.put("localurl", AppConfig.localUrl);
                values.put("sectionsort", section.getSectionSort());
                values.put("offlinetype", offlineType);

                String whereClause = "offlinetype = ? AND cartoonid =? AND sectionid =?";
                String[] whereArgs = {String.valueOf(offlineType), String.valueOf(cartoonId), String.valueOf(section.getSectionId())};
                int rowsAffected = database.update("offline_cartoon_table", values, whereClause, whereArgs);
                if (rowsAffected == 0) {
                    // If no rows were updated, the record doesn't exist, so insert it
                    database.insert("offline_cartoon_table", null, values);
                }
            }

            // Marking the transaction as successful
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            // Ending the transaction
            database.endTransaction();
            releaseDatabase();
        }
    }

    /**
     * Returns true only when the section's row exists and its offlinestate is 6; any other state,
     * a missing row, or an error gives false.
     */
    public static boolean isSectionDownloaded(int mangaId, int sectionId, int offlineType) {
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        String[] selectionArgs = {offlineType + "", mangaId + "", sectionId + ""};
        try {
            final String sql = "SELECT offlinestate FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionid =?";
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                int downState = cursor.getInt(cursor.getColumnIndexOrThrow("offlinestate"));
                return 6 == downState;
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return false;
    }

    /***
     * 获取下一个下载完成的章节sectionId
     */
    public static int getNextSectionId(int mangaId, int sectionId, int offlineType) {
        // getSectionSort gets and releases its own handle before this method takes one, so the two
        // lookups are not nested. A sort of 0 or less, including -1 for a missing row, returns -1
        // right away.
        int sectionSort = getSectionSort(mangaId, sectionId, offlineType);
        if (sectionSort <= 0) {
            return -1;
        }
        int nextSectionId = -1;
        SQLiteDatabase database = getDatabase();
        // sectionSort is an int read from the table and is joined into the SQL text, while the
        // other values are bound. Ascending order makes the first row the nearest later section in
        // state 6. Example: state-6 rows at sorts 2 and 4 with a current sort of 1 give the
        // section at sort 2.
        final String sql = "SELECT sectionid FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionsort > "
                + sectionSort + " AND offlinestate = ? order by sectionsort asc";
        String[] selectionArgs = {offlineType + "", mangaId + "", 6 + ""};
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                nextSectionId = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return nextSectionId;
    }

    /***
     * 获取上一个下载完成的章节sectionId
     */
    public static int getPrevSectionId(int mangaId, int sectionId, int offlineType) {
        // Mirrors the next-section lookup; any sort of 0 or less stops here with -1.
        int sectionSort = getSectionSort(mangaId, sectionId, offlineType);
        if (sectionSort <= 0) {
            return -1;
        }
        SQLiteDatabase database = getDatabase();
        final String sql = "SELECT sectionid FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionsort < "
                + sectionSort + " AND offlinestate = ? order by sectionsort desc";
        String[] selectionArgs = {offlineType + "", mangaId + "", 6 + ""};
        Cursor cursor = null;
        int prevSectionId = -1;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                prevSectionId = cursor.getInt(cursor.getColumnIndexOrThrow("sectionid"));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return prevSectionId;
    }

    /***
     *  获取sectionId对应的下载排序
     */
    public static int getSectionSort(int mangaId, int sectionId, int offlineType) {
        SQLiteDatabase database = getDatabase();
        // Stays -1 when no row matches or the query fails; the neighbour lookups treat any value
        // of 0 or less as having no position.
        int sectionSort = -1;
        final String sql = "SELECT sectionsort FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid = ? AND sectionid =?";
        String[] selectionArgs = {offlineType + "", mangaId + "", sectionId + ""};
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                sectionSort = cursor.getInt(cursor.getColumnIndexOrThrow("sectionsort"));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return sectionSort;
    }

    /***
     * 更新sectionSort
     */
    public static void updateSectionSort(ArrayList<MangaSectionBean> sections, int offlineType) {
        // An empty or null list returns before a handle is taken, so no releaseDatabase call is
        // needed on that path.
        if (StringUtils.isEmptyList(sections)) {
            return;
        }
        SQLiteDatabase database = getDatabase();
        try {
            // All sort updates share one transaction, so a failure partway through rolls back the
            // earlier ones too.
            database.beginTransaction();
            // Updating data
            for (MangaSectionBean section : sections) {
                String[] args = {String.valueOf(offlineType), String.valueOf(section.getSectionId())};
                ContentValues contentValues = new ContentValues();
                contentValues.put("sectionsort", section.getSectionSort());
                // The filter has no cartoonid, so the new sort applies to every row of this
                // offline type with that section id, whichever cartoon it belongs to.
                database.update("offline_cartoon_table", contentValues, "offlinetype = ? AND sectionid = ? ", args);
            }
            // Marking the transaction as successful
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            // Ending the transaction
            if (database != null) {
                database.endTransaction();
            }
            releaseDatabase();
        }
    }
}
