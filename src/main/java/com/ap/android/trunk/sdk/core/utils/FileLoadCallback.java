package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.net.FileLoader;

import java.io.File;

/**
 * 小文件下载完后校验 md5（给了 md5 时），再通知 SmallFileLoadListener。
 */
final class FileLoadCallback implements FileLoader.Callback {
    private final String md5;
    private final SmallFileLoadListener listener;

    FileLoadCallback(String md5, SmallFileLoadListener listener) {
        this.md5 = md5;
        this.listener = listener;
    }

    @Override
    public void onLoaded(File file) {
        if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(FileUtils.md5(file))) {
            file.delete();
            onFailed("md5 mismatch");
            return;
        }
        if (listener != null) {
            listener.success(file);
        }
    }

    @Override
    public void onFailed(String message) {
        if (listener != null) {
            listener.failed(message);
        }
    }
}
