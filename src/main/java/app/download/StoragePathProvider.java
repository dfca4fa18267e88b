/*
 * One eagerly built instance lists a root for each volume the app has a files folder on. Volumes
 * reported as null, such as an unmounted card, are skipped.
 */
package app.download;

import com.ng.mangazone.activity.MyApplication;

import java.io.File;
import java.util.ArrayList;

/** The roots of the storage volumes the app can write to (internal, then removable ones). */
public class StoragePathProvider {
    private static final StoragePathProvider INSTANCE = new StoragePathProvider();

    public static StoragePathProvider getInstance() {
        return INSTANCE;
    }

    /** Each volume's root, taken from the app's folder on it ("ROOT/Android/data/PACKAGE/files"). */
    public ArrayList<String> getStoragePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (File dir : MyApplication.getInstance().getExternalFilesDirs(null)) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int at = path.indexOf(File.separator + "Android" + File.separator + "data");
            // "/storage/emulated/0/Android/data/pkg/files" gives "/storage/emulated/0"; a path
            // without the marker, or with the marker at its start, is kept whole.
            paths.add(at > 0 ? path.substring(0, at) : path);
        }
        return paths;
    }
}
