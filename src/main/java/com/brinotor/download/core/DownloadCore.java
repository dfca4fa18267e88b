/*
 * Both methods delegate to DownloadManager.cancel. clearAll passes an empty prefix, which every id
 * starts with, so every registered configuration is cancelled.
 */
package com.brinotor.download.core;

/** Cancels downloads under way: all of them, or those whose id starts with a prefix. */
public class DownloadCore {
    private static DownloadCore instance;

    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }

    public void clearAll() {
        DownloadManager.getInstance().cancel("");
    }

    public void removeByPrefix(String prefix) {
        DownloadManager.getInstance().cancel(prefix);
    }
}
