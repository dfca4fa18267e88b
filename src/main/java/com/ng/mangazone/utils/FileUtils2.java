/*
 * File helpers: copyFile copies a file after makeDirs has made sure its parent folder exists, and
 * a size chain turns a file or folder into a number in a chosen unit. The size chain runs
 * formatFolderSizeMb to getSizeInUnit, then getDirSize or getFileSize, then formatSize. The rest
 * are small checks for file age and type and for number formatting.
 */
package com.ng.mangazone.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import logging.Logger2;

public class FileUtils2 {

    /**
     * 复制单个文件
     *
     * @param oldPath String 源文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // newPath must contain a slash; the parent folder is everything before the last one, e.g.
        // /a/b/c.jpg gives /a/b.
        makeDirs(newPath.substring(0, newPath.lastIndexOf("/")));
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                // Copies in 1024-byte chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any I/O error is only printed and reported as false.
            System.out.println("复制单个文件操作出错" + e.toString());
            return false;
        }
    }


    /**
     * Tries the plain mkdirs first and replaces a plain file that has the same name; only if that
     * fails does it build the path folder by folder. Returns true only when the path ends up as a
     * directory.
     */
    public static boolean makeDirs(String filePath) {
        filePath = filePath.trim();
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isDirectory()) {
                return true;
            }
            file.delete();
            if (file.mkdirs() || file.isDirectory()) {
                return true;
            }
        } else {
            file.mkdirs();
            if (file.isDirectory()) {
                return true;
            }
        }
        // Each prefix is created in turn, e.g. /a/b splits into "", a and b, so "/", "/a" and
        // "/a/b" are checked one by one, and a plain file in the way is deleted and replaced by a
        // folder.
        String[] folders = filePath.split("/");
        for (int i = 0; i < folders.length; i++) {
            File folder = new File(joinPathSegments(folders, i) + "/");
            boolean tCreateResult = false;
            if (!folder.exists()) { //目录不存在
                tCreateResult = folder.mkdirs();//再次尝试创建多级目录
                if (!tCreateResult && !folder.isDirectory()) { //创建多级目录不成功
                    tCreateResult = folder.mkdir();//再次尝试创建单级目录
                    if (!folder.isDirectory()) { //文件已经存在，说明之前有创建文件夹存在
                        folder.delete(); //删除同名的文件
                        tCreateResult = folder.mkdirs();
                    }
                }
            } else {//目录存在，判断是否为文件
                if (!folder.isDirectory()) {//为文件时，则先删除文件，再建立目录
                    folder.delete();
                    tCreateResult = folder.mkdirs();
                }
            }
        }
        // Last attempt on the full path after the prefix pass.
        if (!file.exists() || !file.isDirectory()) {
            file.delete();
            if (file.mkdirs() || file.isDirectory()) {
                return true;
            }
        }
        if (file.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * 转换文件大小,指定转换的类型
     *
     * @param fileS    大小
     * @param sizeType 1:B 2:KB 3:M/兆 4:G/千兆，其他返回0
     * @return
     */
    public static double formatSize(long fileS, int sizeType) throws Exception {
        // Locale.US forces a dot as the decimal separator, so Double.valueOf can parse the text
        // even where the default locale uses a comma. Example: 1536 bytes with type 2 is 1.5,
        // formatted "1.50", returned as 1.5.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case 1:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case 2:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case 3:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case 4:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            // Any unit code other than 1 to 4 returns 0.
            default:
                break;
        }
        return fileSizeLong;
    }

    /**
     * 拼接路径
     *
     * @param folders String[] 路径片段数组
     * @param j       int 拼接到几
     */
    public static String joinPathSegments(String[] folders, int j) {
        // Joins segments 0 to j, each followed by a slash, e.g. a, b, c with j = 1 gives "a/b/"; j
        // must be less than the array length.
        StringBuffer tempDir = new StringBuffer();
        for (int t = 0; t <= j; t++) {
            tempDir.append(folders[t] + "/");
        }
        return tempDir.toString();
    }


    public static String getCacheDirPath(Context context) {
        String result = "";
        // A null context gives an empty string rather than a path.
        if (context == null) {
            return result;
        }
        result = context.getCacheDir().getAbsolutePath();

        return result;
    }

    /**
     * Reports the size in megabytes with two decimals, e.g. 5242880 bytes gives "5.00 MB"; any
     * failure along the way also yields "0.00 MB".
     */
    public static String formatFolderSizeMb(String imageCachePath) {
        String result = "0.00 MB";
        final DecimalFormat df = new DecimalFormat("##0.00");
        double cacheSize = 0;
        try {
            cacheSize = getSizeInUnit(imageCachePath, 3);
            result = df.format(cacheSize) + " MB";
        } catch (Exception e) {
            result = "0.00 MB";
        }
        return result;
    }

    /**
     * 将指定大小转换成指定单位
     *
     * @param path
     * @param sizeType 1:B 2:KB 3:M/兆 4:G/千兆，其他返回0
     * @return
     * @throws Exception
     */
    public static double getSizeInUnit(String path, int sizeType) throws Exception {
        // A directory is summed recursively; anything else is measured as a single file.
        long lSize = 0;
        File pathFile = new File(path);
        if (pathFile.isDirectory()) {
            lSize = getDirSize(pathFile);
        } else {
            lSize = getFileSize(pathFile);
        }
        return formatSize(lSize, sizeType);
    }

    /**
     * 取得文件大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSize(File f) throws Exception {
        // The size is read with available() on a fresh stream. A path that does not exist is
        // created as an empty file, logged, and counted as 0.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        } else {
            f.createNewFile();
            Logger2.log("文件不存在!");
        }
        return size;
    }

    /**
     * format a double value to a xx.x string.
     *
     * @param value
     * @return
     */
    public static String formatOneDecimal(double value) {
        // Uses the default locale, so the separator may be a comma; e.g. 3.14159 gives "3.1" and
        // 12 gives "12.0".
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        return decimalFormat.format(value);
    }

    /**
     * 取得文件夹大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getDirSize(File f) throws Exception {
        long size = 0;
        // Adds up nested folders and files recursively.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirSize(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * True only if the file exists and was last modified within the past intervalMs, e.g. 60000
     * with a change 30 s ago gives true, 90 s ago gives false.
     */
    public static boolean isFileRecent(String filePath, int intervalMs) {
        if (StringUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        if (System.currentTimeMillis() - file.lastModified() > intervalMs) {
            return false;
        }
        // A modification time later than the current clock is rejected too.
        if (file.lastModified() > System.currentTimeMillis()) {
            return false;
        }
        return true;
    }

    /**
     * True only for an existing path that is not a directory.
     */
    public static boolean isRegularFile(String filePath) {
        File fileEntry = new File(filePath);
        if (fileEntry.isDirectory() || !fileEntry.exists()) {
            return false;
        }
        return true;
    }
}
