/*
 * One shared instance empties the app's internal and external cache folders through CacheCleaner.
 */
package cache;

import android.content.Context;

import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.utils.CacheCleaner;

import java.io.File;

/**
 * The app's own cache folders (the context's internal and external cache dirs), emptied when the
 * user clears the cache.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** Deletes everything inside the cache folders, keeping the folders. */
    public void clear() {
        Context context = MyApplication.getInstance();
        // Without an application context there are no folders to locate, so clear returns without
        // doing anything.
        if (context == null) {
            return;
        }
        clearDir(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is not available; clearDir skips a
        // null folder instead of failing.
        clearDir(context.getExternalCacheDir());
    }

    private static void clearDir(File dir) {
        if (dir != null) {
            CacheCleaner.clearCacheDir(dir.getAbsolutePath());
        }
    }
}
