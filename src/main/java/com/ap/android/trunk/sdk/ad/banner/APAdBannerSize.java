/*
 * Two fixed banner sizes, each keeping its width and height.
 */
package com.ap.android.trunk.sdk.ad.banner;

import androidx.annotation.Keep;

/**
 * 横幅尺寸（dp）
 */
@Keep
public enum APAdBannerSize {
    APAdBannerSize320x50(320, 50),
    APAdBannerSize728x90(728, 90);

    private final int width;
    private final int height;

    APAdBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Formats the size as WIDTHxHEIGHT, for example "320x50" for the smaller banner.
     */
    public String getSize() {
        return width + "x" + height;
    }
}
