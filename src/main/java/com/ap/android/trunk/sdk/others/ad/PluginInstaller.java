package com.ap.android.trunk.sdk.others.ad;

import androidx.annotation.Keep;

import java.io.File;
import java.lang.reflect.Method;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.PathClassLoader;

/**
 * 把插件的 dex 文件加进 ClassLoader 的查找路径（BaseDexClassLoader.addDexPath，Android 8.1 起有）。
 */
@Keep
public class PluginInstaller {

    public interface InstallCallback {
        void onInstalled();

        void onFailed(Throwable t);
    }

    public static void install(PathClassLoader loader, File dexFile, File optDir, InstallCallback callback) {
        try {
            if (dexFile == null || !dexFile.isFile()) {
                throw new IllegalArgumentException("no plugin file: " + dexFile);
            }
            Method addDexPath = BaseDexClassLoader.class.getDeclaredMethod("addDexPath", String.class);
            addDexPath.setAccessible(true);
            addDexPath.invoke(loader, dexFile.getAbsolutePath());
            if (callback != null) {
                callback.onInstalled();
            }
        } catch (Throwable t) {
            if (callback != null) {
                callback.onFailed(t);
            }
        }
    }
}
