package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ng.mangazone.activity.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Two stores: a Properties file named config inside the app-private config directory, and the
 * default SharedPreferences.
 */
public class Preferences {

    /**
     * 读取配置文件中的信息
     * @param fileName the property key
     * @return the property value, or null if not present
     */
    public static String getFileProperty(String fileName) {
        // Null when the key is absent; loadProperties never returns null, so the check only guards
        // against that changing.
        String fileProperty = null;
        Properties p = loadProperties();
        if (p != null) {
            fileProperty = p.getProperty(fileName);
        }
        return fileProperty;
    }

    /**
     * 读取属性文件
     * @return the loaded properties, empty if the file could not be read
     */
    public static Properties loadProperties() {
        // Any read error, including a missing file on first use, yields the empty Properties so
        // callers see all keys as absent.
        Properties p = new Properties();
        FileInputStream inputStream = null;
        try {
            File file = MyApplication.getInstance().getDir("config", Context.MODE_PRIVATE);
            inputStream = new FileInputStream(file.getPath() + File.separatorChar + "config");
            p.load(inputStream);
            return p;
        } catch (Exception e) {
            return p;
        } finally {
            try {
                // inputStream is still null if opening failed; the resulting exception is
                // swallowed by the catch below.
                inputStream.close();
            } catch (Exception ex) {
                // ignored
            }
        }
    }

    /**
     * 获取配置文件中的K V
     * @param k the property key
     * @return the property value
     */
    public static String getConfigValue(String k) {
        return getFileProperty(k);
    }

    /**
     * the value of boolean, if the key dos not exist,return false.
     *
     * @param key
     * @return the value of key
     */
    public static boolean getBoolean3(String key) {
        return getBoolean2(key, false);
    }

    /**
     * get the value of boolean with the key
     *
     * @param key
     * @param dflt return this value if get nothing from shared preference
     * @return the boolean value
     */
    public static boolean getBoolean2(String key, boolean dflt) {
        return getSharedPrefs(MyApplication.getInstance()).getBoolean(key, dflt);
    }

    /**
     * the value of int,if the key dos not exist,return 0.
     *
     * @param key
     * @return the value of key
     */
    public static int getInt3(String key) {
        return getInt2(key, 0);
    }

    /**
     * get the value of int with the key
     *
     * @param key
     * @param dflt return this value if get nothing from shared preference
     * @return the int value
     */
    public static int getInt2(String key, int dflt) {
        return getSharedPrefs(MyApplication.getInstance()).getInt(key, dflt);
    }

    /**
     * the value of long,if the key dos not exist,return 0
     *
     * @param key
     * @return the value of key
     */
    public static long getLong3(String key) {
        return getLong2(key, 0L);
    }

    /**
     * get value of long with the key
     *
     * @param key
     * @param dflt return this value if get nothing from shared preference
     * @return the long value
     */
    public static long getLong2(String key, long dflt) {
        return getSharedPrefs(MyApplication.getInstance()).getLong(key, dflt);
    }

    /**
     * the value of string,if the key dos not exist,return an empty string
     *
     * @param key
     * @return the value of key
     */
    public static String getString3(String key) {
        return getString2(key, "");
    }

    /**
     * get value of string with the key
     *
     * @param key
     * @param dflt return this value if get nothing from shared preference
     * @return the string value
     */
    public static String getString2(String key, String dflt) {
        return getSharedPrefs(MyApplication.getInstance()).getString(key, dflt);
    }

    /**
     * get default shared preference
     *
     * @param ctx
     * @return shared preference
     */
    public static SharedPreferences getSharedPrefs(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * 保存配置属性
     * @param fileName the property key
     * @param value the property value
     */
    public static void saveConfig(String fileName, String value) {
        // Read-modify-write of the whole file: concurrent callers can each load the old file and
        // the last write drops the other's key.
        Properties p = loadProperties();
        // Properties rejects a null key or value by throwing, which is not caught here.
        p.setProperty(fileName, value);
        writeProperties(p);
    }


    public static void setConfig(String fileName, String value) {
        saveConfig(fileName,value);
    }

    /**
     * 保存属性文件
     * @param p the properties to store
     */
    private static void writeProperties(Properties p) {
        // Rewrites the whole file with every key in p; a failure is only printed, so the caller
        // cannot tell the write was lost.
        FileOutputStream outputStream = null;
        try {
            File file = MyApplication.getInstance().getDir("config", Context.MODE_PRIVATE);
            File file1 = new File(file, "config");
            outputStream = new FileOutputStream(file1);
            p.store(outputStream, null);
            outputStream.flush();
        } catch (Exception e) {
             e.printStackTrace();
        } finally {
            try {
                outputStream.close();
            } catch (Exception ex) {
                // ignored
            }
        }
    }

    /**
     * save the key-value pair using boolean
     *
     * @param key
     * @param value
     */
    public static void putBoolean2(String key, boolean value) {
        // commit writes synchronously and blocks the calling thread until the value is on disk.
        getSharedPrefs(MyApplication.getInstance()).edit().putBoolean(key, value).commit();
    }

    /**
     * save the key-value pair using int
     *
     * @param key
     * @param value
     */
    public static void putInt2(String key, int value) {
        // Synchronous commit, as in putBoolean2.
        getSharedPrefs(MyApplication.getInstance()).edit().putInt(key, value).commit();
    }

    /**
     * save the key-value pair using long
     *
     * @param key
     * @param value
     */
    public static void putLong2(String key, long value) {
        // Synchronous commit, as in putBoolean2.
        getSharedPrefs(MyApplication.getInstance()).edit().putLong(key, value).commit();
    }

    /**
     * save the key-value pair using String
     *
     * @param key
     * @param value
     */
    public static void putString2(String key, String value) {
        // Synchronous commit, as in putBoolean2.
        getSharedPrefs(MyApplication.getInstance()).edit().putString(key, value).commit();
    }

}
