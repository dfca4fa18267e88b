/*
 * Exposes one constant, read once from a system property when the class initializes; the private
 * constructor keeps it from being instantiated.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import androidx.annotation.Keep;

/**
 * c2s/kwai 动态 SDK 的下载地址，读自系统属性 ap.c2s.kwai.address（首个提交中没有默认地址，为空）
 */
@Keep
public final class Addresses {
    public static final String DEFAULT = System.getProperty("ap.c2s.kwai.address", "");

    private Addresses() {
    }
}
