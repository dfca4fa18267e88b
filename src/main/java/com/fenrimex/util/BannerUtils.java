/*
 * Decides whether enough of a view is on screen to count as seen.
 */
package com.fenrimex.util;

import android.graphics.Rect;
import android.view.View;

/**
 * Helpers for the views that banner ads are shown in.
 */
public class BannerUtils {

    /**
     * @return whether the view is shown and at least {@code percent} percent of its area is on screen
     */
    public static boolean isViewVisible(View view, int percent) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        long visibleArea = (long) visible.width() * visible.height();
        long area = (long) view.getWidth() * view.getHeight();
        // Longs keep the products from overflowing. For a 200x100 view with 100x100 visible,
        // 10000*100 >= 20000*50 holds, so it passes at 50.
        return visibleArea * 100 >= area * percent;
    }
}
