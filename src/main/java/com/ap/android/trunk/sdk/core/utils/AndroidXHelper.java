package com.ap.android.trunk.sdk.core.utils;

/**
 * 宿主是否使用 AndroidX。
 */
public class AndroidXHelper {

    public static boolean check() {
        return CoreUtils.isClassExist("androidx.core.app.ActivityCompat");
    }
}
