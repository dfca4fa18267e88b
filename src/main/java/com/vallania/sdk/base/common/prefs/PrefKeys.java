/*
 * Registers every known Pref in a map keyed by its key while the class initializes, and getPref
 * looks keys up there. Keys carrying an ad-type or ad-unit prefix are never put in the map;
 * getPref builds a Pref for them on each call.
 */
package com.vallania.sdk.base.common.prefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's stored values. Settings stored per ad type or unit use a key prefix and a String value.
 */
public final class PrefKeys {
    public static final String AD_TYPE_SETTING_PREFIX = "ad_type_setting_";
    public static final String AD_UNIT_SETTING_PREFIX = "ad_unit_setting_";

    /**
     * Declared before the Pref fields because static initializers run in source order; moved below
     * them, register would find this map null.
     */
    private static final Map<String, Pref> prefs = new ConcurrentHashMap<>();

    public static final Pref appSettingJson = register("app_setting_json", "");
    public static final Pref appSettingRequestTime = register("app_setting_request_time", 0L);
    public static final Pref blackDevice = register("black_device", false);
    public static final Pref blackDeviceTime = register("black_device_time", 0L);
    public static final Pref requestAdFailTimes = register("request_ad_fail_times", 0);
    public static final Pref requestFailBlockTime = register("request_fail_block_time", 0L);
    public static final Pref UNIT_IDS = register("unit_ids", "");
    public static final Pref AD_FLOW_CONFIG_VERSION = register("ad_flow_config_version", "");

    private static Pref register(String key, Object defaultValue) {
        Pref pref = new Pref(key, defaultValue);
        prefs.put(key, pref);
        return pref;
    }

    /** The registered Pref, a String Pref for a prefixed key, else null. */
    public static Pref getPref(String key) {
        Pref pref = prefs.get(key);
        if (pref == null && key != null
                && (key.startsWith(AD_TYPE_SETTING_PREFIX) || key.startsWith(AD_UNIT_SETTING_PREFIX))) {
            // For example ad_unit_setting_42 gets a new Pref with an empty default on every call,
            // and nothing is added to the map.
            pref = new Pref(key, "");
        }
        return pref;
    }
}
