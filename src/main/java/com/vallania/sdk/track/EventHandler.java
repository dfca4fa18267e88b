/*
 * Handles track events in two passes on the given Looper. Message 0 runs the event's watcher
 * processor and reposts the result as message 1. Message 1 submits a ReportEventTask for the event
 * to TaskExecutor. Messages whose obj is not a TrackEvent2, or whose watcher is null, are dropped
 * at either stage.
 */
package com.vallania.sdk.track;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallania.sdk.base.common.executor.TaskExecutor;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.ObjectUtil;
import com.vallania.sdk.track.api.ReportEventTask;
import com.vallania.sdk.track.api.ReportService;
import com.vallania.sdk.track.api.ReportServiceHolder;
import com.vallania.sdk.track.reporter.DefaultReporter;
import com.vallania.sdk.track.reporter.EventReporter;
import com.vallania.sdk.track.reporter.Reporter;
import com.vallania.sdk.track.reporter.ReporterType;
import com.vallania.sdk.track.reporter.ReporterTypes;

public final class EventHandler extends Handler {
    public final EventReporter reporter;


    public EventHandler(Looper looper) {
        super(looper);
        // The DefaultReporter is created once and stored on `REPORTER_TYPE_DEFAULT`, so handlers
        // built later reuse it.
        ReporterType reporterType = ReporterTypes.REPORTER_TYPE_DEFAULT;
        if (ObjectUtil.isNull(reporterType.reporter)) {
            reporterType.reporter = new DefaultReporter();
        }
        DefaultReporter defaultReporter = reporterType.reporter;
        reporter = new EventReporter(defaultReporter);
    }

    @Override
    public final void handleMessage(Message msg) {
        Object obj = msg.obj;
        TrackEvent2 event = null;
        if (!ObjectUtil.isNull(obj)) {
            try {
                // A failed cast is caught and leaves event null, so the message is silently
                // dropped.
                event = (TrackEvent2) obj;
            } catch (Exception ignore) {

            }
        }
        if (ObjectUtil.isNull(event)) {
            return;
        }
        DownloadWatcher watcher = event.watcher;
        if (ObjectUtil.isNull(watcher)) {
            return;
        }

        // `what` values other than 0 and 1 do nothing.
        switch (msg.what) {
            case 0:
                //调processor
                Message message = obtainMessage(1, watcher.getProcessor().process(event));
                message.sendToTarget();
                break;
            case 1:
                //调用report
                if (!ObjectUtil.isNull(reporter)) {
                    if (!ObjectUtil.isNull(reporter.reporter)) {
                        Reporter target = reporter.reporter;
                        // Any exception while submitting the task is logged rather than rethrown,
                        // so the handler keeps running.
                        try {
                            if (ObjectUtil.isNull(target.delegate)) {
                                ReportService service = ReportServiceHolder.instance;
                                TaskExecutor.execute(new ReportEventTask(service, event), "ReportService-reportEvent");
                            } else {
                                ReportService service = ReportServiceHolder.instance;
                                TaskExecutor.execute(new ReportEventTask(service, event), "ReportService-reportEvent");
                            }
                        } catch (Exception e) {
                            VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, "RuntimeUtil:reportEvent:", e.toString());
                        }
                    }
                }
                break;
        }
    }

}
