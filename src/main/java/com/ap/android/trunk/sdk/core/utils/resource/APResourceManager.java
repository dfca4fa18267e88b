/*
 * A lazily created singleton module whose config section maps a file name to a URL. After each
 * config fetch, names with no file yet in filesDir/ap_res are downloaded. getFilePath gives the
 * same path whether or not the file exists.
 */
package com.ap.android.trunk.sdk.core.utils.resource;

import android.content.Context;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.APFuncModule;
import com.ap.android.trunk.sdk.others.net.HttpDownloader;

import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;

/**
 * SDK 的图片资源（广告标识等）：配置的 resources 一节给出 名字 → 地址，缺的文件下载到 SDK 的资源目录。
 */
public class APResourceManager extends APFuncModule {
    private static APResourceManager instance;

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized APResourceManager getInstance() {
        if (instance == null) {
            instance = new APResourceManager();
        }
        return instance;
    }

    /**
     * 资源文件的路径（文件可能还不存在）；没有 Context 时返回 null。
     */
    public String getFilePath(String name) {
        File dir = getDir();
        // A name of "logo" resolves to filesDir/ap_res/logo. No Context, a null name or an empty
        // name gives null.
        return dir == null || name == null || name.isEmpty() ? null : new File(dir, name).getAbsolutePath();
    }

    @Override
    public void stuffInConstructor() {
    }

    @Override
    public String getModuleConfigKey() {
        return "resources";
    }

    @Override
    public void stuffAfterConfigFetched(JSONObject configObj) {
        Iterator<String> names = configObj.keys();
        while (names.hasNext()) {
            String name = names.next();
            String path = getFilePath(name);
            String url = configObj.optString(name, "");
            // A file that already exists is never downloaded again, even when its URL changes. An
            // empty URL is skipped.
            if (path != null && !url.isEmpty() && !new File(path).exists()) {
                HttpDownloader.download(url, new File(path), null);
            }
        }
    }

    private static File getDir() {
        Context context = APCore.getContext();
        return context == null ? null : new File(context.getFilesDir(), "ap_res");
    }
}
