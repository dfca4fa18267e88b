package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

/**
 * SDK 的 FileProvider（把下载的 apk 交给安装器）；宿主在 manifest 里以 {@link #getAuthority} 的 authority 声明它的子类。
 */
public class FileProvider extends androidx.core.content.FileProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".ap.fileprovider";
    }
}
