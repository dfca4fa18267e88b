/*
 * Thin static layer that passes per-user collection data to CollectDao: changed items, text
 * collect lists, server results and details go in, and cached lists come out. Each method is a
 * single DAO call with its arguments unchanged, except syncCollects, which adds a timestamp.
 */
package app.store;

import app.cachedb.CollectDao;
import com.ng.mangazone.bean.read.GetCollectBean;
import com.ng.mangazone.bean.read.SaveCollectParentBean;
import com.ng.mangazone.bean.read.TxtDetailBean;
import com.ng.mangazone.bean.read.TxtSaveCollectBean;
import com.ng.mangazone.utils.TimeUtils;

import java.util.ArrayList;

public class CollectCache {
    public static void saveChangedCollects(int userId, ArrayList<SaveCollectParentBean.ChangedCollect> bean) {
        CollectDao.saveCollects(userId,bean);
    }
    public static void saveTxtCollects(int userId, ArrayList<TxtSaveCollectBean> list) {
        CollectDao.applyCacheChanges(userId,list);
    }
    public static void clearCollects(int userId) {
        CollectDao.clearUserCollects(userId);
    }
    public static ArrayList<TxtSaveCollectBean> getTxtCollects(int userId, int prev) {
        return CollectDao.getCachedCollects(userId,prev);
    }
    public static void saveCollect(GetCollectBean bean, int userId) {
        CollectDao.syncCollects(bean, userId);
    }
    /**
     * Passes TimeUtils.now() as the time for the listed ids and returns the DAO's boolean result
     * unchanged.
     */
    public static boolean syncCollects(int userId, ArrayList<Integer> list) {
        return CollectDao.markCached(userId,list, TimeUtils.now());
    }
    public static void saveTxtDetailCollects(ArrayList<TxtDetailBean> list, int userId) {
        CollectDao.updateDetails(list,userId);
    }
}
