/*
 * Static facade over two stores: Preferences for small keyed values and DataCache for serialized
 * objects on disk. Typed values go through the Preferences put…2/get…2 pairs. Text values go
 * through setConfig and getConfigValue, which the string-based readers parse into ints, booleans
 * or strings. Each keyed setter and getter pair in this class reads a key back through the same
 * family that wrote it. Per-item keys append a number to a fixed prefix, and saved chapters go
 * either into a granted document tree or into a Base64 file.
 */
package app.store;

import android.net.Uri;

import app.document.DocumentStore;
import app.reader.DownloadPaths;
import app.storage.DataCache;
import app.storage.Preferences;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.read.CartoonDownloadBean;
import com.ng.mangazone.bean.read.DownInfoBean;
import com.ng.mangazone.bean.read.GetStartUpMessageBean;
import com.ng.mangazone.bean.read.ReadChapterBean;
import com.ng.mangazone.bean.sync.SyncTimeBean;
import com.ng.mangazone.utils.RouteUtils;
import com.ng.mangazone.utils.StorageUtils;
import com.ng.mangazone.utils.StringUtils;

import java.io.Serializable;

public class AppConfig2 {
    public static SyncTimeBean getSyncTime() {
        return DataCache.loadSyncTime();
    }
    public static boolean saveGlobalConfig(Serializable obj) {
        return saveToInternal(obj, "GlobalConfigBean");
    }
    public static void saveSerializable(Serializable bean, String path) {
        DataCache.saveToFile(bean,path);
    }
    public static boolean saveDownloadInfo(DownInfoBean bean) {
        return DataCache.saveDownInfo(bean);
    }
    /**
     * The area is appended to the key, so area 3 uses "home_promotion_threedays_not_show_3".
     * getHomePromotionTip reads that same key through the string config.
     */
    public static void saveHomePromotionTip(String result, int area) {
        setStringConfig("home_promotion_threedays_not_show_"+area, result);
    }
    /**
     * Writes 1 through the typed int store, so it is read back with getInt("isinvolvedinpayment")
     * rather than getIntFromString.
     */
    public static void setInvolvedInPayment() {
        putInt("isinvolvedinpayment", 1);
    }
    /**
     * Delegates to DataCache.saveToInternal with fileName as the name, and returns its result.
     */
    public static boolean saveToInternal(Serializable obj, String fileName) {
        return DataCache.saveToInternal(obj,fileName);
    }
    public static void savePopActivity(GetStartUpMessageBean.PopActivity popActivity, int position) {
        DataCache.savePopActivity(popActivity,position);
    }
    public static boolean saveChapter(ReadChapterBean bean, int sectionId, int position) {
        return saveChapterToStorage(bean, sectionId, position);
    }
    /**
     * Chooses the target from the document tree that StorageUtils reports for the application.
     * With a tree and document mode on, the chapter is serialized into a new document created for
     * this section and position. Otherwise it is written as Base64 to the down-config path under
     * the section's base directory. Returns whatever the chosen DataCache save returns.
     */
    private static boolean saveChapterToStorage(ReadChapterBean data, int sectionId, int position) {
        String baseDir = DownloadPaths.getBaseDir(sectionId, position);
        Uri tree = StorageUtils.getDocumentTreeUri(MyApplication.getInstance());
        DocumentStore.persistUri(tree);
        // Prefer the document tree when one is granted and document mode is on
        if (tree != null && RouteUtils.isDocumentMode()) {
            return DataCache.saveToUri(data, DocumentStore.createDocument(tree, sectionId, position).getUri());
        }
        String path = DownloadPaths.buildDownConfigPath(baseDir, sectionId, position);
        return DataCache.saveToBase64File(data, path);
    }
    /** Keeps the mdi value of the last section download info. */
    public static void setMdi(String mdi) {
        putString("mdi", mdi);
    }
    public static void saveSyncTime(SyncTimeBean bean) {
        DataCache.saveSyncTime(bean);
    }
    public static void putBoolean(String key, boolean z) {
        Preferences.putBoolean2(key,z);
    }
    public static void putInt(String key, int value) {
        Preferences.putInt2(key,value);
    }
    public static void putLong(String key, long value) {
        Preferences.putLong2(key,value);
    }
    public static void putString(String key, String value) {
        Preferences.putString2(key,value);
    }
    /**
     * Stores the decimal text of value, so 12 becomes "12", in the string config that
     * getIntFromString parses.
     */
    public static void putIntAsString(String key, int value) {
        Preferences.setConfig(key,value+"");
    }
    /**
     * One key per id: id 42 gives "section_last_update_time42", which getSectionLastUpdateTime
     * reads back through getLong.
     */
    public static void saveSectionLastUpdateTime(int id, long time) {
        putLong("section_last_update_time"+id, time);
    }
    public static void setStringConfig(String key, String value) {
        Preferences.setConfig(key,value);
    }
    public static boolean getBoolean(String key, boolean defaultValue) {
        return Preferences.getBoolean2(key,defaultValue);
    }
    /**
     * Passes 0 as the default to Preferences.getInt2. getLong and getString do the same with 0 and
     * an empty string.
     */
    public static int getInt(String key) {
        return getIntWithDefault(key, 0);
    }
    public static int getIntWithDefault(String key, int defaultValue) {
        return Preferences.getInt2(key,defaultValue);
    }
    public static long getLong(String key) {
        return getLongWithDefault(key, 0);
    }
    public static long getLongWithDefault(String key, long defaultValue) {
        return Preferences.getLong2(key,defaultValue);
    }
    public static String getString(String key) {
        return getStringWithDefault(key, "");
    }
    public static String getStringWithDefault(String key, String defaultValue) {
        return Preferences.getString2(key,defaultValue);
    }
    /**
     * Hands true to StringUtils.toBoolean as the default. isStoredTrue and isStored below repeat
     * this logic exactly.
     */
    public static boolean getBooleanTrue(String key) {
        return getBooleanFromString(key, true);
    }
    public static boolean getBooleanFromString(String key, boolean defaultValue) {
        String result = Preferences.getConfigValue(key);
        return StringUtils.toBoolean(result, defaultValue);
    }
    /**
     * The cast throws ClassCastException if the object read from fileName is of another type.
     * getChapter casts the same way.
     */
    public static CartoonDownloadBean getCartoonDownload(String fileName) {
        return (CartoonDownloadBean) DataCache.readFromPath(fileName);
    }
    public static int getIntFromString(String key, int defaultValue) {
        String result = Preferences.getConfigValue(key);
        return StringUtils.toInt(result, defaultValue);
    }
    public static GetStartUpMessageBean.PopActivity getPopActivity(int position) {
        return DataCache.loadPopActivity(position);
    }
    public static ReadChapterBean getChapter(String path) {
        return (ReadChapterBean) DataCache.readFromPath(path);
    }
    /**
     * Reads the Base64 form that saveChapterToStorage writes in its file branch, whereas
     * getChapter goes through readFromPath.
     */
    public static ReadChapterBean getChapterSerial(String path) {
        return (ReadChapterBean) DataCache.readBase64File(path);
    }
    public static long getSectionLastUpdateTime(int id) {
        return getLong("section_last_update_time"+id);
    }
    public static boolean isStoredTrue(String key) {
        return isStored(key, true);
    }
    public static boolean isStored(String key, boolean defaultValue) {
        String result = Preferences.getConfigValue(key);
        return StringUtils.toBoolean(result,defaultValue);
    }
    public static String getStoredString(String key) {
        return getStoredStringWithDefault(key, "");
    }
    /**
     * Any value that StringUtils.isEmpty accepts is replaced by defaultValue; any other stored
     * text is returned as is.
     */
    public static String getStoredStringWithDefault(String key, String defaultValue) {
        String value = Preferences.getConfigValue(key);
        if(StringUtils.isEmpty(value)) {
            return defaultValue;
        } else {
            return value;
        }
    }
    /**
     * Reads the same internal name that saveGlobalConfig writes.
     */
    public static Serializable getGlobalConfig() {
        return getSerializableValue("GlobalConfigBean");
    }
    public static Serializable getSerializable(String path) {
        return DataCache.readFromFile(path);
    }
    public static Serializable getAccountGlobalConfig() {
        return getSerializableValue("AccountGlobalConfigBean");
    }
    public static String getHomePromotionTip(int area) {
        return getStoredString("home_promotion_threedays_not_show_"+area);
    }
    public static Serializable getSerializableValue(String key) {
        return DataCache.readFromInternal(key);
    }
    /**
     * Parses the string config with 1 as the default; isShowReadHistoryMoment does the same for
     * its own key.
     */
    public static int isShowCollectMoment() {
        return getIntFromString("is_show_collect_moment", 1);
    }
    public static int isShowReadHistoryMoment() {
        return getIntFromString("is_show_read_history_moment", 1);
    }
}
