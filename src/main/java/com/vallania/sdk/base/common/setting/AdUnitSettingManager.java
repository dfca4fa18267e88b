/*
 * Keeps per-unit ad settings in memory and refetches a unit's setting once it has aged past the
 * unit time given in the type-level reward setting. Each result, and the list of known keys, is
 * persisted to preferences. checkUpdate filters its input, fetchIfExpired decides and enqueues,
 * AdUnitSettingListener reports back to onUnitFetchFinished, and getUnitSetting serves reads. The
 * cache, fetching flags, saved prefs and stored id list all use one composite key: REWARDED_VIDEO
 * with unit 1234 gives rewarded_video_1234, which AdUnitSettingInitializer reloads.
 */
package com.vallania.sdk.base.common.setting;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.ErrorMessageFormatter;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.prefs.Pref;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefUtils;
import com.vallania.sdk.base.common.setting.model.AdTypeSettingResponse;
import com.vallania.sdk.base.common.setting.model.AdUnitSettingResponse;
import com.vallania.sdk.base.common.setting.model.RewardSettingResponse;
import com.vallania.sdk.base.network.AdUnitSettingRequest;
import com.vallania.sdk.base.network.Networking;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public final class AdUnitSettingManager {
    /**
     * Settings by composite key, filled from prefs at start; empty placeholders are added on first
     * lookup.
     */
    public final ConcurrentHashMap<String, AdUnitSettingResponse> unitSettingCache = new ConcurrentHashMap<>();
    /**
     * True while a request for that key is in flight; set in fetchIfExpired and cleared in
     * onUnitFetchFinished.
     */
    public final ConcurrentHashMap<String, Boolean> fetchingFlags = new ConcurrentHashMap<>();
    /**
     * Composite keys restored at start or recorded in onUnitFetchFinished, written out to the
     * UNIT_IDS pref as a JSON array.
     */
    public final CopyOnWriteArraySet unitIds = new CopyOnWriteArraySet();

    public AdUnitSettingManager() {
    }

    public void checkUpdate(AdFormat format, String unitId) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, unitId + " AdUnitSetting checkUpdate ,adFormat = " + format + "  unitId = " + unitId);
            if (AdFormat.REWARDED_VIDEO != format) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, unitId + " AdUnitSetting checkUpdate , format is not reward, return");
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            fetchIfExpired(format, unitId);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    unitId + " AdUnitSetting checkUpdate failed, e" + e);
        }
    }

    public void fetchIfExpired(AdFormat format, String unitId) {
        String key = format.name().toLowerCase() + "_" + unitId;
        // Unlike the type manager, the placeholder is inserted before the black-device check, so a
        // blocked device still gets a cache entry.
        if (!TextUtils.isEmpty(key) && !this.unitSettingCache.containsKey(key)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [AdUnitSetting] " + "no AdUnitSetting in map, will check sp, ", key));
            this.unitSettingCache.put(key, new AdUnitSettingResponse());
        }

        if (AppSettingHolder.instance.isBlackDevice()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl , is black device, return");
            return;
        }

        final AdUnitSettingResponse response = unitSettingCache.get(key);

        long expireAt = 0L;
        if (null != response) {
            // Unit expiry reads the type-level reward setting from the shared
            // AdTypeSettingManager, adding an empty placeholder there if the format has none.
            AdTypeSettingManager typeSettingManager = AdTypeSettingHolder.manager;
            if (!typeSettingManager.settingCache.containsKey(format)) {
                typeSettingManager.settingCache.put(format, new AdTypeSettingResponse());
            }
            AdTypeSettingResponse typeSettingResponse = typeSettingManager.settingCache.get(format);
            long lastUpdateTime = response.lastUpdateTime;
            RewardSettingResponse rewardSetting;
            long unitSetTime;
            // without a reward setting the unit setting never expires
            if (format.ordinal() == 3 && (rewardSetting = typeSettingResponse.rewardSetting) != null) {
                unitSetTime = rewardSetting.unitSetTime;
            } else {
                // Long.MAX_VALUE marks a setting that never expires.
                unitSetTime = Long.MAX_VALUE;
            }
            // The sentinel is tested before multiplying because Long.MAX_VALUE * 1000 would
            // overflow. Otherwise unitSetTime is in seconds: unitSetTime 300 and lastUpdateTime T
            // give expireAt T + 300000.
            expireAt = unitSetTime == Long.MAX_VALUE ? Long.MAX_VALUE : unitSetTime * 1000L + lastUpdateTime;
        }
        // If no response was found, expireAt stays 0 and leftTime is negative; a leftTime of
        // exactly 0 also counts as expired.
        long leftTime = expireAt - System.currentTimeMillis();
        boolean isExpired = leftTime <= 0;
        if (isExpired) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl , and AdUnitSetting is expired, leftTime = " + leftTime);
        } else {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl , but not expired, return");
            return;
        }

        Boolean isFetching = fetchingFlags.get(key);
        if (null != isFetching && isFetching) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl , but is fetching, return");
            return;
        }
        // Set before the request is built; only onUnitFetchFinished clears it.
        fetchingFlags.put(key, true);

        Context context = AppContextHolder.getInstance().getContext();
        RequestParams requestParameters = new RequestParams(CommonConstants.getAdUnitSetting());
        // unitId must be a decimal integer string, since it is sent as an int; otherwise parseInt
        // throws NumberFormatException, which checkUpdate catches.
        requestParameters.addBody("pid", Integer.parseInt(unitId));

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl, start fetching");

        // The listener gets the composite key, so the result is cached and saved under the same
        // key that was checked.
        AdUnitSettingRequest adUnitSettingRequest = new AdUnitSettingRequest(context, requestParameters, new AdUnitSettingListener(this, key));
        Networking.getCampaginRequestQueue(context).add(adUnitSettingRequest);
    }

    /**
     * Never returns null and never starts a fetch. Non-reward formats and empty ids get a new
     * empty response that is not cached. Otherwise a missing key gets an empty placeholder in the
     * cache, which is returned, and prefs are not read.
     */
    public AdUnitSettingResponse getUnitSetting(AdFormat format, String unitId) {
        if (AdFormat.REWARDED_VIDEO != format) {
            return new AdUnitSettingResponse();
        }
        if (TextUtils.isEmpty(unitId)) {
            return new AdUnitSettingResponse();
        }

        String key = format.name().toLowerCase() + "_" + unitId;
        if (!TextUtils.isEmpty(key) && !unitSettingCache.containsKey(key)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [AdUnitSetting] " + "no AdUnitSetting in map, will check sp, ", key));
            unitSettingCache.put(key, new AdUnitSettingResponse());
        }

        AdUnitSettingResponse response = unitSettingCache.get(key);
        return response == null ? new AdUnitSettingResponse() : response;
    }

    /**
     * Runs on success and failure. A null response falls back to the cached entry, which is
     * re-stamped and re-saved, so a failed fetch still restarts the expiry clock.
     */
    public void onUnitFetchFinished(String key, AdUnitSettingResponse response) {
        try {
            this.fetchingFlags.put(key, false);
            if (null == response) {
                response = this.unitSettingCache.get(key);
            }
            if (response != null) {
                response.lastUpdateTime = System.currentTimeMillis();
                this.unitSettingCache.put(key, response);
                saveUnitSettingToPrefs(key, response);
                try {
                    Pref pre = PrefKeys.UNIT_IDS;
                    if (null != pre) {
                        // The key joins the set and the whole set is rewritten as a JSON array; a
                        // failure here is caught on its own, so the saved setting stands.
                        unitIds.add(key);
                        PrefUtils.put(pre, new JSONArray(unitIds).toString());
                    }

                } catch (Exception e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdUnitSetting] " + "updateUnitIds Failed: ", e));
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdUnitSetting] onFetchFinished Failed: ", e));
        }
    }

    /**
     * Called with the composite key by AdUnitSettingInitializer. It never returns null, falling
     * back to an empty response for an empty id, a missing pref or a parse failure.
     */
    public static AdUnitSettingResponse loadUnitSettingFromPrefs(String unitId) {
        AdUnitSettingResponse unitResponse = null;
        try {
            if (!TextUtils.isEmpty(unitId)) {
                Pref pre = PrefKeys.getPref(PrefKeys.AD_UNIT_SETTING_PREFIX + unitId);
                if (null != pre) {
                    unitResponse = AdUnitSettingResponse.fromJson((String) pre.getValue());
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdUnitSetting] " + "getAdTypeSettingFromSp Failed: ", e));
        }
        if (null == unitResponse) {
            unitResponse = new AdUnitSettingResponse();
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, unitId + " " + "getAdTypeSettingFromSp, settingResponse = " + unitResponse);
        return unitResponse;
    }

    /**
     * An empty id writes nothing. Otherwise a Pref is created for the key when none is registered,
     * and the response's JSON string is stored.
     */
    public static void saveUnitSettingToPrefs(String unitId, AdUnitSettingResponse unitResponse) {
        try {
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            String key = PrefKeys.AD_UNIT_SETTING_PREFIX + unitId;
            Pref pref = PrefKeys.getPref(key);
            if (null == pref) {
                pref = new Pref(key, "");
            }
            String unitSettingJson = AdUnitSettingResponse.toJsonString(unitResponse);
            PrefUtils.put(pref, unitSettingJson);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdUnitSetting] updateAdTypeSettingToSp Failed: ", e));
        }
    }
}
