/*
 * Measures how long named steps take within each flow and stores arbitrary metrics, both in
 * concurrent maps keyed as flowId/name. startTrace stores a start time from elapsedRealtime, which
 * does not jump when the wall clock changes. endTrace removes the start time, stores the duration
 * as a metric and logs it, while stopTrace only removes it.
 */
package com.vallania.sdk.base.telemetry;

import android.os.SystemClock;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times the steps of one ad flow and keeps the metrics its scenes report; both go to the log.
 */
public class TelemetryReporter {
    public final Map<String, Long> traces = new ConcurrentHashMap<>();
    public final Map<String, Object> metrics = new ConcurrentHashMap<>();

    public void startTrace(String name, String flowId) {
        // Starting the same name and flow again overwrites the earlier start time.
        traces.put(flowId + "/" + name, SystemClock.elapsedRealtime());
    }

    /** Ends the trace with its result; the duration is kept as a metric. */
    public void endTrace(String name, String flowId, String result) {
        Long start = traces.remove(flowId + "/" + name);
        // Ending a trace that was never started, or was already ended or stopped, does nothing.
        if (start != null) {
            long duration = SystemClock.elapsedRealtime() - start;
            metrics.put(flowId + "/" + name + "/duration", duration);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "trace " + name + " " + result + " in " + duration + " ms");
        }
    }

    /** Drops the trace without a result. */
    public void stopTrace(String name, String flowId) {
        traces.remove(flowId + "/" + name);
    }

    public void recordMetric(String sceneId, String flowId, String metric, Object value) {
        // ConcurrentHashMap rejects null values, so a null value is stored as an empty string.
        metrics.put(flowId + "/" + sceneId + "/" + metric, value == null ? "" : value);
    }
}
