package com.ap.android.trunk.sdk.others.net;

import androidx.annotation.Keep;

import java.io.File;

/**
 * 小文件加载：已下载过（缓存目录里有同一地址的文件）直接给出，否则下载。
 */
@Keep
public class FileLoader {

    public interface Callback {
        void onLoaded(File file);

        void onFailed(String message);
    }

    public static void load(String url, final Callback callback) {
        HttpDownloader.download(url, new HttpDownloader.Listener() {
            @Override
            public void onComplete(File file) {
                callback.onLoaded(file);
            }

            @Override
            public void onError(String message) {
                callback.onFailed(message);
            }
        });
    }
}
