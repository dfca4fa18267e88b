/*
 * Holds the settings used when following click redirects (a redirect count, a redirect time limit,
 * an in-app browser flag) and converts them to and from flat JSON using the field names as keys.
 */
package com.vallania.sdk.base.common.setting.model.config;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import org.json.JSONObject;

public final class ClickApiConfig {
    public int redirectTimes = 10;
    public int redirectTimeOut = 1000;
    public boolean showInAppBrowser = true;

    public ClickApiConfig() {
    }


    /**
     * 将md转为Json
     *
     * @return Json
     */
    public static String toJson(ClickApiConfig model) {
        JSONObject json = new JSONObject();
        try {
            json.put("redirectTimes", model.redirectTimes);
            json.put("redirectTimeOut", model.redirectTimeOut);
            json.put("showInAppBrowser", model.showInAppBrowser);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [ClickApiConfig] toJsonString Failed: ", e));
        }
        return json.toString();
    }


    /**
     * 将Json转为Model
     *
     * @return model
     */
    public static ClickApiConfig fromJson(String jsonObj) {
        // Starts from the field defaults, and each fallback below repeats its initialiser, so a
        // missing key leaves that field unchanged.
        ClickApiConfig model = new ClickApiConfig();
        if (TextUtils.isEmpty(jsonObj)) {
            return model;
        }
        try {
            JSONObject json = new JSONObject(jsonObj);
            // optInt also coerces numeric strings, so "redirectTimes":"5" gives 5. optBoolean
            // accepts the strings "true" or "false".
            model.redirectTimes = json.optInt("redirectTimes", 10);
            model.redirectTimeOut = json.optInt("redirectTimeOut", 1000);
            model.showInAppBrowser = json.optBoolean("showInAppBrowser", true);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("toModel, e = ", e));
        }
        return model;
    }
}
