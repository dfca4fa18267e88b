/*
 * Static pass-through from reading-history callers to ReadhistoryDao2, scoped by user id. Changed
 * records, text history lists, server results and text details are handed to the DAO, and cached
 * lists are read back with the prev argument. Only syncReadhistory adds data of its own: the
 * current time.
 */
package app.store;

import app.cachedb.ReadhistoryDao2;
import com.ng.mangazone.bean.read.GetReadhistoryBean;
import com.ng.mangazone.bean.read.SaveReadhistoryParentBean;
import com.ng.mangazone.bean.read.TxtDetailBean;
import com.ng.mangazone.bean.read.TxtSaveReadhistoryBean;
import com.ng.mangazone.entity.read.ChangedCollectEntity;
import com.ng.mangazone.utils.TimeUtils;

import java.util.ArrayList;

public class ReadhistoryCache {
    public static void saveChangedReadhistory(int userId, ArrayList<SaveReadhistoryParentBean.ChangedReadhistory> list) {
        ReadhistoryDao2.applyChangedReadhistory(userId,list);
    }
    public static void saveTxtReadhistory(int userId, ArrayList<TxtSaveReadhistoryBean> list) {
        ReadhistoryDao2.markCacheSynced(userId,list);
    }
    public static void clearReadhistory(int userId) {
        ReadhistoryDao2.deleteByUserId(userId);
    }
    public static void saveChangedReadhistoryEntities(int userId, ArrayList<ChangedCollectEntity> list) {
        ReadhistoryDao2.fillReadHistorySections(userId,list);
    }
    public static ArrayList<TxtSaveReadhistoryBean> getTxtReadhistory(int userId, int prev) {
        return ReadhistoryDao2.getCachedReadhistory(userId, prev);
    }
    public static void saveReadhistory(GetReadhistoryBean bean, int userId) {
        ReadhistoryDao2.saveChangedReadhistory(bean,userId);
    }
    /**
     * The ids and TimeUtils.now() go to markBooksAdded. Unlike CollectCache.syncCollects, no
     * result is returned.
     */
    public static void syncReadhistory(int userId, ArrayList<Integer> list) {
        ReadhistoryDao2.markBooksAdded(userId,list,TimeUtils.now());
    }
    public static void saveTxtDetails(ArrayList<TxtDetailBean> list, int userId) {
        ReadhistoryDao2.updateTxtDetails(list, userId);
    }
}
