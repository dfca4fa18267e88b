/*
 * Splits each tick's remaining milliseconds into days, hours, minutes and seconds and hands them
 * as text to the listener. The end is passed on unchanged.
 */
package timer;

import android.os.CountDownTimer;

import java.util.Locale;

/** Counts a cooling-down time down, handing the time left to its listener on every tick. */
public class CoolingCountDownTimer extends CountDownTimer {

    private final CoolingTimeListener listener;

    public CoolingCountDownTimer(long millisInFuture, long countDownInterval, CoolingTimeListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 1,999 ms left shows as 0 seconds. Example:
        // 90,061,000 ms is 90,061 s, giving day "1", hour "01", minute "01" and second "01".
        long seconds = millisUntilFinished / 1000;
        listener.onTick(String.valueOf(seconds / 86400), two(seconds / 3600 % 24), two(seconds / 60 % 60), two(seconds % 60));
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }

    private static String two(long value) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%02d", value);
    }
}
