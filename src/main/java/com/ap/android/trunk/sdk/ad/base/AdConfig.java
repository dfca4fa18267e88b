/*
 * A size holder filled through AdConfigBuilder, which writes into one config object that it
 * exposes.
 */
package com.ap.android.trunk.sdk.ad.base;

import androidx.annotation.Keep;

/**
 * 构建平台广告时的尺寸配置（像素）
 */
@Keep
public class AdConfig {
    public int width;
    public int height;
    public int maxHeight;

    @Override
    public String toString() {
        return "AdConfig{" + width + "x" + height + ", maxHeight=" + maxHeight + "}";
    }

    @Keep
    public static class AdConfigBuilder {
        public final AdConfig config = new AdConfig();

        public AdConfigBuilder setWidth(int width) {
            config.width = width;
            return this;
        }

        /**
         * maxHeight only grows: setHeight(300) then setHeight(200) leaves height 200 and maxHeight
         * 300. setWidth never touches it.
         */
        public AdConfigBuilder setHeight(int height) {
            config.height = height;
            config.maxHeight = Math.max(config.maxHeight, height);
            return this;
        }
    }
}
