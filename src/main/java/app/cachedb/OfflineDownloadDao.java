/*
 * Keeps one summary per downloaded cartoon, built from the offline table where each cartoon has
 * one row per section. loadAllDownloads first collects the distinct cartoonid/offlinetype pairs,
 * ordered by descending _id. It then scans each pair's rows through the same database handle to
 * count states and pick display fields into a MangaDownloadBean. updateTxtDetails rewrites book
 * metadata on all rows of a cartoon, and containsAnyCartoon checks ids one at a time. The public
 * methods get the handle with getDatabase and call releaseDatabase at the end, while the private
 * helpers receive the handle and leave releasing to their caller.
 */
package app.cachedb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.bean.read.TxtDetailBean;
import com.ng.mangazone.utils.StringUtils;
import logging.Logger2;

import java.util.ArrayList;

public class OfflineDownloadDao extends DbHelper {

    /**
     * Returns one bean per distinct cartoonid/offlinetype pair, with only those two ids set. It
     * returns null only when no handle is passed. A query failure is logged and yields the beans
     * read so far, possibly an empty list.
     */
    private static ArrayList<MangaDownloadBean> queryDistinctDownloads(SQLiteDatabase database) {
        if (database == null) {
            return null;
        }
        ArrayList<MangaDownloadBean> results = new ArrayList<>();
        Cursor cursor = null;
        final String sql = "SELECT\tdistinct cartoonid,offlinetype  FROM offline_cartoon_table order by _id desc";
        try {
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                MangaDownloadBean downloadBean = new MangaDownloadBean();
                downloadBean.setMangaId(cursor.getInt(cursor.getColumnIndexOrThrow("cartoonid")));
                downloadBean.setOfflineType(cursor.getInt(cursor.getColumnIndexOrThrow("offlinetype")));
                results.add(downloadBean);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
        }
        return results;
    }

    /**
     * One handle serves the distinct query and every detail fill, so releaseDatabase runs once at
     * the end. A pair whose detail fill returns null is dropped instead of failing the whole list.
     * The result is never null; it is empty when there are no rows.
     */
    public static ArrayList<MangaDownloadBean> loadAllDownloads() {
        ArrayList<MangaDownloadBean> results = new ArrayList<>();
        SQLiteDatabase database = getDatabase();
        ArrayList<MangaDownloadBean> distinctDownloads = queryDistinctDownloads(database);
        if (distinctDownloads != null && distinctDownloads.size() > 0) {
            for (MangaDownloadBean downloadBean : distinctDownloads) {
                // 增加详细下载信息
                downloadBean = fillDownloadDetail(downloadBean, database);
                if (downloadBean != null) {
                    results.add(downloadBean);
                }
            }
        }
        releaseDatabase();
        return results;
    }

    /**
     * Folds all rows of one cartoon and offline type into counts. downAll counts every row, state
     * 6 adds to downComplete, and states 4 or 5 add to downCount and set downState to 5. Name,
     * cover and section fields keep the first non-empty value seen, and isover takes the last
     * row's value. Example: rows in states 6, 6 and 4 give downAll 3, downComplete 2, downCount 1
     * and downState 5. Returns null when an argument is missing or the query throws.
     */
    private static MangaDownloadBean fillDownloadDetail(MangaDownloadBean downloadBean, SQLiteDatabase database) {
        if (database == null || downloadBean == null) {
            return null;
        }
        final String sql = "SELECT cartoonname,cartoonpic,offlinestate,sectionname,sectionnametitle,isover"
                + " FROM offline_cartoon_table WHERE offlinetype = ? AND cartoonid =? ORDER BY cartoonid DESC ";
        String[] args = {downloadBean.getOfflineType() + "", downloadBean.getMangaId() + ""};
        Cursor cursor = null;
        String mangaName = "";
        String mangaPic = "";
        String sectionName = "";
        String sectionTitle = "";
        int downCompleteCount = 0;
        int downCount = 0;
        int downAll = 0;
        // Starts at 6 and changes only if some row is in state 4 or 5, so a cartoon with no such
        // rows is reported as 6.
        int downState = 6;
        try {
            cursor = database.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                downAll++;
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
            downloadBean.setDownAll(downAll);
            downloadBean.setMangaName(mangaName);
            downloadBean.setMangaPic(mangaPic);
            downloadBean.setDownComplete(downCompleteCount);
            downloadBean.setDownCount(downCount);
            downloadBean.setSectionName(sectionName);
            downloadBean.setDownState(downState);
            // Builds the newest-section label. Example: sectionName "Ch 3" and title "Start" give
            // "Ch 3:Start"; if either is empty, the other is used alone.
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
     * Applies each book's metadata to every row with this offlinetype and the book id as
     * cartoonid. Name and cover are written only when non-empty, so blanks never clear stored
     * values, while chaptertype and isover are always overwritten. There is no transaction, so an
     * exception stops the loop and leaves earlier books already updated.
     */
    public static void updateTxtDetails(ArrayList<TxtDetailBean> details, int offlineType) {
        if (StringUtils.isEmptyList(details)) {
            return;
        }
        SQLiteDatabase database = getDatabase();
        try {
            for (TxtDetailBean mangaDetailBean : details) {
                String[] args = {String.valueOf(offlineType), String.valueOf(mangaDetailBean.getBookId())};
                ContentValues contentValues = new ContentValues();
                if (!StringUtils.isEmpty(mangaDetailBean.getBookName())) {
                    contentValues.put("cartoonname", mangaDetailBean.getBookName());
                }
                if (!StringUtils.isEmpty(mangaDetailBean.getBookCoverimageUrl())) {
                    contentValues.put("cartoonpic", mangaDetailBean.getBookCoverimageUrl());
                }
                contentValues.put("chaptertype", mangaDetailBean.getBookSectionType());
                contentValues.put("isover", mangaDetailBean.getBookIsOver());
                database.update("offline_cartoon_table", contentValues, "offlinetype = ? AND cartoonid =? ", args);
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            releaseDatabase();
        }
    }

    /**
     * Returns true as soon as any id in the list has at least one row, of any offline type. It
     * returns false for an empty list, when nothing matches, or on error. Each probe's cursor is
     * closed before the next query, and the finally block closes the last one, including on the
     * early return.
     */
    public static boolean containsAnyCartoon(ArrayList<Integer> cartoonIdList) {
        if (StringUtils.isEmptyList(cartoonIdList)) {
            return false;
        }
        final String sql = "SELECT cartoonid FROM offline_cartoon_table WHERE cartoonid =? ";
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        try {
            for (int cartoonId : cartoonIdList) {
                String[] args = {String.valueOf(cartoonId)};
                cursor = database.rawQuery(sql, args);
                if (cursor.getCount() > 0) {
                    return true;
                }
                closeCursor(cursor);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            closeCursor(cursor);
            releaseDatabase();
        }
        return false;
    }
}
