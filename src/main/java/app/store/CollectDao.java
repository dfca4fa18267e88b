/*
 * Thin layer over CollectCache for one user's favourites. Adds pass the current moment setting.
 * Removal writes a state flag and the current time instead of deleting the row, so the change can
 * be uploaded later.
 */
package app.store;

import app.cachedb.CollectCache;

import com.ng.mangazone.bean.read.CollectInfoBean;
import com.ng.mangazone.utils.TimeUtils;

/**
 * A user's favourite comics (collect_table), kept by app.cachedb.CollectCache: a row stays with
 * iscollect 1 once removed, until the removal is uploaded.
 */
public class CollectDao {

    public static boolean isCollected(int userId, int mangaId) {
        return CollectCache.isCollected(userId, mangaId);
    }

    public static boolean addCollect(int userId, CollectInfoBean bean) {
        // The last argument is true only when isShowCollectMoment returns exactly 1; any other
        // value passes false.
        return CollectCache.saveCollect(bean, userId, AppConfig2.isShowCollectMoment() == 1);
    }

    /** Sets the stored favourite's state, removed (iscollect 1) unless collected, to be uploaded. */
    public static boolean removeCollect(int userId, int mangaId, boolean collected) {
        // collected true stores 0 and false stores 1, with TimeUtils.now() as the change time.
        return CollectCache.updateCollectState(userId, mangaId, collected ? 0 : 1, TimeUtils.now());
    }

    /** Copies the favourites of one user (the guest) onto another (the signed-in account). */
    public static void mergeUser(int fromUserId, int toUserId) {
        CollectCache.saveCollectList(fromUserId, toUserId);
    }
}
