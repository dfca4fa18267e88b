package app.download2;

import java.io.File;

import cache.BaseFileCache;

public class CacheFileResolver extends BaseFileCache {
    private final File directory;
    private boolean customDirEnabled = false;

    public CacheFileResolver(File file, File file2) {
        super(file, file2);
        this.directory = file2;
    }

    /**
     * Creates the directory on demand; the file itself is not created.
     */
    public File fileForKey(String str) {
        String fileName = nameGenerator.generate(str);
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
        File fileForKey = this.customDirEnabled ? fileForKey(str) : null;
        if (fileForKey == null || !fileForKey.exists()) {
            return super.get(str);
        }
        return fileForKey;
    }
}
