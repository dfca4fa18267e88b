/*
 * Manages download storage in two ways: plain java.io paths, and Storage Access Framework trees
 * wrapped in DocumentFile. The tree helpers find an entry and create it if missing. findDirectory
 * and findFile delete same-named entries of the wrong kind first, so getOrCreateDirectory and
 * getOrCreateFile can create a fresh entry. This lets resolveDownloadFile walk four directory
 * levels down to a file. On plain paths, copyFile relies on ensureDirectory to force the
 * destination's folder into existence. Per-download settings are kept in a Properties file named
 * after the download path plus a fixed suffix.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

public class DownloadStorage {
    /**
     * Creates the folder part of s1 (everything before its last "/") before copying. Returns false
     * if s does not exist or any exception occurs, and true once the whole stream is copied.
     */
    public static boolean copyFile(String s, String s1) {
        ensureDirectory(s1.substring(0, s1.lastIndexOf("/")));
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File file = new File(s);
            if (!file.exists()) {
                return false;
            }
             is = new FileInputStream(s);
             fos = new FileOutputStream(s1);
            // Copies in 1024-byte chunks, writing only sz bytes each round because the last read
            // may fill the buffer partly.
            byte[] bytes = new byte[1024];
            int sz;
            // 读取输入流到缓冲区
            while ((sz = is.read(bytes)) != -1) {
                fos.write(bytes, 0, sz);
            }
            // The finally block still runs before this return, so both streams are closed on
            // success as well.
            return true;
        } catch (Exception ex) {
        } finally {
            // Each stream is closed on its own with close errors swallowed, so a failure closing
            // the input cannot keep the output open.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    // Joins the first index + 1 path segments, each followed by "/"
    private static String buildPath(String[] strings, int index) {
        // For segments "", "a", "b" and index 1 this yields "/" then "/a/", so the empty segment
        // from a leading slash becomes the root.
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i <= index; i++) {
            buffer.append(strings[i] + "/");
        }
        return buffer.toString();
    }

    /**
     * Returns the "download" subdirectory of parent, creating it when missing, or null when no
     * directory can be had.
     */
    public static DocumentFile getDownloadDir(DocumentFile parent) {
        return getOrCreateDirectory(parent, "download");
    }

    /**
     * Creates the file with a fixed MIME type only after findFile finds no regular file; by then
     * findFile has deleted any same-named entry that is not a file.
     */
    public static DocumentFile getOrCreateFile(DocumentFile file, String fileName) {

        DocumentFile localFile = findFile(file, fileName);
        if (localFile == null) {
            localFile = file.createFile("vnd.example-reader", fileName);
        }
        if (localFile != null && localFile.isFile()) {
            return localFile;
        }
        // Reached when the first creation returned null or a non-file; a null retryFile is
        // returned as null.
        if (localFile != null) {
            localFile.delete();
        }
        DocumentFile retryFile = file.createFile("vnd.example-reader", fileName);
        if (retryFile != null) {
            retryFile.isFile();
        }
        return retryFile;
    }

    /**
     * Reuses a directory found by findDirectory or creates one, and returns null when neither
     * attempt ends in a directory.
     */
    public static DocumentFile getOrCreateDirectory(DocumentFile file, String name) {

        DocumentFile localFile = findDirectory(file, name);
        if (localFile == null) {
            localFile = file.createDirectory(name);
        }
        if (localFile != null) {
            if (localFile.isDirectory()) {
                return localFile;
            } else {
                // A same-named non-directory is removed and one more creation is tried; a null
                // from that attempt gives null.
                localFile.delete();
                DocumentFile newFile = file.createDirectory(name);
                if (newFile != null && newFile.isDirectory()) {
                    return newFile;
                }
            }
        }
        return null;
    }


    /**
     * Returns the fixed top-level directory under the tree root, creating it when needed.
     */
    public static DocumentFile getManhuarenDir(DocumentFile dataFile) {
        return getOrCreateDirectory(dataFile, "manhuaren");
    }


    /**
     * Trims s1 and returns whether it ends up a directory, deleting any non-directory in the way.
     * It first tries the whole path; only if that fails does it fix each prefix level in turn and
     * then retry the full path once more.
     */
    public static boolean ensureDirectory(String s1) {
        s1 = s1.trim();
        File file = new File(s1);
        if (file.exists()) {
            if (file.isDirectory()) {
                return true;
            }
            // A regular file at the target is removed so mkdirs can put a directory there. mkdirs
            // can return false while the directory still exists, hence the isDirectory fallback.
            file.delete();
            if (file.mkdirs()) {
                return true;
            } else if (file.isDirectory()) {
                return true;
            }
        } else {
            file.mkdirs();
            if (file.isDirectory()) {
                return true;
            }
        }

        // For "/a/b" the segments are "", "a" and "b", so buildPath yields "/", "/a/" and "/a/b/",
        // visited from the root down.
        String[] strings = s1.split("/");
        for (int i = 0; i < strings.length; i++) {
            File folder = new File(buildPath(strings, i) + "/");
            // A missing level tries mkdirs, then mkdir, then delete-and-mkdirs. The results are
            // discarded because only the final isDirectory checks decide the return value.
            if (!folder.exists()) {
                if (folder.mkdirs()) {
                } else if (folder.isDirectory()) {
                } else {
                    folder.mkdir();
                    if (folder.isDirectory()) {
                    } else {
                        folder.delete();
                        if (folder.mkdirs()) {

                        } else if (folder.isDirectory()) {

                        }
                    }
                }
            } else {
                // An existing level that is not a directory is deleted and recreated as one.
                if (folder.isDirectory()) {
                } else {
                    folder.delete();
                    if (folder.mkdirs()) {

                    } else if (folder.isDirectory()) {

                    }
                }
            }
        }

        // After the walk, the full path gets one more delete-and-mkdirs attempt if it is still not
        // a directory.
        if (file.exists() && file.isDirectory()) {
        } else {
            file.delete();
            if (file.mkdirs()) {
                return true;
            } else if (file.isDirectory()) {
                return true;
            }
        }

        if (file.isDirectory()) {
            return true;
        }

        return false;
    }

    /**
     * Resolves manhuaren/download/<mangaId>/<sectionId>/<fileName> under the granted tree, creating
     * each missing level; returns null if any level cannot be had.
     */
    public static DocumentFile resolveDownloadFile(Context context, String downloadPath, String sdcardDown, Uri treeUri,
                                                   int mangaId, int sectionId, String fileName) {
        // isAvailable returns true, so only a null treeUri or a tree that cannot be wrapped skips
        // the lookup. Any level that comes back null ends the walk with null.
        if (treeUri != null && isAvailable()) {
            DocumentFile dataFile = DocumentFile.fromTreeUri(context, treeUri);
            if (dataFile != null) {
                DocumentFile mhDirectory = getManhuarenDir(dataFile);
                if (mhDirectory != null) {
                    DocumentFile downloadDir = getDownloadDir(mhDirectory);
                    if (downloadDir != null) {
                        // Ids become decimal directory names, e.g. mangaId 42 gives "42".
                        DocumentFile mangaDir = getOrCreateDirectory(downloadDir, mangaId + "");
                        if (mangaDir != null) {
                            DocumentFile sectionDir = getOrCreateDirectory(mangaDir, sectionId + "");
                            if (sectionDir != null) {
                                return getOrCreateFile(sectionDir, fileName);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A same-named child that is not a file is deleted and the scan goes on, so a later same-named
     * file can still be returned. Returns null when no match is a file.
     */
    public static DocumentFile findFile(DocumentFile file, String name) {
        DocumentFile[] files = file.listFiles();
        for (DocumentFile doc : files) {
            if (name.equals(doc.getName())) {
                if (doc.isFile()) {
                    return doc;
                } else {
                    doc.delete();
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null or non-directory parent. Every child with a null or empty name
     * reached before the match is deleted as a side effect.
     */
    public static DocumentFile findDirectory(DocumentFile file, String directoryName) {
        if (file != null && file.isDirectory()) {
            DocumentFile[] files = file.listFiles();
            for (DocumentFile document : files) {
                String name = document.getName();
                if (TextUtils.isEmpty(name)) {
                    document.delete();
                    continue;
                }
                if (directoryName.equals(name)) {
                    if (document.isDirectory()) {
                        return document;
                    } else {
                        document.delete();
                    }
                }
            }
        }
        return null;
    }

    public static boolean isAvailable() {
        return true;
    }


    /**
     * The settings file sits beside the download, e.g. "/sd/a.zip" maps to
     * "/sd/a.zip.downloading.cfg". The delete result is ignored.
     */
    public static void deleteConfig(String downloadPath) {
        downloadPath = downloadPath + ".downloading.cfg";
        new File(downloadPath).delete();
    }

    /**
     * Gives null when the key is absent, including when the settings file is missing or
     * unreadable, because loadConfig then returns an empty Properties.
     */
    public static String getConfigProperty(String downloadPath, String key) {
        Properties properties = loadConfig(downloadPath);
        if (properties != null)
            return properties.getProperty(key);
        else
            return "";
    }

    /**
     * Open and parse failures are swallowed, leaving the Properties empty or partly loaded. The
     * returned object is the one created here, never null.
     */
    public static Properties loadConfig(String downloadPath) {
        Properties properties = new Properties();
        FileInputStream inputStream;
        try {
            inputStream = null;
            try {
                File file = new File(downloadPath + ".downloading.cfg");
                inputStream = new FileInputStream(file);
                properties.load(inputStream);
            } catch (Exception e) {
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Exception e) {

        }
        return properties;
    }

    /**
     * Read-modify-write: reloads every entry, changes one key and rewrites the whole file, so
     * other keys survive. With no file yet, it starts from an empty set.
     */
    public static void saveConfigProperty(String downloadPath, String key, String value) {
        Properties properties = loadConfig(downloadPath);
        properties.setProperty(key, value);
        storeConfig(downloadPath, properties);
    }

    /**
     * Overwrites the settings file with every entry. A write failure is printed and swallowed, and
     * the stream is still closed.
     */
    private static void storeConfig(String downloadPath, Properties properties) {
        FileOutputStream outputStream = null;
        try {
            try {
                File file = new File(downloadPath + ".downloading.cfg");
                outputStream = new FileOutputStream(file);
                properties.store(outputStream, null);
                outputStream.flush();
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns "" when uri is null, when the tree cannot be wrapped, when either directory cannot
     * be had, when the volume is primary, or when no volume matches. Otherwise it returns the
     * filesystem path of the tree's download directory on a non-emulated volume.
     */
    public static String findExternalDownloadPath(Context context, Uri uri) {
        ArrayList<String> externalStorages = (ArrayList<String>) StoragePathProvider.getInstance().getStoragePaths();

        if (uri == null)
            return "";

        DocumentFile dataFile = DocumentFile.fromTreeUri(context, uri);
        if (dataFile == null) {
            return "";
        }
        DocumentFile manhuarenDir = getOrCreateDirectory(dataFile, "manhuaren");
        if (manhuarenDir == null)
            return "";
        DocumentFile downloadDir = getOrCreateDirectory(manhuarenDir, "download");
        if (downloadDir == null)
            return "";
        if (downloadDir.isDirectory()) {
            String lastPathSegment = downloadDir.getUri().getLastPathSegment();
            // The text after the first ':' of the last URI segment becomes the relative part, e.g.
            // "ABCD-1234:books/download" gives "books/download/". With no ':', indexOf gives -1
            // and the whole segment is used.
            int startIndex = lastPathSegment.indexOf(":");
            String storage = lastPathSegment.substring(startIndex + 1) + File.separatorChar;

            if (lastPathSegment.startsWith("primary:")) {
                return "";
            } else {

                // Paths containing "emulated" are skipped. The first remaining volume where the
                // relative directory exists wins, so list order decides.
                for (String path : externalStorages) {
                    if (!path.contains("emulated")) {
                        File f = new File(path + File.separatorChar + storage);
                        if (f.exists()) {
                            return path + File.separatorChar + storage;
                        }
                    }

                }
            }
        }
        return "";
    }
}
