package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public class PackageUtils {

    /**
     * 安装包文件的包信息，或已安装应用（按包名）的包信息；都没有时为 null
     */
    public static PackageInfo getPackageInfo(Context context, String pathOrPackageName) {
        if (context == null || pathOrPackageName == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            if (new File(pathOrPackageName).isFile()) {
                return pm.getPackageArchiveInfo(pathOrPackageName, PackageManager.GET_ACTIVITIES);
            }
            return pm.getPackageInfo(pathOrPackageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
