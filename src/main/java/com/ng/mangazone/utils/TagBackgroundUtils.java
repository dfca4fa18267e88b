/*
 * Builds a GradientDrawable whose corner radius comes from MyApplication.getDpToPx(8) and fills it
 * with the parsed colour.
 */
package com.ng.mangazone.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.ng.mangazone.activity.MyApplication;

/** The rounded background of a user tag, in the colour the server sends ("#RRGGBB"). */
public class TagBackgroundUtils {

    public static GradientDrawable createBackground(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(MyApplication.getDpToPx(8));
        try {
            drawable.setColor(Color.parseColor(color));
        } catch (Exception e) {
            drawable.setColor(Color.GRAY);
        }
        return drawable;
    }
}
