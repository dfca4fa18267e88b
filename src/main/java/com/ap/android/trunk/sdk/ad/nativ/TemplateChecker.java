/*
 * Checks a single NativeAdInfo; a null info, or a title, icon URL or action text that is null or
 * empty, makes isTemplateSupported return false.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 素材是否够用模板渲染：模板要标题、图标与按钮文字
 */
@Keep
public class TemplateChecker {
    private final NativeAdInfo info;

    public TemplateChecker(NativeAdInfo info) {
        this.info = info;
    }

    public boolean isTemplateSupported() {
        return info != null && !TextUtils.isEmpty(info.title) && !TextUtils.isEmpty(info.iconUrl)
                && !TextUtils.isEmpty(info.actionText);
    }
}
