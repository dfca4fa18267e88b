package com.ap.android.trunk.sdk.ad.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Keep;

@Keep
public class ViewUtils {

    /**
     * view 在窗口上且有一部分可见
     */
    public static boolean isVisible(View view) {
        return isVisibleAtLeast(view, 1);
    }

    /**
     * view 可见部分的面积至少占 percent%
     */
    public static boolean isVisibleAtLeast(View view, int percent) {
        if (view == null || !view.isShown() || view.getWindowToken() == null) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long total = (long) view.getWidth() * view.getHeight();
        if (total <= 0) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        return visible * 100 >= total * percent;
    }
}
