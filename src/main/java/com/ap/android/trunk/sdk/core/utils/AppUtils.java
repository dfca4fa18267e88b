package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Keep
public class AppUtils {

    public static boolean isInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            return info.enabled;
        } catch (Exception e) {
            return false;
        }
    }

    public static List<String> queryAppPackageList(Context context) {
        try {
            List<ResolveInfo> packageInfos = context.getPackageManager().queryIntentActivities(
                    new Intent(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                    , 0);
            Set<String> pkgSet = new HashSet<>();
            for (ResolveInfo info : packageInfos) {
                ActivityInfo activityInfo = info.activityInfo;
                ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                boolean isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                if (!isSystemApp) {
                    pkgSet.add(activityInfo.packageName);
                }
            }
            ArrayList<String> pkgList = new ArrayList<>();
            pkgList.addAll(pkgSet);

            return pkgList;
        } catch (Throwable t) {
            return new ArrayList<>();
        }
    }
}
