package app.download2;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

public class CacheFileResolver extends BaseDiskCache {
    private final File directory;
    private boolean customDirEnabled = false;

    public CacheFileResolver(File file, File file2) {
        super(file, file2);
        this.directory = file2;
    }

    /**
     * Creates the directory on demand; the file itself is not created.
     */
    public File resolve(String str) {
        String fileName = fileNameGenerator.generate(str);
        File file = this.directory;
        if (file != null && !file.exists()) {
            this.directory.mkdirs();
        }
        return new File(this.directory, fileName);
    }

    @Override
    public File get(String str) {
        // When enabled, an existing file in this directory wins; otherwise lookup falls back to
        // the base cache.
        File fileForKey = this.customDirEnabled ? resolve(str) : null;
        if (fileForKey == null || !fileForKey.exists()) {
            return super.get(str);
        }
        return fileForKey;
    }
}
