/*
 * Every read and write first resolves its path, then goes through write or read, which turn any
 * exception into false or null, so no I/O error reaches the caller. Each named record pairs load,
 * save and clear on one fixed file name, and chapters sit under chapters/cartoonId/sectionId.
 * Base64 files hold the same serialized bytes, written as text.
 */
package app.storage;

import android.net.Uri;
import android.util.Base64;

import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.account.AnonyUserBean;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.bean.ad.StartPageAdLimitBean;
import com.ng.mangazone.bean.read.DownInfoBean;
import com.ng.mangazone.bean.read.GetStartUpMessageBean;
import com.ng.mangazone.bean.read.ReadChapterBean;
import com.ng.mangazone.bean.read.VisiterBean;
import com.ng.mangazone.bean.sync.SyncTimeBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Objects kept as serialized files. A relative path names a file in the app's internal files
 * folder, so saveToFile(bean, "X") and readFromInternal("X") meet; an absolute path is used as it
 * is. The named records (user, anonymous user, sync time, ...) are files of their own.
 */
public class DataCache {

    private static File file(String path) {
        File file = new File(path);
        // "UserBean" resolves to UserBean in the files folder, while "/sdcard/x" stays as it is.
        return file.isAbsolute() ? file : new File(MyApplication.getInstance().getFilesDir(), path);
    }

    private static boolean write(Serializable obj, OutputStream out) {
        // Closing the object stream also closes out, once out has been wrapped.
        try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(obj);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static Serializable read(InputStream in) {
        try (ObjectInputStream stream = new ObjectInputStream(in)) {
            // Any failure, including a class that no longer matches the file, gives null.
            return (Serializable) stream.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean saveToFile(Serializable obj, String path) {
        File file = file(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // A path such as chapters/12/34 creates chapters/12 first. If mkdirs fails, the
            // FileOutputStream fails in turn, which gives false.
            dir.mkdirs();
        }
        try {
            return write(obj, new FileOutputStream(file));
        } catch (Exception e) {
            return false;
        }
    }

    public static Serializable readFromFile(String path) {
        File file = file(path);
        // A missing path or a directory reads as null without opening anything.
        if (!file.isFile()) {
            return null;
        }
        try {
            return read(new FileInputStream(file));
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean saveToInternal(Serializable obj, String name) {
        // Uses the same path resolution as saveToFile, so an absolute name here writes outside the
        // files folder.
        return saveToFile(obj, name);
    }

    public static Serializable readFromInternal(String name) {
        return readFromFile(name);
    }

    public static Serializable readFromPath(String path) {
        return readFromFile(path);
    }

    public static boolean saveToUri(Serializable obj, Uri uri) {
        try {
            // Mode "wt" truncates the target. A null stream from the resolver makes the
            // ObjectOutputStream constructor throw, which gives false.
            return write(obj, MyApplication.getInstance().getContentResolver().openOutputStream(uri, "wt"));
        } catch (Exception e) {
            return false;
        }
    }

    /** The serialized bytes, Base64-encoded, in a text file that readBase64File reads. */
    public static boolean saveToBase64File(Serializable obj, String path) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The object is serialized into memory first, so a failing object leaves any existing file
        // untouched.
        if (!write(obj, bytes)) {
            return false;
        }
        File file = file(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // NO_WRAP writes the whole encoding as one line with no line breaks, and
            // readBase64File decodes with the same flag.
            out.write(Base64.encode(bytes.toByteArray(), Base64.NO_WRAP));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Serializable readBase64File(String path) {
        File file = file(path);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The array is sized from the file's length, and the loop keeps reading until it is
            // full, since one read may return fewer bytes.
            byte[] text = new byte[(int) file.length()];
            int read = 0;
            while (read < text.length) {
                read += in.read(text, read, text.length - read);
            }
            return read(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
        } catch (Exception e) {
            return null;
        }
    }

    private static void clear(String name) {
        // The result of delete is ignored, so clearing a missing record does nothing.
        file(name).delete();
    }

    public static UserBean loadUser() {
        // A file holding another type makes this cast throw ClassCastException, which read does
        // not catch.
        return (UserBean) readFromInternal("UserBean");
    }

    public static boolean saveUser(UserBean bean) {
        return saveToInternal(bean, "UserBean");
    }

    public static void clearUser() {
        clear("UserBean");
    }

    public static AnonyUserBean loadAnonyUser() {
        return (AnonyUserBean) readFromInternal("AnonyUserBean");
    }

    public static boolean saveAnonyUser(AnonyUserBean bean) {
        return saveToInternal(bean, "AnonyUserBean");
    }

    public static void clearAnonyUser() {
        clear("AnonyUserBean");
    }

    /** The user record of older versions, which UserSession migrates. */
    public static com.ng.mangazone.bean.read.UserBean loadUserCache() {
        // The older class from the read package, a different type from the UserBean that loadUser
        // returns.
        return (com.ng.mangazone.bean.read.UserBean) readFromInternal("user_cache");
    }

    public static void clearUserCache() {
        clear("user_cache");
    }

    /** The visitor record of older versions, which UserSession migrates. */
    public static VisiterBean loadVisitorCache() {
        return (VisiterBean) readFromInternal("visitor_cache");
    }

    public static void clearVisitorCache() {
        clear("visitor_cache");
    }

    public static SyncTimeBean loadSyncTime() {
        return (SyncTimeBean) readFromInternal("SyncTimeBean");
    }

    public static boolean saveSyncTime(SyncTimeBean bean) {
        return saveToInternal(bean, "SyncTimeBean");
    }

    public static GetStartUpMessageBean.PopActivity loadPopActivity(int position) {
        // Each position has its own file: position 2 reads PopActivity2.
        return (GetStartUpMessageBean.PopActivity) readFromInternal("PopActivity" + position);
    }

    public static boolean savePopActivity(GetStartUpMessageBean.PopActivity popActivity, int position) {
        return saveToInternal(popActivity, "PopActivity" + position);
    }

    public static boolean saveDownInfo(DownInfoBean bean) {
        return saveToInternal(bean, "DownInfoBean");
    }

    public static StartPageAdLimitBean loadOpenAdLimit(int adId) {
        return (StartPageAdLimitBean) readFromInternal("StartPageAdLimitBean" + adId);
    }

    public static boolean saveOpenAdLimit(StartPageAdLimitBean bean) {
        // The file is keyed by the bean's own ad id, so loadOpenAdLimit finds it only when given
        // that same id.
        return saveToInternal(bean, "StartPageAdLimitBean" + bean.getAdId());
    }

    /** Where a chapter's page list is kept for offline reading. */
    public static String chapterPath(int cartoonId, int sectionId) {
        // The path is relative, so cartoon 12, section 34 resolves to chapters/12/34 in the files
        // folder, and saveToFile creates the folders.
        return "chapters/" + cartoonId + "/" + sectionId;
    }

    public static boolean saveChapter(ReadChapterBean bean, int cartoonId, int sectionId) {
        return saveToFile(bean, chapterPath(cartoonId, sectionId));
    }

    public static ReadChapterBean loadChapter(int cartoonId, int sectionId) {
        return (ReadChapterBean) readFromFile(chapterPath(cartoonId, sectionId));
    }
}
