/*
 * Receives the result of the request queued by AppSetting.requestUpdate. Both outcomes clear the
 * fetching flag and stamp the request time, which restarts the update interval. A success that
 * flags a blocked device only sets the device block and keeps the old settings. Otherwise the
 * response replaces the settings and is saved as JSON for the next init. The optional feature,
 * tracking sample and ad flow config are then refreshed from it.
 */
package com.vallania.sdk.base.common.setting;

import android.text.TextUtils;

import com.vallania.sdk.base.common.OptionalFeature;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefUtils;
import com.vallania.sdk.base.network.AppSettingResponse;
import com.vallania.sdk.base.network.MaticooRequest;
import com.android.volley.VolleyError;
import com.vallania.sdk.flow.config.AdFlowConfigManager;
import com.vallania.sdk.track.TrackManager;
import com.vallania.sdk.utils.AdUtils;

public final class SettingResponseListener implements MaticooRequest.Listener {
    public final String tag;
    public final AppSetting settings;

    public SettingResponseListener(AppSetting appSetting, String tag) {
        this.settings = appSetting;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, error);
        // The error path leaves settings unchanged; stamping the time makes non-immediate checks
        // wait out the interval before retrying.
        settings.fetching = false;
        PrefUtils.put(PrefKeys.appSettingRequestTime, System.currentTimeMillis());
    }

    @Override
    public void onSuccessResponse(Object obj) {
        AppSettingResponse response = (AppSettingResponse) obj;
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, this.tag + " : " + response);
        settings.fetching = false;
        PrefUtils.put(PrefKeys.appSettingRequestTime, System.currentTimeMillis());

        // A null response still clears fetching and stamps the time, but keeps the current
        // settings.
        if (response == null) {
            return;
        }

        if (response.blackDevice == 1) {
            AppSetting.setBlackDevice(true);
        } else {
            AppSetting.setBlackDevice(false);
            // The old settings are kept only to compare ad flow versions below.
            AppSettingResponse oldSetting = settings.settings;
            settings.settings = response;
            AdUtils.onAppSettingUpdated();
            // Saved so that AppSetting.init can restore these settings on the next start.
            PrefUtils.put(PrefKeys.appSettingJson, AppSettingResponse.toJsonString(response));
            // The feature is only switched on here; a later response with another value does not
            // switch it off.
            if (settings.settings.optionalFeatureEnabled == 1) {
                OptionalFeature.instance.enable();
            }

            TrackManager trackManager = TrackManager.getInstance();
            double rate = settings.settings.trackSampleRate;
            double r = Math.random();
            // Uses the same clamped sampling as init, drawn again on every successful update.
            double min = Math.min(1.0, Math.max(0.0, rate));
            if(r > min) {
                trackManager.enabled = false;
            } else {
                trackManager.enabled = true;
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " Metrics track should send event=" + trackManager.enabled);

            String oldFlowVersion = oldSetting.adFlowVersion;
            String newFlowVersion = response.adFlowVersion;

            // The ad flow config is updated only when the version string differs; TextUtils.equals
            // treats two nulls as equal.
            if (!TextUtils.equals(oldFlowVersion, newFlowVersion)) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, ad flow version changed, request new");
                AdFlowConfigManager.instance.update(settings.settings.adFlowVersion, settings.settings.adFlowConfig);
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, ad flow version not changed");
            }
        }
    }
}
