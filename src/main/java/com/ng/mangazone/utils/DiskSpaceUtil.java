/*
 * Two storage checks: isSdCardAvailable reads the external storage state, and getAvailableBytes
 * asks StatFs about the nearest existing folder on the download path.
 */
package com.ng.mangazone.utils;

import android.os.Environment;
import android.os.StatFs;

import com.ng.mangazone.config.AppConfig;

import java.io.File;

/** The storage downloads go to (AppConfig.mhrDir): whether it is mounted and how much is free. */
public class DiskSpaceUtil {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Free bytes on the volume of the download folder; 0 when it cannot be read. */
    public static long getAvailableBytes() {
        try {
            File folder = new File(AppConfig.mhrDir);
            // Walks up to the nearest existing parent because StatFs needs a path that exists, so
            // a download folder that isn't created yet still reports its volume's free space.
            while (folder != null && !folder.exists()) {
                folder = folder.getParentFile();
            }
            return folder == null ? 0 : new StatFs(folder.getPath()).getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }
}
