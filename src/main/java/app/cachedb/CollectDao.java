/*
 * Keeps a local copy of a user's book collection in txtcollect_table in step with server data and
 * with local edits. syncCollects merges a server change set but keeps any local row that is not
 * older than the server's timestamps. getChangedCollects and getCollectCount read this table
 * together with collect_table. Rows carry two flags: markCached sets txtiscollect and txtiscache
 * to 1, getCachedCollects reads back rows whose txtiscache is 1 with txtiscollect as the update
 * type, and applyCacheChanges then clears the flag or deletes the row. Multi-row writes run in one
 * transaction, so a caught failure rolls back every change of that call.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ng.mangazone.bean.read.GetCollectBean;
import com.ng.mangazone.bean.read.SaveCollectParentBean;
import com.ng.mangazone.bean.read.TxtCollectInfoBean;
import com.ng.mangazone.bean.read.TxtDetailBean;
import com.ng.mangazone.bean.read.TxtSaveCollectBean;
import com.ng.mangazone.entity.read.ChangedCollectEntity;
import com.ng.mangazone.entity.read.CollectInfoEntity;
import com.ng.mangazone.entity.read.TxtCollectInfoEntity;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.DateUtils;
import app.database.DatabaseManager;
import logging.Logger2;

import java.util.ArrayList;

/**
 * Each method pairs opening the database with a release in finally. Most use getDatabase and
 * releaseDatabase; markCached and applyCacheChanges use DatabaseManager's openDatabase and
 * closeDatabase instead.
 */
public class CollectDao extends DbHelper {


    /**
     * Removes every txtcollect_table row of the given user; collect_table is left as it is.
     */
    public static void clearUserCollects(int userId) {
        delete2("txtcollect_table", "txtuserid = ?", new String[]{String.valueOf(userId)});
    }


    /**
     * A null bean returns at once, before the database is opened. Exceptions are logged and
     * swallowed, so the caller cannot tell a rolled-back sync from one that succeeded.
     */
    public static void syncCollects(GetCollectBean getCollectBean, int userId) {
        if (getCollectBean == null) return;
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        try {
            // Every delete and insert below shares this transaction. If setTransactionSuccessful
            // is not reached, endTransaction in finally rolls all of them back.
            database.beginTransaction();
            //求本地要增加的和需要更新的
            ArrayList<GetCollectBean.ChangedCollect> changedCollects = getCollectBean.getChangedCollectInfo();
            if (changedCollects != null && changedCollects.size() > 0) {
                for (GetCollectBean.ChangedCollect changedCollect : changedCollects) {
                    // Only entries with a non-zero collect type that carry book info are written;
                    // other entries are skipped.
                    if (changedCollect.getCollectType() != 0 && changedCollect.getBookCollectInfo() != null) {
                        TxtCollectInfoBean txtBean = changedCollect.getBookCollectInfo();
                        ContentValues cv = new ContentValues();
                        cv.put("txtuserid", userId);
                        cv.put("txtbookid", txtBean.getBookId());
                        cv.put("txtbookname", StringUtils.nullToEmpty(txtBean.getBookName()));
                        cv.put("txtbookpic", StringUtils.nullToEmpty(txtBean.getBookCoverimageUrl()));
                        cv.put("txtsection", StringUtils.nullToEmpty(txtBean.getBookNewsectionName()));
                        cv.put("txtsectiontitle", StringUtils.nullToEmpty(txtBean.getBookNewsectionTitle()));
                        cv.put("txtisSerialize", txtBean.getBookIsSerialize());
                        cv.put("txtisnewest", txtBean.getBookIsNewest());
                        cv.put("txtchaptertype", txtBean.getBookSectionType());
                        cv.put("txtsync_time", StringUtils.nullToEmpty(txtBean.getLastUpdateTimestamp()));
                        // txtsync_time and txtupdate_time hold the two server times that the
                        // delete below compares on this and later syncs.
                        cv.put("txtupdate_time", DateUtils.toTimestamp(txtBean.getBookLastUpdatetime()));
                        cv.put("txtbookhidereason", StringUtils.nullToEmpty(txtBean.getBookHideReason()));
                        // A row built from server data starts with txtiscollect 0 and txtiscache
                        // 0. getCollectCount and getChangedCollects select on txtiscollect 0, and
                        // getCachedCollects skips rows with txtiscache 0. collecttype 1 makes
                        // getChangedCollects read the row back as a TxtCollectInfoEntity.
                        cv.put("txtiscollect", 0);
                        cv.put("txtiscache", 0);
                        cv.put("txtisshowmoment", 1);
                        cv.put("txtsortTimestamp", StringUtils.parseLong(txtBean.getSortTimestamp()));
                        cv.put("txtisover", txtBean.getBookIsOver());
                        cv.put("collecttype", 1);


                        //删除条件 txtuserid ==userId && txtbookid==bookId &&(服务器数据的时间要对 否则不删除)
                        int deleteCount = database.delete("txtcollect_table", "txtuserid = ? AND txtbookid =? AND (txtsync_time <? or txtupdate_time < ? ) ",
                                new String[]{String.valueOf(userId), String.valueOf(txtBean.getBookId()), txtBean.getLastUpdateTimestamp(), String.valueOf(DateUtils.toTimestamp(txtBean.getBookLastUpdatetime()))});
                        // The delete removes a row only if it is older than the server copy on
                        // either timestamp. For example, a local txtsync_time of 100 against a
                        // server value of 200 deletes the row, and the fresh values are inserted
                        // in its place. Equal or newer local times delete nothing.
                        if (deleteCount > 0) {
                            database.insert("txtcollect_table", null, cv);
                        } else if (deleteCount <= 0) {
                            // Nothing was deleted, so either the local row is at least as new as
                            // the server's or no row exists yet. The lookup inserts only in the
                            // second case, which leaves a newer local row untouched.
                            cursor = database.rawQuery("SELECT txtbookid FROM txtcollect_table WHERE txtuserid = ? AND txtbookid =?", new String[]{String.valueOf(userId), String.valueOf(txtBean.getBookId())});
                            if (!cursor.moveToNext()) {
                                database.insert("txtcollect_table", null, cv);
                            }
                            // The cursor is closed for each entry because the next entry reuses
                            // the same variable; the finally block closes whatever is still open.
                            closeCursor(cursor);
                        }
                    }
                }
            }

            //求本地要删除的
            ArrayList<GetCollectBean.RemovedCollect> removedCollectBeans = getCollectBean.getRemovedCollectInfo();
            if (removedCollectBeans != null && removedCollectBeans.size() > 0) {
                for (GetCollectBean.RemovedCollect removedCollectBean : removedCollectBeans) {
                    // Only removals of collect type 1 touch this table. They delete only where the
                    // local sync time is older than the removal's timestamp, so a row with an
                    // equal or newer sync time stays.
                    if (removedCollectBean.getCollectType() == 1) {
                        database.delete("txtcollect_table", "txtuserid = ? AND txtbookid =? AND (txtsync_time <? )",
                                new String[]{String.valueOf(userId), String.valueOf(removedCollectBean.getBookId()), String.valueOf(removedCollectBean.getLastUpdateTimestamp())});
                    }
                }
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            closeCursor(cursor);
            releaseDatabase();
        }
    }

    /**
     * Counts the user's rows with txtiscollect 0 in txtcollect_table plus rows with iscollect 0 in
     * collect_table. UNION, unlike the UNION ALL in getChangedCollects, drops rows that match in
     * every column, so this count can be smaller than that list's size. A failed query returns 0.
     */
    public static synchronized int getCollectCount(int userId) {
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            String sql = "SELECT * FROM txtcollect_table WHERE txtuserid =? AND txtiscollect =?  UNION SELECT * FROM collect_table WHERE userid =? AND iscollect =? ";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId), String.valueOf(0), String.valueOf(userId), String.valueOf(0)});

            count = cursor.getCount();
            Logger2.info("getCollectCount: " + count);
        } catch (Exception e) {
            Logger2.error("getCollectCount: " + e.getMessage());
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return count;
    }

    /**
     * Lists both tables' rows whose collect flag is 0, highest sort timestamp first. It returns an
     * empty list when there are none and null when any read fails, so callers must tell the two
     * apart.
     */
    public static ArrayList<ChangedCollectEntity> getChangedCollects(int userId) {
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        ArrayList<ChangedCollectEntity> changedCollectEntities = new ArrayList<ChangedCollectEntity>();
        try {
            // In a compound SELECT the result column names come from the first SELECT, so
            // collect_table rows are read below under txtcollect_table's column names, and ORDER
            // BY txtsortTimestamp sorts the whole union. SELECT * on both sides requires both
            // tables to have the same number of columns.
            String sql = "SELECT * FROM txtcollect_table WHERE txtuserid =? AND txtiscollect =?  UNION ALL SELECT * FROM collect_table WHERE userid =? AND iscollect =?  ORDER BY txtsortTimestamp DESC";
            cursor = database.rawQuery(sql,
                    new String[]{String.valueOf(userId), String.valueOf(0), String.valueOf(userId), String.valueOf(0)});
            while (cursor.moveToNext()) {
                ChangedCollectEntity changedCollectEntity = new ChangedCollectEntity();
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column; the
                // catch then turns the whole call into null.
                int collectType = cursor.getInt(cursor.getColumnIndexOrThrow("collecttype"));
                changedCollectEntity.setCollectType(collectType);
                // collecttype picks the entity: 0 fills a CollectInfoEntity, 1 fills a
                // TxtCollectInfoEntity, and any other value adds an entry that carries only its
                // type.
                if (collectType == 0) {
                    CollectInfoEntity collectInfoEntity = new CollectInfoEntity();
                    collectInfoEntity.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                    collectInfoEntity.setMangaName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    collectInfoEntity.setMangaIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    collectInfoEntity.setMangaCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    collectInfoEntity.setMangaNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    collectInfoEntity.setMangaNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    collectInfoEntity.setMangaLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    collectInfoEntity.setMangaSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    collectInfoEntity.setLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    collectInfoEntity.setMangaIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("txtisSerialize")));
                    collectInfoEntity.setMangaHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    collectInfoEntity.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    collectInfoEntity.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
                    collectInfoEntity.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                    collectInfoEntity.setMangaIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
                    changedCollectEntity.setMangaCollectInfo(collectInfoEntity);
                } else if (collectType == 1) {
                    TxtCollectInfoEntity txtCollectInfoEntity = new TxtCollectInfoEntity();
                    txtCollectInfoEntity.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                    txtCollectInfoEntity.setBookName(cursor.getString(cursor.getColumnIndexOrThrow("txtbookname")));
                    txtCollectInfoEntity.setBookIsNewest(cursor.getInt(cursor.getColumnIndexOrThrow("txtisnewest")));
                    txtCollectInfoEntity.setBookCoverimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("txtbookpic")));
                    txtCollectInfoEntity.setBookNewsectionName(cursor.getString(cursor.getColumnIndexOrThrow("txtsection")));
                    txtCollectInfoEntity.setBookNewsectionTitle(cursor.getString(cursor.getColumnIndexOrThrow("txtsectiontitle")));
                    txtCollectInfoEntity.setBookLastUpdatetime(cursor.getString(cursor.getColumnIndexOrThrow("txtupdate_time")));
                    txtCollectInfoEntity.setBookSectionType(cursor.getInt(cursor.getColumnIndexOrThrow("txtchaptertype")));
                    txtCollectInfoEntity.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                    txtCollectInfoEntity.setBookIsSerialize(cursor.getInt(cursor.getColumnIndexOrThrow("txtisSerialize")));
                    txtCollectInfoEntity.setBookHideReason(cursor.getString(cursor.getColumnIndexOrThrow("txtbookhidereason")));
                    txtCollectInfoEntity.setIsCollect(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                    txtCollectInfoEntity.setIsCache(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscache")));
                    txtCollectInfoEntity.setIsshowmoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                    txtCollectInfoEntity.setBookIsOver(cursor.getInt(cursor.getColumnIndexOrThrow("txtisover")));
                    changedCollectEntity.setBookCollectInfo(txtCollectInfoEntity);
                }
                changedCollectEntities.add(changedCollectEntity);
            }
        } catch (Exception e) {
            Logger2.logException(e);
            // finally still runs after this return, so the cursor and database are released before
            // null reaches the caller.
            return null;
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }

        return changedCollectEntities;
    }


    /**
     * Reads at most limit of the user's rows that have txtiscache 1, each as a TxtSaveCollectBean.
     * If the read fails part way, the rows read so far are returned rather than null.
     */
    public static ArrayList<TxtSaveCollectBean> getCachedCollects(int userId, int limit) {
        // limit is spliced into the statement rather than bound. SQLite treats a negative LIMIT as
        // no limit, so -1 returns every cached row.
        String sql = "SELECT txtbookid,txtsync_time,txtiscollect,txtisshowmoment FROM txtcollect_table WHERE txtuserid =? AND txtiscache =? LIMIT "
                + limit;
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(1)};
        ArrayList<TxtSaveCollectBean> cachedCollects = new ArrayList<TxtSaveCollectBean>();
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                TxtSaveCollectBean txtSaveCollectBean = new TxtSaveCollectBean();
                txtSaveCollectBean.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("txtbookid")));
                // The stored txtiscollect value becomes the update type, the field on which
                // applyCacheChanges chooses between 0 and 1.
                txtSaveCollectBean.setUpdateType(cursor.getInt(cursor.getColumnIndexOrThrow("txtiscollect")));
                txtSaveCollectBean.setLastUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("txtsync_time")));
                txtSaveCollectBean.setIsShowMoment(cursor.getInt(cursor.getColumnIndexOrThrow("txtisshowmoment")));
                cachedCollects.add(txtSaveCollectBean);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }

        return cachedCollects;
    }


    /**
     * Flags each listed book of the user with txtiscollect 1, txtiscache 1 and the given sync
     * time. This makes the book show up in getCachedCollects and drop out of getCollectCount and
     * getChangedCollects. A book id with no row changes nothing, because update inserts no rows.
     */
    public static boolean markCached(int userId, ArrayList<Integer> bookIds, long timestamp) {
        ContentValues cv = new ContentValues();
        cv.put("txtiscollect", 1);
        cv.put("txtiscache", 1);
        cv.put("txtsync_time", timestamp);

        SQLiteDatabase database = null;
        try {
            database = DatabaseManager.getInstance().openDatabase();
            database.beginTransaction();
            // A null list or a null element throws inside the try. The exception is logged and the
            // transaction rolls back, so no book is flagged.
            for (int bookId : bookIds) {
                database.update("txtcollect_table", cv, "txtuserid = ? AND txtbookid =?",
                        new String[]{String.valueOf(userId), String.valueOf(bookId)});

            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return false;
    }


    /**
     * Refreshes display details only for books the user already has rows for, because update never
     * creates a row. The sync time and the collect and cache flags are left as they are. A null or
     * empty list returns before the database is opened.
     */
    public static void updateDetails(ArrayList<TxtDetailBean> detailBeans, int userId) {
        if (detailBeans == null || detailBeans.size() == 0) return;
        SQLiteDatabase database = getDatabase();
        try {
            database.beginTransaction();

            for (TxtDetailBean txtDetailBean : detailBeans) {
                ContentValues cv = new ContentValues();
                cv.put("txtuserid", userId);
                cv.put("txtbookid", txtDetailBean.getBookId());
                cv.put("txtbookname", StringUtils.nullToEmpty(txtDetailBean.getBookName()));
                cv.put("txtbookpic", StringUtils.nullToEmpty(txtDetailBean.getBookCoverimageUrl()));
                cv.put("txtsection", StringUtils.nullToEmpty(txtDetailBean.getBookNewsectionName()));
                cv.put("txtsectiontitle", StringUtils.nullToEmpty(txtDetailBean.getBookNewsectionTitle()));
                cv.put("txtisnewest", txtDetailBean.getBookIsNewest());
                // A book still being serialized is one that is not over.
                cv.put("txtisSerialize", txtDetailBean.getBookIsOver() == 0 ? 1 : 0);
                cv.put("txtchaptertype", txtDetailBean.getBookSectionType());
                // The book's newest time goes through DateUtils.toTimestamp, as syncCollects does
                // for its update time, so the txtupdate_time comparison in syncCollects sees
                // values of the same kind.
                cv.put("txtupdate_time", DateUtils.toTimestamp(txtDetailBean.getBookNewestTime()));
                cv.put("txtbookhidereason", StringUtils.nullToEmpty(txtDetailBean.getBookHideReason()));
                cv.put("txtisover", txtDetailBean.getBookIsOver());
                //更新
                database.update("txtcollect_table", cv, "txtuserid = ? AND txtbookid =?",
                        new String[]{String.valueOf(userId), String.valueOf(txtDetailBean.getBookId())});

            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            releaseDatabase();
        }


    }


    /**
     * Applies the user's own edits for collect type 1 only; other types are ignored. Update type 1
     * deletes the row. Any other update type is stored in txtiscollect together with the new sync
     * time, and only on a row that already exists.
     */
    public static void saveCollects(int userId, ArrayList<SaveCollectParentBean.ChangedCollect> saveCollects) {
        if (!StringUtils.isEmptyList(saveCollects)) {
            SQLiteDatabase database = getDatabase();
            try {
                database.beginTransaction();

                for (SaveCollectParentBean.ChangedCollect saveTxtCollectBean : saveCollects) {
                    if (saveTxtCollectBean.getCollectType() == 1) {
                        if (saveTxtCollectBean.getUpdateType() == 1) {
                            database.delete("txtcollect_table", "txtuserid = ? AND txtbookid =? ",
                                    new String[]{String.valueOf(userId), String.valueOf(saveTxtCollectBean.getBookId())});
                        } else {
                            ContentValues cv = new ContentValues();
                            cv.put("txtuserid", userId);
                            cv.put("txtbookid", saveTxtCollectBean.getBookId());
                            cv.put("txtsync_time", StringUtils.nullToEmpty(saveTxtCollectBean.getLastUpdateTimestamp()));
                            cv.put("txtiscollect", saveTxtCollectBean.getUpdateType());
                            database.update("txtcollect_table", cv, "txtuserid = ? AND txtbookid =? ",
                                    new String[]{String.valueOf(userId), String.valueOf(saveTxtCollectBean.getBookId())});

                        }
                    }

                }

                database.setTransactionSuccessful();
            } catch (Exception e) {

            } finally {
                // This also runs on failure. With no success mark, endTransaction rolls back every
                // delete and update of this call, and the exception caught above is not logged.
                if (database != null) {
                    database.endTransaction();
                }
                releaseDatabase();
            }
        }
    }


    /**
     * Settles cached entries. Update type 0 keeps the row and clears txtiscache, so the row leaves
     * getCachedCollects. Type 1 deletes the row, and any other type leaves it alone. An empty list
     * opens no database.
     */
    public static void applyCacheChanges(int userId, ArrayList<TxtSaveCollectBean> list) {
        if (!StringUtils.isEmptyList(list)) {
            SQLiteDatabase database = null;
            try {
                database = DatabaseManager.getInstance().openDatabase();
                database.beginTransaction();
                for (TxtSaveCollectBean txtSaveCollectBean : list) {
                    String[] whereArgs = new String[]{String.valueOf(userId), String.valueOf(txtSaveCollectBean.getBookId())};
                    if (txtSaveCollectBean.getUpdateType() == 0) {
                        ContentValues cv = new ContentValues();
                        cv.put("txtiscache", 0);
                        database.update("txtcollect_table", cv, "txtuserid = ? AND txtbookid =?", whereArgs);
                    } else if (txtSaveCollectBean.getUpdateType() == 1) {
                        database.delete("txtcollect_table", "txtuserid = ? AND txtbookid =?", whereArgs);

                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.logException(e);
            } finally {
                if (database != null) {
                    database.endTransaction();
                }
                DatabaseManager.getInstance().closeDatabase();
            }
        }
    }
}
