package com.ap.android.trunk.sdk.others.ad;

import android.content.Context;

import androidx.annotation.Keep;

import dalvik.system.PathClassLoader;

/**
 * 给插件安装用的 ClassLoader：应用自己的 PathClassLoader；应用的不是（或 type 不是 PathClassLoader）时新建一个以它为父的。
 */
@Keep
public class ClassLoaderProvider {

    public static PathClassLoader create(Context context, String type) {
        ClassLoader appLoader = context.getClassLoader();
        if (appLoader instanceof PathClassLoader && PathClassLoader.class.getSimpleName().equals(type)) {
            return (PathClassLoader) appLoader;
        }
        return new PathClassLoader("", appLoader);
    }
}
