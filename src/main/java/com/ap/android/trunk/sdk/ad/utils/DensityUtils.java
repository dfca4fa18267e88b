package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.annotation.Keep;

@Keep
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * 文字在 12sp 下的宽度（像素）
     */
    public static float measureText(Context context, String text) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        return paint.measureText(text == null ? "" : text);
    }

    /**
     * "宽x高" 解析为 {宽, 高}；无法解析时为 16:9
     */
    public static int[] parseSize(String size) {
        try {
            String[] parts = size.toLowerCase().split("[x*]");
            int w = Integer.parseInt(parts[0].trim());
            int h = Integer.parseInt(parts[1].trim());
            if (w > 0 && h > 0) {
                return new int[]{w, h};
            }
        } catch (Exception ignore) {
        }
        return new int[]{16, 9};
    }
}
