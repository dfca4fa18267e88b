/*
 * Caches a user's manga collection in the SQLite table collect_table and keeps it in step with a
 * server. Local edits through saveCollect, updateCollectState and markCollected set iscache to 1.
 * getPendingCache reads those rows for upload, and applyCollectUpdates and markCacheSynced apply
 * the reply by clearing iscache or deleting rows. Server pulls are merged by applyCollectChanges
 * and updateMangaDetails, keyed by the pair userid and mangaid. getCollectList and isCollected see
 * only rows whose iscollect is 0, and getCollectList joins each row with the user's history_table
 * entry for reading progress.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ng.mangazone.bean.read.CollectInfoBean;
import com.ng.mangazone.bean.read.GetCollectBean;
import com.ng.mangazone.bean.read.MangaDetailBean;
import com.ng.mangazone.bean.read.SaveCollectBean;
import com.ng.mangazone.bean.read.SaveCollectParentBean;
import com.ng.mangazone.entity.read.CollectInfoEntity;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.StringUtils;

import app.database.DatabaseManager;
import logging.Logger2;

import java.util.ArrayList;

/**
 * 我的收藏数据库缓存模块
 */

public class CollectCache extends DbHelper {

    /**
     * Removes every collect_table row of the given user, whatever its iscollect or iscache value,
     * so rows still waiting for upload are removed as well.
     */
    public static void deleteByUser(int userId) {
        delete2("collect_table", "userid = ?", new String[]{String.valueOf(userId)});
    }

    /**
     * 获取到的所有收藏数据
     */
    public static ArrayList<CollectInfoEntity> getCollectList(int userId) {
        // Stays empty when the user has no matching rows, but is replaced by null if the query
        // fails, so callers must handle both an empty list and null.
        ArrayList<CollectInfoEntity> data = new ArrayList<>();
        SQLiteDatabase db = getDatabase();
        // Binds userid and iscollect 0. Rows set to 1 by markCollected, or by updateCollectState
        // with state 1, are left out of the list.
        String[] args = {String.valueOf(userId), String.valueOf(0)};
        Cursor cursor = null;
        try {
            // The LEFT JOIN keeps collection rows that have no reading history; for those rows the
            // history columns are null. A manga with several history rows for the same user yields
            // one entity per history row. The newest sortTimestamp comes first.
            String sql = "SELECT collect_table.*,history_table.readsection,history_table.readsectionid,history_table.readsectiontitle,history_table.readsectionpage,history_table.readsectionapppage,history_table.synctime FROM collect_table LEFT JOIN history_table ON collect_table.mangaid = history_table.mangaid AND collect_table.userid = history_table.userid WHERE collect_table.userid =? AND collect_table.iscollect =? order by collect_table.sortTimestamp DESC";
            cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                CollectInfoEntity entity = new CollectInfoEntity();
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("mangaid"));
                entity.setMangaId(id);
                String name = cursor.getString(cursor.getColumnIndexOrThrow("manganame"));
                entity.setMangaName(name);
                int isnewest = cursor.getInt(cursor.getColumnIndexOrThrow("isnewest"));
                entity.setMangaIsNewest(isnewest);
                String mangapic = cursor.getString(cursor.getColumnIndexOrThrow("mangapic"));
                entity.setMangaCoverimageUrl(mangapic);
                String section = cursor.getString(cursor.getColumnIndexOrThrow("section"));
                entity.setMangaNewsectionName(section);
                String mangaNewsectionTitle = cursor.getString(cursor.getColumnIndexOrThrow("sectiontitle"));
                entity.setMangaNewsectionTitle(mangaNewsectionTitle);
                String mangaLastUpdatetime = cursor.getString(cursor.getColumnIndexOrThrow("update_time"));
                entity.setMangaLastUpdatetime(mangaLastUpdatetime);
                int sectionType = cursor.getInt(cursor.getColumnIndexOrThrow("chaptertype"));
                entity.setMangaSectionType(sectionType);
                // The local sync_time becomes the entity's last update time. The history table's
                // synctime, read further down, becomes the last read time.
                String sortTime = cursor.getString(cursor.getColumnIndexOrThrow("sync_time"));
                entity.setLastUpdatetime(sortTime);
                int isSerialize = cursor.getInt(cursor.getColumnIndexOrThrow("isSerialize"));
                entity.setMangaIsSerialize(isSerialize);
                String hidereason = cursor.getString(cursor.getColumnIndexOrThrow("mangahidereason"));
                entity.setMangaHideReason(hidereason);
                int collected = cursor.getInt(cursor.getColumnIndexOrThrow("iscollect"));
                entity.setIsCollect(collected);
                int cache = cursor.getInt(cursor.getColumnIndexOrThrow("iscache"));
                entity.setIsCache(cache);
                int isshowmoment = cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment"));
                entity.setIsshowmoment(isshowmoment);
                int over = cursor.getInt(cursor.getColumnIndexOrThrow("isover"));
                entity.setMangaIsOver(over);
                // These columns come from history_table through the join and are null when no
                // history row matched.
                String readsection    = cursor.getString(cursor.getColumnIndexOrThrow("readsection"));
                entity.setReadHistorySection(readsection);
                int readsectionid    = cursor.getInt(cursor.getColumnIndexOrThrow("readsectionid"));
                entity.setReadHistorySectionId(readsectionid);
                String readsectiontitle    = cursor.getString(cursor.getColumnIndexOrThrow("readsectiontitle"));
                entity.setReadHistorySectionTitle(readsectiontitle);
                int readsectionappage    = cursor.getInt(cursor.getColumnIndexOrThrow("readsectionapppage"));
                entity.setReadHistorySectionAppPage(readsectionappage);
                int readsectionpage    = cursor.getInt(cursor.getColumnIndexOrThrow("readsectionpage"));
                entity.setReadHistorySectionPage(readsectionpage);
                String lastreadtime = cursor.getString(cursor.getColumnIndexOrThrow("synctime"));
                entity.setMangaLastReadTime(lastreadtime);
                data.add(entity);
            }
        } catch (Exception e) {
            Logger2.logException(e);
            // Any failure discards the rows read so far, including a missing column reported by
            // getColumnIndexOrThrow.
            data = null;
        } finally {
            // Runs on both success and failure, so each getDatabase call is paired with
            // releaseDatabase.
            closeCursor(cursor);
            releaseDatabase();
        }
        return data;
    }

    /**
     * Checks whether the user has a row for the manga with iscollect 0. A query failure is logged
     * and reported as false, the same answer as not found.
     */
    public static boolean isCollected(int userId, int mangaid) {
        String[] args = {String.valueOf(userId), String.valueOf(mangaid), String.valueOf(0)};
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT mangaid FROM collect_table WHERE userid = ? AND mangaid =? AND iscollect =?",args);
            // One matching row is enough. The finally block still closes the cursor and releases
            // the database after this return.
            if (cursor.moveToNext()){
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return false;
    }

    /**
     * 保存收藏列表
     */
    public static void saveCollectList(int userId, int mangaid) {
        // Works from the user's rows with iscollect 0 as read by getCollectList, which has already
        // released its own database handle. It stops early when that read finds no rows or fails.
        ArrayList<CollectInfoEntity> list = getCollectList(userId);
        if (StringUtils.isEmptyList(list)) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            // The loop's deletes and inserts commit together at setTransactionSuccessful. An early
            // return or an exception leaves the transaction unmarked, so endTransaction in finally
            // discards them.
            db.beginTransaction();
            for (CollectInfoEntity entity : list) {
                if (entity.getIsCollect() == 1) {
                    // 不提交事务，之前的修改全部回滚
                    return;
                }
                ContentValues cv = new ContentValues();
                cv.put("userid", mangaid);
                cv.put("mangaid", entity.getMangaId());
                cv.put("manganame", StringUtils.nullToEmpty(entity.getMangaName()));
                cv.put("mangapic", StringUtils.nullToEmpty(entity.getMangaCoverimageUrl()));
                cv.put("section", StringUtils.nullToEmpty(entity.getMangaNewsectionName()));
                cv.put("sectiontitle", StringUtils.nullToEmpty(entity.getMangaNewsectionTitle()));
                cv.put("isSerialize", entity.getMangaIsSerialize());
                cv.put("isnewest", entity.getMangaIsNewest());
                cv.put("chaptertype", entity.getMangaSectionType());
                cv.put("sync_time", StringUtils.nullToEmpty(entity.getLastUpdatetime()));
                cv.put("update_time", DateUtils.toTimestamp(entity.getMangaLastUpdatetime()));
                cv.put("mangahidereason", StringUtils.nullToEmpty(entity.getMangaHideReason()));
                cv.put("iscollect", 0);
                cv.put("iscache", 1);
                cv.put("isshowmoment", entity.getIsshowmoment());
                cv.put("sortTimestamp", StringUtils.parseLong(entity.getSortTimestamp()));
                cv.put("isover", entity.getMangaIsOver());
                cv.put("collecttype", 0);
                // The stored row is replaced only if it is older on either stamp. For example, a
                // stored sync_time of 100 checked against 200 matches, so the row is deleted and
                // rebuilt from cv.
                String where = "userid = ? AND mangaid =? AND (sync_time <? or update_time < ? ) ";
                String[] args = {String.valueOf(mangaid), String.valueOf(entity.getMangaId()), entity.getLastUpdatetime(), entity.getMangaLastUpdatetime()};
                int line = db.delete("collect_table", where, args);
                if (line > 0){
                    db.insert("collect_table",null,cv);
                } else {
                    if (line <= 0) {
                        cursor = db.rawQuery("SELECT mangaid FROM collect_table WHERE userid = ? AND mangaid =?",new String[]{String.valueOf(mangaid), String.valueOf(entity.getMangaId())});
                        if (!cursor.moveToNext()) {
                            db.insert("collect_table",null,cv);
                        }
                    }
                }
                // The cursor variable is reused on the next pass, so it is closed here each time.
                // The finally block closes the last cursor if an exception occurs.
                closeCursor(cursor);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            closeCursor(cursor);
            releaseDatabase();
        }
    }

    /**
     * 保存收藏单一实体
     */
    public static boolean saveCollect(CollectInfoBean bean, int userId, boolean showMoments) {
        if (bean == null) return false;
        boolean success = true;
        // A row is identified by the pair userid and mangaid. The method updates first and inserts
        // only when nothing matched.
        String where = "userid = ? AND mangaid =? ";
        String[] args = {String.valueOf(userId), String.valueOf(bean.getMangaId())};
        ContentValues cv = new ContentValues();
        cv.put("userid", userId);
        cv.put("mangaid", bean.getMangaId());
        cv.put("manganame", StringUtils.nullToEmpty(bean.getMangaName()));
        cv.put("mangapic", StringUtils.nullToEmpty(bean.getMangaCoverimageUrl()));
        // Optional fields are put only when they are non-empty. An update therefore keeps the
        // row's stored section, title, update_time and hide reason instead of blanking them, while
        // an insert leaves those columns unset.
        if (!StringUtils.isEmpty(bean.getMangaNewsectionName())) {
            cv.put("section", StringUtils.nullToEmpty(bean.getMangaNewsectionName()));
        }
        if (!StringUtils.isEmpty(bean.getMangaNewsectionTitle())) {
            cv.put("sectiontitle", StringUtils.nullToEmpty(bean.getMangaNewsectionTitle()));
        }
        cv.put("isSerialize", bean.getMangaIsSerialize());
        cv.put("isnewest", bean.getMangaIsNewest());
        cv.put("chaptertype", bean.getMangaSectionType());
        cv.put("sync_time", StringUtils.parseLong(bean.getLastUpdateTimestamp()));
        if (!StringUtils.isEmpty(bean.getMangaLastUpdatetime()))
            cv.put("update_time", DateUtils.toTimestamp(bean.getMangaLastUpdatetime()));
        if (!StringUtils.isEmpty(bean.getMangaHideReason()))
            cv.put("mangahidereason", StringUtils.nullToEmpty(bean.getMangaHideReason()));
        cv.put("iscollect", 0);
        // iscache 1 marks the row as a local change that getPendingCache will return for upload.
        cv.put("iscache", 1);
        cv.put("isshowmoment", showMoments ? 1 : 0);
        // The sort key is the later of the converted update time and the parsed sync stamp. For
        // example, 1000 and 1500 give 1500. Without an update time, the sync stamp alone is used.
        if (!StringUtils.isEmpty(bean.getMangaLastUpdatetime()))
            cv.put("sortTimestamp", Math.max(DateUtils.toTimestamp(bean.getMangaLastUpdatetime()), StringUtils.parseLong(bean.getLastUpdateTimestamp())));
        else
            cv.put("sortTimestamp", StringUtils.parseLong(bean.getLastUpdateTimestamp()));
        cv.put("isover", bean.getMangaIsOver());
        cv.put("collecttype", 0);
        // A result of zero rows means there is no row yet for this user and manga.
        int rows = update2("collect_table", cv, where, args);
        if (rows <= 0) {
            // When the insert path is taken, success depends on insert returning a positive row
            // id. A matching update leaves success true.
            success = insert("collect_table", null, cv) > 0;
        }
        return success;
    }

    /**
     * Merges a server pull in one transaction. Changed entries are written as synced rows, and
     * removed entries delete local rows that are older than the removal.
     */
    public static void applyCollectChanges(GetCollectBean bean, int userId) {
        if (bean == null) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            ArrayList<GetCollectBean.ChangedCollect> changedCollects = bean.getChangedCollectInfo();
            if (changedCollects != null && changedCollects.size() > 0) {
                for (GetCollectBean.ChangedCollect changed : changedCollects) {
                    // Only entries whose collectType is not 1 and that carry collect info are
                    // stored. The rest are skipped.
                    if (changed.getCollectType() == 1 || changed.getMangaCollectInfo() == null) {
                        continue;
                    }
                    CollectInfoBean collectInfo = changed.getMangaCollectInfo();
                    ContentValues cv = new ContentValues();
                    cv.put("userid", userId);
                    cv.put("mangaid", collectInfo.getMangaId());
                    cv.put("manganame", StringUtils.nullToEmpty(collectInfo.getMangaName()));
                    cv.put("mangapic", StringUtils.nullToEmpty(collectInfo.getMangaCoverimageUrl()));
                    cv.put("section", StringUtils.nullToEmpty(collectInfo.getMangaNewsectionName()));
                    cv.put("sectiontitle", StringUtils.nullToEmpty(collectInfo.getMangaNewsectionTitle()));
                    cv.put("isSerialize", collectInfo.getMangaIsSerialize());
                    cv.put("isnewest", collectInfo.getMangaIsNewest());
                    cv.put("chaptertype", collectInfo.getMangaSectionType());
                    cv.put("sync_time", StringUtils.nullToEmpty(collectInfo.getLastUpdateTimestamp()));
                    cv.put("update_time", DateUtils.toTimestamp(collectInfo.getMangaLastUpdatetime()));
                    cv.put("mangahidereason", StringUtils.nullToEmpty(collectInfo.getMangaHideReason()));
                    cv.put("iscollect", 0);
                    // iscache 0 marks the row as already in step with the server, so
                    // getPendingCache will not return it. isshowmoment is always 1 on this path.
                    cv.put("iscache", 0);
                    cv.put("isshowmoment", 1);
                    cv.put("sortTimestamp", StringUtils.parseLong(collectInfo.getSortTimestamp()));
                    cv.put("isover", collectInfo.getMangaIsOver());
                    cv.put("collecttype", 0);
                    // Uses the same replace-if-older rule as saveCollectList. The row is rebuilt
                    // when its sync_time is below the server stamp or its update_time is below the
                    // converted server time. Otherwise cv is inserted only if no row exists.
                    String where = "userid = ? AND mangaid =? AND (sync_time <? or update_time < ? ) ";
                    String[] wheres = {String.valueOf(userId), String.valueOf(collectInfo.getMangaId()), collectInfo.getLastUpdateTimestamp(), String.valueOf(DateUtils.toTimestamp(collectInfo.getMangaLastUpdatetime()))};
                    int line = db.delete("collect_table", where, wheres);
                    if (line > 0) {
                        db.insert("collect_table", null, cv);
                    } else if (line <= 0) {
                        cursor = db.rawQuery("SELECT mangaid FROM collect_table WHERE userid = ? AND mangaid =?",new String[]{String.valueOf(userId), String.valueOf(collectInfo.getMangaId())});
                        if (!cursor.moveToNext()) {
                            db.insert("collect_table", null, cv);
                        }
                    }
                    closeCursor(cursor);
                }
            }
            ArrayList<GetCollectBean.RemovedCollect> removedList = bean.getRemovedCollectInfo();
            if (removedList != null && removedList.size() > 0) {
                for (GetCollectBean.RemovedCollect removedCollect : removedList) {
                    // Removals apply only to collectType 0, and only when the local sync_time is
                    // below the server's removal stamp. For example, a local 300 against a removal
                    // stamp of 200 keeps the row.
                    if (removedCollect.getCollectType() == 0) {
                        String where = "userid = ? AND mangaid =? AND (sync_time <? )";
                        String[] wheres = {String.valueOf(userId), String.valueOf(removedCollect.getMangaId()), String.valueOf(removedCollect.getLastUpdateTimestamp())};
                        db.delete("collect_table", where, wheres);
                    }
                }
            }
            // Reached only when no exception occurred. On failure, the whole pull, changes and
            // removals together, is rolled back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            closeCursor(cursor);
            releaseDatabase();
        }
    }

    /**
     * Records a new collect state for one manga and flags the row for upload with iscache 1 and
     * the given sync time. Returns false when there is no row for the user and manga, because no
     * row is created.
     */
    public static boolean updateCollectState(int userId, int mangaid, int state, long syntime) {
        boolean success = true;
        String where = "userid = ? AND mangaid =?";
        String[] args = {String.valueOf(userId), String.valueOf(mangaid)};
        ContentValues cv = new ContentValues();
        cv.put("iscollect", state);
        cv.put("iscache", 1);
        cv.put("sync_time", syntime);
        int rows = update2("collect_table", cv, where, args);
        if (rows <= 0) {
            success = false;
        }
        return success;
    }

    /**
     * Returns up to limit rows whose iscache is 1. Each becomes a SaveCollectBean whose update
     * type is the row's iscollect value.
     */
    public static ArrayList<SaveCollectBean> getPendingCache(int userId, int limit) {
        // limit is appended as text, so a limit of 20 gives "iscache =? LIMIT 20". userid and
        // iscache stay as bound parameters.
        String where = "userid =? AND iscache =? LIMIT " + limit;
        String[] args = {String.valueOf(userId), String.valueOf(1)};
        String sql = "SELECT mangaid,sync_time,iscollect,isshowmoment FROM collect_table WHERE " + where;
        ArrayList<SaveCollectBean> collectList = new ArrayList<>();
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                SaveCollectBean entity = new SaveCollectBean();
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("mangaid"));
                entity.setMangaId(id);
                int state = cursor.getInt(cursor.getColumnIndexOrThrow("iscollect"));
                entity.setUpdateType(state);
                String updatetime = cursor.getString(cursor.getColumnIndexOrThrow("sync_time"));
                entity.setLastUpdateTimestamp(updatetime);
                int ismoment = cursor.getInt(cursor.getColumnIndexOrThrow("isshowmoment"));
                entity.setIsShowMoment(ismoment);
                collectList.add(entity);
            }
        } catch (Exception e) {
            // Unlike getCollectList, a failure here keeps the beans read so far and returns that
            // partial, possibly empty, list instead of null.
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return collectList;
    }

    /**
     * Sets iscollect 1, iscache 1 and the sync time on each listed manga's row in one transaction.
     * Ids without a row are passed over, because the update matches nothing.
     */
    public static boolean markCollected(int userId, ArrayList<Integer> mangaIds,long syntime) {
        String where = "userid = ? AND mangaid =?";
        ContentValues cv = new ContentValues();
        cv.put("iscollect", 1);
        cv.put("iscache", 1);
        cv.put("sync_time", syntime);
        SQLiteDatabase db = null;
        try {
            // The database is opened through DatabaseManager instead of getDatabase, and closed
            // the same way in finally.
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            // A null list throws here inside the try block. The exception is logged and the empty
            // transaction is rolled back.
            for (int id : mangaIds) {
                String[] args = {String.valueOf(userId), String.valueOf(id)};
                db.update("collect_table", cv, where, args);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return false;
    }

    /**
     * Refreshes the details of manga already in the user's table. It only updates rows, so details
     * for manga with no row are dropped. Collect state, iscache, sync_time and sortTimestamp are
     * left unchanged.
     */
    public static void updateMangaDetails(ArrayList<MangaDetailBean> mangaDetailBeans, int userId) {
        if (mangaDetailBeans == null || mangaDetailBeans.size() == 0) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        try {
            db.beginTransaction();
            for (MangaDetailBean entity : mangaDetailBeans) {
                ContentValues cv = new ContentValues();
                cv.put("userid", userId);
                cv.put("mangaid", entity.getMangaId());
                cv.put("manganame", StringUtils.nullToEmpty(entity.getMangaName()));
                cv.put("mangapic", StringUtils.nullToEmpty(entity.getMangaCoverimageUrl()));
                cv.put("section", StringUtils.nullToEmpty(entity.getMangaNewsectionName()));
                cv.put("sectiontitle", StringUtils.nullToEmpty(entity.getMangaNewsectionTitle()));
                cv.put("isnewest", entity.getMangaIsNewest());
                // isSerialize is derived from isover: an isover of 0 gives 1, and any other value,
                // such as 1, gives 0.
                cv.put("isSerialize", entity.getMangaIsOver() == 0 ? 1 : 0);
                cv.put("chaptertype", entity.getMangaSectionType());
                // The newest-chapter time is stored as a converted timestamp in update_time, the
                // same form that saveCollect writes.
                long lastup = DateUtils.toTimestamp(entity.getMangaNewestTime());
                cv.put("update_time", lastup);
                cv.put("mangahidereason", StringUtils.nullToEmpty(entity.getMangaHideReason()));
                cv.put("isover", entity.getMangaIsOver());
                String where = "userid = ? AND mangaid =?";
                String[] args = {String.valueOf(userId), String.valueOf(entity.getMangaId())};
                db.update("collect_table", cv, where, args);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            releaseDatabase();
        }
    }

    /**
     * Applies the server's answer to an upload batch in one transaction, keyed by userid and
     * mangaid. Any exception rolls the batch back without being logged.
     */
    public static void applyCollectUpdates(int userId, ArrayList<SaveCollectParentBean.ChangedCollect> changedCollects) {
        if (StringUtils.isEmptyList(changedCollects)) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        try {
            db.beginTransaction();
            for (SaveCollectParentBean.ChangedCollect changed : changedCollects) {
                // Only entries with collectType 0 are handled.
                if (changed.getCollectType() != 0) {
                    continue;
                }
                // Update type 1 deletes the local row. Any other type keeps the row and writes the
                // server's sync stamp, with the type itself stored as iscollect.
                if (changed.getUpdateType() == 1) {
                    db.delete("collect_table", "userid = ? AND mangaid =? ", new String[]{String.valueOf(userId), String.valueOf(changed.getMangaId())});
                    continue;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("userid", userId);
                contentValues.put("mangaid", changed.getMangaId());
                contentValues.put("sync_time", StringUtils.nullToEmpty(changed.getLastUpdateTimestamp()));
                contentValues.put("iscollect", changed.getUpdateType());
                String where = "userid = ? AND mangaid =? ";
                String[] wheres = {String.valueOf(userId), String.valueOf(changed.getMangaId())};
                // iscache is not written here, so a row still flagged 1 stays in getPendingCache's
                // results.
                db.update("collect_table", contentValues, where, wheres);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // 出错时不提交，事务回滚
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            releaseDatabase();
        }
    }

    /**
     * Runs after an upload in one transaction. Rows sent with update type 0 have iscache cleared,
     * and rows sent with update type 1 are deleted. Other types change nothing.
     */
    public static void markCacheSynced(int userId, ArrayList<SaveCollectBean> collectBeans) {
        if (StringUtils.isEmptyList(collectBeans)) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            for (SaveCollectBean entity : collectBeans) {
                String where = "userid = ? AND mangaid =?";
                String[] args = {String.valueOf(userId), String.valueOf(entity.getMangaId())};
                if (entity.getUpdateType() == 0) {
                    ContentValues cv = new ContentValues();
                    cv.put("iscache", 0);
                    db.update("collect_table", cv, where, args);
                } else if (entity.getUpdateType() == 1) {
                    db.delete("collect_table", where, args);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
    }

}
