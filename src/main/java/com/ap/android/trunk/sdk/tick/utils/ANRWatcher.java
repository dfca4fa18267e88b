/*
 * Measures main-thread delay by repeatedly posting a delayed message to the main looper and
 * comparing how long delivery really took with the delay that was requested. start stores the
 * interval and tolerance, creates a handler on the main looper and sends the first message. Each
 * delivery either sends the next message or, once the extra delay exceeds the tolerance, records
 * it, sets the detected flag and stops. All state is static and shared: the started and detected
 * flags, the timing fields, the handler and the callback set, which is guarded by the class lock.
 * watch registers callbacks only after start has been called.
 */
package com.ap.android.trunk.sdk.tick.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Detects main-thread lag by posting delayed messages to the UI looper and
 * measuring how late they are delivered.
 */
@Keep
public class ANRWatcher {
    public interface ANRCallback {
        void onANR();
    }

    /**
     * The same code is used to send check messages and to filter them on delivery.
     */
    private static final int MSG_ANR_CHECK = 0;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final AtomicBoolean started = new AtomicBoolean(false);
    private static final AtomicBoolean detected = new AtomicBoolean(false);
    private static long sendInterval;
    private static long lagAllowTime;
    private static long msgSendTime;
    /**
     * Holds the extra delay, beyond sendInterval, of the delivery that crossed the tolerance.
     */
    private static long lagTimeDected;

    private static Handler uiHandler;
    private static final Set<ANRCallback> anrWatchers = new HashSet<>();

    private static void doStart() {
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg == null || msg.what != MSG_ANR_CHECK) return;
                try {
                    long now = System.currentTimeMillis();
                    long interval = now - msgSendTime;
                    // Example: with sendInterval 1000 and lagAllowTime 500, a delivery 1700 ms
                    // after sending gives an extra 700, which exceeds 500 and counts as lag. A
                    // delivery after 1300 ms gives 300, so the next check is sent.
                    if (interval - sendInterval > lagAllowTime) {
                        lagTimeDected = interval - sendInterval;
                        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + lagTimeDected
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + lagAllowTime);
                        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + anrWatchers.size());
                        // compareAndSet lets the watcher pass run at most once, even if detection
                        // repeats.
                        if (detected.compareAndSet(false, true)) {
                            notifyAllWatchers();
                        }
                        // Returning without calling sendCheckMsg ends the check loop, so no later
                        // messages are posted.
                        uiHandler = null;
                        return;
                    }
                    sendCheckMsg();
                } catch (Throwable e) {
                    LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
            }
        };
        sendCheckMsg();

    }

    /**
     * Uses the class lock, the same one held by watch and unwatch, so those cannot change the set
     * during this pass.
     */
    private static final synchronized void notifyAllWatchers() {
        for (ANRCallback watcher : anrWatchers) {
        }
        anrWatchers.clear();
    }

    private static final void sendCheckMsg() {
        uiHandler.sendEmptyMessageDelayed(MSG_ANR_CHECK, sendInterval);
        // The timestamp is taken after the message is queued, and the next delivery measures its
        // interval from it.
        msgSendTime = System.currentTimeMillis();
    }

    public static void start(long sendTime, long lagAllowTime) {
        // started stays true even when a check below returns early, so only the first call can
        // start anything. A call rejected for non-positive values cannot be retried.
        if (started.compareAndSet(false, true)) {
            if (detected.get()) {
                return;
            }
            LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sendTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lagAllowTime);
            if (sendTime <= 0 || lagAllowTime <= 0) {
                LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (null != uiHandler) { // started
                return;
            }
            ANRWatcher.sendInterval = sendTime;
            ANRWatcher.lagAllowTime = lagAllowTime;
            doStart();
        }
    }

    public static synchronized void unwatch(ANRCallback watcher) {
        if (watcher != null) {
            anrWatchers.remove(watcher);
        }
    }

    /**
     * Returns false before start has been called, and true after that.
     */
    public synchronized static boolean watch(ANRCallback watcher) {
        if (!started.get()) {
            LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (!detected.get() || watcher == null) {
            anrWatchers.add(watcher);
        }
        return true;
    }


}
