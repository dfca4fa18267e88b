/*
 * Holds one tracking event's fields, filled by the constructors from the event name, a
 * ComponentContext and optionally an AdResponse. Extra values are added through the chainable
 * `addData` and `addNumericData`. A failure while composing the event is logged and leaves the
 * fields that were set before it.
 */
package com.vallania.sdk.track;

import android.text.TextUtils;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AppSetting;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.mobileads.adflow.AdFlow;

import java.util.HashMap;

public final class TrackEvent {
    public String eventName;
    public String adGroupId;
    public String requestId;
    public String playTemplateId;
    public String endCardTemplateId;
    public String dsp;
    public String crid;
    public String adSource;
    public String adUnitId;
    public String adUnitType;
    public String sessionId;
    public String appSettingTestIds;
    public String mediation;
    /**
     * -1 without a context, 1 when the context has a non-empty `bidToken`, otherwise the `is_hb`
     * value or 0.
     */
    public int bidType;
    /**
     * 2 for "interstitial-video", 1 for "interstitial-banner", 3 for "reward", and 0 for any other
     * ad type.
     */
    public int adTypeCode;
    /**
     * 1 only when the context holds `is_auto_load` set to true, else 0.
     */
    public int autoLoad = 0;
    public final HashMap data = new HashMap<String, Object>();
    public final HashMap numericData = new HashMap<String, Number>();

    public boolean recoveredFromDatabase;
    public String recoveryScene;

    /**
     * A null or empty key is ignored, and the event is still returned so calls can be chained.
     */
    public final TrackEvent addNumericData(String key, Number data) {
        try {
            if (!TextUtils.isEmpty(key)) {
                this.numericData.put(key, data);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackEventData] add data failed:" + e.getMessage());
        }
        return this;
    }

    public final TrackEvent addData(String key, Object data) {
        try {
            if (!TextUtils.isEmpty(key)) {
                this.data.put(key, data);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackEventData] add data failed:" + e.getMessage());
        }
        return this;
    }

    /**
     * The two-argument constructor runs first, then any non-empty value from adResponse overwrites
     * what it took from the context. Empty values leave earlier ones in place.
     */
    public TrackEvent(String eventName, ComponentContext context, AdResponse adResponse) {
        this(eventName, context);
        if (adResponse != null) {
            if (!TextUtils.isEmpty(adResponse.getAdGroupId())) {
                this.adGroupId = adResponse.getAdGroupId();
            }
            if (!TextUtils.isEmpty(adResponse.getAdType())) {
                String adType = adResponse.getAdType();
                int type = 0;
                if (!TextUtils.isEmpty(adType)) {
                    switch (adType) {
                        case "interstitial-video":
                            type = 2;
                            break;
                        case "interstitial-banner":
                            type = 1;
                            break;
                        case "reward":
                            type = 3;
                            break;
                        default:
                            break;
                    }
                }
                // For example, "reward" gives 3 and an unknown type such as "banner" gives 0.
                this.adTypeCode = type;
            }
            if (!TextUtils.isEmpty(adResponse.getRequestId())) {
                this.requestId = adResponse.getRequestId();
            }
            if (!TextUtils.isEmpty(adResponse.getDsp())) {
                this.dsp = adResponse.getDsp();
            }
            if (!TextUtils.isEmpty(adResponse.getCrid())) {
                this.crid = adResponse.getCrid();
            }
            if (!TextUtils.isEmpty(adResponse.getAdUnitId())) {
                this.adUnitId = adResponse.getAdUnitId();
            }
            if (!TextUtils.isEmpty(adResponse.getPlayTemplateId())) {
                this.playTemplateId = adResponse.getPlayTemplateId();
            }
            if (!TextUtils.isEmpty(adResponse.getEndCardTemplateId())) {
                this.endCardTemplateId = adResponse.getEndCardTemplateId();
            }
        }
    }

    public TrackEvent(String eventName, ComponentContext context) {
        // The whole body is guarded, so a context value of the wrong type stops filling at that
        // point and is only logged.
        try {
            if (!TextUtils.isEmpty(eventName)) {
                this.eventName = eventName;
            }
            if (context != null) {
                this.mediation = (String) context.get("mediation");
            }

            // Without a context, the session id is derived from the name; for example, "load"
            // gives "load_session_id".
            this.sessionId = (context == null ? (eventName + "_session_id") : (String) context.get("adSessionId"));
            this.autoLoad = (context != null && context.containsKey("is_auto_load") && (Boolean) context.get("is_auto_load")) ? 1 : 0;
            AppSetting appSetting = AppSettingHolder.instance;
            // Asks the settings holder to check `appSettingTestIds` for an update before the value
            // is read.
            appSetting.checkUpdate("appSettingTestIds", false);
            this.appSettingTestIds = appSetting.settings.appSettingTestIds;
            if (context == null) {
                // With no context, the method returns here, leaving the bid, ad and recovery
                // fields unset apart from bidType.
                this.bidType = -1;

                return;
            }

            // A non-empty bid token takes precedence over `is_hb`.
            if (TextUtils.isEmpty((String) context.get("bidToken"))) {
                if (context.containsKey("is_hb")) {
                    this.bidType = (Integer) context.get("is_hb");
                } else {
                    this.bidType = 0;
                }
            } else {
                this.bidType = 1;
            }

            // With a `show_ad` response, its ad fields are copied. Without one, only the unit id
            // from `default_ad_model` is taken.
            AdResponse adResponse = (AdResponse) context.get("show_ad");
            if (adResponse == null) {
                AdFlow defaultAdModel = (AdFlow) context.get("default_ad_model");
                if (defaultAdModel != null) {
                    adUnitId = defaultAdModel.getUnitId();
                }
            } else {
                if (!TextUtils.isEmpty(adResponse.getRequestId())) {
                    this.requestId = adResponse.getRequestId();
                }
                if (!TextUtils.isEmpty(adResponse.getAdType())) {
                    String adType = adResponse.getAdType();
                    int type = 0;
                    if (!TextUtils.isEmpty(adType)) {
                        switch (adType) {
                            case "interstitial-video":
                                type = 2;
                                break;
                            case "interstitial-banner":
                                type = 1;
                                break;
                            case "reward":
                                type = 3;
                                break;
                            default:
                                break;
                        }
                    }
                    this.adTypeCode = type;
                }
                if (!TextUtils.isEmpty(adResponse.getAdGroupId())) {
                    this.adGroupId = adResponse.getAdGroupId();
                }
                if (!TextUtils.isEmpty(adResponse.getDsp())) {
                    this.dsp = adResponse.getDsp();
                }
                if (!TextUtils.isEmpty(adResponse.getCrid())) {
                    this.crid = adResponse.getCrid();
                }
                if (!TextUtils.isEmpty(adResponse.getAdUnitId())) {
                    this.adUnitId = adResponse.getAdUnitId();
                }
                if (!TextUtils.isEmpty(adResponse.getPlayTemplateId())) {
                    this.playTemplateId = adResponse.getPlayTemplateId();

                }
                if (!TextUtils.isEmpty(adResponse.getEndCardTemplateId())) {
                    this.endCardTemplateId = adResponse.getEndCardTemplateId();
                }
            }

            // The recovery fields are set only when their keys are present in the context.
            if (context.containsKey("recovered_from_database")) {
                this.recoveredFromDatabase = (Boolean) context.get("recovered_from_database");
            }
            if (context.containsKey("recovery_scene")) {
                this.recoveryScene = (String) context.get("recovery_scene");
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackEventData] compose data failed:" + e.getMessage());
        }
    }
}
