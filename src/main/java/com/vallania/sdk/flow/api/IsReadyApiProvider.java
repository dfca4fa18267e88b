/*
 * Answers whether an ad response is ready to show, as a Boolean or an Exception delivered through
 * ApiResultCallback. execute merges the call arguments with the parent event's parameters, then
 * dispatches on the API name to one of several checks. These are a configured full check, an
 * expiry-only quick check, or a lookup by unit id through CampaignManager that can fall back to
 * the stored campaigns. The full check runs expiry, asset download, render and custom field
 * conditions in that order and stops at the first failure. Its config is either parsed from
 * embedded default text or read from AdFlowConfig and cached per instance for an hour.
 */
package com.vallania.sdk.flow.api;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.campaign.db.CampaignQueryCallback;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.manager.CampaignManager;
import com.vallania.sdk.base.common.util.AssetDownloadUtil;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the cached isReady config and its load time as instance state; every other helper is
 * static and can be called without an instance.
 */
public class IsReadyApiProvider implements ApiProvider {

    /**
     * Cache filled by getIsReadyConfig; null means nothing has been loaded yet, which forces a
     * load on the next call whatever configLoadTime holds.
     */
    public JSONObject isReadyConfig = null;
    /**
     * Wall-clock milliseconds of the last refresh, compared with System.currentTimeMillis to
     * decide when the cached config is more than an hour old.
     */
    public long configLoadTime = 0;

    @Override
    public final void execute(String apiName, Object args, ComponentEvent parentEvent, ComponentContext rootContext, boolean valueType, ApiResultCallback callback) {
        try {
            // Copies the call arguments into a fresh map so the merge below does not write into
            // the caller's map; args that are not a Map leave it empty.
            HashMap<String, Object> normalizedArgs = new HashMap<>();
            if (args instanceof Map) {
                normalizedArgs.putAll((Map<? extends String, ?>) args);
            }
            // 合并事件参数
            if (parentEvent != null && parentEvent.params != null) {
                // Event params are merged after the call arguments, so on a shared key such as
                // unitId or adResponse the event's value wins.
                normalizedArgs.putAll(parentEvent.params);
            }
            // Each branch reports through callback with either a Boolean or an exception; the
            // names are matched exactly and case-sensitively.
            switch (apiName) {
                case "check":
                    try {
                        // Prefers an AdResponse passed in the arguments, otherwise the one stored
                        // in the context under "adResponse".
                        AdResponse adResponse = extractAdResponse(normalizedArgs, rootContext);
                        if (adResponse == null) {
                            String errorMsg = "AdResponse is null";
                            if (callback != null) {
                                callback.onResult(new IllegalArgumentException(errorMsg));
                            }
                            return;
                        }

                        JSONObject defaultConfig = defaultIsReadyConfig();
                        // Uses the parsed default config rather than the cached one, and passes
                        // false for checkLocal regardless of valueType.
                        boolean isReady = fullCheck(adResponse, defaultConfig, rootContext, false);

                        if (callback != null) {
                            callback.onResult(isReady);
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkIsReady failed", e);
                        if (callback != null) {
                            callback.onResult(e);
                        }
                    }
                    break;

                case "checkWithConfig":
                    try {
                        AdResponse adResponse = extractAdResponse(normalizedArgs, rootContext);
                        if (adResponse == null) {
                            String errorMsg = "AdResponse is null";
                            if (callback != null) {
                                callback.onResult(new IllegalArgumentException(errorMsg));
                            }
                            return;
                        }

                        JSONObject isReadyConfig = getIsReadyConfig();
                        // Unlike "check", uses the hour-cached config from getIsReadyConfig and
                        // forwards valueType as the checkLocal flag of the asset download check.
                        boolean isReady = fullCheck(adResponse, isReadyConfig, rootContext, valueType);

                        if (callback != null) {
                            callback.onResult(isReady);
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkIsReadyWithConfig failed", e);
                        if (callback != null) {
                            callback.onResult(e);
                        }
                    }
                    break;

                case "checkFromMemory":
                    try {
                        AdResponse adResponse = extractAdResponse(normalizedArgs, rootContext);
                        if (adResponse == null) {
                            // A missing response is reported as false rather than as an error, and
                            // the catch below does the same, so this branch answers with a Boolean
                            // in every case.
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            return;
                        }

                        // 内存快速检查（不检查文件）
                        boolean isReady = quickCheck(adResponse);

                        if (callback != null) {
                            callback.onResult(isReady);
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkIsReadyFromMemory failed", e);
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                    break;

                case "checkFromDatabase":
                    try {
                        String unitId = extractUnitId(normalizedArgs, rootContext);
                        if (TextUtils.isEmpty(unitId)) {
                            String errorMsg = "PlacementId is empty";
                            if (callback != null) {
                                callback.onResult(new IllegalArgumentException(errorMsg));
                            }
                            return;
                        }

                        // Queries CampaignManager on the calling thread and answers through the
                        // callback before returning.
                        checkFromDatabaseSync(unitId, callback);

                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkIsReadyFromDatabase failed", e);
                        if (callback != null) {
                            callback.onResult(e);
                        }
                    }
                    break;

                case "checkForShow":
                    // Looks up the unit's first valid campaign and full-checks it, falling back to
                    // the stored-campaign check when none is found.
                    checkReadyForShow(normalizedArgs, rootContext, callback);
                    break;

                case "checkForDeveloper":
                    // Expiry-only check of the unit's campaign; the answer may arrive
                    // asynchronously when no campaign is found synchronously.
                    checkReadyForDeveloper(normalizedArgs, rootContext, callback);
                    break;

                default:
                    // An unknown name is logged and reported as an IllegalArgumentException; for
                    // example "checkready" lands here because matching is case-sensitive.
                    String errorMsg = "not support method:" + apiName;
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, errorMsg);
                    if (callback != null) {
                        callback.onResult(new IllegalArgumentException(errorMsg));
                    }
                    break;
            }
        } catch (Exception e) {
            // A null apiName makes the switch throw and ends up here; this path only logs and does
            // not invoke the callback.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [IsReadyApiProvider] execute failed: ", e));
        }
    }

    /**
     * Resolves the unit id, then checks the first valid campaign with the cached config; an empty
     * id is reported as an IllegalArgumentException, and any other exception is passed to the
     * callback.
     */
    public final void checkReadyForShow(HashMap<String, Object> args, ComponentContext rootContext, ApiResultCallback callback) {
        try {
            String unitId = extractUnitId(args, rootContext);
            if (TextUtils.isEmpty(unitId)) {
                String errorMsg = "PlacementId is empty";
                if (callback != null) {
                    callback.onResult(new IllegalArgumentException(errorMsg));
                }
                return;
            }

            // Null comes back both when no campaign exists and when the lookup throws, so either
            // case takes the database path below.
            AdResponse adResponse = findActiveResponse(unitId);

            if (adResponse == null) {
                // The fallback full-checks with the default config and no context, and reports
                // false rather than an error when it fails.
                checkFromDatabaseSync(unitId, callback);
                return;
            }

            JSONObject isReadyConfig = getIsReadyConfig();
            // checkLocal is false here, whatever the config or caller asks for.
            boolean isReady = fullCheck(adResponse, isReadyConfig, rootContext, false);

            if (callback != null) {
                callback.onResult(isReady);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkIsReadyForShow failed", e);
            if (callback != null) {
                callback.onResult(e);
            }
        }
    }

    /**
     * Resolves the unit id the same way as checkReadyForShow but only checks expiry, so downloads
     * and custom conditions do not affect the answer.
     */
    public final void checkReadyForDeveloper(HashMap<String, Object> args, ComponentContext rootContext, ApiResultCallback callback) {
        try {
            String unitId = extractUnitId(args, rootContext);
            if (TextUtils.isEmpty(unitId)) {
                String errorMsg = "PlacementId is empty";
                if (callback != null) {
                    callback.onResult(new IllegalArgumentException(errorMsg));
                }
                return;
            }

            AdResponse adResponse = findActiveResponse(unitId);

            if (adResponse == null) {
                // When nothing is found synchronously, the answer comes later from this callback,
                // after this method has already returned.
                CampaignManager.getInstance().getValidCampaignsByPositionAsync(unitId, new CampaignQueryCallback() {
                    @Override
                    public final void onComplete(Serializable result) {
                        // Only the first element of the result list is checked; an empty list is
                        // reported as false.
                        List<AdResponse> list = (List<AdResponse>) result;
                        try {
                            if (!list.isEmpty()) {
                                AdResponse adResponse = list.get(0);
                                boolean isReady = quickCheck(adResponse);
                                if (callback != null) {
                                    callback.onResult(isReady);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        } catch (Exception e) {
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [IsReadyApiProvider] getValidCampaignsByPositionAsync onComplete call back failed: ", e));
                        }
                    }

                    @Override
                    public final void onError(Throwable error) {
                        // A query error is reported as false rather than forwarded as a Throwable.
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                });
                return;
            }
            boolean isReady = quickCheck(adResponse);

            if (callback != null) {
                callback.onResult(isReady);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkIsReadyForDeveloper failed", e);
            if (callback != null) {
                callback.onResult(e);
            }
        }
    }

    /**
     * Builds the default config by parsing the embedded JSON text, parsing it again on every call;
     * if parsing throws, an empty JSONObject is returned instead.
     */
    public static JSONObject defaultIsReadyConfig() {
        String isReadyConfig = "\"isReady\": {\n" +
                "        \"sceneId\": \"is_ready_scene\",\n" +
                "        \"sceneName\": \"广告就绪检查\",\n" +
                "        \"priority\": 1,\n" +
                "        \"isReadyConfig\": {\n" +
                "          \"checkExpire\": true,\n" +
                "          \"checkDownload\": true,\n" +
                "          \"checkRender\": false,\n" +
                "          \"checkInstall\": true,\n" +
                "          \"checkCustom\": true,\n" +
                "          \"customConditions\": [\n" +
                "            {\n" +
                "              \"type\": \"field_check\",\n" +
                "              \"field\": \"mAdType\",\n" +
                "              \"operator\": \"equals\",\n" +
                "              \"expectedValue\": \"rewarded_video\"\n" +
                "            }\n" +
                "          ]\n" +
                "        }\n" +
                "      },\n";
        try {
            return new JSONObject(isReadyConfig);
        } catch (Exception e) {
            // With an empty object, fullCheck's optBoolean defaults decide: expiry and download
            // are checked, render and custom conditions are not.
            return new JSONObject();
        }
    }

    /**
     * 检查AdResponse是否可用
     */
    public static boolean quickCheck(AdResponse adResponse) {
        // adResponse must be non-null, because getId is called before any check and outside any
        // try.
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Quick check for adResponse = " +  adResponse.getId());

        // 快速检查：不检查文件下载等耗时操作
        if (adResponse.isExpire()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Campaign is expired");
            return false;
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Quick check passed, isReady = true");
        return true;
    }

    /**
     * 获取isReady配置
     */
    public final JSONObject getIsReadyConfig() {
        long currentTime = System.currentTimeMillis();

        // 检查缓存是否过期（每小时更新一次）
        if (isReadyConfig == null || currentTime - configLoadTime > 60 * 60 * 1000) { // 1小时
            try {
                // 从AdFlowConfig获取isReady场景配置
                JSONObject sceneConfig = AdFlowConfig.getInstance()
                        .getSceneConfig("isReady");

                if (sceneConfig != null) {
                    // Takes the nested "isReadyConfig" object from the scene; if the scene lacks
                    // it, optJSONObject yields null and the default is substituted below.
                    isReadyConfig = sceneConfig.optJSONObject("isReadyConfig");
                } else {
                    isReadyConfig = null;
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to read isReady config", e);
                isReadyConfig = null;
            }

            // 如果配置为空，使用默认配置
            if (isReadyConfig == null) {
                // The default is used only on a refresh, so a missing remote config is looked up
                // again at most once an hour.
                isReadyConfig = defaultIsReadyConfig();
            }

            // Example: loaded at t=1,000, a call at t=3,601,000 gives a difference of exactly
            // 3,600,000, which is not greater, so the cache is reused; at t=3,601,001 it reloads.
            configLoadTime = currentTime;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Refreshed isReady config cache");

        }

        return isReadyConfig;
    }

    /**
     * 执行广告可用性检查
     */
    public static boolean fullCheck(AdResponse adResponse, JSONObject isReadyConfig, ComponentContext context, boolean checkLocal) {
        // adResponse must be non-null because getId runs before the try, while a null
        // isReadyConfig throws inside the try and yields false. checkLocal is used only by the
        // asset download check.
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Full check for adResponse = " + adResponse.getId());


        try {
            // 1. 检查基础状态
            if (isReadyConfig.optBoolean("checkExpire", true)) {
                if (adResponse.isExpire()) {
                    // Expiry, download and render failures each record a TrackEvent before
                    // returning false; context is null when the call comes from
                    // checkFromDatabaseSync.
                    TrackManager.getInstance().track(new TrackEvent("ad_expire", context, adResponse));
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Campaign is expired");
                    return false;
                }
            }

            // 2. 检查资源下载状态
            if (isReadyConfig.optBoolean("checkDownload", true)) {
                // checkLocal is forwarded unchanged to AssetDownloadUtil.checkAssetResources,
                // which decides what counts as downloaded.
                boolean ready = AssetDownloadUtil.checkAssetResources(adResponse, checkLocal);
                if (!ready) {
                    TrackManager.getInstance().track(new TrackEvent("ad_download_fail", context, adResponse));
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Download not ready");
                    return false;
                }
            }

            // 3. 检查渲染就绪状态：目前只读取模板地址，读取失败视为未就绪
            if (isReadyConfig.optBoolean("checkRender", false)) {
                try {
                    TextUtils.isEmpty(adResponse.getTemplateUrl());
                } catch (Exception e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkRenderReady failed", e);
                    TrackManager.getInstance().track(new TrackEvent("ad_render_fail", context, adResponse));
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Render not ready");
                    return false;
                }
            }


            // 4. 安装状态检查目前不影响结果
            isReadyConfig.optBoolean("checkInstall", false);

            // 5. 自定义条件检查
            if (isReadyConfig.optBoolean("checkCustom", false)) {
                // A custom-condition failure returns false without recording a TrackEvent, unlike
                // the earlier checks.
                boolean checked = checkCustomConditions(adResponse, isReadyConfig);
                if (!checked) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Custom check failed");
                    return false;
                }
            }

        } catch (Exception e) {
            // Any exception from config reads, tracking or the download check is logged and
            // treated as not ready.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [IsReadyApiProvider] performIsReadyCheck failed: ", e));
            return false;
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] All checks passed, isReady = true");
        return true;
    }
    /**
     * 检查自定义条件
     */
    public static boolean checkCustomConditions(AdResponse adResponse, JSONObject isReadyConfig) {
        try {
            // A config without a customConditions array passes, and an empty array also passes
            // because the loop body never runs.
            JSONArray conditions = isReadyConfig.optJSONArray("customConditions");
            if (conditions == null) return true;

            for (int i = 0; i < conditions.length(); i++) {
                // getJSONObject throws if an entry is not an object; the catch below then fails
                // the whole check.
                JSONObject condition = conditions.getJSONObject(i);
                String conditionType = condition.optString("type");
                String fieldName = condition.optString("field");
                // operator defaults to "equals", and a missing expectedValue makes opt return
                // null.
                String operator = condition.optString("operator", "equals");
                Object expectedValue = condition.opt("expectedValue");

                // Entries without a field name are skipped rather than failed.
                if (TextUtils.isEmpty(fieldName)) continue;

                // Conditions are combined with AND, so the first unmet one returns false. Example:
                // field mAdType with expectedValue "rewarded_video" passes only if getAdType()
                // equals that string.
                Object actualValue = getFieldValue(adResponse, fieldName);
                boolean conditionMet = evaluateCondition(actualValue, operator, expectedValue);

                if (!conditionMet) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Custom condition failed: " + fieldName + " " + operator + " " + expectedValue);
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            // Any exception while reading or evaluating conditions fails the check instead of
            // propagating to fullCheck.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkCustomConditions failed", e);
            return false;
        }
    }

    /**
     * 评估条件
     */
    public static boolean evaluateCondition(Object actualValue, String operator, Object expectedValue) {
        // A null actual value passes only when expectedValue is also null, for example a condition
        // with no expectedValue on a field whose getter returns null.
        if (actualValue == null) {
            return expectedValue == null;
        }

        try {
            // operator is compared exactly, and names that match no case fall through to the
            // equals comparison after the switch.
            switch (operator) {
                case "equals":
                    // equals is type-sensitive: an Integer 5 from a getter does not equal a Long 5
                    // or the String "5" from JSON.
                    return actualValue.equals(expectedValue);
                case "not_equals":
                    return !actualValue.equals(expectedValue);
                case "contains":
                    // The string operators compare toString() forms; a null expectedValue throws
                    // here and the catch returns false.
                    return actualValue.toString().contains(expectedValue.toString());
                case "not_contains":
                    return !actualValue.toString().contains(expectedValue.toString());
                case "starts_with":
                    return actualValue.toString().startsWith(expectedValue.toString());
                case "ends_with":
                    return actualValue.toString().endsWith(expectedValue.toString());
                case "greater_than":
                    // Both sides must be Numbers and are compared as doubles: actual 5 with
                    // expected 3.5 gives 5.0 > 3.5, true. A numeric string such as "3.5" fails the
                    // instanceof test, giving false.
                    return actualValue instanceof Number && expectedValue instanceof Number
                            && ((Number) actualValue).doubleValue() > ((Number) expectedValue).doubleValue();
                case "less_than":
                    return actualValue instanceof Number && expectedValue instanceof Number
                            && ((Number) actualValue).doubleValue() < ((Number) expectedValue).doubleValue();
                case "empty":
                    // expectedValue is ignored by empty and not_empty; only the actual value's
                    // string form is tested.
                    return TextUtils.isEmpty(actualValue.toString());
                case "not_empty":
                    return !TextUtils.isEmpty(actualValue.toString());
            }
            return actualValue.equals(expectedValue);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [IsReadyApiProvider] evaluateCondition failed: ", e));
            // Exceptions are logged and the condition counts as unmet.
            return false;
        }
    }

    /**
     * 获取字段值
     */
    public static Object getFieldValue(AdResponse adResponse, String fieldName) {
        // Known names map directly to getters; any other name goes through a reflective getter
        // lookup.
        if (adResponse == null) return null;

        // 先尝试通过已知字段的getter访问
        switch (fieldName) {
            case "mId":
                return adResponse.getId();
            case "mAdType":
                return adResponse.getAdType();
            case "mExpire":
                return adResponse.getExpire();
            case "mPrice":
                return adResponse.getPrice();
            case "mTemplateUrl":
            // Both names read the same template URL getter.
            case "mEndCardUrl":
                return adResponse.getTemplateUrl();
            case "mMediaFile":
                return adResponse.getMediaFile();
            case "mStatus":
                return adResponse.getStatus();
            case "mCreateTime":
                return adResponse.getCreateTime();
            case "mCountdown":
                return adResponse.getCountdown();
            case "mVideoDuration":
                return adResponse.getVideoDuration();
            case "mBundle":
                return adResponse.getBundle();
            case "mExtendType":
                return adResponse.getExtendType();
            case "mAdUnitId":
                return adResponse.getAdUnitId();
            case "mAdGroupId":
                return adResponse.getAdGroupId();
            case "mImpurl":
                return adResponse.getImpurls();
        }

        // 尝试反射获取字段值
        try {
            // A leading "m" is removed from any name longer than one character, so "mFoo" and
            // "Foo" both become "Foo" before the getter name is built.
            String fieldNameWithoutM = fieldName.startsWith("m") && fieldName.length() > 1
                    ? fieldName.substring(1) : fieldName;
            // Capitalizes the first remaining letter, e.g. "mClickUrl" becomes "getClickUrl"; an
            // empty name throws in substring and is caught.
            String getterName = "get" + fieldNameWithoutM.substring(0, 1).toUpperCase() + fieldNameWithoutM.substring(1);
            // getMethod finds only public no-argument methods, inherited ones included; a missing
            // getter or a failed invocation falls into the catch.
            java.lang.reflect.Method getter = adResponse.getClass().getMethod(getterName);
            return getter.invoke(adResponse);
        } catch (Exception e) {
            // 反射失败时记录日志并返回null
        }

        // Reached only when reflection failed; the null result is then judged by
        // evaluateCondition's null rule.
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Failed to get field value: " + fieldName);
        return null;
    }

    /**
     * Returns the AdResponse from the arguments, otherwise the context's "adResponse" entry; a
     * null context or a value of another type throws, which is logged and gives null.
     */
    public static AdResponse extractAdResponse(HashMap<String, Object> normalizedArgs, ComponentContext rootContext) {
        try {
            Object adResponseObj = normalizedArgs.get("adResponse");
            if (adResponseObj instanceof com.vallania.sdk.base.network.AdResponse) {
                return (com.vallania.sdk.base.network.AdResponse) adResponseObj;
            }

            // 从上下文获取
            return (AdResponse) rootContext.get("adResponse");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [IsReadyApiProvider] extractAdResponse failed: ", e));
            return null;
        }
    }

    /**
     * A String unitId in the arguments wins; a value of any other type there is ignored and the
     * context's default model is tried.
     */
    public static String extractUnitId(HashMap<String, Object> normalizedArgs, ComponentContext rootContext) {
        try {
            Object unitIdObj = normalizedArgs.get("unitId");
            if (unitIdObj instanceof String) {
                return (String) unitIdObj;
            }

            // 从上下文获取
            Object defaultModel = rootContext.get("default_ad_model");
            // getDeclaredField looks only at the model's own class, not its superclasses, and
            // setAccessible lets a private field be read; a missing field or a non-String value
            // throws and is logged.
            if (defaultModel != null) {
                // 使用反射获取unitId字段
                Field field = defaultModel.getClass().getDeclaredField("unitId");
                field.setAccessible(true);
                return (String) field.get(defaultModel);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [IsReadyApiProvider] extractUnitId failed: ", e));
        }
        // Callers test this null with TextUtils.isEmpty and report an empty placement id.
        return null;
    }

    /**
     * Returns the first entry of the manager's valid campaigns for the placement, or null when the
     * list is empty or the call throws.
     */
    public static AdResponse findActiveResponse(String placementId) {
        // 从广告系统查找有活跃会话的AdResponse
        try {
            ArrayList<AdResponse> adResponses = CampaignManager.getInstance().getValidCampaigns(1, placementId);

            if (!adResponses.isEmpty()) {
                return adResponses.get(0);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "findAdResponseFromActiveSessions failed", e);
        }

        return null;
    }

    public static void checkFromDatabaseSync(String placementId, ApiResultCallback callback) {
        // 同步从数据库查询
        try {
            // Runs on the caller's thread; only the first entry of the returned list is examined.
            ArrayList<AdResponse> responses = CampaignManager.getInstance().getValidCampaigns(10, placementId);

            if (!responses.isEmpty()) {
                // 用默认配置对第一个结果进行完整检查
                AdResponse adResponse = responses.get(0);
                JSONObject defaultConfig = defaultIsReadyConfig();
                // Passes a null context, so any TrackEvent recorded by fullCheck carries no
                // context.
                boolean isReady = fullCheck(adResponse, defaultConfig, null, false);


                if (callback != null) {
                    callback.onResult(isReady);
                }
            } else {

                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            // Errors are reported as false, not as an exception, unlike the catch of the
            // checkFromDatabase branch that calls this.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkIsReadyFromDatabaseSync failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
}
