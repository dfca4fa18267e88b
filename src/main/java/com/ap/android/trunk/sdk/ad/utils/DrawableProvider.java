package com.ap.android.trunk.sdk.ad.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.Keep;

/**
 * 代码画的按钮背景：圆角蓝底，按下时深蓝
 */
@Keep
public class DrawableProvider {

    public static Drawable buttonBackground() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, rounded(Color.rgb(0x15, 0x57, 0xB0)));
        drawable.addState(new int[]{}, rounded(Color.rgb(0x21, 0x7A, 0xE8)));
        return drawable;
    }

    private static GradientDrawable rounded(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(12f);
        return shape;
    }
}
