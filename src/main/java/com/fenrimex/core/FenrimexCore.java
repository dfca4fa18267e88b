/*
 * Builds one process-wide FenrimexCore from a Builder, then loads the provider configuration that
 * says which ad modules to start. The constructor sets up logging, a Handler, an HttpClient, a
 * cache keyed by the context and fenrimexKey, and an empty provider map, then builds the base URL
 * and calls loadConfig. loadConfig uses cached provider configs when it finds them; otherwise it
 * fetches them from the server and caches the provider array, and if the request fails it reads
 * the cache a second time. Each branch posts its work to the Handler. There, loadProviders creates
 * each module by reflection and puts it into the map that the ad format classes read through
 * getProvider, and the status listener is told of success or failure.
 */
package com.fenrimex.core;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cache.SitemajiCache;

import model.ProviderConfig;

import com.fenrimex.Fenrimex;
import com.fenrimex.provider.AdProvider;
import com.fenrimex.utils.Logger;

import error.AdError;

import network.HttpClient;
import network.ResponseCallback;

import util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 整合連接器
 */
public final class FenrimexCore {
    private static final String TAG = FenrimexCore.class.getSimpleName();
    /**
     * Only initInstance assigns this, and nothing clears it, destroy included. getInstance throws
     * while it is null and initInstance throws once it is set, so build can succeed only once per
     * process.
     */
    private static FenrimexCore instance;

    /**
     * While this is true, loadConfig reports 2003 and returns; destroy sets it back to false.
     */
    private boolean initialized = false;
    private Builder builder;
    private Handler handler;
    private String url;
    private HttpClient network;
    /**
     * Holds the provider configs and the per-format ad rules; the ad classes reach it through
     * getFenrimexCache.
     */
    private SitemajiCache fenrimexCache;
    /**
     * Maps each config's adProvider name to its initialized module. It is filled only inside
     * runnables posted to handler and emptied by destroy, so an ad class that looks up a name
     * before that post has run finds nothing and reports a failure.
     */
    private HashMap<String, AdProvider> providers;

    private FenrimexCore(Builder builder) {
        Logger.setProject("com.fenrimex");
        Logger.setDebugLog(builder.logEnabled);

        this.builder = builder;
        // A Handler built with no arguments binds to the Looper of the thread that calls build, so
        // every posted load and listener callback runs on that thread.
        this.handler = new Handler();
        this.network = new HttpClient();
        this.fenrimexCache = new SitemajiCache(builder.context, builder.fenrimexKey);
        this.providers = new HashMap<>();

        // buildUrl must run before loadConfig, because the network branch appends to url.
        buildUrl();
        loadConfig();
    }

    /**
     * 取得Sitemaji唯一實體
     * @return 整合連接器
     */
    public static FenrimexCore getInstance() {
        if (instance == null) {
            throw new ExceptionInInitializerError("Not init FenrimexCore");
        }
        return instance;
    }

    /**
     * 顯示系統demo time
     */
    public void debug() {
        Log.d(TAG, "==================================");

        Log.d(TAG, "Fenrimex key: " + builder.fenrimexKey);
        Log.d(TAG, "Provider cache count: " + fenrimexCache.getProviderConfigs().size());

        for (ProviderConfig data : fenrimexCache.getProviderConfigs()) {
            String msg = String.format("[%s] app id: %s app key: %s", data.adProvider, data.appId, data.appKey);
            Log.d(TAG, msg);
        }

        Log.d(TAG, "[config] file last modify time: " + TimeUtils.formatTime(fenrimexCache.getConfigLastModified()));
        Log.d(TAG, "[config] file cache last modify timestamp: " + fenrimexCache.getConfigCacheTimestamp());

        Log.d(TAG, "==================================");
    }

    /**
     * 摧毀系統資訊
     */
    public void destroy() {
        // Each module is destroyed before the map is cleared. After this, display on any ad class
        // fails at the provider lookup.
        for (Map.Entry<String, AdProvider> entry : providers.entrySet()) {
            entry.getValue().destroy();
        }

        providers.clear();

        fenrimexCache.release();
        network.cancelAll();

        initialized = false;
    }

    /**
     * 清除系統設定檔
     */
    public void resetCache() {
        // Clearing first makes the cached read in loadConfig miss, so configs are fetched from the
        // server again; loadConfig still refuses with 2003 if initialized is true.
        fenrimexCache.clear();

        buildUrl();
        loadConfig();
    }

    /**
     * 建構Sitemaji唯一實體
     *
     * @param builder Sitemaji系統設定
     */
    private static void initInstance(Builder builder) {
        if (instance != null) {
            throw new ExceptionInInitializerError("Already init FenrimexCore");
        }
        instance = new FenrimexCore(builder);
    }

    /**
     * 建構後台設定檔路徑並存入記憶體
     */
    private void buildUrl() {
        url = String.format("%s/%s", "https://ads.example/app", builder.fenrimexKey);
    }

    /**
     * 取得廣告模組
     */
    private void loadProviders(List<ProviderConfig> list) {
        for (ProviderConfig data : list) {
            Object[] obj = new Object[] {data.appId, data.appKey};
            Class[] cls = new Class[] {String.class, String.class};
            try {
                String className = data.getClassName();
                Logger.d(TAG, "Load class name: %s", className);
                // Loads the class named by the config and calls its public (String, String)
                // constructor with appId and appKey. A missing class, a missing constructor, a
                // failed cast or an exception from init all land in the catch below.
                AdProvider provider = (AdProvider) Class.forName(data.getClassName()).getConstructor(cls).newInstance(obj);
                provider.init(builder.context, builder.logEnabled, builder.developEnable, builder.testDevice, builder.statusListener);
                // A later config with the same adProvider name replaces the earlier module in the
                // map.
                providers.put(data.adProvider, provider);
            } catch (Error | Exception e) {
                e.printStackTrace();
                // 無法加入該廣告sdk, 是因為有反射或被混碼混了...可能原因很多, 直接回傳
                if (builder.statusListener != null) {
                    // Only the failing entry is skipped and the loop goes on, so the listener can
                    // get one 1002 per broken config followed by onSuccess from the caller's
                    // runnable.
                    builder.statusListener.onFail(1002, "not support ad module");
                }
            }
        }
    }

    /**
     * 取得 run config (先讀快取，否則從 server), 主要包含你有設定多少家廣告聯盟
     */
    private void loadConfig() {
        if (initialized) {
            if (builder.statusListener != null) {
                builder.statusListener.onFail(2003, "Already FenrimexCore init");
            }
            return;
        }

        // The first read passes true. The network failure path reads again with false, and only
        // when both return null does the error callback run.
        ArrayList<ProviderConfig> list = fenrimexCache.loadProviderConfigs(true);
        if (list != null) {
            // On a cache hit the providers are loaded and the listener told through the handler,
            // so both run after build has assigned the instance.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadProviders(list);

                    if (builder.statusListener != null) {
                        builder.statusListener.onSuccess();
                    }
                }
            });
        } else {
            // Example: for key k this is the base path, then /k, then /config?v=v1.12.3, where the
            // version name comes from Fenrimex.
            String configurl = String.format("%s/config?v=%s", url, Fenrimex.getSDKVersionName());
            Logger.d(TAG, "Config url: %s", configurl);
            // Both callbacks post their results to handler, so loadProviders and the listener run
            // on the build thread whatever thread HttpClient calls back on.
            network.get(configurl, new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = new JSONObject(response);

                        // 缺少 package 欄位時視為格式錯誤
                        json.getString("package");
                        Logger.d(TAG, "Package: %s", builder.context.getPackageName());

                        // A missing or non-array provider field also throws JSONException, which
                        // ends in 1004 with nothing saved to the cache.
                        JSONArray jsonProvider = json.getJSONArray("provider");

                        // The raw array is saved before parsing, so the next loadConfig finds it
                        // in the cache and skips the network.
                        fenrimexCache.saveProviderConfigs(jsonProvider.toString());
                        ArrayList<ProviderConfig> providers = ProviderConfig.fromJson(jsonProvider);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadProviders(providers);

                                if (builder.statusListener != null) {
                                    builder.statusListener.onSuccess();
                                }
                            }
                        });
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (builder.statusListener != null) {
                                    builder.statusListener.onFail(1004, "json format error");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(final AdError error) {
                    // A server failure falls back to the cached configs. Only when none are found
                    // does the listener get the server error's own code and message.
                    final ArrayList<ProviderConfig> providers = fenrimexCache.loadProviderConfigs(false);
                    if (providers != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadProviders(providers);

                                if (builder.statusListener != null) {
                                    builder.statusListener.onSuccess();
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (builder.statusListener != null) {
                                    builder.statusListener.onFail(error.getErrorCode(), error.getErrorMessage());
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 取得網路
     */
    public HttpClient getNetwork() {
        return network;
    }

    /**
     * 取得廣告模組
     */
    public HashMap<String, AdProvider> getProvider() {
        return providers;
    }

    /**
     * 取得Sitemaji 儲存檔
     */
    public SitemajiCache getFenrimexCache() {
        return fenrimexCache;
    }

    /**
     * 取得遠端網址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 取得Sitemaji是否已被初始化
     */
    public boolean isInitConfig() {
        return initialized;
    }

    /**
     * 設定Sitemaji狀態監聽
     * @param listener 狀態監聽
     */
    public void setSitemjaiCoreListener(FenrimexCoreStatusListener listener) {
        // Posted runnables read builder.statusListener at the time they run, so a listener set
        // here right after build can still receive the pending loadConfig result.
        this.builder.statusListener = listener;
    }

    /**
     * FenrimexCore建構源
     */
    public static class Builder {
        private Context context;
        private String fenrimexKey;
        private FenrimexCoreStatusListener statusListener;
        private boolean logEnabled = false;
        private boolean developEnable = false;
        private String testDevice = null;

        /**
         * 建構SitemajiCore唯一實體
         *
         * @param fenrimexKey Fenrimex 網站註冊碼
         */
        public Builder( Context context, String fenrimexKey) {
            this.context = context;
            this.fenrimexKey = fenrimexKey;
        }

        /**
         * Construction starts loading config at once, so the listener and flags must be set on the
         * Builder before this call. A second build throws ExceptionInInitializerError.
         */
        public FenrimexCore build() {
            initInstance(this);
            return getInstance();
        }

        /**
         * 設定狀態監聽
         */
        public Builder withCoreStatusListener(FenrimexCoreStatusListener listener) {
            this.statusListener = listener;
            return this;
        }

        /**
         * 設定除錯模式
         */
        public Builder withDevelopEnable(boolean flag) {
            this.developEnable = flag;
            return this;
        }

        /**
         * 設定Sitemaji 偵測log狀態
         */
        public Builder withLogEnabled(boolean flag) {
            this.logEnabled = flag;
            return this;
        }

        /**
         * 設定Sitemaji測試裝置
         */
        public Builder withTestDevice(String testDevice) {
            this.testDevice = testDevice;
            return this;
        }
    }
}
