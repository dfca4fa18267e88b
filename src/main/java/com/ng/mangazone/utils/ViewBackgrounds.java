/*
 * Gives a view a rounded background: a GradientDrawable with a fill color, a corner radius and an
 * optional 1-pixel border.
 */
package com.ng.mangazone.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewBackgrounds {

    public static void setRoundedBackground(View view, int backgroundColor, float cornerRadius) {
        // Passes 0 as the stroke color, which means no border.
        setRoundedBackgroundWithStroke(view, backgroundColor, 0, cornerRadius);
    }

    public static void setRoundedBackgroundWithStroke(View view, int backgroundColor, int strokeColor, float cornerRadius) {
        // A null view does nothing.
        if (view == null) {
            return;
        }

        GradientDrawable drawable = new GradientDrawable();
        // 设置背景颜色
        drawable.setColor(backgroundColor);
        // 设置圆角半径
        drawable.setCornerRadius(cornerRadius);
        // 设置边框
        if (strokeColor != 0) {
            // The border is drawn only for a non-zero color, so a fully transparent black stroke
            // (0) can't be asked for; its width is 1 pixel.
            drawable.setStroke(1, strokeColor);
        }
        // 设置背景
        view.setBackground(drawable);
    }
}
