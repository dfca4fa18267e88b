/*
 * Keeps the current ad type settings per AdFormat in memory, refreshes them from the server when
 * they are stale and mirrors them into preferences. checkUpdate filters to REWARDED_VIDEO, and
 * fetchIfExpired decides from the age of the cached reward setting whether to enqueue a request.
 * AdTypeSettingListener then reports back through onFetchFinished, which stamps the time, replaces
 * the cache entry and persists it. fetchingFlags stops a second request for the same format while
 * one is in flight; it is set before the request is queued and cleared only in onFetchFinished.
 */
package com.vallania.sdk.base.common.setting;

import android.content.Context;

import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.prefs.Pref;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefUtils;
import com.vallania.sdk.base.common.setting.model.AdTypeSettingResponse;
import com.vallania.sdk.base.common.setting.model.RewardSettingResponse;
import com.vallania.sdk.base.network.AdTypeSettingRequest;
import com.vallania.sdk.base.network.Networking;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdTypeSettingManager {
    /**
     * In-memory settings per format, filled from prefs by AdTypeSettingInitializer and read by
     * AdUnitSettingManager for unit expiry times.
     */
    public final ConcurrentHashMap<AdFormat, AdTypeSettingResponse> settingCache = new ConcurrentHashMap<>();
    /**
     * True while a request for that format is outstanding; a missing entry counts as not fetching.
     */
    public final ConcurrentHashMap<AdFormat, Boolean> fetchingFlags = new ConcurrentHashMap<>();


    public AdTypeSettingManager() {
    }

    public void checkUpdate(final AdFormat fo) {
        try{
            if(AdFormat.REWARDED_VIDEO != fo){
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, fo + " check update adtypesettings, but type is not reward, return");
                return;
            }
            fetchIfExpired(fo);
        }catch (Exception e){
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    LogFormatter.format("AppSetting checkUpdate failed, e", e));
        }
    }

    public void fetchIfExpired(final AdFormat type) {
        if (AppSettingHolder.instance.isBlackDevice()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, type + " check update adtypesettings, is black device, return");
            return;
        }
        // An empty placeholder is stored first so the expiry check below always has an entry to
        // read.
        if (!this.settingCache.containsKey(type)) {
            this.settingCache.put(type, new AdTypeSettingResponse());
        }
        final AdTypeSettingResponse response = this.settingCache.get(type);
        boolean isExpired = true;
        if (null != response) {
            RewardSettingResponse rewardSetting = response.rewardSetting;
            // a cached response without a reward setting counts as not expired
            isExpired = false;
            if (rewardSetting != null){
                // rewardSetTime is in seconds and lastUpdateTime in milliseconds: with
                // rewardSetTime 600 and lastUpdateTime T, the setting expires at T + 600000, ten
                // minutes after the last fetch ended.
                long expireAt = rewardSetting.rewardSetTime * 1000L + rewardSetting.lastUpdateTime;
                isExpired = expireAt < System.currentTimeMillis();
            }
        }
        if (!isExpired) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, type + " check update adtypesettings, but not expired, return");
            return;
        } else {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, type + " check update adtypesettings, and adtypesettings is expired");
        }

        final Boolean isFetching = this.fetchingFlags.get(type);
        if (null != isFetching && isFetching){
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, type + " check update adtypesettings, but is fetching, return");
            return;
        }
        // Set before the request is queued; only onFetchFinished clears it.
        this.fetchingFlags.put(type, true);

        Context context = AppContextHolder.getInstance().getContext();
        RequestParams requestParameters = new RequestParams(CommonConstants.getAdTypeSetting());
        requestParameters.addBody("ad_type", type.adType);

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, type + " check update adtypesettings, start fetching");

        AdTypeSettingRequest adTypeSettingRequest = new AdTypeSettingRequest(context, requestParameters, new AdTypeSettingListener(this, type));
        Networking.getCampaginRequestQueue(context).add(adTypeSettingRequest);
    }

    /**
     * Runs on both success and failure. With a null response the cached entry is kept and
     * re-stamped, so a failed fetch still restarts the expiry clock, and no new fetch starts until
     * another rewardSetTime seconds pass.
     */
    public void onFetchFinished(AdFormat adFormat, AdTypeSettingResponse response) {
        try {
            this.fetchingFlags.put(adFormat, false);
            if (null == response) {
                response = this.settingCache.get(adFormat);
            }
            if (null != response) {
                RewardSettingResponse rewardSetting = response.rewardSetting;
                if (rewardSetting != null) {
                    rewardSetting.lastUpdateTime = System.currentTimeMillis();
                }
                this.settingCache.put(adFormat, response);
                saveSettingToPrefs(adFormat, response);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdTypeSetting] onFetchFinished Failed: ", e));
        }
    }

    /**
     * Always reads the REWARDED_VIDEO key, which is the prefix plus rewarded_video, and never
     * returns null. A missing pref, unparsable JSON or a null parse result all give an empty
     * AdTypeSettingResponse.
     */
    public static AdTypeSettingResponse loadSettingFromPrefs(){
        AdFormat adFormat = AdFormat.REWARDED_VIDEO;
        AdTypeSettingResponse settingResponse = null;
        try {
            Pref pre = PrefKeys.getPref(PrefKeys.AD_TYPE_SETTING_PREFIX + adFormat.name().toLowerCase());
            if (null != pre) {
                settingResponse = AdTypeSettingResponse.fromJson((String) pre.getValue());
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdTypeSetting] " + "getAdTypeSettingFromSp Failed: ", e));
        }
        if (null == settingResponse) {
            settingResponse = new AdTypeSettingResponse();
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, adFormat + " " + "getAdTypeSettingFromSp, settingResponse = " + settingResponse);
        return settingResponse;
    }

    /**
     * Writes a JSON object whose only field is reward_setting, holding the reward setting as a
     * nested JSON string. If that serialization returns null or throws, an empty object {} is
     * stored instead. A Pref is created for the key when none is registered.
     */
    public static void saveSettingToPrefs(AdFormat adFormat, AdTypeSettingResponse settingResponse){
        try {
            String key = PrefKeys.AD_TYPE_SETTING_PREFIX + adFormat.name().toLowerCase();
            Pref pref = PrefKeys.getPref(key);
            if (null == pref) {
                pref = new Pref(key, "");
            }
            JSONObject jsonObject = new JSONObject();
            try {
                String rewardSettingStr = RewardSettingResponse.toJsonString(settingResponse.rewardSetting);
                if (null != rewardSettingStr) {
                    jsonObject.put("reward_setting", rewardSettingStr);
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdTypeSetting] toJsonString Failed: ", e));
            }
            PrefUtils.put(pref, jsonObject.toString());
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdTypeSetting] updateAdTypeSettingToSp Failed: ", e));
        }
    }
}
