/*
 * Tracks one ad source of one load: the source, its network parameters, its wrapper and its load
 * state. Events reported through it go to AnalyticsReporter with the slot and platform added. The
 * three events that end a load also notify the owning APBaseAD, which rechecks whether the load is
 * over. The timestamp fields feed elapsedSince.
 */
package com.ap.android.trunk.sdk.ad;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.core.analytics.AnalyticsReporter;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个广告位在一个广告平台上的一次集成：平台信息、wrapper、加载状态与各事件的时间点。
 * WrapADBase 通过它上报事件，APBaseAD 通过它得知加载结果。
 */
@Keep
public class APADIntegrationHandler {
    public static final String TAG = "APADIntegrationHandler";

    /**
     * APBaseAD counts REQUESTING and FILLED as unfinished and LOADED as a success. INVALID, FAILED
     * and CONSTRUCT_FAILED count as finished without an ad.
     */
    public enum APIntegrationLoadState {
        INVALID, FAILED, REQUESTING, LOADED, FILLED, CONSTRUCT_FAILED
    }

    /**
     * 广告来源：平台名与该平台上的 slot id
     */
    public static class AdSource {
        public final String name;
        public final String slotId;

        public AdSource(String name, String slotId) {
            this.name = name;
            this.slotId = slotId;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name + "/" + slotId;
        }
    }

    /**
     * 平台的接入参数
     */
    public static class AdNetworkInfo {
        public String networkId;
        public String placementId;
        public String appId;
        public String appKey;
        public String adFormat;
        public int adWidth;
        public int adHeight;
        public boolean requestFlag;

        /**
         * 同一平台同一账号只初始化一次，以此为 key
         */
        public String getNetworkKey() {
            // networkId "a" and appId "b" give "a_b"; a null appId gives "a_null".
            return networkId + "_" + appId;
        }

        @Override
        public String toString() {
            return getNetworkKey() + "/" + placementId;
        }
    }

    public final String slotId;
    public final AdSource platform;
    public final AdNetworkInfo networkInfo;
    public WrapADBase wrapAd;
    /**
     * volatile because reportEvent may run off the main thread while checkLoadState reads the
     * state on the main thread.
     */
    public volatile APIntegrationLoadState loadState = APIntegrationLoadState.REQUESTING;
    public String message;
    public boolean loadSuccessReported;

    public long clickTime;
    public long downloadStartTime;
    public long exposureTime;
    public long lastEventTime;
    public long renderTime;
    public long requestTime;

    /** 接收加载结果的广告对象 */
    APBaseAD owner;

    public APADIntegrationHandler(String slotId, AdSource platform, AdNetworkInfo networkInfo) {
        this.slotId = slotId;
        this.platform = platform;
        this.networkInfo = networkInfo;
        // Both times start at construction, so the elapsed time of the first event measures from
        // when the source was set up.
        this.requestTime = this.lastEventTime = System.currentTimeMillis();
    }

    public static long elapsedSince(long time) {
        // An unset time gives 0 rather than the whole epoch time: elapsedSince(0) is 0, and a time
        // 250 ms ago gives about 250.
        return time <= 0 ? 0 : System.currentTimeMillis() - time;
    }

    public void reportAdEvent(APIBaseAD ad, long elapsed, EventType type) {
        if (type == EventType.LOAD_SUCCESS) {
            // Records that this source reported a success, independent of loadState.
            loadSuccessReported = true;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("elapsed", elapsed);
        reportEvent(type, params);
    }

    public void reportViewEvent(AdViewInfo viewInfo, long elapsed, EventType type) {
        Map<String, Object> params = new HashMap<>();
        params.put("elapsed", elapsed);
        if (viewInfo != null) {
            params.put("width", viewInfo.width);
            params.put("height", viewInfo.height);
        }
        reportEvent(type, params);
    }

    public void reportEvent(EventType type, Map<String, Object> params) {
        // A new map is built so the caller's map is not changed, and slot and platform overwrite
        // any keys with the same names.
        Map<String, Object> all = new HashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        all.put("slot", slotId);
        all.put("platform", platform != null ? platform.getName() : null);
        // A failing reporter is only logged, so it can never stop the owner notification below.
        try {
            AnalyticsReporter.report(type, all);
        } catch (Throwable e) {
            LogUtils.w(TAG, "report " + type, e);
        }
        // the load ends with one of these events; WrapADBase has set loadState before reporting
        if (owner != null && (type == EventType.LOAD_SUCCESS || type == EventType.LOAD_FAILED || type == EventType.REQUEST_FAILED)) {
            owner.onHandlerStateChanged(this);
        }
    }

    @Override
    public String toString() {
        return platform + " " + loadState;
    }
}
