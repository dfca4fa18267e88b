package com.ap.android.trunk.sdk.others.net;

import android.content.Context;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;
import com.ap.android.trunk.sdk.others.thread.MainThreadPoster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 用 HttpURLConnection 把地址下载成文件（先写临时文件，完成后改名）；回调在主线程。
 * 不给目标文件时存到缓存目录，文件名取地址的 md5。
 */
@Keep
public class HttpDownloader {

    public interface Listener {
        void onComplete(File file);

        void onError(String message);
    }

    public static void download(String url, Listener listener) {
        Context context = APCore.getContext();
        if (context == null) {
            deliver(listener, null, "no context");
            return;
        }
        download(url, new File(new File(context.getCacheDir(), "ap_download"), String.valueOf(CoreUtils.md5(url))), listener);
    }

    public static void download(final String url, final File target, final Listener listener) {
        if (url == null || url.trim().isEmpty() || target == null) {
            deliver(listener, null, "empty url");
            return;
        }
        APThreadPool.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                File tmp = new File(target.getPath() + ".tmp");
                HttpURLConnection conn = null;
                try {
                    File dir = target.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    conn = (HttpURLConnection) new URL(url.trim()).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    int status = conn.getResponseCode();
                    if (status / 100 != 2) {
                        deliver(listener, null, "http " + status);
                        return;
                    }
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (!tmp.renameTo(target)) {
                        tmp.delete();
                        deliver(listener, null, "cannot write " + target);
                        return;
                    }
                    deliver(listener, target, null);
                } catch (Exception e) {
                    tmp.delete();
                    deliver(listener, null, e.toString());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static void deliver(final Listener listener, final File file, final String error) {
        if (listener == null) {
            return;
        }
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    listener.onComplete(file);
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
