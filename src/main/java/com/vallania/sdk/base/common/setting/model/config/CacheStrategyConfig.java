/*
 * Holds two cache limits, a fixed RAM figure and a RAM usage ratio, and round-trips them through
 * flat JSON. The field maximumRam is stored under the key "maximumRamUsage", and both methods use
 * that same key.
 */
package com.vallania.sdk.base.common.setting.model.config;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import org.json.JSONObject;

public final class CacheStrategyConfig {

    public int maximumRam = 500;
    /**
     * 0.03f is a float literal widened to double, so the stored value is about 0.029999999, not
     * exactly 0.03. fromJson uses the same literal as its fallback.
     */
    public double maximumRamUsageRatio = 0.03f;
    public CacheStrategyConfig() {
    }


    /**
     * 将md转为Json
     *
     * @return Json
     */
    public static String toJson(CacheStrategyConfig model) {
        JSONObject json = new JSONObject();
        try {
            json.put("maximumRamUsage", model.maximumRam);
            json.put("maximumRamUsageRatio", model.maximumRamUsageRatio);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [CacheStrategyConfig] toJsonString Failed: ", e));
        }
        return json.toString();
    }


    /**
     * 将Json转为Model
     *
     * @return model
     */
    public static CacheStrategyConfig fromJson(String jsonObj) {
        // An empty input or malformed JSON leaves both defaults. A missing or non-numeric key
        // falls back to 500 and 0.03f, matching the field initialisers.
        CacheStrategyConfig model = new CacheStrategyConfig();
        if (TextUtils.isEmpty(jsonObj)) {
            return model;
        }
        try {
            JSONObject json = new JSONObject(jsonObj);
            model.maximumRam = json.optInt("maximumRamUsage",500);
            model.maximumRamUsageRatio = json.optDouble("maximumRamUsageRatio",0.03f);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("toModel, e = ", e));
        }
        return model;
    }

}
