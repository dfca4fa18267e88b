/*
 * Holds the current account user and the anonymous user in static fields, filled lazily from
 * DataCache and kept until cleared. getUserId and getUserName prefer the account user and fall
 * back to the anonymous one, with -1 meaning no user. Both loaders write the single shared
 * tokenString, so it reflects whichever loaded last. When no stored record exists,
 * getAnonymousUser and getUserBean convert a legacy record into the new form and clear the legacy
 * cache.
 */
package app.store;

import android.text.TextUtils;

import app.crypto.HashUtil;
import app.storage.DataCache;
import com.ng.mangazone.bean.account.AnonyUserBean;
import com.ng.mangazone.bean.account.TokenResultBean;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.bean.read.VipBean;
import com.ng.mangazone.bean.read.VisiterBean;
import com.ng.mangazone.utils.DeviceIdUtils;
import com.ng.mangazone.utils.LogUtils;
import com.ng.mangazone.utils.StringUtils;

public class UserSession {
    private static int userId = -1;
    private static String cachedUserName = "";
    private static String cachedNickName = "";
    private static String nickName = "";
    /**
     * Filled lazily, either by getDeviceInfo from DeviceIdUtils or by getDeviceInfoOrLoad from the
     * stored config. Whichever fills it first is what both return afterwards.
     */
    private static String deviceInfo = "";
    private static int anonymousUserId = -1;
    private static int authorityType;
    private static String anonymousUserName = "";
    private static String anonymousNickname = "";
    /**
     * Holds "scheme parameter" as built by formatToken. clearUser empties it, but
     * clearAnonymousUser does not.
     */
    private static String tokenString = "";
    private static int userType;
    private static VipBean vip;

    private static AnonyUserBean anonymousUser;
    private static UserBean user;

    public static void clearAnonymousUser() {
        anonymousUserId = -1;
        anonymousUserName = "";
        anonymousNickname = "";
        anonymousUser = null;
        clearStoredAnonymousUser();
    }
    /**
     * userType is not reset here, so getUserType keeps the last loaded value.
     */
    public static void clearUser() {
        userId = -1;
        cachedUserName = "";
        cachedNickName = "";
        nickName = "";
        tokenString = "";
        authorityType = 0;
        vip = null;
        user = null;
        clearStoredUser();
    }
    public static void clearStoredAnonymousUser() {
        DataCache.clearAnonyUser();
    }
    public static void clearStoredUser() {
        DataCache.clearUser();
    }
    /**
     * Hashes the decimal text of getUserId, which is the anonymous id when no account user is
     * loaded, and logs both the plain id and the hash.
     */
    public static String getAdUserIdentifier() {
        int userId = getUserId();
        String islPlainIdentifier = ""+userId;
        String islIdentifier = HashUtil.hash(islPlainIdentifier);
        LogUtils.info("id: "+islPlainIdentifier+", adUserIdentifier: "+islIdentifier);
        return islIdentifier;
    }
    public static int getAnonymousUserId() {
        // The cache check is > 0, so an id of 0 or -1 triggers a reload on every call.
        if (anonymousUserId > 0) {
            return anonymousUserId;
        }
        loadAnonymousUser();
        return anonymousUserId;
    }
    public static String getToken() {
        // getCurrentUserId already runs loadUser. In the -1 branch the returned token may be the
        // one the anonymous loader last wrote.
        if(getCurrentUserId() == -1) {
            return getTokenString();
        }
        loadUser();
        return tokenString;
    }
    public static String getDeviceInfo() {
        if(TextUtils.isEmpty(deviceInfo)) {
            deviceInfo = DeviceIdUtils.getDeviceId();
        }
        return deviceInfo;
    }
    public static int getUserId() {
        loadUser();
        if(userId != -1) {
            return userId;
        } else {
            loadAnonymousUser();
            // userType is set to 0 only on this path; the account path keeps the value loadUser
            // read.
            userType = 0;
            return anonymousUserId;
        }
    }
    /**
     * Returns cachedNickName, which loadUser fills from the account user name, and falls back to
     * the anonymous name when it is empty.
     */
    public static String getUserName() {
        loadUser();
        if(!TextUtils.isEmpty(cachedNickName)) {
            return cachedNickName;
        } else {
            loadAnonymousUser();
            return anonymousUserName;
        }
    }
    public static String getNickName() {
        loadUser();
        return nickName;
    }
    public static String getTokenString() {
        return tokenString;
    }
    /**
     * Null parts become empty: scheme "Bearer" with parameter "abc" gives "Bearer abc", and both
     * null give a single space.
     */
    private static String formatToken(TokenResultBean tokenResult) {
        return StringUtils.nullToEmpty(tokenResult.getScheme())+" "+StringUtils.nullToEmpty(tokenResult.getParameter());
    }

    public static int getCurrentUserId() {
        loadUser();
        return userId;
    }
    public static String getCachedNickName() {
        loadUser();
        return cachedNickName;
    }
    public static int getUserType() {
        return userType;
    }

    public static VipBean getVip() {
        // Once set, the cached vip is reused; loadUser and clearUser also write this field.
        if(vip == null) {
            UserBean bean = getUserBean();
            if(bean != null) {
                vip = bean.getVip();
            }
        }
        return vip;
    }

    public static String getDeviceInfoOrLoad() {
        if(StringUtils.isEmpty(deviceInfo)) {
            // Because the current empty deviceInfo is passed as the default, it stays empty when
            // nothing is stored, and the next call reads again.
            deviceInfo = AppConfig2.getStoredStringWithDefault("deveice_info_config",deviceInfo);
        }
        return deviceInfo;
    }

    public static void loadAnonymousUser() {
        AnonyUserBean userBean = getAnonymousUser();
        if(userBean != null) {
            anonymousUserId = userBean.getUserId();
            anonymousUserName = userBean.getUserName();
            anonymousNickname = userBean.getNickname();
            if(userBean.getTokenResult() != null) {
                tokenString = formatToken(userBean.getTokenResult());
            } else {
                tokenString = "";
            }
            anonymousUser = userBean;
        } else {
            // With no stored or legacy record, clearAnonymousUser resets the fields and the stored
            // anonymous record. tokenString is left as it was.
            clearAnonymousUser();
        }
    }
    public static void loadUser() {
        UserBean userBean = getUserBean();
        // With no user, every field keeps its previous value; only clearUser resets them.
        if(userBean != null) {
            userType = userBean.getUserType();
            authorityType = userBean.getAuthorityType();

            // StringUtils.toInt is given -1 as its default. A -1 result makes isAnonymous return
            // true and makes getUserId fall back to the anonymous id.
            userId = StringUtils.toInt(userBean.getUserId(), -1);
            if(userBean.getTokenResult() != null) {
                tokenString = formatToken(userBean.getTokenResult());
            } else {
                tokenString = "";
            }
            nickName = StringUtils.nullToEmpty(userBean.getNickName());
            cachedNickName = StringUtils.nullToEmpty(userBean.getUserName());
            vip = userBean.getVip();
        }
    }
    /**
     * Reads the stored users again (the anonymous one, then the account user, whose token wins),
     * so that the session holds what was saved since, such as a new sign-in.
     */
    public static void refreshSession() {
        loadAnonymousUser();
        loadUser();
    }
    public static boolean isAnonymous() {
        return getCurrentUserId() == -1;
    }
    /**
     * Lookup order is memory, then the stored anonymous record, then the legacy visitor record.
     * The migrated visitor is saved before its legacy record is cleared.
     */
    public static AnonyUserBean getAnonymousUser() {
        if(anonymousUser != null)
            return anonymousUser;
        AnonyUserBean data = DataCache.loadAnonyUser();
        if(data != null) {
            anonymousUser = data;
            return anonymousUser;
        }
        // Migrate a legacy visitor record into an anonymous user
        VisiterBean bean = DataCache.loadVisitorCache();
        if(bean != null) {
            // Only the id and the name are carried over from the legacy record.
            AnonyUserBean userBean = new AnonyUserBean();
            userBean.setUserId(bean.getU());
            userBean.setUserName(bean.getUn());

            DataCache.saveAnonyUser(userBean);
            DataCache.clearVisitorCache();
            anonymousUser = userBean;
            return anonymousUser;
        }
        return null;
    }
    public static UserBean getUserBean() {
        if(user != null)
            return user;
        UserBean userBean = DataCache.loadUser();
        if(userBean != null) {
            user = userBean;
            return user;
        }
        // Migrate a legacy user record into the account user
        com.ng.mangazone.bean.read.UserBean bean = DataCache.loadUserCache();
        if(bean != null) {
            // Only the id, head image URL and name are carried over. Type, authority, token and
            // vip stay as the new UserBean leaves them.
            UserBean userBean2 = new UserBean();
            userBean2.setUserId(bean.getUi());
            userBean2.setUserHeadimageUrl(bean.getH());
            userBean2.setUserName(bean.getUn());

            DataCache.saveUser(userBean2);
            DataCache.clearUserCache();

            user = userBean2;
            return user;
        }
        return null;
    }
    /**
     * The in-memory user is replaced before saving and stays replaced even if
     * DataCache.saveAnonyUser reports failure.
     */
    public static boolean saveAnonymousUser(AnonyUserBean data) {
        anonymousUser = data;
        return DataCache.saveAnonyUser(data);
    }
    /**
     * Only the stored record is written. A user already cached by getUserBean is still returned
     * until clearUser sets it to null.
     */
    public static boolean saveUser(UserBean data) {
        return DataCache.saveUser(data);
    }
}
