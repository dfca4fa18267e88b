/*
 * Maps an image URI to a file in the reserve cache directory, named by the inherited file name
 * generator. When customDirEnabled is set, get looks in that location first and otherwise goes
 * straight to the base disk cache.
 */
package app.download2;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

public class CacheFileResolver extends BaseDiskCache {
    private final File directory;
    private boolean customDirEnabled = false;

    public CacheFileResolver(File cacheDir, File reserveCacheDir) {
        super(cacheDir, reserveCacheDir);
        this.directory = reserveCacheDir;
    }

    public File resolve(String imageUri) {
        String fileName = fileNameGenerator.generate(imageUri);
        File file = this.directory;
        if (file != null && !file.exists()) {
            this.directory.mkdirs();
        }
        return new File(this.directory, fileName);
    }

    @Override
    public File get(String imageUri) {
        File fileForKey = this.customDirEnabled ? resolve(imageUri) : null;
        // If the resolved file does not exist yet, the lookup also falls back to the base cache.
        if (fileForKey == null || !fileForKey.exists()) {
            return super.get(imageUri);
        }
        return fileForKey;
    }
}
