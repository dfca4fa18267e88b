/*
 * Lays out downloads in the user's granted tree as cartoonId/sectionId folders, looking up each
 * folder or file before creating it, so repeated calls reuse what is already there. Local files
 * are copied into those folders through the content resolver.
 */
package app.document;

import android.content.Intent;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.ng.mangazone.activity.MyApplication;

import app.reader.DownloadPaths;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the document tree (storage access framework) that the user granted for downloads.
 */
public class DocumentStore {

    /** Keeps the grant on the tree across restarts. */
    public static void persistUri(Uri tree) {
        if (tree == null) {
            return;
        }
        try {
            MyApplication.getInstance().getContentResolver().takePersistableUriPermission(tree,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            // not a granted tree: nothing to keep
        }
    }

    /** The chapter's config document, cartoonId/sectionId/.sectionId.down_mhr_config, made where missing. */
    public static DocumentFile createDocument(Uri tree, int cartoonId, int sectionId) {
        DocumentFile root = DocumentFile.fromTreeUri(MyApplication.getInstance(), tree);
        // The same folder walk as getSectionDirectory; the config file inside the folder is then
        // found, or created empty.
        DocumentFile cartoonDir = directory(root, String.valueOf(cartoonId));
        DocumentFile sectionDir = directory(cartoonDir, String.valueOf(sectionId));
        String name = DownloadPaths.getDownConfigName(sectionId);
        DocumentFile file = sectionDir.findFile(name);
        return file != null ? file : sectionDir.createFile("application/octet-stream", name);
    }

    private static DocumentFile directory(DocumentFile parent, String name) {
        DocumentFile dir = parent.findFile(name);
        // An entry of that name that is not a directory does not count, so a new directory is
        // requested; if creation fails, the result is null.
        return dir != null && dir.isDirectory() ? dir : parent.createDirectory(name);
    }

    /** The granted tree's root document. */
    public static DocumentFile getRootDocument(Uri tree) {
        return DocumentFile.fromTreeUri(MyApplication.getInstance(), tree);
    }

    /** The chapter's folder under the tree, cartoonId/sectionId, made where missing. */
    public static DocumentFile getSectionDirectory(String downloadDir, DocumentFile root, Uri tree, int cartoonId, int sectionId) {
        if (root == null) {
            // A null root gives null instead of a folder.
            return null;
        }
        return directory(directory(root, String.valueOf(cartoonId)), String.valueOf(sectionId));
    }

    /** Copies the file at path into dir under name; false when it cannot be written. */
    public static boolean copyFile(String path, DocumentFile dir, String name) {
        DocumentFile file = dir.findFile(name);
        if (file == null) {
            file = dir.createFile("application/octet-stream", name);
        }
        if (file == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(path);
             OutputStream out = MyApplication.getInstance().getContentResolver().openOutputStream(file.getUri(), "wt")) {
            byte[] buf = new byte[8192];
            int len;
            // The copy moves in 8 KB chunks: a 20000-byte file goes as 8192, 8192 and 3616 bytes.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
