package app.click;

import android.view.View;

import com.ng.mangazone.base.NoOpClickListener;

/**
 * 忽略间隔过短的重复点击
 */
public abstract class ThrottledClickListener extends NoOpClickListener {

    /**
     * Repeat clicks within this many milliseconds are dropped.
     */
    private long clickIntervalMs = 500;
    /**
     * Static, so the throttle is shared by every instance: a click on one view blocks clicks on
     * others in the window.
     */
    private static long lastClickTime;
    private boolean isDoubleClick() {
        long timeNow = System.currentTimeMillis();
        long timeDelta = timeNow - lastClickTime;

        // A zero or negative delta (same millisecond or clock moved back) counts as a fresh click.
        if (0 < timeDelta && timeDelta < clickIntervalMs) {
            return true;
        }

        lastClickTime = timeNow;
        return false;
    }

    @Override
    public void onClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        onSafeClick(view);
    }

    public abstract void onSafeClick(View v);
}
