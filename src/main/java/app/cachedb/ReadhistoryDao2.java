/*
 * Reads and writes the local SQLite reading history for a user, keeping novel records in
 * txthistory_table and, for two of the reads, pulling manga rows from history_table as well. Rows
 * whose txtisadd is 0 are read back as changed entries. Rows with txtiscache set to 1 are read as
 * pending upload entries and are later cleared or deleted by markCacheSynced. Server results are
 * merged in with a sync-time guard so that newer local rows survive. Each method opens the
 * database and releases it in its finally block, using either getDatabase/releaseDatabase or the
 * DatabaseManager open/close pair.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ng.mangazone.bean.read.GetReadhistoryBean;
import com.ng.mangazone.bean.read.SaveReadhistoryParentBean;
import com.ng.mangazone.bean.read.TxtDetailBean;
import com.ng.mangazone.bean.read.TxtReadhistoryInfoBean;
import com.ng.mangazone.bean.read.TxtSaveReadhistoryBean;
import com.ng.mangazone.entity.read.ChangedCollectEntity;
import com.ng.mangazone.entity.read.ChangedReadhistoryEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.entity.read.TxtReadhistoryInfoEntity;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;

import app.database.DatabaseManager;
import logging.Logger2;

/**
 * (小说)阅读历史表操作
 */

public class ReadhistoryDao2 extends DbHelper {

	/**
	 * 获取所有数据为变动过的阅读历史表数据
	 */
	public static ArrayList<ChangedReadhistoryEntity> getChangedReadhistoryList(int userId) {
		// Starts as null so the finally block can still be reached when rawQuery throws before a
		// cursor exists.
		Cursor mCursor = null;

		// The four arguments fill the four placeholders in order: novel user id, txtisadd 0, manga
		// user id, isadd 0.
		String[] args = new String[] {
				String.valueOf(userId), String.valueOf(0),String.valueOf(userId), String.valueOf(0)};
		// Paired with releaseDatabase in the finally block, so every exit path gives the database
		// back.
		SQLiteDatabase mDb = getDatabase();
		try {
			// UNION 结果集沿用 txthistory_table 的列名，漫画记录也按 txt* 列读取
			mCursor = mDb.rawQuery("SELECT\t * FROM txthistory_table WHERE txtuserid =? AND txtisadd =?  UNION ALL SELECT * FROM history_table WHERE userid =? AND isadd =? ORDER BY txtsynctime DESC ", args);

			// Stays empty when no row matches, so an empty list means no changed history, while
			// null means the query or a column read failed.
			ArrayList<ChangedReadhistoryEntity> changedReadhistoryList = new ArrayList<ChangedReadhistoryEntity>();
            while (mCursor.moveToNext()) {
                ChangedReadhistoryEntity changedReadhistory = new ChangedReadhistoryEntity();
                // historytype picks which entity is filled; a row whose type is neither 0 nor 1 is
                // still added, with neither payload set.
                changedReadhistory.setReadhistoryType(mCursor.getInt(mCursor
                        .getColumnIndexOrThrow("historytype")));
                // 0: 漫画, 1: 小说
                if (changedReadhistory.getReadhistoryType() == 0) {
                    ReadhistoryInfoEntity info = new ReadhistoryInfoEntity();
                    // Column names come from the first SELECT of the UNION, so manga rows are read
                    // through the txt* names even though they come from history_table.
                    info.setMangaId(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtbookid")));
                    info.setMangaName(mCursor
                            .getString(mCursor.getColumnIndexOrThrow("txtbookname")));
                    info.setMangaCoverimageUrl(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtbookcover")));
                    info.setMangaNewsectionName(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtsectionname")));
                    info.setMangaNewsectionTitle(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtsectiontitle")));
                    info.setSectionName(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtreadsection")));
                    // The manga section id is read as an int, while the novel branch reads the
                    // same column as a long.
                    info.setSectionId(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtreadsectionid")));
                    info.setSectionTitle(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtreadsectiontitle")));
                    info.setSectionPage(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtreadsectionpage")));
                    info.setSectionApppage(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtreadsectionapppage")));
                    info.setMangaIsNewest(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtisnewest")));
                    info.setMangaIsSerialize(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtisserialize")));
                    info.setMangaLastUpdatetime(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtbookLastUpdateTime")));
                    info.setMangaSectionType(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtchapterType")));
                    info.setMangaHideReason(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtbookHideReason")));
                    // The sync time is read as a long and passed through StringUtils.nullToEmpty
                    // before it is stored as the manga's last update time.
                    info.setLastUpdatetime(StringUtils.nullToEmpty(mCursor.getLong(mCursor
                            .getColumnIndexOrThrow("txtsynctime"))));
                    // clip_page has to be a column of the UNION result; if it is missing,
                    // getColumnIndexOrThrow throws, the catch logs it, and the method returns
                    // null.
                    info.setClippage(mCursor.getInt(mCursor.getColumnIndexOrThrow("clip_page")));
                    info.setIsAdd(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtisadd")));
                    info.setIsCache(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtiscache")));
                    info.setIsshowmoment(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtisshowmoment")));
                    info.setMangaIsOver(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtisover")));
                    info.setMangaAuthor(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtbookauthor")));

                    changedReadhistory.setMangaReadhistory(info);
                } else if (changedReadhistory.getReadhistoryType() == 1) {
                    // The novel entity reuses the same txt* columns as the manga branch, plus the
                    // read location, and leaves out the page fields.
                    TxtReadhistoryInfoEntity info = new TxtReadhistoryInfoEntity();
                    info.setBookId(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtbookid")));
                    info.setBookName(mCursor
                            .getString(mCursor.getColumnIndexOrThrow("txtbookname")));
                    info.setBookCoverimageUrl(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtbookcover")));
                    info.setBookNewsectionName(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtsectionname")));
                    info.setBookNewsectionTitle(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtsectiontitle")));
                    info.setSectionName(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtreadsection")));
                    info.setSectionId(mCursor.getLong(mCursor
                            .getColumnIndexOrThrow("txtreadsectionid")));
                    info.setSectionTitle(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtreadsectiontitle")));
                    info.setBookIsNewest(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtisnewest")));
                    info.setBookIsSerialize(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtisserialize")));
                    info.setBookLastUpdatetime(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtbookLastUpdateTime")));
                    info.setBookSectionType(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtchapterType")));
                    info.setBookHideReason(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtbookHideReason")));
                    info.setLastUpdateTimestamp(StringUtils.nullToEmpty(mCursor.getLong(mCursor
                            .getColumnIndexOrThrow("txtsynctime"))));
                    info.setIsAdd(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtisadd")));
                    info.setIsCache(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtiscache")));
                    info.setIsshowmoment(mCursor.getInt(mCursor
                            .getColumnIndexOrThrow("txtisshowmoment")));
                    info.setBookIsOver(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtisover")));
                    info.setBookAuthor(mCursor.getString(mCursor
                            .getColumnIndexOrThrow("txtbookauthor")));
                    // The location is stored as text and parsed into a long here, matching the
                    // nullToEmpty string written in saveChangedReadhistory.
                    info.setSectionLocation(StringUtils.parseLong(mCursor
                            .getString(mCursor.getColumnIndexOrThrow("txtreadsectionlocation"))));

                    changedReadhistory.setBookReadhistory(info);
                }
                // Each row read becomes one entry, so the list keeps the UNION order, newest
                // txtsynctime first.
                changedReadhistoryList.add(changedReadhistory);
            }
			return changedReadhistoryList;
		} catch (Exception e) {
			Logger2.logError(e);
		} finally {
			closeCursor(mCursor);
			releaseDatabase();
		}
		// Only reached after a logged exception; callers have to tell this null apart from an
		// empty list.
		return null;
	}

	/**
	 * 根据用户id删除阅读历史表数据
	 */
	public static void deleteByUserId(int userId) {
		// Removes only this user's novel rows; history_table is not touched.
		delete2("txthistory_table", "txtuserid = ?",
				new String[] { String.valueOf(userId) });
	}

	/**
	 * 保存已经改变的同步后改变的阅读历史表数据
	 */
	public static void saveChangedReadhistory(GetReadhistoryBean getReadhistoryInfo, int userId) {
		// A null bean returns before the database is opened, so there is nothing to release.
		if (getReadhistoryInfo == null) {
			return;
		}

		Cursor mCursor = null;
		SQLiteDatabase mDb = getDatabase();
		try {
			// All updates, inserts and deletes below commit together; an exception skips
			// setTransactionSuccessful, and endTransaction then rolls back the whole batch.
			mDb.beginTransaction();

			// 更新需要改变的阅读历史表
			ArrayList<GetReadhistoryBean.ChangedReadhistory> changedReadhistoryList = getReadhistoryInfo
					.getChangedReadhistoryInfo();
			if (changedReadhistoryList != null && changedReadhistoryList.size() > 0) {
				// This existence check is reused for every changed item that fails to update.
				String Sql = "SELECT txtbookid FROM txthistory_table WHERE txtuserid = ? AND txtbookid =?";
				for (GetReadhistoryBean.ChangedReadhistory changedReadhistory : changedReadhistoryList) {
					// Every item whose type is not 0 and that carries a book payload is written;
					// manga items are skipped here.
					if (changedReadhistory.getReadhistoryType() != 0
							&& changedReadhistory.getBookReadhistory() != null) {
						TxtReadhistoryInfoBean updateReadhistory = changedReadhistory.getBookReadhistory();

						ContentValues values = new ContentValues();
						// The values rebuild the whole row; txtisadd 0 keeps it visible to
						// getChangedReadhistoryList, and txtiscache 0 keeps it out of
						// getCachedReadhistory.
						values.put("txtuserid", userId);
						values.put("txtbookid", updateReadhistory.getBookId());
						values.put("txtbookname",
								StringUtils.nullToEmpty(updateReadhistory.getBookName()));
						values.put("txtbookcover",
								StringUtils.nullToEmpty(updateReadhistory.getBookCoverimageUrl()));
						values.put("txtsectionname",
								StringUtils.nullToEmpty(updateReadhistory.getBookNewsectionName()));
						values.put("txtsectiontitle",
								StringUtils.nullToEmpty(updateReadhistory.getBookNewsectionTitle()));
						values.put("txtreadsection",
								StringUtils.nullToEmpty(updateReadhistory.getSectionName()));
						values.put("txtreadsectionid", updateReadhistory.getSectionId());
						values.put("txtreadsectiontitle",
								StringUtils.nullToEmpty(updateReadhistory.getSectionTitle()));
						values.put("txtreadsectionlocation",
								StringUtils.nullToEmpty(updateReadhistory.getSectionLocation()));
						values.put("txtisnewest", updateReadhistory.getBookIsNewest());
						values.put("txtisserialize", updateReadhistory.getBookIsSerialize());
						// The book's last update time is stored as a timestamp converted by
						// DateUtils, not as the raw string.
						values.put("txtbookLastUpdateTime",
								DateUtils.toTimestamp(updateReadhistory.getBookLastUpdatetime()));
						values.put("txtchapterType", updateReadhistory.getBookSectionType());
						values.put("txtbookHideReason",
								StringUtils.nullToEmpty(updateReadhistory.getBookHideReason()));
						// The server timestamp becomes the local sync time, which later
						// comparisons and the DESC ordering rely on.
						values.put("txtsynctime",
								StringUtils.parseLong(updateReadhistory.getLastUpdateTimestamp()));
						values.put("txtisadd", 0);
						values.put("txtiscache", 0);
						values.put("txtisshowmoment", 1);
						values.put("txtisover", updateReadhistory.getBookIsOver());
						values.put("historytype", 1);

						// Only an older local row is overwritten; for example, a local txtsynctime
						// of 2000 against a server value of 1500 updates nothing, so the local row
						// is kept.
						String whereClause = "txtuserid = ? AND txtbookid =? AND (txtsynctime < ?) ";
						int update = mDb.update("txthistory_table", values, whereClause,
								new String[] { String.valueOf(userId), String.valueOf(updateReadhistory.getBookId()),
										StringUtils.nullToEmpty(updateReadhistory.getLastUpdateTimestamp()) });

						// 未更新时，仅在记录不存在的情况下插入
						if (update <= 0) {
							mCursor = mDb.rawQuery(Sql, new String[] { String.valueOf(userId),
									String.valueOf(updateReadhistory.getBookId()) });

							// Inserts only when no row exists, so a newer local row is never
							// duplicated or replaced.
							if (!mCursor.moveToNext()) {
								mDb.insert("txthistory_table", null, values);
							}
						}
						// Closed on each pass because the next matching item reassigns mCursor.
						closeCursor(mCursor);
					}
				}
			}

			// 删除阅读历史表已被删除的数据
			ArrayList<GetReadhistoryBean.RemovedReadhistory> removedReadhistoryList = getReadhistoryInfo
					.getRemovedReadhistoryInfo();
			// Removals are applied after the changes in the same transaction.
			if (removedReadhistoryList != null && removedReadhistoryList.size() > 0) {
				for (GetReadhistoryBean.RemovedReadhistory removedReadhistory : removedReadhistoryList) {
					// Only items of type exactly 1 are deleted here, unlike the change loop, which
					// accepts any type other than 0.
					if (removedReadhistory.getReadhistoryType() == 1) {
						// The same sync-time guard as the update: a local row synced later than
						// the server's removal time is kept.
						String whereClause = "txtuserid = ? AND txtbookid =? AND (txtsynctime < ?) ";
						mDb.delete("txthistory_table", whereClause,
								new String[] { String.valueOf(userId), String.valueOf(removedReadhistory.getBookId()),
										removedReadhistory.getLastUpdateTimestamp() });
					}

				}
			}
			// Marks the batch for commit; endTransaction in the finally block does the commit or
			// the rollback.
			mDb.setTransactionSuccessful();
		} catch (Exception e) {
			Logger2.logError(e);
		} finally {
			if (mDb != null) {
				mDb.endTransaction();
			}
			closeCursor(mCursor);
			releaseDatabase();
		}
	}

	/**
	 * 将阅读历史表中指定书籍的 txtisadd、txtiscache 置为 1，并更新同步时间
	 * 
	 * @param userId
	 *            用户id
	 * @param array
	 *            书籍id数组
	 * @param synchronizeTime
	 *            同步时间
	 */
	public static void markBooksAdded(int userId, ArrayList<Integer> array, long synchronizeTime) {

		// Returns before touching the database when there are no book ids.
		if (StringUtils.isEmptyList(array)) {
			return;
		}
		// One ContentValues is shared by every book, so all of them get the same flags and the
		// same sync time.
		ContentValues values = new ContentValues();
		values.put("txtisadd", 1);
		values.put("txtiscache", 1);
		values.put("txtsynctime", synchronizeTime);
		SQLiteDatabase mDb = null;

		try {
			// Uses the DatabaseManager pair rather than getDatabase, so it must end with
			// closeDatabase, as the finally block does.
			mDb = DatabaseManager.getInstance().openDatabase();
			mDb.beginTransaction();
			// Each Integer is unboxed; a null element throws, the catch logs it, and the whole
			// batch rolls back.
			for (int item : array) {
				// A book with no existing row is simply not updated; nothing is inserted.
				mDb.update("txthistory_table", values,
						"txtuserid = ? AND txtbookid =?",
						new String[] { String.valueOf(userId), String.valueOf(item) });
			}
			mDb.setTransactionSuccessful();
		} catch (Exception e) {
			Logger2.logError(e);
		} finally {
			if (null != mDb) {
				mDb.endTransaction();
			}
			DatabaseManager.getInstance().closeDatabase();
		}
	}

	/**
	 * 获取阅读历史表数量
	 */
    public static synchronized int getReadHistoryCount(int userId) {
        // Stays 0 when the query fails, so an error reads as an empty history.
        int getCount = 0;
        Cursor mCursor = null;

        String[] args = new String[] {
                String.valueOf(userId), String.valueOf(0),String.valueOf(userId), String.valueOf(0)};

        SQLiteDatabase mDb = getDatabase();
        try {
            // UNION drops rows that are identical across both selects, so this count can be lower
            // than the size of the UNION ALL list in getChangedReadhistoryList.
            String queryAll = "SELECT\t* FROM txthistory_table WHERE txtuserid =? AND txtisadd =?  UNION SELECT * FROM history_table WHERE userid =? AND isadd =?";

            mCursor = mDb.rawQuery(queryAll,args);
            // getCount steps through the whole result set to count it; the rows themselves are not
            // read.
            getCount = mCursor.getCount();
            Logger2.info("getReadHistoryCount: " + getCount);
        } catch (Exception e) {
            Logger2.error("getReadHistoryCount: " + e.getMessage());
        } finally {
            closeCursor(mCursor);
            releaseDatabase();
        }
        return getCount;
    }

    /**
     * startPosition is used as the LIMIT count, not as an offset: 20 returns at most the first 20
     * cached rows, and 0 returns none.
     */
    public static ArrayList<TxtSaveReadhistoryBean> getCachedReadhistory(int userId, int startPosition) {
        Cursor mCursor = null;
        String queryTxtSql = "SELECT\ttxtbookid,txtreadsectionid,txtreadsectionlocation,txtsynctime,txtisadd,txtisshowmoment FROM txthistory_table WHERE txtuserid =? AND txtiscache =? LIMIT "
                + startPosition;
        // Selects only rows flagged txtiscache 1, which markBooksAdded sets and
        // saveChangedReadhistory clears.
        String[] args = new String[] { String.valueOf(userId), String.valueOf(1) };

        ArrayList<TxtSaveReadhistoryBean> cachedList = new ArrayList<TxtSaveReadhistoryBean>();
        SQLiteDatabase mDb = getDatabase();
        try {
            mCursor = mDb.rawQuery(queryTxtSql, args);
            while (mCursor.moveToNext()) {
                TxtSaveReadhistoryBean cached = new TxtSaveReadhistoryBean();
                cached.setBookId(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtbookid")));
                // txtisadd is copied into updateType; markCacheSynced then clears the cache flag
                // for 0 and deletes the row for 1.
                cached.setUpdateType(mCursor.getInt(mCursor.getColumnIndexOrThrow("txtisadd")));
                // The long sync time is passed on as its decimal string.
                cached.setLastUpdateTimestamp(String.valueOf(mCursor.getLong(mCursor
                        .getColumnIndexOrThrow("txtsynctime"))));
                cached.setSectionId(mCursor.getLong(mCursor
                        .getColumnIndexOrThrow("txtreadsectionid")));
                cached.setSectionLocation(StringUtils.parseLong(mCursor.getString(mCursor
                        .getColumnIndexOrThrow("txtreadsectionlocation"))));
                cached.setIsShowMoment(mCursor.getInt(mCursor
                        .getColumnIndexOrThrow("txtisshowmoment")));

                cachedList.add(cached);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            closeCursor(mCursor);
            releaseDatabase();
        }
        // On an exception the rows read before the failure are still returned, with no sign of the
        // error.
        return cachedList;
    }

    public static void updateTxtDetails(ArrayList<TxtDetailBean> details, int userId) {
        // A null or empty list returns before the database is opened.
        if (details == null || details.size() == 0) {
            return;
        }

        SQLiteDatabase mDb = getDatabase();
        try {
            // All detail updates commit together; one failing item rolls back every item in the
            // list.
            mDb.beginTransaction();
            for (TxtDetailBean item : details) {
                // Even though user and book ids are in the values, update only changes existing
                // rows; a book with no history row gets nothing.
                ContentValues values = new ContentValues();
                values.put("txtuserid", userId);
                values.put("txtbookid", item.getBookId());
                values.put("txtbookname", StringUtils.nullToEmpty(item.getBookName()));
                values.put("txtbookcover",
                        StringUtils.nullToEmpty(item.getBookCoverimageUrl()));
                values.put("txtsectionname",
                        StringUtils.nullToEmpty(item.getBookNewsectionName()));
                values.put("txtsectiontitle",
                        StringUtils.nullToEmpty(item.getBookNewsectionTitle()));
                // The newest flag and the other book details overwrite what the last sync stored,
                // but the read position columns are left as they are.
                values.put("txtisnewest", item.getBookIsNewest());
                // A book still being serialized is one that is not over.
                values.put("txtisserialize", item.getBookIsOver() == 0 ? 1 : 0);
                // This stores the newest-time string as is. saveChangedReadhistory, by contrast,
                // writes txtbookLastUpdateTime as milliseconds from DateUtils.toTimestamp.
                values.put("txtbookLastUpdateTime", StringUtils.nullToEmpty(item.getBookNewestTime()));
                values.put("txtchapterType", item.getBookSectionType());
                values.put("txtbookHideReason",
                        StringUtils.nullToEmpty(item.getBookHideReason()));
                values.put("txtisover", item.getBookIsOver());
                // The author is stored without nullToEmpty, so a null author ends up as NULL in
                // the column.
                values.put("txtbookauthor", item.getBookAuthor());

                String whereClause = "txtuserid = ? AND txtbookid =?";
                mDb.update("txthistory_table", values, whereClause,
                        new String[] { String.valueOf(userId), String.valueOf(item.getBookId()) });
            }
            // Reached only when every update ran without throwing.
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            if (mDb != null) {
                mDb.endTransaction();
            }
            releaseDatabase();
        }

    }

    /**
     * 保存已经改变的同步后改变的阅读历史表数据
     */
    public static void applyChangedReadhistory(int userId, ArrayList<SaveReadhistoryParentBean.ChangedReadhistory> ChangedReadhistorys) {
        // Returns early for a null or empty list without opening the database.
        if (StringUtils.isEmptyList(ChangedReadhistorys)) {
            return;
        }
        SQLiteDatabase mDb = getDatabase();
        try {
            mDb.beginTransaction();
            for (SaveReadhistoryParentBean.ChangedReadhistory item : ChangedReadhistorys) {
                // Only novel entries (type 1) are applied; other types are skipped.
                if (item.getReadhistoryType() == 1) {
                    // updateType 1 deletes the local row outright, with no sync-time check.
                    if (item.getUpdateType() == 1) {
                        String whereClause = "txtuserid = ? AND txtbookid =? ";
                        mDb.delete("txthistory_table", whereClause, new String[] {
                                String.valueOf(userId), String.valueOf(item.getBookId()) });
                    } else {
                        // For any other updateType, only the ids, sync time and txtisadd change;
                        // the book details stay as they are.
                        ContentValues values = new ContentValues();
                        values.put("txtuserid", userId);
                        values.put("txtbookid", item.getBookId());
                        values.put("txtsynctime",
                                StringUtils.parseLong(item.getLastUpdateTimestamp()));
                        // txtisadd takes the update type, so for example 0 puts the row back into
                        // the changed list that getChangedReadhistoryList reads.
                        values.put("txtisadd", item.getUpdateType());

                        String whereClause = "txtuserid = ? AND txtbookid =? ";
                        mDb.update("txthistory_table", values, whereClause,
                                new String[] { String.valueOf(userId), String.valueOf(item.getBookId()) });
                    }
                }
            }
            // An exception skips this line, so endTransaction rolls back everything applied in the
            // loop.
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (mDb != null) {
                mDb.endTransaction();
            }
            releaseDatabase();
        }
    }

    /**
     * Consumes the list returned by getCachedReadhistory after those entries have been handled.
     */
    public static void markCacheSynced(int userId, ArrayList<TxtSaveReadhistoryBean> cachedList) {
        if (StringUtils.isEmptyList(cachedList)) {
            return;
        }
        SQLiteDatabase mDb = null;
        try {
            // Opened through DatabaseManager, so it is closed with closeDatabase and not
            // releaseDatabase.
            mDb = DatabaseManager.getInstance().openDatabase();
            mDb.beginTransaction();
            for (TxtSaveReadhistoryBean item : cachedList) {
                String[] whereArgs = new String[] { String.valueOf(userId), String.valueOf(item.getBookId()) };
                // updateType 0 keeps the row but clears txtiscache, so getCachedReadhistory no
                // longer returns it.
                if (item.getUpdateType() == 0) {
                    ContentValues values = new ContentValues();
                    values.put("txtiscache", 0);

                    String whereClause = "txtuserid = ? AND txtbookid =?";
                    mDb.update("txthistory_table", values, whereClause, whereArgs);
                } else if (item.getUpdateType() == 1) {
                    String whereClause = "txtuserid = ? AND txtbookid =?";
                    mDb.delete("txthistory_table", whereClause, whereArgs);
                }
            }
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            if (null != mDb) {
                mDb.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Fills in each collect entity's read section, in place, from this user's novel history.
     */
    public static void fillReadHistorySections(int userId, ArrayList<ChangedCollectEntity> nonReadHistory) {
        if (StringUtils.isEmptyList(nonReadHistory)) {
            return;
        }
        Cursor mCursor = null;
        SQLiteDatabase mDb = getDatabase();
        try {
            // Only reads run inside this transaction; it writes nothing to the database.
            mDb.beginTransaction();
            for (ChangedCollectEntity item : nonReadHistory) {

                // Entities without book info are skipped and keep their current read section.
                if (item.getBookCollectInfo() != null) {
                    // Several columns are selected, but only txtreadsection is copied into the
                    // entity.
                    String queryTxtSql = "SELECT txtreadsection,txtreadsectionid,txtreadsectiontitle,"
                            + "txtreadsectionpage,txtreadsectionapppage,txtsynctime FROM txthistory_table WHERE txtuserid =? AND txtbookid =?  ";
                    String whereArgs[] = new String[] { String.valueOf(userId), "" + item.getBookCollectInfo().getBookId() };
                    mCursor = mDb.rawQuery(queryTxtSql, whereArgs);
                    // Only the first matching row is used; a book with no history row keeps its
                    // current value.
                    if (mCursor.moveToNext()) {
                        item.getBookCollectInfo().setReadHistorySection(
                                mCursor.getString(mCursor.getColumnIndexOrThrow("txtreadsection")));
                    }
                    // Closed on each pass because the next item's query reassigns mCursor.
                    closeCursor(mCursor);
                }
            }
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (mDb != null) {
                mDb.endTransaction();
            }
            closeCursor(mCursor);
            releaseDatabase();
        }

    }

}
