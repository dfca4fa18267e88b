/*
 * Reads width and height straight from the display metrics of the given context's resources, and
 * converts dp to pixels with the same metrics.
 */
package com.ng.mangazone.utils;

import android.content.Context;
import android.util.TypedValue;

/** Screen size in pixels and dp conversion, from the context's display metrics. */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates: 10 dp at density 2.75 is 27.5 px, and 27 is returned.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
