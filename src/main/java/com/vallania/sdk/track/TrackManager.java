/*
 * Filters TrackEvents and forwards the survivors to a LoggingApiProvider under "collect". Names in
 * `adEvents` get priority 2, names in `internalEvents` priority 1, and all others 0. The remote
 * `eventNotReportPriority` setting and the `enabled` flag can drop priorities 0 and 1 but never 2.
 * An ad-blocked setting drops every event.
 */
package com.vallania.sdk.track;

import android.text.TextUtils;

import com.vallania.sdk.base.common.StringUtil;
import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AppSetting;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.flow.api.ApiProviderManager;
import com.vallania.sdk.flow.api.LoggingApiProvider;

import java.util.Arrays;
import java.util.List;

public final class TrackManager {
    /**
     * Priority-2 names, exempt from both `eventNotReportPriority` and `enabled`.
     */
    public static final List adEvents = Arrays.asList(
            "load",
            "load_success",
            "load_failed",
            "show",
            "imp",
            "reward",
            "show_failed",
            "click",
            "crash"
    );
    /**
     * Priority-1 names; `eventNotReportPriority` can suppress these.
     */
    public static final List internalEvents = Arrays.asList(
            new String[]{
                    "INIT_STARTED",
                    "INIT_FAILED",
                    "load_request",
                    "request_success",
                    "request_failed",
                    "load_ready",
                    "isReady",
                    "track_imp",
                    "track_click",
                    "close",
                    "m_campaign_filtered",
                    "load_lifecycle",
                    "ad_expire",
                    "ad_download_fail",
                    "ad_render_fail",
                    "ad_check_install_fail",
                    "recovery_ad",
                    "check_database",

                    "adapter_load",
                    "adapter_show",
                    "adapter_load_success",
                    "adapter_load_failed",
                    "adapter_imp",
                    "adapter_show_failed",
                    "adapter_click",
                    "adapter_destroy",

                    "imp_callback",
                    "endcard_show_callback",
                    "ad_close_callback",
                    "show_error_callback",
                    "track_reward",
            }
    );

    /**
     * Gates only priority 0 and 1 events.
     */
    public boolean enabled = true;

    public LoggingApiProvider loggingApiProvider;

    /**
     * Before initialization, or if the check throws, each call returns a new manager whose
     * provider is null.
     */
    public static TrackManager getInstance() {
        try {
            if (VallaNiaAds.isSdkInitialized()) {
                return TrackManagerHolder.instance;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    StringUtil.concat("    >> TrackManager getInstance failed: ", e));
        }
        return new TrackManager();
    }

    /**
     * Does nothing before SDK initialization.
     */
    public TrackManager() {
        if (!VallaNiaAds.isSdkInitialized()) {
            return;
        }
        // The provider is created lazily on ApiProviderManager, so every manager built after
        // initialization shares one provider.
        ApiProviderManager manager = ApiProviderManager.getInstance();
        if (manager.loggingApiProvider == null) {
            manager.loggingApiProvider = new LoggingApiProvider();
        }
        loggingApiProvider = manager.loggingApiProvider;
    }

    public final void track(TrackEvent event) {
        try {
            // priority: 2 = ad event, 1 = internal event, 0 = other
            int eventPriority = 0;
            String eventName = event.eventName;
            if (!TextUtils.isEmpty(eventName)) {
                if (adEvents.contains(eventName)) {
                    eventPriority = 2;
                } else if (internalEvents.contains(eventName)) {
                    eventPriority = 1;
                }
            }

            AppSetting appSetting = AppSettingHolder.instance;
            appSetting.checkUpdate("eventNotReportPriority", false);
            int[] notReportPriority = appSetting.settings.eventNotReportPriority;
            // For example, a setting of [0, 1] drops "close" (priority 1) and unknown names, while
            // "click" is still sent.
            if (notReportPriority != null && eventPriority != 2) {
                for (int notReport : notReportPriority) {
                    if (notReport == eventPriority) {
                        return;
                    }
                }
            }
            // The ad-blocked check applies to every priority, including ad events.
            if (((eventPriority == 2) || enabled) && !AppSettingHolder.instance.isAdBlocked()) {
                // The provider comes from `getInstance()` rather than this instance's own field.
                LoggingApiProvider loggingApiProvider = TrackManager.getInstance().loggingApiProvider;
                if (loggingApiProvider == null) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Metrics track failed,loggingApiProvider is null!");
                    return;
                }
                loggingApiProvider.execute("collect", event, null, null, true, null);
            }
        } catch (Exception e) {
            // Any failure while tracking is logged, never thrown to the caller.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, e);
        }
    }
}
