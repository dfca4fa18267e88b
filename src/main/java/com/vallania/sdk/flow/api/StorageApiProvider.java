/*
 * Works out a download URL from one of three argument shapes. It then hands the download to
 * FileDownloadManager with a listener that forwards the resulting File, or null, to the callback.
 * Each early exit also answers the callback with null, so a caller waiting on it gets a reply on
 * those paths too.
 */
package com.vallania.sdk.flow.api;

import android.text.TextUtils;

import com.vallania.sdk.base.common.download.FileDownloadManager;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.io.File;
import java.util.Map;

/**
 * "Storage" provider: "downloadFile" fetches the URL under "file_url" of the argument map, a
 * plain URL argument, or the media file of an AdResponse argument, through the SDK's
 * FileDownloadManager cache. The callback gets the local
 * File, or null when the download failed.
 */
public class StorageApiProvider implements ApiProvider {

    @Override
    public void execute(String method, Object arg, ComponentEvent event, ComponentContext context, boolean async, final ApiResultCallback callback) {
        if (!"downloadFile".equals(method)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "StorageApiProvider Unknown method: " + method);
            if (callback != null) callback.onResult(null);
            return;
        }
        String url = null;
        // A map value that is not a String is turned into text; any other argument type leaves url
        // null.
        if (arg instanceof Map) {
            Object value = ((Map<?, ?>) arg).get("file_url");
            url = value == null ? null : String.valueOf(value);
        } else if (arg instanceof String) {
            url = (String) arg;
        } else if (arg instanceof AdResponse) {
            url = ((AdResponse) arg).getMediaFile();
        }
        // A null or empty URL is answered with null before any download starts.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) callback.onResult(null);
            return;
        }
        FileDownloadManager.FileDownloadListener listener = new FileDownloadManager.FileDownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinished(File file, String errorMessage) {
                // A null file means failure: errorMessage is logged, and the null still goes to
                // the callback.
                if (file == null) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "StorageApiProvider downloadFile failed: " + errorMessage);
                }
                if (callback != null) {
                    callback.onResult(file);
                }
            }
        };
        // async chooses downloadFileAsync; the same listener is used on both paths.
        if (async) {
            FileDownloadManager.downloadFileAsync(url, listener);
        } else {
            FileDownloadManager.downloadFile(url, listener);
        }
    }
}
