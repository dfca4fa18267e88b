/*
 * Bridges a finished download into AdFlowFileManager's save step. A file accepted by
 * FileUtil.isValid goes to saveDownloadedFile, which reports to the AdFlowFileCallback itself.
 * Otherwise the callback is told of the failure directly, with the DownloadError included in the
 * message. Exceptions thrown here are only logged.
 */
package com.vallania.sdk.flow.config;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.download.listener.DownloadListener;
import com.vallania.sdk.base.common.download.model.DownloadError;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.FileUtil;

import java.io.File;

public final class AdFlowDownloadCallback implements DownloadListener {

    public final AdFlowFileManager fileManager;
    public final AdFlowFileCallback listener;

    public AdFlowDownloadCallback(AdFlowFileManager fileManager, AdFlowFileCallback listener) {
        this.fileManager = fileManager;
        this.listener = listener;
    }

    @Override
    public final void onFinished(File file, DownloadError downloadError) {
        try {
            if (FileUtil.isValid(file)) {
                this.fileManager.saveDownloadedFile(file, this.listener);
            } else {
                this.listener.onFinished(null, "download ad flow config failed, e = " + downloadError);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdFlowFileManager] downloadAdFlowFile onFinished Failed: ", e));
        }
    }
}
