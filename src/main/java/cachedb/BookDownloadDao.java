/*
 * Keeps each user's reading history in the SQLite table history_table, in rows addressed by userid
 * and mangaid, and reconciles it with sync data. saveEntry, findEntry and listEntries serve local
 * writes and reads. queryCachedEntries collects rows whose iscache is 1 as upload beans, and
 * markCacheState, markSynced, applyChanges and applyServerSync rewrite flags, timestamps or whole
 * rows from sync results. Rows with isadd = 1 stay stored but are hidden from findEntry and
 * listEntries. Methods that open the database themselves release it in finally, through DbHelper
 * or, in markSynced and markCacheState, through DatabaseManager.
 */
package cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ng.mangazone.bean.read.GetReadhistoryBean;
import com.ng.mangazone.bean.read.MangaDetailBean;
import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.bean.read.ReadhistoryInfoBean;
import com.ng.mangazone.bean.read.SaveReadhistoryBean;
import com.ng.mangazone.bean.read.SaveReadhistoryParentBean;
import com.ng.mangazone.entity.read.ChangedCollectEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.DateUtils;
import app.cachedb.DbHelper;
import app.database.DatabaseManager;
import logging.Logger2;

import java.util.ArrayList;

public class BookDownloadDao extends DbHelper {

    /**
     * Deletes every history row of the user, including rows with isadd = 1 and rows still flagged
     * for upload, with no transaction of its own.
     */
    public static void clearByUser(int userId) {
        DbHelper.delete2("history_table", "userid = ?", new String[] {String.valueOf(userId) });
    }


    /**
     * Returns the visible row for one manga, or null when there is none, when its isadd is 1, or
     * when the query or readEntry throws, in which case the error is only logged. With no ORDER
     * BY, if several rows match, the first row SQLite returns is used.
     */
    public static ReadhistoryInfoEntity findEntry(int userId, int mangaId) {
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor cursor = null;
        ReadhistoryInfoEntity bean = null;
        try {
            cursor = db.rawQuery("SELECT\t * FROM history_table WHERE userid =? AND mangaid =? AND isadd =?\t",
                    new String[] {String.valueOf(userId), String.valueOf(mangaId), String.valueOf(0) });
            if (cursor.moveToNext()) {
                bean = readEntry(cursor);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            DbHelper.closeCursor(cursor);
            DbHelper.releaseDatabase();
        }
        return bean;
    }

    /**
     * Builds the user's visible history, newest synctime first. An empty list means there are no
     * rows, while null means the query or a column lookup failed. Example: rows with synctime 300,
     * 900 and 600 come back in the order 900, 600, 300.
     */
    public static ArrayList<ReadhistoryInfoEntity> listEntries(int userId) {
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor cursor = null;
        ArrayList<ReadhistoryInfoEntity> dataList = null;
        try {
            cursor = db.rawQuery("SELECT\t * FROM history_table WHERE userid =? AND isadd =? order by synctime DESC ",
                    new String[] {String.valueOf(userId), String.valueOf(0) });
            dataList = new ArrayList<>();
            while (cursor.moveToNext()) {
                ReadhistoryInfoEntity bean = readEntry(cursor);
                dataList.add(bean);
            }
        } catch (Exception e) {
            Logger2.logError(e);
            // Rows already read are dropped, so callers never get a partial list.
            dataList = null;
        } finally {
            DbHelper.closeCursor(cursor);
            DbHelper.releaseDatabase();
        }
        return dataList;
    }

    /**
     * Maps the row under the cursor to an entity, so the cursor must already be positioned; only
     * null is checked. getColumnIndexOrThrow throws IllegalArgumentException for a column missing
     * from the projection, so callers must select every column read here, as findEntry and
     * listEntries do with SELECT *.
     */
    private static ReadhistoryInfoEntity readEntry(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ReadhistoryInfoEntity bean = new ReadhistoryInfoEntity();
        bean.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("mangaid")));
        bean.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("manganame")));
        bean.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("mangacover")));
        bean.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("sectionname")));
        bean.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("sectiontitle")));
        bean.setSectionName(cursor.getString(cursor.getColumnIndexOrThrow("readsection")));
        bean.setSectionId(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid")));
        bean.setSectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("readsectiontitle")));
        bean.setSectionPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage")));
        bean.setSectionApppage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage")));
        bean.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("isnewest")));
        bean.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("isserialize")));
        // Read back as text whatever the writers stored; SQLite returns a stored number in its
        // text form.
        bean.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("mangaLastUpdateTime")));
        bean.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("chapterType")));
        bean.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("mangaHideReason")));
        // synctime is stored as a long and handed to the entity as a string. Writers parse it back
        // with StringUtils.parseLong.
        bean.setLastUpdatetime(StringUtils.nullToEmpty(cursor.getLong(cursor.getColumnIndexOrThrow("synctime"))));
        bean.setClippage(cursor.getInt(cursor.getColumnIndexOrThrow("clip_page")));
        bean.setIsAdd(cursor.getInt(cursor.getColumnIndexOrThrow("isadd")));
        bean.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("iscache")));
        bean.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
        bean.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("isover")));
        bean.setMangaAuthor(cursor.getString(cursor.getColumnIndexOrThrow("mangaauthor")));
        return bean;
    }


    /**
     * Copies the visible history of userId onto originUserId inside one transaction and leaves the
     * source rows untouched. Each copied row is written with isadd 0 and iscache 1, so it becomes
     * pending upload for the target user. A target row survives when its synctime is not older
     * than the source row's. For source 500 against target 700, the update matches nothing, the
     * SELECT finds the row, and nothing is inserted. A target of 300 is overwritten, and a missing
     * target row is inserted.
     */
    public static void mergeEntries(int userId, int originUserId) {
        // Read before this method takes its own handle; listEntries borrows and releases the
        // database separately, so this read is outside the transaction.
        ArrayList<ReadhistoryInfoEntity> dataList = BookDownloadDao.listEntries(userId);
        if (StringUtils.isEmptyList(dataList)) {
            return;
        }
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            for (ReadhistoryInfoEntity bean : dataList) {
                if (bean.getIsAdd() == 1) {
                    // leaves without marking the transaction successful
                    return;
                }
                ContentValues values = new ContentValues();

                values.put("userid", originUserId);
                values.put("mangaid", bean.getMangaId());
                values.put("manganame", StringUtils.nullToEmpty(bean.getMangaName()));
                values.put("mangacover", StringUtils.nullToEmpty(bean.getMangaCoverimageUrl()));
                values.put("sectionname", StringUtils.nullToEmpty(bean.getMangaNewsectionName()));
                values.put("sectiontitle", StringUtils.nullToEmpty(bean.getMangaNewsectionTitle()));
                values.put("readsection", StringUtils.nullToEmpty(bean.getSectionName()));
                values.put("readsectionid", bean.getSectionId());
                values.put("readsectiontitle", StringUtils.nullToEmpty(bean.getSectionTitle()));
                values.put("readsectionpage", bean.getSectionPage());
                values.put("readsectionapppage", bean.getSectionApppage());
                values.put("isnewest", bean.getMangaIsNewest());
                values.put("isserialize", bean.getMangaIsSerialize());
                values.put("mangaLastUpdateTime", DateUtils.toTimestamp(bean.getMangaLastUpdatetime()));
                values.put("chapterType", bean.getMangaSectionType());
                values.put("mangaHideReason", StringUtils.nullToEmpty(bean.getMangaHideReason()));
                values.put("synctime", StringUtils.parseLong(bean.getLastUpdatetime()));
                values.put("clip_page", bean.getClippage());
                values.put("isadd", 0);
                values.put("iscache", 1);
                values.put("isshowmoment", bean.getIsshowmoment());
                values.put("isover", bean.getMangaIsOver());
                values.put("historytype", 0);

                // update only older rows, insert when the manga has no row yet
                int row = db.update("history_table", values, "userid = ? AND mangaid =? AND (synctime < ?) "
                        , new String[] {String.valueOf(originUserId), String.valueOf(bean.getMangaId())
                        , StringUtils.nullToEmpty(bean.getLastUpdatetime()) });
                // update returns 0 both when no row exists and when the existing row is equal or
                // newer, so the SELECT tells the two apart; only a missing row gets an insert.
                if (row <= 0) {
                    cursor = db.rawQuery("SELECT mangaid FROM history_table WHERE userid = ? AND mangaid =?"
                            , new String[] {String.valueOf(originUserId), String.valueOf(bean.getMangaId()) });
                    if (!cursor.moveToNext()) {
                        db.insert("history_table", null, values);
                    }
                }
                // Closed after each item so at most one cursor is open at a time; the finally
                // block handles a cursor left open by an exception.
                DbHelper.closeCursor(cursor);

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // ignored, the transaction is rolled back
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so both the
            // early return and a swallowed exception roll back every row copied so far.
            if (db != null) {
                db.endTransaction();
            }
            DbHelper.closeCursor(cursor);
            DbHelper.releaseDatabase();
        }
    }

    /**
     * Upserts one entry outside any transaction. It calls DbHelper.update2 on the user's row for
     * the manga, then DbHelper.insert when no row was updated. A null entity does nothing. Unlike
     * the sync writers, the update has no synctime guard, so a local save always wins. It always
     * resets isadd to 0 and iscache to 1, so the row becomes visible again and is reported again
     * by queryCachedEntries.
     */
    public static void saveEntry(int userId, ReadhistoryInfoEntity readhistoryInfo, boolean isMoment) {
        if (readhistoryInfo != null) {
            String selection = "userid = ? AND mangaid =? ";
            String[] args = {String.valueOf(userId), String.valueOf(readhistoryInfo.getMangaId()) };

            ContentValues values = new ContentValues();
            values.put("userid", userId);
            values.put("mangaid", readhistoryInfo.getMangaId());
            values.put("manganame", StringUtils.nullToEmpty(readhistoryInfo.getMangaName()));
            // Optional text columns are put only when non-empty, so an update keeps the stored
            // value instead of blanking it; on insert these columns are simply left out.
            if (!StringUtils.isEmpty(readhistoryInfo.getMangaCoverimageUrl())) {
                values.put("mangacover", StringUtils.nullToEmpty(readhistoryInfo.getMangaCoverimageUrl()));
            }
            if (!StringUtils.isEmpty(readhistoryInfo.getMangaNewsectionName())) {
                values.put("sectionname", StringUtils.nullToEmpty(readhistoryInfo.getMangaNewsectionName()));
            }
            if (!StringUtils.isEmpty(readhistoryInfo.getMangaNewsectionTitle())) {
                values.put("sectiontitle", StringUtils.nullToEmpty(readhistoryInfo.getMangaNewsectionTitle()));
            }
            values.put("readsection", StringUtils.nullToEmpty(readhistoryInfo.getSectionName()));
            values.put("readsectionid", readhistoryInfo.getSectionId());
            if (!StringUtils.isEmpty(readhistoryInfo.getSectionTitle())) {
                values.put("readsectiontitle", StringUtils.nullToEmpty(readhistoryInfo.getSectionTitle()));
            }
            values.put("readsectionpage", readhistoryInfo.getSectionPage());
            values.put("readsectionapppage", readhistoryInfo.getSectionApppage());
            values.put("isnewest", readhistoryInfo.getMangaIsNewest());
            values.put("isserialize", readhistoryInfo.getMangaIsSerialize());
            if (!StringUtils.isEmpty(readhistoryInfo.getMangaLastUpdatetime())) {
                values.put("mangaLastUpdateTime", DateUtils.toTimestamp(readhistoryInfo.getMangaLastUpdatetime()));
            }
            values.put("chapterType", readhistoryInfo.getMangaSectionType());
            if (!StringUtils.isEmpty(readhistoryInfo.getMangaHideReason())) {
                values.put("mangaHideReason", StringUtils.nullToEmpty(readhistoryInfo.getMangaHideReason()));
            }
            values.put("synctime", StringUtils.parseLong(readhistoryInfo.getLastUpdatetime()));
            values.put("clip_page", readhistoryInfo.getClippage());
            values.put("isadd", 0);
            values.put("iscache", 1);
            // isshowmoment follows the isMoment argument, not the entity's own isshowmoment value.
            values.put("isshowmoment", isMoment ? 1 : 0);
            values.put("isover", readhistoryInfo.getMangaIsOver());
            values.put("historytype", 0);
            int row = DbHelper.update2("history_table", values, selection, args);
            // The selection has no other condition, so a count of 0 means the user has no row for
            // this manga; the insert then reuses the same values, still without the empty optional
            // columns.
            if (row <= 0) {
                DbHelper.insert("history_table", null, values);
            }
        }
    }

    /**
     * Merges a server history delta for one user inside one transaction. Changed items of
     * readhistory type 1, and items without a manga history, are skipped. The rest are written
     * with iscache 0, clip_page 0 and isshowmoment 1, so they are not reported for upload by
     * queryCachedEntries. Removed items of type 0 are deleted only when the local synctime is
     * older than the removal timestamp. An exception is logged and rolls back the whole delta.
     */
    public static void applyServerSync(GetReadhistoryBean bean, int userId) {
        if (bean == null) {
            return;
        }
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            ArrayList<GetReadhistoryBean.ChangedReadhistory> changedReadhistoryInfo = bean.getChangedReadhistoryInfo();
            if (changedReadhistoryInfo != null && changedReadhistoryInfo.size() > 0) {
                for (GetReadhistoryBean.ChangedReadhistory changedReadhistory : changedReadhistoryInfo) {
                    if (changedReadhistory.getReadhistoryType() == 1) {
                        continue;
                    }
                    if (changedReadhistory.getMangaReadhistory() != null) {
                        ReadhistoryInfoBean mangaReadhistory = changedReadhistory.getMangaReadhistory();
                        ContentValues values = new ContentValues();
                        values.put("userid", userId);
                        values.put("mangaid", mangaReadhistory.getMangaId());
                        values.put("manganame", StringUtils.nullToEmpty(mangaReadhistory.getMangaName()));
                        values.put("mangacover", StringUtils.nullToEmpty(mangaReadhistory.getMangaCoverimageUrl()));
                        values.put("sectionname", StringUtils.nullToEmpty(mangaReadhistory.getMangaNewsectionName()));
                        values.put("sectiontitle", StringUtils.nullToEmpty(mangaReadhistory.getMangaNewsectionTitle()));
                        values.put("readsection", StringUtils.nullToEmpty(mangaReadhistory.getSectionName()));
                        values.put("readsectionid", mangaReadhistory.getSectionId());
                        values.put("readsectiontitle", StringUtils.nullToEmpty(mangaReadhistory.getSectionTitle()));
                        values.put("readsectionpage", mangaReadhistory.getSectionPage());
                        values.put("readsectionapppage", mangaReadhistory.getSectionApppage());
                        values.put("isnewest", mangaReadhistory.getMangaIsNewest());
                        values.put("isserialize", mangaReadhistory.getMangaIsSerialize());
                        values.put("mangaLastUpdateTime", DateUtils.toTimestamp(mangaReadhistory.getMangaLastUpdatetime()));
                        values.put("chapterType", mangaReadhistory.getMangaSectionType());
                        values.put("mangaHideReason", StringUtils.nullToEmpty(mangaReadhistory.getMangaHideReason()));
                        // synctime takes the server's timestamp, so a later delta carrying the
                        // same timestamp leaves this row alone, because the update needs a
                        // strictly older value. Example: stored 800 with incoming 800 is neither
                        // updated nor inserted.
                        values.put("synctime", StringUtils.parseLong(mangaReadhistory.getLastUpdateTimestamp()));
                        values.put("clip_page", 0);
                        values.put("isadd", 0);
                        values.put("iscache", 0);
                        values.put("isshowmoment", 1);
                        values.put("isover", mangaReadhistory.getMangaIsOver());
                        values.put("historytype", 0);
                        // update only older rows, insert when the manga has no row yet
                        int affectRow = db.update("history_table", values, "userid = ? AND mangaid =? AND (synctime < ?) "
                                , new String[] {String.valueOf(userId), String.valueOf(mangaReadhistory.getMangaId()),
                                        StringUtils.nullToEmpty(mangaReadhistory.getLastUpdateTimestamp()) });
                        // A missing row is inserted, but a row whose synctime is equal or newer is
                        // not, so local progress saved after the server's timestamp is kept.
                        if (affectRow <= 0) {
                            cursor = db.rawQuery("SELECT mangaid FROM history_table WHERE userid = ? AND mangaid =?"
                                    , new String[] {String.valueOf(userId),
                                            String.valueOf(mangaReadhistory.getMangaId()) });
                            if (!cursor.moveToNext()) {
                                values.put("clip_page", 0);
                                db.insert("history_table", null, values);
                            }
                        }
                        DbHelper.closeCursor(cursor);
                    }

                }
            }
            ArrayList<GetReadhistoryBean.RemovedReadhistory> removedReadhistoryInfo = bean.getRemovedReadhistoryInfo();
            if (removedReadhistoryInfo != null && removedReadhistoryInfo.size() > 0) {
                for (GetReadhistoryBean.RemovedReadhistory removedReadhistory : removedReadhistoryInfo) {
                    // Example: local synctime 900 with removal timestamp 800 keeps the row, and
                    // local 700 is deleted. No isadd filter applies, so older hidden rows are
                    // deleted as well.
                    if (removedReadhistory.getReadhistoryType() == 0) {
                        db.delete("history_table", "userid = ? AND mangaid =? AND (synctime < ?) "
                                , new String[] {String.valueOf(userId), String.valueOf(removedReadhistory.getMangaId()),
                                        removedReadhistory.getLastUpdateTimestamp() });
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DbHelper.closeCursor(cursor);
            DbHelper.releaseDatabase();
        }
    }

    /**
     * Sets isadd 1, iscache 1 and synctime to syncTime on each listed manga of the user, in one
     * transaction through DatabaseManager rather than DbHelper. These rows become hidden from
     * findEntry and listEntries but stay collected by queryCachedEntries, which reports them with
     * update type 1. Ids without a row are not created, and duplicate ids just repeat the same
     * update.
     */
    public static void markSynced(int userId, ArrayList<Integer> mangaIdList, long syncTime) {
        if (StringUtils.isEmptyList(mangaIdList)) {
            return;
        }

        String where = "userid = ? AND mangaid =?";

        // One ContentValues serves every update, because none of its values depends on the manga.
        ContentValues values = new ContentValues();
        values.put("isadd", 1);
        values.put("iscache", 1);
        values.put("synctime", syncTime);
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            for (int mangaId : mangaIdList) {
                String[] args = {String.valueOf(userId), String.valueOf(mangaId) };
                db.update("history_table", values, where, args);
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Collects up to size rows of the user whose iscache is 1, as upload beans whose update type
     * is the row's isadd value. With no ORDER BY, SQLite decides which rows fill the limit. size
     * is appended straight into the SQL: in SQLite a negative LIMIT means no limit, and 0 returns
     * nothing. On an error, the rows read so far are returned rather than null.
     */
    public static ArrayList<SaveReadhistoryBean> queryCachedEntries(int userId, int size) {
        ArrayList<SaveReadhistoryBean> caches = new ArrayList<>();
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor cursor = null;
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT\tmangaid,readsectionid,readsectionpage,readsectionapppage,synctime,isadd,isshowmoment")
                .append(" FROM history_table WHERE userid =? AND iscache =? LIMIT ")
                .append(size);

        String[] args = {String.valueOf(userId), String.valueOf(1) };
        try {
            cursor = db.rawQuery(sql.toString(), args);
            while (cursor.moveToNext()) {
                SaveReadhistoryBean bean = new SaveReadhistoryBean();
                bean.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("mangaid")));
                bean.setUpdateType(cursor.getInt(cursor.getColumnIndexOrThrow("isadd")));
                // synctime is sent as its decimal string, for example 1700 becomes "1700".
                bean.setLastUpdateTimestamp(String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("synctime"))));
                bean.setSectionId(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid")));
                bean.setSectionPage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage")));
                bean.setSectionApppage(cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage")));
                bean.setIsShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment")));
                caches.add(bean);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            DbHelper.closeCursor(cursor);
            DbHelper.releaseDatabase();
        }
        return caches;
    }

    /**
     * Refreshes manga metadata (name, cover, newest section, state, author) on the user's existing
     * rows in one transaction. No row is inserted, so mangas not in the history are skipped.
     * Reading progress, synctime, isadd and iscache are left untouched. Errors are logged and roll
     * back all updates.
     */
    public static void updateFromDetails(ArrayList<MangaDetailBean> mangaDetailList, int userId) {
        if (mangaDetailList == null || mangaDetailList.size() == 0) {
            return;
        }
        SQLiteDatabase db = DbHelper.getDatabase();
        try {
            db.beginTransaction();
            for (MangaDetailBean bean : mangaDetailList) {
                ContentValues values = new ContentValues();
                values.put("userid", userId);
                values.put("mangaid", bean.getMangaId());
                values.put("manganame", StringUtils.nullToEmpty(bean.getMangaName()));
                values.put("mangacover", StringUtils.nullToEmpty(bean.getMangaCoverimageUrl()));
                values.put("sectionname", StringUtils.nullToEmpty(bean.getMangaNewsectionName()));
                values.put("sectiontitle", StringUtils.nullToEmpty(bean.getMangaNewsectionTitle()));
                values.put("isnewest", bean.getMangaIsNewest());
                // isserialize is stored as the inverse of isover: isover 0 stores 1, and any other
                // value stores 0, so isover 1 and isover 2 both give 0.
                values.put("isserialize", bean.getMangaIsOver() == 0 ? 1 : 0);
                // Stored exactly as the bean provides it, without the DateUtils.toTimestamp step
                // that mergeEntries, saveEntry and applyServerSync apply to this column.
                values.put("mangaLastUpdateTime", StringUtils.nullToEmpty(bean.getMangaNewestTime()));
                values.put("chapterType", bean.getMangaSectionType());
                values.put("mangaHideReason", StringUtils.nullToEmpty(bean.getMangaHideReason()));
                values.put("isover", bean.getMangaIsOver());
                // Among the writers here, only this method sets mangaauthor, and it skips
                // nullToEmpty, so a null author stores NULL.
                values.put("mangaauthor", bean.getMangaAuthor());
                String updateWhereClause = "userid = ? AND mangaid =?";
                String[] whereArgs = {String.valueOf(userId), String.valueOf(bean.getMangaId()) };
                db.update("history_table", values, updateWhereClause, whereArgs);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DbHelper.releaseDatabase();
        }
    }

    /**
     * Applies a list of changed items for the user in one transaction, acting only on items of
     * readhistory type 0. Update type 1 deletes the row outright, with no synctime check. Any
     * other update type sets synctime and copies the update type into isadd, so 0 makes the row
     * visible again. iscache is not changed, so the row keeps its upload flag. Exceptions are
     * swallowed and roll back every change.
     */
    public static void applyChanges(int userId, ArrayList<SaveReadhistoryParentBean.ChangedReadhistory>
            changedMangaReadHistory) {
        if (StringUtils.isEmptyList(changedMangaReadHistory)) {
            return;
        }
        SQLiteDatabase db = DbHelper.getDatabase();
        try {
            db.beginTransaction();
            for (SaveReadhistoryParentBean.ChangedReadhistory
                    bean : changedMangaReadHistory) {
                if (bean.getReadhistoryType() == 0) {
                    if (bean.getUpdateType() == 1) {
                        db.delete("history_table", "userid = ? AND mangaid =? "
                                , new String[] {String.valueOf(userId), String.valueOf(bean.getMangaId()) });
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("userid", userId);
                        values.put("mangaid", bean.getMangaId());
                        values.put("synctime", StringUtils.parseLong(bean.getLastUpdateTimestamp()));
                        values.put("isadd", bean.getUpdateType());
                        db.update("history_table", values, "userid = ? AND mangaid =? "
                                , new String[] {String.valueOf(userId), String.valueOf(bean.getMangaId()) });
                    }

                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // ignored, the transaction is rolled back
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DbHelper.releaseDatabase();
        }
    }

    /**
     * Settles beans of the kind queryCachedEntries builds, in one transaction through
     * DatabaseManager. Update type 0 clears iscache, so the row is no longer collected. Type 1
     * deletes the row, which matches rows that markSynced or applyChanges set to isadd 1. Any
     * other type leaves the row as it is. Errors are logged and roll back all changes.
     */
    public static void markCacheState(int userId, ArrayList<SaveReadhistoryBean> cacheMangaHistory) {
        if (StringUtils.isEmptyList(cacheMangaHistory)) {
            return;
        }
        SQLiteDatabase db = null;
        String selection = "userid = ? AND mangaid =?";
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            for (SaveReadhistoryBean bean : cacheMangaHistory) {
                String[] args = {String.valueOf(userId), String.valueOf(bean.getMangaId()) };
                if (bean.getUpdateType() == 0) {
                    ContentValues values = new ContentValues();
                    values.put("iscache", 0);
                    db.update("history_table", values, selection, args);
                } else if (bean.getUpdateType() == 1) {
                    db.delete("history_table", selection, args);
                }


            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();

        }
    }

    /**
     * For each changed item that has collect info, copies the user's reading progress for that
     * manga onto it: section name, id and title, both page numbers, and synctime as the last read
     * time. Items without collect info, or without a history row, are left unchanged. The
     * transaction holds only reads, and a failure part way through is swallowed, so earlier items
     * stay filled and later ones do not.
     */
    public static void fillReadProgress(int userId, ArrayList<ChangedCollectEntity> changedMangaList) {
        if (StringUtils.isEmptyList(changedMangaList)) {
            return;
        }
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            for (ChangedCollectEntity changeItem : changedMangaList) {
                if (changeItem.getMangaCollectInfo() != null) {
                    cursor = db.rawQuery("SELECT readsection,readsectionid,readsectiontitle,readsectionpage"
                            + ",readsectionapppage,synctime"
                            + " FROM history_table"
                            + " WHERE userid =? AND mangaid"
                            + " =?  "
                            , new String[] {String.valueOf(userId), changeItem.getMangaCollectInfo().getMangaId
                            () + "" });
                    if (cursor.moveToNext()) {
                        changeItem.getMangaCollectInfo().setReadHistorySection(cursor.getString
                                (cursor.getColumnIndexOrThrow("readsection")));
                        changeItem.getMangaCollectInfo().setReadHistorySectionId(cursor.getInt
                                (cursor.getColumnIndexOrThrow("readsectionid")));
                        changeItem.getMangaCollectInfo().setReadHistorySectionTitle(cursor.getString
                                (cursor.getColumnIndexOrThrow("readsectiontitle")));
                        changeItem.getMangaCollectInfo().setReadHistorySectionAppPage(cursor.getInt
                                (cursor.getColumnIndexOrThrow("readsectionapppage")));
                        changeItem.getMangaCollectInfo().setReadHistorySectionPage(cursor.getInt
                                (cursor.getColumnIndexOrThrow("readsectionpage")));
                        // Read with getString; SQLite returns a stored integer as its decimal
                        // text, for example 900 as "900".
                        changeItem.getMangaCollectInfo().setMangaLastReadTime(cursor.getString
                                (cursor.getColumnIndexOrThrow("synctime")));
                    }
                    DbHelper.closeCursor(cursor);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // ignored, the transaction is rolled back
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DbHelper.closeCursor(cursor);
            DbHelper.releaseDatabase();
        }
    }

    /**
     * Fills download beans of offline type 0 from the user's history row in the same way
     * fillReadProgress fills collect info, and also copies chapterType and mangaHideReason. Beans
     * of any other offline type, or without a row, are left unchanged, and a swallowed failure
     * stops filling at that item.
     */
    public static void fillDownloadProgress(int userId, ArrayList<MangaDownloadBean> changedMangaList) {
        if (StringUtils.isEmptyList(changedMangaList)) {
            return;
        }
        SQLiteDatabase db = DbHelper.getDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            for (MangaDownloadBean changeItem : changedMangaList) {
                if (changeItem.getOfflineType() == 0) {
                    // SELECT * is used even though only eight columns are copied;
                    // getColumnIndexOrThrow needs each of them in the projection.
                    cursor = db.rawQuery("SELECT * "
                            + " FROM history_table"
                            + " WHERE userid =? AND mangaid"
                            + " =?  "
                            , new String[] {String.valueOf(userId), changeItem.getMangaId() + "" });
                    if (cursor.moveToNext()) {
                        changeItem.setReadHistorySection(cursor.getString
                                (cursor.getColumnIndexOrThrow("readsection")));
                        changeItem.setReadHistorySectionId(cursor.getInt
                                (cursor.getColumnIndexOrThrow("readsectionid")));
                        changeItem.setReadHistorySectionTitle(cursor.getString
                                (cursor.getColumnIndexOrThrow("readsectiontitle")));
                        changeItem.setReadHistorySectionAppPage(cursor.getInt
                                (cursor.getColumnIndexOrThrow("readsectionapppage")));
                        changeItem.setReadHistorySectionPage(cursor.getInt
                                (cursor.getColumnIndexOrThrow("readsectionpage")));
                        changeItem.setMangaLastReadTime(cursor.getString
                                (cursor.getColumnIndexOrThrow("synctime")));
                        changeItem.setMangaSectionType(cursor.getInt
                                (cursor.getColumnIndexOrThrow("chapterType")));
                        changeItem.setMangaHideReason(cursor.getString
                                (cursor.getColumnIndexOrThrow("mangaHideReason")));
                    }
                    DbHelper.closeCursor(cursor);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // ignored, the transaction is rolled back
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DbHelper.closeCursor(cursor);
            DbHelper.releaseDatabase();
        }
    }
}
