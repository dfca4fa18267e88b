/*
 * Rebuilds the unit setting manager's id set and cache from preferences when run. It parses the
 * UNIT_IDS pref as a JSON array of cache keys. For each non-empty key it loads that key's stored
 * setting and puts it in unitSettingCache, overwriting any entry already there.
 */
package com.vallania.sdk.base.common.setting;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.prefs.Pref;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.setting.model.AdUnitSettingResponse;

import org.json.JSONArray;

public final class AdUnitSettingInitializer implements Runnable {
    public final AdUnitSettingManager unitSettingManager;

    public AdUnitSettingInitializer(AdUnitSettingManager unitSettingManager) {
        this.unitSettingManager = unitSettingManager;
    }

    @Override
    public void run() {
        AdUnitSettingManager manager = unitSettingManager;
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "AppSetting initAdUnitSetting init , thread = " + Thread.currentThread().getName());
            Pref pre = PrefKeys.UNIT_IDS;
            if (null != pre) {
                String ids = (String) pre.getValue();
                // Stored ids replace the in-memory set only when the pref holds text; an empty
                // value leaves unitIds as it is.
                if(!TextUtils.isEmpty(ids)){
                    manager.unitIds.clear();
                    // unitIds is already cleared at this point, so a malformed array leaves it
                    // empty and the cache unchanged; the exception is caught below.
                    JSONArray idsArray = new JSONArray(ids);
                    for (int i = 0; i < idsArray.length(); i++) {
                        String key = idsArray.optString(i);
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AppSetting initAdUnitSetting init ,key = " + key);
                        if(!TextUtils.isEmpty(key)) {
                            manager.unitIds.add(key);
                            // Each key is the composite key that onUnitFetchFinished recorded,
                            // e.g. rewarded_video_1234.
                            AdUnitSettingResponse response = AdUnitSettingManager.loadUnitSettingFromPrefs(key);
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AppSetting initAdUnitSetting init sp ,response = " + response);
                            manager.unitSettingCache.put(key, response);
                        }
                    }
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    LogFormatter.format("AppSetting initAdUnitSetting failed, e", e));
        }
    }


}
