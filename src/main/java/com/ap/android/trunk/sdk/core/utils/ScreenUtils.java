/*
 * Reports screen size in pixels in two ways. The real size comes from the default display and
 * includes system bars. The app size comes from resource display metrics.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * 屏幕尺寸：real 为整块屏幕，app 为应用可用区域。
 */
class ScreenUtils {

    static int getRealWidth(Context context) {
        return realSize(context).x;
    }

    static int getRealHeight(Context context) {
        return realSize(context).y;
    }

    static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static Point realSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            // Without a WindowManager, the real size falls back to the app size.
            point.set(getAppWidth(context), getAppHeight(context));
        }
        return point;
    }
}
