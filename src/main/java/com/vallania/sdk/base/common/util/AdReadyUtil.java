/*
 * Decides whether an ad may start loading on its own and, at show time, picks which loaded ad a
 * session should use. canStartAutoLoad runs a fixed chain of setting-driven gates and bumps a
 * counter owned by the caller only when every gate passes. selectCurrentAd calls getAvailableAd,
 * which prefers the flow context's network response over its cached one and accepts each only if
 * isAdResponseReady passes. The chosen ad, its id and the label from getAdSource are then written
 * back into that same flow context. All state is shared through the session's ComponentContext
 * keys, not through fields.
 */
package com.vallania.sdk.base.common.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AdSession2;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.metadata.MetadataHolder;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.api.ApiProvider;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.api.IsReadyApiProvider;
import com.vallania.sdk.flow.context.ComponentContext;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

public abstract class AdReadyUtil {

    /**
     * Gates run in order and the first one that fails returns false: blocked ads, a non-empty
     * placementId, an adSize missing from the autoLoadTrigger list, Wi-Fi-only mode, the max
     * count, then the cooldown. A null or empty trigger list disables auto-load entirely. Each
     * setting is refreshed with checkUpdate just before it is read. Any exception is logged and
     * treated as false, which leaves the counter untouched.
     */
    public static boolean canStartAutoLoad(String placementId, int adSize, AtomicInteger count, long lastStartLoadElapsedRealtime) {
        try {
            //  广告禁用检测 (最高优先级)
            if (AppSettingHolder.instance.isAdBlocked()) {
                return false;
            }

            //  placementId 不为空时不启动自动加载
            if (!TextUtils.isEmpty(placementId)) {
                return false;
            }

            //  adSize 匹配检测
            AppSettingHolder.instance.checkUpdate("autoLoadTrigger", false);
            int[] types = AppSettingHolder.instance.settings.autoLoadTrigger;
            if (types == null || types.length <= 0) {
                return false;
            }

            boolean found = false;
            for (int type : types) {
                if (type == adSize) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }

            //  仅支持 Wifi 下启动自动加载
            AppSettingHolder.instance.checkUpdate("autoLoadWifiOnly", false);
            if (AppSettingHolder.instance.settings.autoLoadWifiOnly == 1) {
                // 如果设置了 WiFi Only，但当前不是 WiFi，则返回 false
                int netType = MetadataHolder.instance.getNetworkType();
                if (netType != 2) {  // 2 表示 WiFi
                    return false;
                }
            }

            //  最大自动加载数量检测
            AppSettingHolder.instance.checkUpdate("autoLoadMaxCount", false);
            int maxCount = AppSettingHolder.instance.settings.autoLoadMaxCount;
            // Compared against the caller's running count, so with autoLoadMaxCount 3 a count of 3
            // already refuses and at most three loads are started.
            if (maxCount <= count.get()) {
                return false;
            }

            //  加载冷却时间检测
            AppSettingHolder.instance.checkUpdate("autoLoadInterval", false);
            long minInterval = AppSettingHolder.instance.settings.autoLoadInterval;
            // Uses the monotonic boot clock, so wall-clock changes have no effect. With a 30000 ms
            // interval, a last start at 100000 and now at 120000, the gap of 20000 is too short
            // and false is returned.
            if (SystemClock.elapsedRealtime() - lastStartLoadElapsedRealtime < minInterval) {
                return false;
            }

            // 所有检测通过，增加计数并返回 true
            count.incrementAndGet();
            return true;

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdControllerUtil] isCanStartAutoLoad Failed: ", e));
        }
        return false;
    }

    /**
     * Session级别的Ready检查
     *
     * @param session 广告会话
     * @return true 表示Session级别准备就绪，可以展示广告
     */
    public static boolean selectCurrentAd(AdSession2 session) {
        // On success the flow context gets current_ad, current_used_ad_id and
        // current_used_ad_source, and any lastShowFailReason is removed. On failure or exception a
        // lastShowFailReason is left instead, so readers of the context can tell the two outcomes
        // apart.
        try {

            // 获取可用的AdResponse
            AdResponse adResponse = getAvailableAd(session);
            if (adResponse == null) {
                session.flowManager.context.put("lastShowFailReason", "no available adResponse");
                return false;
            }

            // 设置到Context中
            session.flowManager.context.put("current_ad", adResponse);
            session.flowManager.context.put("current_used_ad_id", adResponse.getId());
            // The source label is worked out after selection by matching the chosen ad's id
            // against both context entries.
            session.flowManager.context.put("current_used_ad_source", getAdSource(adResponse, session));

            // 清除错误信息
            session.flowManager.context.remove("lastShowFailReason");

            return true;

        } catch (Exception e) {
            // The exception message becomes the fail reason, so the context explains this failure
            // just as it does the no-ad case.
            session.flowManager.context.put("lastShowFailReason", "Session ready check exception: " + e.getMessage());
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Session ready check failed", e);
            return false;
        }
    }

    /**
     * 获取可用的AdResponse
     * 优先使用网络数据，其次使用缓存数据
     */
    public static AdResponse getAvailableAd(AdSession2 session) {
        // Only two context keys are consulted, adResponse and then cached_ad_response. A network
        // response that fails the readiness check falls through to the cache rather than ending
        // the search.
        ComponentContext flowContext = session.flowManager.context;

        // 优先级1: 网络加载的AdResponse
        AdResponse networkAdResponse = (AdResponse) flowContext.get("adResponse");
        if (networkAdResponse != null) {
            // The checkReadyWithIO setting is refreshed before each readiness check and passed
            // through as the provider's IO flag.
            AppSettingHolder.instance.checkUpdate("checkReadyWithIO", false);
            // 检查AdResponse基本状态
            if (isAdResponseReady(networkAdResponse, flowContext, AppSettingHolder.instance.settings.checkReadyWithIO)) {
                // 记录使用网络数据
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Using network ad: " + networkAdResponse.getId());
                return networkAdResponse;
            }
        }

        // 优先级2: 缓存中的AdResponse
        AdResponse cachedAdResponse = (AdResponse) flowContext.get("cached_ad_response");
        if (cachedAdResponse != null) {
            AppSettingHolder.instance.checkUpdate("checkReadyWithIO", false);
            // 检查AdResponse基本状态
            if (isAdResponseReady(cachedAdResponse, flowContext, AppSettingHolder.instance.settings.checkReadyWithIO)) {
                // 记录使用缓存数据
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Using cached ad: " + cachedAdResponse.getId());
                return cachedAdResponse;
            }
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "No available ad found");
        return null;
    }

    /**
     * 获取使用的广告来源（用于埋点）
     */
    public static String getAdSource(AdResponse adResponse, AdSession2 session) {
        // Classification is by id equality, so if the network and cached entries share an id the
        // result is network. An ad that matches neither entry is labelled unknown.
        ComponentContext flowContext = session.flowManager.context;

        // 检查是否是网络数据
        AdResponse networkAdResponse = (AdResponse) flowContext.get("adResponse");
        if (networkAdResponse != null && networkAdResponse.getId().equals(adResponse.getId())) {
            return "network";
        }

        // 检查是否是缓存数据
        AdResponse cachedAdResponse = (AdResponse) flowContext.get("cached_ad_response");
        if (cachedAdResponse != null && cachedAdResponse.getId().equals(adResponse.getId())) {
            return "cache";
        }

        return "unknown";
    }

    /**
     * 检查AdResponse是否准备就绪
     *
     * @param adResponse   要检查的AdResponse
     * @param flowContext  Flow上下文
     * @param checkWithIO  是否需要进行IO操作
     * @return true 表示准备就绪，false 表示未就绪
     */
    public static boolean isAdResponseReady(AdResponse adResponse, ComponentContext flowContext, boolean checkWithIO) {
        if (adResponse == null) {
            return false;
        }

        // A status of 2 is rejected up front without consulting the provider. Otherwise the
        // IsReady provider from ApiRegistry, or a fresh IsReadyApiProvider when none is
        // registered, runs checkWithConfig with the ad under the adResponse key.
        try {
            // 1. 检查AdResponse基本状态（使用现有的status字段）
            if (adResponse.getStatus() == 2) {
                return false;
            }

            // 2. 使用IsReady provider的checkWithConfig方法进行配置化检查
            ApiProvider isReadyProvider = ApiRegistry.instance.getProvider("IsReady");
            if (isReadyProvider == null) {
                // 如果获取不到provider，创建一个新的实例
                isReadyProvider = new IsReadyApiProvider();
            }

            // 准备输入数据
            HashMap<String, Object> inputData = new HashMap<>();
            inputData.put("adResponse", adResponse);

            // 同步调用检查
            boolean[] isReady = {false};
            Exception[] exception = {null};

            isReadyProvider.execute(
                    "checkWithConfig",
                    inputData,
                    null,
                    flowContext,
                    checkWithIO,
                    new IsReadyCallback(isReady, exception)
            );

            if (exception[0] != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                        "IsReady check failed for ad: " + adResponse.getId(),
                        exception[0]);
                return false;
            }

            return isReady[0];

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "isAdResponseReady failed for ad: " + adResponse.getId(),
                    e);
            return false;
        }
    }

    /**
     * 获取广告数据及其来源
     */
    public static Pair<AdResponse, String> getAdWithSource(ComponentContext flowContext) {
        // The priority here is cached_ad_response, then memory_cache_ad, then adResponse, and no
        // readiness check is done. The network pair is returned even when that entry is null. Its
        // labels cached and memory differ from the cache label used by getAdSource.
        if (flowContext.get("cached_ad_response") != null) {
            return new Pair<>(
                    (AdResponse) flowContext.get("cached_ad_response"),
                    "cached"
            );
        }
        if (flowContext.get("memory_cache_ad") != null) {
            return new Pair<>(
                    (AdResponse) flowContext.get("memory_cache_ad"),
                    "memory"
            );
        }
        return new Pair<>(
                (AdResponse) flowContext.get("adResponse"),
                "network"
        );
    }

}
