/*
 * Decides from the X18CookieDao status and the read history of the current user whether a comic
 * needs a refresh. saveReadTime stores the current time through X18CookieDao.saveCookie.
 */
package app.store;

import app.cachedb.X18CookieDao;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.TimeUtils;

public class ReadStatus {
    public static boolean isNeedRefresh(int originId) {
        int userId = UserSession.getUserId();
        int cookieStatus = X18CookieDao.getCookieStatus(userId, originId);
        ReadhistoryInfoEntity entity = ReadHistoryDao.findReadhistory(userId, originId);
        // Outcome by status: 1 always gives true and 0 gives false. Status 2 gives true only when
        // a history entry exists whose manga update time is under 12 hours old. Any other status
        // gives false, because the last branch also requires 2.
        if(entity == null && (cookieStatus == 2 || cookieStatus == 0)) {
            return false;
        } else if(entity == null && cookieStatus == 1) {
            return true;
        }
        if(cookieStatus == 0) {
            return false;
        } else if (cookieStatus == 1) {
            return true;
        } else {
            long time = 0;
            if(entity != null) {
                time = DateUtils.toTimestamp(entity.getMangaLastUpdatetime());
            }
            // Within 12 hours of the last update
            return (TimeUtils.now() - time <  43200000L) && cookieStatus == 2;
        }
    }
    public static void saveReadTime(int userId, int originId) {
        X18CookieDao.saveCookie(userId, originId, System.currentTimeMillis());
    }
}
