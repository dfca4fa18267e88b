/*
 * Returns one folder, preferring the app-specific external files folder and using internal files
 * when getExternalFilesDir gives null.
 */
package storage;

import android.content.Context;

import java.io.File;

/** The app's own storage folder: on external storage when there is one, else internal. */
public class StorageDirectoryProvider {

    public static File getStorageDir(Context context) {
        File files = context.getExternalFilesDir(null);
        return files != null ? files : context.getFilesDir();
    }
}
