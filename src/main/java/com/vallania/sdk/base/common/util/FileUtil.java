/*
 * Checks and copies local files; copy streams bytes in 8 KB chunks and returns the file it wrote.
 */
package com.vallania.sdk.base.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtil {
    /** A file that exists and is not empty. */
    public static boolean isValid(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    /** Copies the file into the folder under its own name. */
    public static File copy(File file, File dir) throws IOException {
        // The folder is created with its parents when missing; failing that, copy throws before
        // touching any file.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, file.getName());
        // Copying a file onto itself returns early: opening the output stream would truncate the
        // source before it is read.
        if (target.getCanonicalPath().equals(file.getCanonicalPath())) {
            return target;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }
}
