package com.ng.mangazone.utils;

public class ClickThrottleUtils {

    private static long lastClickTime;
    private static long lastThrottledTime;

    /**
     * Allows a click only when more than 500 ms have passed since the last allowed one. The state
     * is static and shared by all callers.
     */
    public static boolean isClickAllowed() {
        boolean allowed = false;
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastClickTime) > 500) {
            allowed = true;
            lastClickTime = System.currentTimeMillis();
        }

        return allowed;
    }

    public static boolean isThrottledDefault() {
        return isThrottled(800);
    }

    /**
     * Returns true inside the window. A gap of zero or a negative gap, from a clock change, is not
     * throttled and resets the timestamp.
     */
    public static boolean isThrottled(int threshold) {
        boolean result;
        long currentTime = System.currentTimeMillis();
        long gap = currentTime - lastThrottledTime;
        if (0 < gap && gap < threshold) {
            result = true;
        } else {
            result = false;
            lastThrottledTime = currentTime;
        }
        return result;
    }

    /**
     * Sets a click listener that passes a tap on only when more than interval ms have passed since
     * the last one it passed on.
     */
    public static void setThrottledClickListener(android.view.View view, long interval,
                                                 kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onClick) {
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - last[0] > interval) {
                last[0] = now;
                onClick.invoke(v);
            }
        });
    }

}
