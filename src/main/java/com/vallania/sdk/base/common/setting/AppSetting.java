/*
 * Holds the SDK's remote app settings and the gates around fetching them. init restores the last
 * saved JSON from preferences and applies it to the browser agent, ad flow config, optional
 * feature and tracking sample, then asks for a fresh copy at once. requestUpdate queues a network
 * request whose SettingResponseListener later replaces settings and clears fetching. The inited
 * and fetching flags keep requests from going out before init or while one is pending. The
 * remaining methods read the current settings and keep persisted counters for a no-fill block and
 * a device block, each timed in hours taken from settings.
 */
package com.vallania.sdk.base.common.setting;

import android.content.Context;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.OptionalFeature;
import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.metadata.MetadataHolder;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefUtils;
import com.vallania.sdk.base.network.AppSettingRequest;
import com.vallania.sdk.base.network.AppSettingResponse;
import com.vallania.sdk.base.network.Networking;
import com.vallania.sdk.flow.config.AdFlowConfigManager;
import com.vallania.sdk.track.TrackManager;

public final class AppSetting {
    /**
     * Set first in init, so later update checks go ahead even if loading the saved JSON then
     * throws.
     */
    public volatile boolean inited = false;
    public AppSettingResponse settings = new AppSettingResponse();
    /**
     * True from when a request is queued until SettingResponseListener gets a success or an error;
     * while true, requestUpdate returns early.
     */
    public volatile boolean fetching = false;

    public void init() {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AppSetting init");
            inited = true;
            String json = (String) PrefKeys.appSettingJson.getValue();
            settings = AppSettingResponse.fromJson(json);

            VallaNiaAds.setBrowserAgentFromAdFlow(settings.getAdFlow().browserSetting.inApp ? VallaNiaAds.BrowserAgent.IN_APP : VallaNiaAds.BrowserAgent.NATIVE);

            // requestImmediately true skips the interval check, so each init sends one request
            // unless the device is blocked or a request is already pending.
            checkUpdate("init", true);
            if(settings != null) {
                // Applies the ad flow stored with the restored settings; the listener re-applies
                // it only when a fetched version string differs.
                AdFlowConfigManager.instance.update(settings.adFlowVersion, settings.adFlowConfig);
                if (settings.optionalFeatureEnabled == 1) {
                    OptionalFeature.instance.enable();
                }

                TrackManager trackManager = TrackManager.getInstance();
                double rate = settings.trackSampleRate;
                double r = Math.random();
                // Clamps the sample rate to 0..1, and tracking is on when the random draw is at or
                // below it. With rate 0.2, a draw of 0.15 enables it and 0.7 disables it. A rate
                // of 1.5 clamps to 1, which keeps it on because Math.random is below 1. The draw
                // is repeated on each init and each successful update.
                double min = Math.min(1.0, Math.max(0.0, rate));
                if(r > min) {
                    trackManager.enabled = false;
                } else {
                    trackManager.enabled = true;
                }
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " Metrics track should send event=" + trackManager.enabled);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, LogFormatter.format("AppSetting init failed, e", e));
        }
    }

    /**
     * Wraps requestUpdate so init and the getters never see an exception from building or queueing
     * the request.
     */
    public void checkUpdate(final String tag, boolean requestImmediately) {
        try {
            requestUpdate(tag, requestImmediately);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, LogFormatter.format("AppSetting init failed, e", e));
        }
    }

    /**
     * Gates run in this order: not inited, blocked device, update interval (only when not
     * immediate), already fetching. Only a call that passes all of them queues a request.
     */
    public void requestUpdate(final String tag, boolean requestImmediately) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings");
        if (!inited) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, but AppSettings not inited, return");
            return;
        }

        if (isBlackDevice()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, is black device, return");
            return;
        }

        if (!requestImmediately) {
            // 如果状态过期，则需要更新
            long lastRequestTime = (Long) PrefKeys.appSettingRequestTime.getValue();
            // With updateIntervalHours 6 and a last request at T, nextTime is T + 21,600,000 ms
            // and earlier calls return. The listener stamps this time on failure too, so a failed
            // request also waits a full interval.
            long nextTime = lastRequestTime + settings.updateIntervalHours * 60 * 60 * 1000L;
            long now = System.currentTimeMillis();
            long offTime = now - nextTime;
            if (offTime < 0) {
                return;
            }
        }

        if (fetching) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, is fetching, return");
            return;
        }

        // Set before queueing so a second caller arriving before the response is turned away.
        fetching = true;

        Context context = AppContextHolder.getInstance().getContext();
        RequestParams requestParams = new RequestParams(CommonConstants.getAppSetting());
        // The query carries the app key and the body carries the ad flow version currently held.
        requestParams.addQuery("k", MetadataHolder.instance.appInfo.appKey);
        requestParams.addBody("ad_flow_version", settings.adFlowVersion);
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, start fetching");
        // The listener keeps this instance and the tag; it clears fetching and installs the
        // result.
        AppSettingRequest request = new AppSettingRequest(context, requestParams, new SettingResponseListener(this, tag));
        Networking.getCampaginRequestQueue(context).add(request);
    }

    /**
     * Starts an interval-gated update but returns the current array at once, so fetched values
     * show only on later calls.
     */
    public String[] getWebViewHosts() {
        checkUpdate("webViewHosts", false);
        return settings.webViewHosts;
    }

    public String[] getErrorUrlRules() {
        checkUpdate("errorUrlRules", false);
        return settings.errorUrlRules;
    }

    /**
     * Only a value of exactly 1 counts as enabled; any other value returns false.
     */
    public boolean isRecoveryWhenInit() {
        return settings.enableRecoveryWhenInit == 1;
    }

    public boolean isForceRecoveryEnabled() {
        return settings.enableForceRecovery == 1;
    }

    /**
     * Adds one to the persisted failure count. Once the count reaches noFillMaxCount, it stamps
     * the block start. Each further failure at or above the limit stamps it again, which pushes
     * the end of the block later.
     */
    public void increaseRequestFailTimes() {
        try {
            if(settings.noFillMaxCount <= 0) {
                // 无填充拦截功能未开启
                return;
            }
            int newRequestAdFailTimes = (Integer) PrefKeys.requestAdFailTimes.getValue() + 1;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkRequestFailTimes, increase newRequestAdFailTimes = " + newRequestAdFailTimes);
            PrefUtils.put(PrefKeys.requestAdFailTimes, newRequestAdFailTimes);
            if(newRequestAdFailTimes >= settings.noFillMaxCount) {
                PrefUtils.put(PrefKeys.requestFailBlockTime, System.currentTimeMillis());
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, " checkRequestFailTimes failed", e);
        }
    }

    /**
     * Reports blocked while the failure count is at or above noFillMaxCount and fewer than
     * noFillFreezeHours have passed since the block start. The abs also counts a clock that moved
     * backward. With limit 3 and 2 hours, the third failure stamps T, and checks before T +
     * 7,200,000 ms return true. The first check after that resets the count and the time to 0 and
     * returns false. Any exception returns false.
     */
    public boolean isAdBlocked() {
        try {
            int noFillMaxCount = settings.noFillMaxCount;
            if(noFillMaxCount <= 0) {
                // 无填充拦截功能未开启
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkRequestFailTimes, ad blocking not enabled");
                return false;
            }
            int currentRequestAdFailTimes = (Integer) PrefKeys.requestAdFailTimes.getValue();
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkRequestFailTimes, noFillMaxCount=" + noFillMaxCount + " currentRequestAdFailTimes=" + currentRequestAdFailTimes);
            if(currentRequestAdFailTimes >= noFillMaxCount) {
                long blockStartTime = (Long) PrefKeys.requestFailBlockTime.getValue();
                int blockFreezeDurationConfig = settings.noFillFreezeHours;
                if(Math.abs(System.currentTimeMillis() - blockStartTime) < blockFreezeDurationConfig * 60 * 60 * 1000L) {
                    return true;
                } else {
                    PrefUtils.put(PrefKeys.requestAdFailTimes, 0);
                    PrefUtils.put(PrefKeys.requestFailBlockTime, 0l);
                    return false;
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkRequestFailTimes, not reached");
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * If the device is flagged and at least blackDeviceFreezeHours have passed since the stamped
     * time, clears the flag in preferences and reports false. Any exception while reading also
     * reports false.
     */
    public boolean isBlackDevice() {
        try {
            boolean isBlackDevice = (Boolean) PrefKeys.blackDevice.getValue();
            if(isBlackDevice) {
                Long blackDeviceTime = (Long) PrefKeys.blackDeviceTime.getValue();
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkBlackDevice, blackDeviceTime =" + blackDeviceTime + " blackDeviceFreezeDurationConfig=" + settings.blackDeviceFreezeHours);
                int blackDeviceFreezeDurationConfig = settings.blackDeviceFreezeHours;
                if(Math.abs(System.currentTimeMillis() - blackDeviceTime) >= blackDeviceFreezeDurationConfig * 60 * 60 * 1000L) {
                    isBlackDevice = false;
                    setBlackDevice(false);
                }
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkBlackDevice, isBlackDevice=" + isBlackDevice);
            return isBlackDevice;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Static so the listener can call it without the instance. Blocking stamps the current time;
     * unblocking zeroes it.
     */
    public static void setBlackDevice(boolean isBlack) {
        if(isBlack) {
            PrefUtils.put(PrefKeys.blackDevice, true);
            PrefUtils.put(PrefKeys.blackDeviceTime, System.currentTimeMillis());
        } else {
            PrefUtils.put(PrefKeys.blackDevice, false);
            PrefUtils.put(PrefKeys.blackDeviceTime, 0l);
        }
    }

}
