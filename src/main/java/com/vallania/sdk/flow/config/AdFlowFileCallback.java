/*
 * Final step of a config download: it clears the manager's downloading flag and reports timing to
 * TrackManager. On success it also records the new version and reloads AdFlowConfig from the
 * cached file. checkConfigUpdate creates it with the elapsedRealtime at download start and the
 * version being fetched.
 */
package com.vallania.sdk.flow.config;

import android.os.SystemClock;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.download.FileDownloadManager;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefUtils;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.io.File;

public final class AdFlowFileCallback implements FileDownloadManager.FileDownloadListener {

    public final AdFlowFileManager fileManager;
    public final long startTime;
    public final String version;

    public AdFlowFileCallback(AdFlowFileManager fileManager, long startTime, String version) {
        this.fileManager = fileManager;
        this.startTime = startTime;
        this.version = version;
    }

    @Override
    public final void onFinished(File file, String errorMsg) {
        // 通知下载完成
        this.fileManager.downloading = false;
        // downloading has already been cleared above, outside this try, so every outcome lets the
        // next checkConfigUpdate start a download.
        try {
            if (file != null && file.exists()) {
                // Both times come from SystemClock.elapsedRealtime, so the duration is in
                // milliseconds and unaffected by wall-clock changes; for example, a start of 5000
                // and a finish at 6200 give 1200.
                long duration = SystemClock.elapsedRealtime() - startTime;
                //数据上报
                TrackManager.getInstance().track(new TrackEvent("adflow_download_end", null).addData("duration", duration));
                VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"fetching ad flow config, success");
                // The version is stored only on success, so after a failure checkConfigUpdate does
                // not find a match for it and will try the download again.
                PrefUtils.put(PrefKeys.AD_FLOW_CONFIG_VERSION, version);
                // Reloading goes through loadConfigContent, which prefers the cache file just
                // saved over the bundled asset.
                AdFlowConfig.getInstance().updateFlowConfig();
            } else {
                long duration = SystemClock.elapsedRealtime() - startTime;
                //数据上报
                TrackManager.getInstance().track(new TrackEvent("download_adflow_failed", null).addData("duration", duration).addData("error_msg", errorMsg));
                VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"fetching ad flow config, failed, error = " + errorMsg);
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdFlowFileManager] downloadAdFlowFile onFinished callback  Failed: ", e));
        }
    }
}
