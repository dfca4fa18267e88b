/*
 * Finds and refreshes the ad flow config text. loadConfigContent reads ad_flow_config.json from
 * FileCache's cache directory and falls back to the bundled asset of the same name.
 * checkConfigUpdate starts a download only when the version differs from the one stored in
 * preferences and no download is running. The result passes through AdFlowDownloadCallback to
 * saveDownloadedFile, which copies it into the cache directory and notifies AdFlowFileCallback,
 * and that callback reloads AdFlowConfig. The downloading flag is shared along this chain: it is
 * set here and cleared in AdFlowFileCallback.
 */
package com.vallania.sdk.flow.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.common.download.internal.RequestRegistry;
import com.vallania.sdk.base.common.download.request.DownloadRequest;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.util.FileUtil;
import com.vallania.sdk.base.common.util.StreamUtil;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * AdFlow文件管理器，负责管理广告流程配置文件的下载和本地存储
 */
public final class AdFlowFileManager {
    
    // 下载状态标志
    public volatile boolean downloading = false;
    
    /**
     * 从本地读取广告流程配置文件内容
     * 优先从缓存目录读取，如果不存在则从assets目录读取
     * 
     * @return 配置文件内容，读取失败返回空字符串
     */
    public static String loadConfigContent() {
        try {
            // The method returns an empty string, never null, when neither source can be read;
            // AdFlowConfig skips parsing in that case.
            String content = "";
            Context context = AppContextHolder.getInstance().getContext();
            String fileContent;

            // 优先从缓存目录读取
            try {
                // The cached copy written by saveDownloadedFile takes priority, so a downloaded
                // config overrides the one bundled with the app.
                File finalFile = getFinalFile();
                if (finalFile != null && finalFile.exists()) {
                    FileInputStream inputStream = finalFile.exists() ? new FileInputStream(finalFile) : null;
                    if (inputStream != null) {
                        fileContent = StreamUtil.readString(inputStream);
                    } else {
                        fileContent = "";
                    }
                } else {
                    fileContent = "";
                }
            } catch (Exception e) {
                // 缓存目录读取失败，继续从assets读取
                fileContent = "";
            }

            // 如果缓存目录读取失败或为空，从assets目录读取
            if (TextUtils.isEmpty(fileContent)) {
                // Reached when the cache file is missing, unreadable or empty; the asset is read
                // in a single call that uses available() as the buffer size.
                try {
                    AssetManager assetManager = context.getAssets();
                    InputStream inputStream = assetManager.open("ad_flow_config.json");
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    content = new String(buffer, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    Log.e("AdFlowFileManagerTAG","Failed to load config from assets", e);
                }
            } else {
                content = fileContent;
            }

            return content;
        } catch (Exception e) {
            Log.e("AdFlowFileManagerTAG", "Failed to initialize config", e);
            return "";
        }
    }
    
    /**
     * 下载广告流程配置文件并缓存
     */
    public final void checkConfigUpdate(String version, String downloadUrl) {
        // Checks run in this order: missing URL, unchanged version, download already running. Any
        // of them returns without starting a request.
        if (TextUtils.isEmpty(downloadUrl)) {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "adflow file url is empty, return");
            return;
        }

        try {

            // 检查配置文件是否已更新
            String configVersion = (String) PrefKeys.AD_FLOW_CONFIG_VERSION.getValue();
            // Versions are compared as exact strings with TextUtils.equals, which also treats two
            // nulls as equal.
            if (TextUtils.equals(version, configVersion)) {
                VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "ad flow config in preference not change, return");
                return;
            }

            if (this.downloading) {
                VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "fetching ad flow config, return");
                return;
            }

            // 开始下载
            this.downloading = true;
            // The wall-clock time goes only into the start event; the elapsedRealtime value is
            // passed to AdFlowFileCallback to measure the duration.
            long startTime = System.currentTimeMillis();
            long startDownloadTime = SystemClock.elapsedRealtime();
            TrackManager.getInstance().track(new TrackEvent("start_download_adflow", null).addData("start_time", startTime).addData("file_url", downloadUrl));
            AdFlowFileCallback listener2 = new AdFlowFileCallback(this, startDownloadTime, version);
            // An existing request for the same URL in RequestRegistry is reused instead of
            // creating a second one.
            DownloadRequest downloadRequest = RequestRegistry.getInstance().getRequest(downloadUrl);
            if (downloadRequest == null) {
                downloadRequest = new DownloadRequest(downloadUrl);
            }
            downloadRequest.execute(new AdFlowDownloadCallback(this, listener2));
        }  catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdFlowFileManager] checkConfigUpdate Failed: ", e));
        }
    }

    /**
     * 保存下载的文件到最终位置
     */
    public static void saveDownloadedFile(File file, AdFlowFileCallback callback) {
        try {
            // Success is judged afterwards only by whether ad_flow_config.json exists in the cache
            // directory, so the copy must end up under that name.
            FileUtil.copy(file, FileCache.getCacheDir());
            File finalFile = getFinalFile();
            // The downloaded file is deleted before the callback runs, on both outcomes; if copy
            // throws, the catch reports failure and the file is left in place.
            file.delete();
            if (finalFile == null || !finalFile.exists()) {
                callback.onFinished(null, "download ad flow config failed");
            } else {
                callback.onFinished(finalFile, "");
            }
        } catch (Exception e) {
            callback.onFinished(null, "download ad flow config failed, e = " + e);
        }
    }

    /**
     * 获取广告流程配置文件的最终存储位置
     */
    public static File getFinalFile() {
        // Uses the same file name as the bundled asset. It returns null only when
        // FileCache.getCacheDir throws, and callers treat null as no cached config.
        try {
            File assetsDir = FileCache.getCacheDir();
            return new File(assetsDir, "ad_flow_config.json");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdFlowFileManager] getAdFlowFinalFile Failed: ", e));
        }

        return null;
    }
}
