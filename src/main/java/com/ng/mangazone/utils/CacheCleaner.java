/*
 * Removes cached data in two ways: a recursive delete of a file tree, exposed through
 * clearCacheDir and clearAllCache, and clearing Glide's disk and memory caches. clearAllCache
 * starts the Glide disk clear, which may continue on its own thread, then clears Glide's memory
 * cache, then deletes the image_manager_disk_cache folder under the external cache directory.
 * Instance calls go through a lazily created shared instance.
 */
package com.ng.mangazone.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 缓存清理工具
 */
public class CacheCleaner {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CacheCleaner instance;

    /**
     * 递归删除文件或文件夹下所有内容
     *
     * @param path
     * @param includeSelfPath
     */
    private void deleteRecursive(String path, boolean includeSelfPath) {
        // A null or empty path does nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Children are always removed together with themselves, so the whole subtree under
                // path goes, depth first.
                for (File file1 : files) {
                    deleteRecursive(file1.getAbsolutePath(), true);
                }
            }
            if (includeSelfPath) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A directory is removed only if it is empty after its children were
                    // processed, so a file that failed to delete keeps all its parent folders.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed; an exception at this level stops the remaining siblings,
            // while errors in a child call are caught inside that call.
            e.printStackTrace();
        }
    }

    /** Deletes everything inside the folder and keeps the folder itself. */
    public static void clearCacheDir(String path) {
        getInstance().deleteRecursive(path, false);
    }

    public static CacheCleaner getInstance() {
        if (instance == null) {
            instance = new CacheCleaner();
        }
        return instance;
    }

    public void clearAllCache(Context context) {
        clearGlideDiskCache(context);
        clearGlideMemoryCache(context);
        String cacheDir = context.getExternalCacheDir() + "/image_manager_disk_cache";
        // Unlike clearCacheDir, this removes the folder itself as well as its contents.
        deleteRecursive(cacheDir, true);
    }

    public void clearGlideDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so on the main thread it is
            // moved to a new thread and this method returns before the clear is done.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //在子线程执行清除磁盘缓存的操作
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                // 已在子线程中，直接清除磁盘缓存
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearGlideMemoryCache(Context context) {
        // 在UI主线程中需要执行清除内存缓存的操作
        try {
            // Glide's clearMemory must run on the main thread; called from any other thread, this
            // method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
