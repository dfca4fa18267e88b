package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * 安装下载好的 apk（经 SDK 的 FileProvider 交给系统安装器），或用浏览器打开链接。
 */
public class ApkFileUtils {

    public static void install(Context context, String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        if (url.endsWith(".apk") && new File(url).exists()) {
            installApk(context, url);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        CoreUtils.startActivity(context, intent);
    }

    public static void installApk(Context context, String apkPath) {
        if (context == null || !FileUtils.exists(apkPath)) {
            return;
        }
        File apk = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FileProvider.getAuthority(context), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        CoreUtils.startActivity(context, intent);
    }
}
