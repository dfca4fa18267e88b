/*
 * Holds the SDK's current configuration as one JSON object. It starts from the parsed built-in
 * default and is replaced as a whole when a fetch succeeds. getApiUrl, getSdkConfig and
 * getAdConfig read whichever object is current, so their answers change after a fetch.
 * onConfigFetched swaps config and configInfo under the modules lock and then gives each
 * registered module its section. A module that registers later gets its section right away once
 * configInfo reports available. The fetch caller hears back through FetchCallback only after the
 * modules have been served.
 */
package com.ap.android.trunk.sdk.core.utils.config;

import android.text.TextUtils;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.APFuncModule;
import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.ConfigInfo;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.net.NetworkRequest;
import com.ap.android.trunk.sdk.others.net.RequestCallback;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK 的配置：先用内置的默认配置（Config.DEFAULT_CONFIG），初始化时从配置接口拉取。
 * 配置接口的地址读设置 ap.sdk.config.url，默认是默认配置里配置接口（隐藏的 key）的地址。
 * 配置里 api 一节是接口 key 到地址的表，sdk / ad 两节是开关，其余按 key 分给各功能模块。
 */
public class APConfigManager {
    private static final String TAG = "APConfigManager";
    public static final String CONFIG_URL_SETTING = "ap.sdk.config.url";
    /**
     * A key looked up in the api section through getApiUrl, not an address by itself.
     */
    private static final String API_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final APConfigManager INSTANCE = new APConfigManager();

    /**
     * If the built-in text does not parse, this is an empty object and every getter falls back to
     * its default.
     */
    private volatile JSONObject config = parse(Config.DEFAULT_CONFIG);
    /**
     * Starts with no object and time 0. It is replaced, with the fetch time, only in
     * onConfigFetched.
     */
    private volatile ConfigInfo configInfo = new ConfigInfo(null, 0);
    /**
     * Its monitor also guards the swap of config and configInfo in onConfigFetched.
     */
    private final List<APFuncModule> modules = new ArrayList<>();

    public interface FetchCallback {
        void onFetched();

        void onFailed(int code, String msg);
    }

    public static APConfigManager getInstance() {
        return INSTANCE;
    }

    public String getApiUrl(String key) {
        JSONObject api = config.optJSONObject("api");
        // A missing api section, a null key or an absent entry all give "" rather than null.
        return api == null || key == null ? "" : api.optString(key, "");
    }

    public SdkConfig getSdkConfig() {
        // Builds a new wrapper around the current sdk section on every call, so a caller never
        // keeps a stale section.
        return new SdkConfig(config.optJSONObject("sdk"));
    }

    public AdConfig getAdConfig() {
        return new AdConfig(config.optJSONObject("ad"));
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public void fetch(String appId, final FetchCallback callback) {
        // A system property named CONFIG_URL_SETTING overrides the address. Otherwise the current
        // config's api entry is used, which before any fetch comes from the default config.
        String url = System.getProperty(CONFIG_URL_SETTING, getApiUrl(API_CONFIG));
        Map<String, Object> body = new HashMap<>();
        body.put("app_id", appId);
        body.put("sdk_version", Config.SDK_VERSION);
        body.put("package", APCore.getContext() == null ? "" : APCore.getContext().getPackageName());
        // The body holds only these three fields. callback must not be null, because every path
        // calls it without a check.
        NetworkRequest.requestWithoutCommonParams(url, body, new RequestCallback() {
            @Override
            public void before() {
            }

            @Override
            public void after() {
            }

            @Override
            public void cancel() {
                // A cancelled request is reported through onFailed with the not-fetched code, so
                // the caller always gets exactly one outcome.
                callback.onFailed(ErrorCodes.APSDK_STATUS_CODE_CFG_NOT_FETCHED, "cancelled");
            }

            @Override
            public void success(Map<String, Object> map) {
                // The modules receive their sections before onFetched runs.
                onConfigFetched(new JSONObject(map));
                callback.onFetched();
            }

            @Override
            public void fail(int code, String message) {
                LogUtils.w(TAG, "config fetch failed: " + code + ", " + message);
                // An empty server message is replaced by the ErrorCodes text for that code.
                callback.onFailed(code, TextUtils.isEmpty(message) ? ErrorCodes.getErrorMsg(code) : message);
            }
        });
    }

    /**
     * 模块在配置拉取后拿到自己那一节；注册时配置已拉取则立即拿到。
     */
    public void registerModule(APFuncModule module) {
        boolean fetched;
        // Adding and reading under the same lock that onConfigFetched holds means a module
        // registered during a fetch is either in that fetch's copy or sees the new configInfo
        // here.
        synchronized (modules) {
            modules.add(module);
            fetched = configInfo.isAvailable();
        }
        if (fetched) {
            dispatch(module);
        }
    }

    private void onConfigFetched(JSONObject fetched) {
        List<APFuncModule> copy;
        synchronized (modules) {
            config = fetched;
            configInfo = new ConfigInfo(fetched, System.currentTimeMillis());
            // The module list is copied under the lock and dispatched outside it, so module code
            // never runs while the lock is held.
            copy = new ArrayList<>(modules);
        }
        for (APFuncModule module : copy) {
            dispatch(module);
        }
    }

    private void dispatch(APFuncModule module) {
        // String.valueOf turns a null module key into the lookup "null". A missing section is
        // passed as an empty object, so a module never receives null.
        JSONObject section = config.optJSONObject(String.valueOf(module.getModuleConfigKey()));
        try {
            module.stuffAfterConfigFetched(section == null ? new JSONObject() : section);
        } catch (Exception e) {
            // One module's exception is logged and does not stop the modules after it.
            LogUtils.w(TAG, "module config failed", e);
        }
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static class SdkConfig {
        private final JSONObject obj;

        SdkConfig(JSONObject obj) {
            this.obj = obj == null ? new JSONObject() : obj;
        }

        public boolean isDisabled() {
            return obj.optBoolean("disabled", false);
        }

        /**
         * 在模拟器、root 设备或可调试应用上不加载平台模块。
         */
        public boolean isDeviceCheckEnabled() {
            // When the config has no device_check entry, Config.BLOCK_SPECIFIC_DEVICE decides.
            return obj.optBoolean("device_check", Config.BLOCK_SPECIFIC_DEVICE);
        }
    }

    public static class AdConfig {
        private final JSONObject obj;

        AdConfig(JSONObject obj) {
            this.obj = obj == null ? new JSONObject() : obj;
        }

        /**
         * 视频素材用 FileDownloader 下载（否则用 HttpDownloader）。
         */
        public boolean useFileDownloader() {
            // False when the key is absent.
            return obj.optBoolean("file_downloader", false);
        }
    }
}
