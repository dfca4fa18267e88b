/*
 * Holds four timeout settings (ad requests, metrics, file downloads, everything else) and converts
 * them to and from JSON. toJson writes each TimeoutConfig as a JSON string nested under its key.
 * fromJson reads each key back through optObject, so it accepts both that string form and a plain
 * nested object. Every field starts at a shared default and is replaced only when its key yields a
 * usable object.
 */
package com.vallania.sdk.base.common.setting.model.config;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.volley.TimeoutConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiTimeoutConfig {
    /**
     * Every new ApiTimeoutConfig points its fields at these two shared instances rather than at
     * fresh TimeoutConfig objects.
     */
    public static final TimeoutConfig DEFAULT_TIMEOUT = new TimeoutConfig(0, 30 * 1000L);
    public static final TimeoutConfig FILE_DOWNLOAD_TIMEOUT = new TimeoutConfig(0, 60 * 1000L);

    // 广告接口超时时间
    public TimeoutConfig adApi = DEFAULT_TIMEOUT;
    // 打点接口超时时间
    public TimeoutConfig metricsApi = DEFAULT_TIMEOUT;
    // 文件下载超时时间
    public TimeoutConfig fileDownload = FILE_DOWNLOAD_TIMEOUT;
    // 其他API超时时间
    public TimeoutConfig otherApi = DEFAULT_TIMEOUT;

    public ApiTimeoutConfig() {
    }

    /**
     * 将模型转为JsonString
     *
     * @return JsonString
     */
    public static String toJson(ApiTimeoutConfig model) {
        JSONObject json = new JSONObject();
        try {
            // The value is put as a string, so the output holds escaped JSON, such as
            // "adApi":"{...}". A null result from TimeoutConfig.toJson leaves the key out, and
            // fromJson then keeps the default.
            String adApiStr = TimeoutConfig.toJson(model.adApi);
            if (adApiStr != null) {
                json.put("adApi", adApiStr);
            }
            String metricsApiStr = TimeoutConfig.toJson(model.metricsApi);
            if (metricsApiStr != null) {
                json.put("metricsApi", metricsApiStr);
            }
            String fileDownloadStr = TimeoutConfig.toJson(model.fileDownload);
            if (fileDownloadStr != null) {
                json.put("fileDownload", fileDownloadStr);
            }
            String otherApiStr = TimeoutConfig.toJson(model.otherApi);
            if (otherApiStr != null) {
                json.put("otherApi", otherApiStr);
            }
        } catch (Exception e) {
            // An exception stops the remaining keys, but keys already put stay in the returned
            // string.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [ApiTimeOutConfig] toJsonString Failed: ", e));
        }
        return json.toString();
    }

    /**
     * 将JsonString转为模型
     *
     * @param jsonString jsonString
     * @return 模型
     */
    public static ApiTimeoutConfig fromJson(String jsonString) {
        // A null or empty input returns the defaults unchanged. If parsing fails partway, fields
        // assigned before the failure keep their new values.
        ApiTimeoutConfig model = new ApiTimeoutConfig();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                JSONObject adApiJson = optObject(json, "adApi");
                // Only a value stored as a JSON object, or as a string holding one, replaces the
                // default. Any other type under this key is ignored.
                if (adApiJson != null) {
                    model.adApi = new TimeoutConfig(adApiJson);
                }
                JSONObject metricsJson = optObject(json, "metricsApi");
                if (metricsJson != null) {
                    model.metricsApi = new TimeoutConfig(metricsJson);
                }
                JSONObject fileDowloadJson = optObject(json, "fileDownload");
                if (fileDowloadJson != null) {
                    model.fileDownload = new TimeoutConfig(fileDowloadJson);
                }
                JSONObject otherApi = optObject(json, "otherApi");
                if (otherApi != null) {
                    model.otherApi = new TimeoutConfig(otherApi);
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("toModel, e = ", e));
            }
        }
        return model;
    }

    /**
     * Returns the value under key if it is a JSON object, or the parsed result if it is a string
     * holding a JSON object. It returns null for a missing key, any other value type, or an
     * unparseable string, and a parse error never reaches the caller.
     */
    private static JSONObject optObject(JSONObject json, String key) {
        JSONObject obj = json.optJSONObject(key);
        if (obj != null) {
            return obj;
        }
        Object value = json.opt(key);
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }
}
