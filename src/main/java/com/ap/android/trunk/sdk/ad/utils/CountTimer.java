/*
 * Counts down whole seconds on the main thread using a Handler that reposts one Runnable every
 * 1000 ms. state controls each tick: start resets the count only when the state is STOPPED, pause
 * keeps the seconds left, and stop cancels the count. The Handler is created on the main looper
 * the first time start runs, so listener calls always come on the main thread.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

/**
 * 按秒倒数的计时器，可暂停、继续与停止
 */
@Keep
public class CountTimer {
    public enum TimerState {
        RUNNING, PAUSED, STOPPED
    }

    public interface TickListener {
        void onTick(int secondsLeft);

        void onFinish();
    }

    public Handler timer;
    public TimerState state = TimerState.STOPPED;
    private final int totalSeconds;
    private final TickListener listener;
    private int remaining;
    /**
     * Reports the current value, then counts down. With 5 it reports 5 to 0 and calls onFinish on
     * the 0 tick. A negative total reports that value and finishes at once.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ends a run that is still queued after pause or stop.
            if (state != TimerState.RUNNING) {
                return;
            }
            if (listener != null) {
                listener.onTick(remaining);
            }
            if (remaining <= 0) {
                state = TimerState.STOPPED;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            remaining--;
            timer.postDelayed(this, 1000);
        }
    };

    public CountTimer(int totalSeconds, TickListener listener) {
        this.totalSeconds = totalSeconds;
        this.listener = listener;
    }

    /**
     * 开始；暂停中的从剩余秒数继续
     */
    public void start() {
        if (state == TimerState.RUNNING) {
            return;
        }
        if (state == TimerState.STOPPED) {
            // A PAUSED timer keeps its remaining value. A timer paused before it ever started
            // keeps 0, so start reports 0 and finishes at once.
            remaining = totalSeconds;
        }
        if (timer == null) {
            timer = new Handler(Looper.getMainLooper());
        }
        state = TimerState.RUNNING;
        // post, not postDelayed, so the first tick comes at once; after a pause the count resumes
        // at once with the saved value.
        timer.post(tick);
    }

    public void pause() {
        if (timer != null) {
            timer.removeCallbacks(tick);
        }
        state = TimerState.PAUSED;
    }

    public void stop() {
        if (timer != null) {
            timer.removeCallbacks(tick);
        }
        state = TimerState.STOPPED;
    }

    public boolean isPaused() {
        return state == TimerState.PAUSED;
    }

    public int getRemaining() {
        return remaining;
    }
}
