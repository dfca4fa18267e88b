/*
 * Holds the parsed ad flow JSON as a lazily created singleton and hands out sections of it found
 * under the top-level "adFlow" object. The first getInstance call runs the constructor. The
 * constructor loads the text through AdFlowFileManager.loadConfigContent, parses it and registers
 * the API providers listed under adFlow.apiProviders. Each getter walks a fixed key path; it logs
 * and returns null when any step is missing or when config has never been parsed. After a new
 * download, updateFlowConfig() runs again to reparse the text and re-register the providers.
 */
package com.vallania.sdk.flow.config;

import android.text.TextUtils;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.flow.api.ApiProvider;
import com.vallania.sdk.flow.api.ApiRegistry;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * AdFlow配置管理器，负责加载、管理和提供配置信息
 */
public class AdFlowConfig {
    private static final String TAG = "AdFlowConfig";
    
    // 配置缓存
    private JSONObject config;

    // 单例
    private static volatile AdFlowConfig instance;

    /**
     * 获取单例实例
     */
    public static AdFlowConfig getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check inside the lock stops two threads that both saw null from
        // building two instances; instance being volatile makes the fully constructed object
        // visible to other threads.
        if (instance == null) {
            synchronized (AdFlowConfig.class) {
                if (instance == null) {
                    instance = new AdFlowConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 私有构造函数，强制单例模式
     */
    private AdFlowConfig() {
        // 加载配置
        updateFlowConfig();
    }

    /**
     * 初始化API提供者
     * 从配置文件的 apiProviders 字段读取并注册
     */
    private void initializeApiProviders() {
        try {
            JSONObject adFlowConfig = getAdFlowConfig();
            if (adFlowConfig != null && adFlowConfig.has("apiProviders")) {// 注册提供者
                // apiProviders maps a provider name to a class name. An exception while reading
                // one entry ends the loop and leaves later names unregistered, whereas failures
                // inside registerApiProvider are caught there and do not stop the loop.
                JSONObject apiProviders = adFlowConfig.getJSONObject("apiProviders");

                // 遍历每个提供者配置
                Iterator<String> keys = apiProviders.keys();
                while (keys.hasNext()) {
                    String providerName = keys.next();
                    registerApiProvider(providerName,apiProviders.getString(providerName));
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("Failed to initialize API providers, e = ", e));
        }
    }

    /**
     * 注册API提供者
     *
     */
    private void registerApiProvider(String provideName, String providerClassName) {
        try {

            // The class is loaded without running its static initializers; newInstance then needs
            // an accessible no-argument constructor. A class that does not implement ApiProvider
            // is skipped without any log line.
            Class<?> providerClass = Class.forName(providerClassName, false, AdFlowConfig.class.getClassLoader());

            if (ApiProvider.class.isAssignableFrom(providerClass)) {
                ApiProvider provider = (ApiProvider) providerClass.newInstance();
                ApiRegistry.instance.providers.put(provideName, provider);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("Failed to register API provider, e = ", e));
        }
    }

    /**
     * 获取完整的广告流程配置JSON
     */
    public JSONObject getAdFlowConfig() {
        try {
            // config stays null until some load parses successfully; the resulting
            // NullPointerException, or a missing "adFlow" key, lands in the catch and yields null.
            return config.getJSONObject("adFlow");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("Failed to get ad flow config, e = ", e));
            return null;
        }
    }

    /**
     * 获取回调配置JSON
     */
    public JSONObject getCallbacksConfig() {
        try {
            // A null from getAdFlowConfig throws here and is caught, so callers get null both when
            // the adFlow section is missing and when the callbacks key is missing.
            return getAdFlowConfig().getJSONObject("callbacks");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("Failed to get callbacks config, e = ", e));
            return null;
        }
    }

    /**
     * 获取完整的配置JSON
     */
    public JSONObject getConfig() {
        return config;
    }

    /**
     * 获取场景配置
     * @param scene 场景名称
     * @return 场景配置JSON
     */
    public JSONObject getSceneConfig(String scene) {
        try {
            return getAdFlowConfig().getJSONObject("scenes").getJSONObject(scene);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("Failed to get scene config, e = ", e));
            return null;
        }
    }

    /**
     * 获取控制config配置
     */
    public JSONObject  getViewControlConfig() {
        try {
            // Fixed path adFlow.scenes.show.viewControl; unlike getSceneConfig, the scene name is
            // not a parameter here.
            return getAdFlowConfig().getJSONObject("scenes").getJSONObject("show").getJSONObject("viewControl");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("Failed to get viewControl config: error = ", e));
            return null;
        }
    }

    /**
     * 更新配置
     */
    public void updateFlowConfig() {
        try {
            String content = AdFlowFileManager.loadConfigContent();
            // loadConfigContent returns empty content when neither the cache nor the assets could
            // be read; in that case the previous config and providers are kept untouched.
            if (!TextUtils.isEmpty(content)) {
                // config is reassigned only after parsing succeeds, so malformed text throws first
                // and the old config survives.
                config = new JSONObject(content);
                // 更新完成后重新初始化提供者
                initializeApiProviders();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("Failed to initialize config, e = ", e));
        }
    }

    /**
     * 重载配置
     */
    public void updateFlowConfig(String content) {
        try {
            // Same parse-then-assign rule as above. This overload only swaps the parsed JSON;
            // provider registration and the cached file stay as they were.
            config = new JSONObject(content);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("Failed to update config, e = ", e));
        }
    }
}
