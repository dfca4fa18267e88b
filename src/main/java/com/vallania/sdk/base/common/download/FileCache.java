/*
 * Maps a url to fixed paths under the app cache and tracks how far each url's download has got.
 * DownloadExecutor writes the temp path and renames it to the cache path. updateProgress records
 * percentages in memory, and the check methods compare a wanted percentage against memory or the
 * finished file.
 */
package com.vallania.sdk.base.common.download;

import android.net.Uri;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AppContextHolder;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Files downloaded by url, kept in the SDK's cache dir (cacheDir/vallania). A finished download
 * sits in files/MD5-of-url/ under the url's file name (so FileUtil.copy into getCacheDir keeps
 * that name); an unfinished one beside it with ".tmp".
 */
public final class FileCache {

    /**
     * Download progress (0..100) per url seen in this process.
     */
    public static final ConcurrentHashMap<String, Integer> progressCache = new ConcurrentHashMap<>();

    public static File getCacheDir() {
        File dir = new File(AppContextHolder.getInstance().getContext().getCacheDir(), "vallania");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheFile(String url) {
        if (TextUtils.isEmpty(url)) return null;
        // One directory per url, named by its MD5 hex, so urls that end in the same file name
        // never collide.
        File dir = new File(getCacheDir(), "files/" + md5(url));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Query and fragment are not part of the last segment: a path ending in /a/b.png?x=1 gives
        // b.png, and a url with no path gives file.
        String name = Uri.parse(url).getLastPathSegment();
        return new File(dir, TextUtils.isEmpty(name) ? "file" : name);
    }

    public static File getTempFile(String url) {
        File file = getCacheFile(url);
        // The temp file sits in the same directory as the finished one, so renameTo stays within
        // one directory.
        return file == null ? null : new File(file.getPath() + ".tmp");
    }

    public static void updateProgress(String url, int progress) {
        if (!TextUtils.isEmpty(url)) {
            progressCache.put(url, progress);
        }
    }

    /**
     * Valid when the file on disk has reached the given progress.
     */
    public static boolean isCacheValid(int progress, String url) {
        return checkFile(progress, url);
    }

    /**
     * Checks the progress recorded in this process, falling back to the file on disk.
     */
    public static boolean checkCache(int progress, String url) {
        Integer recorded = TextUtils.isEmpty(url) ? null : progressCache.get(url);
        if (recorded == null) {
            return checkFile(progress, url);
        }
        // Progress in memory wins: a recorded 40 against a wanted 50 gives false, even if an older
        // finished file is on disk.
        return recorded >= progress;
    }

    /**
     * Checks the disk: a finished file counts as 100, anything else as 0.
     */
    public static boolean checkFile(int progress, String url) {
        File file = getCacheFile(url);
        // An empty file counts as 0, and a wanted progress of 0 or less always passes.
        int fileProgress = file != null && file.exists() && file.length() > 0 ? 100 : 0;
        return fileProgress >= progress;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 keeps the number positive and %032x pads leading zeros, so the name always
            // has 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
