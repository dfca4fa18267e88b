/*
 * Each upload reads up to BATCH_SIZE pending rows for the current user and sends them in one
 * request as a param list. On success it first applies the changes the server returns, then marks
 * the sent rows as synced. upload starts favourites before history, in separate requests, and a
 * failure only logs, with no retry of its own.
 */
package com.ng.mangazone.utils;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.bean.read.SaveCollectBean;
import com.ng.mangazone.bean.read.SaveCollectParentBean;
import com.ng.mangazone.bean.read.SaveReadhistoryBean;
import com.ng.mangazone.bean.read.SaveReadhistoryParentBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;

import java.util.ArrayList;
import java.util.Map;

import app.cachedb.CollectCache;
import app.store.UserSession;
import cachedb.BookDownloadDao;

/**
 * Uploads the comic favourites and reading history that are saved locally and not yet on the
 * server (iscache 1), and marks them synced once the server has taken them. A failed upload leaves
 * the rows pending for the next one.
 */
public class UpLoadCartoonUtils {

    /** Rows sent in one request; any others go with the next upload. */
    private static final int BATCH_SIZE = 100;

    public static void upload() {
        uploadCollections();
        uploadHistory();
    }

    public static void uploadCollections() {
        // The user id and the pending rows are read once here and captured, so the callback
        // applies and marks rows under the user who sent them.
        final int userId = UserSession.getUserId();
        final ArrayList<SaveCollectBean> pending = CollectCache.getPendingCache(userId, BATCH_SIZE);
        // With nothing pending, no request is made at all.
        if (pending.isEmpty()) {
            return;
        }
        ApiRequests.saveCollect(new MHRCallbackListener<SaveCollectParentBean>() {
            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                Map<String, Object> params = super.onAsyncPrePostParams();
                // The batch is added under changedCollectInfo to the listener's default params.
                params.put("changedCollectInfo", pending);
                return params;
            }

            @Override
            public void onSuccess(SaveCollectParentBean bean) {
                if (bean != null) {
                    // Server changes are applied before the sent rows are marked, and a null reply
                    // still marks them synced.
                    CollectCache.applyCollectUpdates(userId, bean.getChangedCollectInfo());
                }
                CollectCache.markCacheSynced(userId, pending);
            }

            @Override
            public void onFailure(HttpException exception) {
                // The rows keep their pending state, so they go with the next upload.
                LogUtils.log("saveCollect failed: " + exception.getErrorMessage());
            }

            @Override
            public void onCustomException(String code, String message) {
                LogUtils.log("saveCollect refused: " + code + " " + message);
            }
        });
    }

    public static void uploadHistory() {
        final int userId = UserSession.getUserId();
        // Follows the same steps as uploadCollections, with BookDownloadDao holding the reading
        // history rows.
        final ArrayList<SaveReadhistoryBean> pending = BookDownloadDao.queryCachedEntries(userId, BATCH_SIZE);
        if (pending.isEmpty()) {
            return;
        }
        ApiRequests.saveReadHistory(new MHRCallbackListener<SaveReadhistoryParentBean>() {
            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                Map<String, Object> params = super.onAsyncPrePostParams();
                params.put("changedReadhistoryInfo", pending);
                return params;
            }

            @Override
            public void onSuccess(SaveReadhistoryParentBean bean) {
                if (bean != null) {
                    BookDownloadDao.applyChanges(userId, bean.getChangedReadhistoryInfo());
                }
                BookDownloadDao.markCacheState(userId, pending);
            }

            @Override
            public void onFailure(HttpException exception) {
                LogUtils.log("saveReadhistory failed: " + exception.getErrorMessage());
            }

            @Override
            public void onCustomException(String code, String message) {
                LogUtils.log("saveReadhistory refused: " + code + " " + message);
            }
        });
    }
}
