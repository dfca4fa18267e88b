/*
 * Carries a banner's measurements as plain public fields; only the context is fixed at
 * construction, and every other value stays 0 until a caller assigns it.
 */
package com.ap.android.trunk.sdk.ad.base.banner;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 横幅的尺寸与排版参数（像素），由 APAdBanner 填写，平台 wrapper 读取
 */
@Keep
public class BannerHelper {
    public final Context context;
    public int width;
    public int height;
    public int buttonWidth;
    public int buttonHeight;
    public float buttonTextSize;
    public int iconSize;
    public int iconMargin;
    public int padding;
    public int titleTextSize;
    public int descTextSize;
    public int itemSpacing;
    public float labelWidth;
    public int imageSize;
    public int closeSize;

    public BannerHelper(Context context) {
        this.context = context;
    }
}
