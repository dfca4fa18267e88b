/*
 * Holds the app-level settings the server returns and converts them between JSON text and public
 * fields. fromJson starts from a model whose fields hold their initial defaults and overwrites
 * only the keys present, so a partial reply keeps the defaults for everything else. toJsonString
 * writes every field back under the keys fromJson reads. Array fields are copied element by
 * element through toInts and toStrings. The nested config is handled by SettingConfig, and adFlow
 * by a direct read of adFlow.browserSetting.inApp.
 */
package com.vallania.sdk.base.network;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.model.config.SettingConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app settings; the JSON keys are the field names. Missing keys keep the defaults below.
 */
public final class AppSettingResponse {
    public int blackDevice = 0;
    public int blackDeviceFreezeHours = 24;
    public int noFillMaxCount = 0;
    public int noFillFreezeHours = 24;
    public int updateIntervalHours = 6;
    public int optionalFeatureEnabled = 0;
    public double trackSampleRate = 1.0;
    /**
     * Array fields start empty rather than null, so readers can iterate them without a null check;
     * fromJson replaces them only when the key holds a JSON array.
     */
    public int[] eventNotReportPriority = new int[0];
    public String appSettingTestIds = "";
    public String[] webViewHosts = new String[0];
    public String[] errorUrlRules = new String[0];
    public int webViewErrorMode = 0;
    public int webViewHttpErrorMode = 0;
    public int webViewSslErrorMode = 0;
    // 自动加载
    public int[] autoLoadTrigger = new int[0];
    public int autoLoadWifiOnly = 0;
    public int autoLoadMaxCount = 0;
    public long autoLoadInterval = 0L;
    /**
     * The only boolean setting that defaults to true; optBoolean in fromJson also accepts the
     * strings "true" and "false".
     */
    public boolean checkReadyWithIO = true;
    public int enableRecoveryWhenInit = 0;
    public int enableForceRecovery = 0;
    public String adFlowVersion = "";
    public String adFlowConfig = "";
    /**
     * config and adFlow start non-null. fromJson always replaces config, whereas adFlow is changed
     * in place.
     */
    public SettingConfig config = new SettingConfig();
    public AdFlowSetting adFlow = new AdFlowSetting();

    /**
     * Nested holders start non-null, so getAdFlow().browserSetting.inApp can be read without null
     * checks.
     */
    public static final class AdFlowSetting {
        public BrowserSetting browserSetting = new BrowserSetting();
    }

    public static final class BrowserSetting {
        /** Clicks open in the SDK's own browser (true) or in the device's browser. */
        public boolean inApp = false;
    }

    /**
     * Returns the live object, not a copy; changes made through it show in this model and in
     * toJsonString.
     */
    public AdFlowSetting getAdFlow() {
        return adFlow;
    }

    /**
     * Empty or unreadable input gives the defaults.
     */
    public static AppSettingResponse fromJson(String data) {
        // Each opt call below passes the field's current value as its fallback, so a key that is
        // missing or cannot be converted leaves that default unchanged.
        AppSettingResponse model = new AppSettingResponse();
        if (TextUtils.isEmpty(data)) {
            return model;
        }
        // Fields are assigned one by one inside a single try. Malformed JSON fails before any
        // assignment, but an exception partway through keeps the fields already read and the
        // defaults for the rest.
        try {
            JSONObject json = new JSONObject(data);
            // optInt also converts numbers written as strings or decimals; for example "12" and
            // 12.9 both give 12.
            model.blackDevice = json.optInt("blackDevice", model.blackDevice);
            model.blackDeviceFreezeHours = json.optInt("blackDeviceFreezeHours", model.blackDeviceFreezeHours);
            model.noFillMaxCount = json.optInt("noFillMaxCount", model.noFillMaxCount);
            model.noFillFreezeHours = json.optInt("noFillFreezeHours", model.noFillFreezeHours);
            model.updateIntervalHours = json.optInt("updateIntervalHours", model.updateIntervalHours);
            model.optionalFeatureEnabled = json.optInt("optionalFeatureEnabled", model.optionalFeatureEnabled);
            model.trackSampleRate = json.optDouble("trackSampleRate", model.trackSampleRate);
            // toInts keeps the fallback only when the key is not an array; an empty JSON array
            // replaces the default with a zero-length array.
            model.eventNotReportPriority = toInts(json.optJSONArray("eventNotReportPriority"), model.eventNotReportPriority);
            // optString turns a non-string value into its text; for example 123 gives "123".
            model.appSettingTestIds = json.optString("appSettingTestIds", model.appSettingTestIds);
            model.webViewHosts = toStrings(json.optJSONArray("webViewHosts"), model.webViewHosts);
            model.errorUrlRules = toStrings(json.optJSONArray("errorUrlRules"), model.errorUrlRules);
            model.webViewErrorMode = json.optInt("webViewErrorMode", model.webViewErrorMode);
            model.webViewHttpErrorMode = json.optInt("webViewHttpErrorMode", model.webViewHttpErrorMode);
            model.webViewSslErrorMode = json.optInt("webViewSslErrorMode", model.webViewSslErrorMode);
            model.autoLoadTrigger = toInts(json.optJSONArray("autoLoadTrigger"), model.autoLoadTrigger);
            model.autoLoadWifiOnly = json.optInt("autoLoadWifiOnly", model.autoLoadWifiOnly);
            model.autoLoadMaxCount = json.optInt("autoLoadMaxCount", model.autoLoadMaxCount);
            // Read with optLong so values beyond the int range survive.
            model.autoLoadInterval = json.optLong("autoLoadInterval", model.autoLoadInterval);
            model.checkReadyWithIO = json.optBoolean("checkReadyWithIO", model.checkReadyWithIO);
            model.enableRecoveryWhenInit = json.optInt("enableRecoveryWhenInit", model.enableRecoveryWhenInit);
            model.enableForceRecovery = json.optInt("enableForceRecovery", model.enableForceRecovery);
            model.adFlowVersion = json.optString("adFlowVersion", model.adFlowVersion);
            model.adFlowConfig = json.optString("adFlowConfig", model.adFlowConfig);
            // config is replaced whatever the key holds, so its defaults come from
            // SettingConfig.fromJson, not from the field initialiser.
            model.config = SettingConfig.fromJson(json.optString("config"));
            JSONObject adFlow = json.optJSONObject("adFlow");
            // Only an adFlow object that contains a browserSetting object changes inApp. A
            // browserSetting without inApp sets it to false, which equals the default.
            JSONObject browser = adFlow == null ? null : adFlow.optJSONObject("browserSetting");
            if (browser != null) {
                model.adFlow.browserSetting.inApp = browser.optBoolean("inApp", false);
            }
        } catch (Exception e) {
            // Errors are only logged; the caller still receives the model, filled as far as
            // parsing got.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("AppSettingResponse fromJson, e = ", e));
        }
        return model;
    }

    public static String toJsonString(AppSettingResponse model) {
        // Every field is written, defaults included, so the output describes the whole model.
        JSONObject json = new JSONObject();
        try {
            json.put("blackDevice", model.blackDevice);
            json.put("blackDeviceFreezeHours", model.blackDeviceFreezeHours);
            json.put("noFillMaxCount", model.noFillMaxCount);
            json.put("noFillFreezeHours", model.noFillFreezeHours);
            json.put("updateIntervalHours", model.updateIntervalHours);
            json.put("optionalFeatureEnabled", model.optionalFeatureEnabled);
            json.put("trackSampleRate", model.trackSampleRate);
            // JSONObject.wrap turns the Java array into a JSONArray, so fromJson's optJSONArray
            // finds it again.
            json.put("eventNotReportPriority", JSONObject.wrap(model.eventNotReportPriority));
            json.put("appSettingTestIds", model.appSettingTestIds);
            json.put("webViewHosts", JSONObject.wrap(model.webViewHosts));
            json.put("errorUrlRules", JSONObject.wrap(model.errorUrlRules));
            json.put("webViewErrorMode", model.webViewErrorMode);
            json.put("webViewHttpErrorMode", model.webViewHttpErrorMode);
            json.put("webViewSslErrorMode", model.webViewSslErrorMode);
            json.put("autoLoadTrigger", JSONObject.wrap(model.autoLoadTrigger));
            json.put("autoLoadWifiOnly", model.autoLoadWifiOnly);
            json.put("autoLoadMaxCount", model.autoLoadMaxCount);
            json.put("autoLoadInterval", model.autoLoadInterval);
            json.put("checkReadyWithIO", model.checkReadyWithIO);
            json.put("enableRecoveryWhenInit", model.enableRecoveryWhenInit);
            json.put("enableForceRecovery", model.enableForceRecovery);
            json.put("adFlowVersion", model.adFlowVersion);
            json.put("adFlowConfig", model.adFlowConfig);
            // config is nested as an object rather than a string. If SettingConfig.toJson's text
            // cannot be parsed, the exception is caught below and the output lacks both config and
            // adFlow.
            json.put("config", new JSONObject(SettingConfig.toJson(model.config)));
            json.put("adFlow", new JSONObject().put("browserSetting",
                    new JSONObject().put("inApp", model.adFlow.browserSetting.inApp)));
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("AppSettingResponse toJsonString, e = ", e));
        }
        // Always returns text, even after an error, holding whatever keys were written before it.
        return json.toString();
    }

    /**
     * Copies a JSON array into an int array of the same length. A null array (key missing or not
     * an array) returns the fallback itself, and elements that are not numbers become 0; for
     * example [1,"x",3] gives {1,0,3}.
     */
    private static int[] toInts(JSONArray array, int[] fallback) {
        if (array == null) {
            return fallback;
        }
        int[] values = new int[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optInt(i);
        }
        return values;
    }

    /**
     * Copies a JSON array into a String array the same way toInts does; non-string elements become
     * their text, so [1,"a"] gives {"1","a"}.
     */
    private static String[] toStrings(JSONArray array, String[] fallback) {
        if (array == null) {
            return fallback;
        }
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
        return values;
    }

    @Override
    public String toString() {
        return toJsonString(this);
    }
}
