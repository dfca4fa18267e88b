package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 按名字在宿主的资源里查找资源 id；找不到（名字为空或不存在）时返回 0。
 */
@Keep
public class IdentifierGetter {

    public static int getLayoutIdentifier(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getIDIdentifier(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return get(context, name, "drawable");
    }

    public static int getStringIdentifier(Context context, String name) {
        return get(context, name, "string");
    }

    private static int get(Context context, String name, String type) {
        if (context == null || name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
