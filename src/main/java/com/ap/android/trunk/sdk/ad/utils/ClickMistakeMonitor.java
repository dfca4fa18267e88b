/*
 * Watches touches on a view and reports clicks that ClickMistakeGuard judges to be mistaken for
 * this slot and placement. attachView installs a touch listener that records where the finger went
 * down and up, and the view size, into one AdViewInfo. On release it calls check. check asks the
 * guard and, on a mistake, hands the info to the callback.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.others.click.ClickMistakeGuard;

/**
 * 监测一个 view 上的点击：点击卫兵判定为误点时回调
 */
@Keep
public class ClickMistakeMonitor {
    public interface ClickMistakeCallback {
        void onMistakeClick(AdViewInfo viewInfo);
    }

    public final String slotId;
    public final String placementId;
    private final ClickMistakeCallback callback;

    public ClickMistakeMonitor(String slotId, String placementId, ClickMistakeCallback callback) {
        this.slotId = slotId;
        this.placementId = placementId;
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachView(View view) {
        if (view == null) {
            return;
        }
        // One info object per attached view, reused for every gesture; each down and up overwrites
        // its fields.
        final AdViewInfo info = new AdViewInfo();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves, cancels and secondary-pointer events match neither branch and are
                // ignored.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Coordinates are relative to the view and truncated to whole pixels.
                    info.downX = (int) event.getX();
                    info.downY = (int) event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    info.upX = (int) event.getX();
                    info.upY = (int) event.getY();
                    info.width = v.getWidth();
                    info.height = v.getHeight();
                    check(info);
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 一次点击：是误点就回调
     */
    public boolean check(AdViewInfo info) {
        // The mistake check runs only when the guard is enabled. The result is true for a mistake
        // even when there is no callback.
        if (ClickMistakeGuard.isEnabled(slotId, placementId) && ClickMistakeGuard.isMistakeClick(slotId, placementId)) {
            if (callback != null) {
                callback.onMistakeClick(info);
            }
            return true;
        }
        return false;
    }
}
