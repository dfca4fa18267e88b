package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.others.ad.ClassLoaderProvider;
import com.ap.android.trunk.sdk.others.ad.PluginInstaller;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.net.HttpDownloader;
import com.ap.android.trunk.sdk.others.thread.MainThreadPoster;

import java.io.File;

import dalvik.system.PathClassLoader;

/**
 * 动态加载模块：按配置的地址把模块文件下载到保存目录（已存在则不再下载），配置给了校验值时先核对文件的 md5，再装进应用的 ClassLoader。
 * 回调都在主线程。
 */
public class DynamicConfigLoader {
    private static final String TAG = "DynamicConfigLoader";

    public interface ConfigLoadCallback extends com.ap.android.trunk.sdk.others.config.ConfigLoadCallback {
    }

    public static void load(DynamicConfig config, final ConfigLoadCallback callback) {
        final Context context = APCore.getContext();
        String url = config == null ? null : config.getUrl();
        if (context == null || TextUtils.isEmpty(url)) {
            fail(callback, "no module url");
            return;
        }
        File dir = TextUtils.isEmpty(config.getSavePath()) ? new File(context.getFilesDir(), "ap_modules") : new File(config.getSavePath());
        String name = TextUtils.isEmpty(config.getFileName())
                ? CoreUtils.md5(url) + "_" + config.getVersion() + ".dex" : config.getFileName();
        final File target = new File(dir, name);
        final String checksum = config.getChecksum();
        LogUtils.d(TAG, "load module " + config.getModuleName() + " -> " + target);
        if (target.exists()) {
            install(context, target, checksum, callback);
            return;
        }
        HttpDownloader.download(url, target, new HttpDownloader.Listener() {
            @Override
            public void onComplete(File file) {
                install(context, file, checksum, callback);
            }

            @Override
            public void onError(String message) {
                fail(callback, message);
            }
        });
    }

    private static void install(Context context, File file, String checksum, final ConfigLoadCallback callback) {
        if (!TextUtils.isEmpty(checksum) && !checksum.equalsIgnoreCase(FileUtils.md5(file))) {
            file.delete();
            fail(callback, "module md5 mismatch");
            return;
        }
        PathClassLoader loader = ClassLoaderProvider.create(context, PathClassLoader.class.getSimpleName());
        PluginInstaller.install(loader, file, context.getCacheDir(), new PluginInstaller.InstallCallback() {
            @Override
            public void onInstalled() {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded();
                    }
                });
            }

            @Override
            public void onFailed(Throwable t) {
                fail(callback, ThrowableUtils.describe(t));
            }
        });
    }

    private static void fail(final ConfigLoadCallback callback, final String msg) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(msg);
            }
        });
    }
}
