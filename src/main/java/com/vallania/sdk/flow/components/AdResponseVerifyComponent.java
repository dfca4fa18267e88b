/*
 * Checks an ad response from the flow context against rules in the component's JSON config, then
 * either stores the passing response through the database provider or ends the step with a no-fill
 * error. execute reads "adResponse" from the context and calls verifyResponse, which gets its rule
 * array from getVerifyRules and walks the rules in order, stopping at the first failure. Field
 * rules read AdResponse fields by reflection, and custom rules call isAppInstalled or another
 * method of this class looked up by name. Each rule failure sends a "m_campaign_filtered" tracking
 * event, and the failure path goes through handleError, which clears the response from the context
 * before reporting false.
 */
package com.vallania.sdk.flow.components;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent;
import com.vallania.sdk.base.common.util.ArrayUtils;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.api.ApiProviderManager;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.api.DatabaseApiProvider;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.MainThreadCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

@SceneComponent(value = "ad_response_verify", threadMode = SceneComponent.ThreadMode.BACKGROUND)
public class AdResponseVerifyComponent extends BaseComponent {

    /**
     * Set at the start of each execute and used only as the context of the filter tracking events
     * in verifyResponse; the checks themselves use the context parameter, so calling
     * verifyResponse without execute sends events with a null or earlier context.
     */
    public ComponentContext flowContext;

    @Override
    public final void execute(ComponentContext context, final MainThreadCallback executor, final JSONObject config) {
        try {
            this.parameters = config;
            this.flowContext = context;

            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] start");

            // A missing entry gives null, which verifyResponse rejects; an entry of another type
            // throws ClassCastException, which the catch below turns into the same no-fill error.
            final AdResponse adResponse = (AdResponse) context.get("adResponse");
            boolean verifyResult = verifyResponse(config, adResponse, context);

            // The return after handleError keeps a rejected response out of the database insert
            // below.
            if (!verifyResult) {
                // Report verification failure event
                TrackEvent trackEvent = new TrackEvent("load_lifecycle", context, adResponse)
                    .addData("site", "ad_verify_failed");
                TrackManager.getInstance().track(trackEvent);

                handleError(executor, context, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_NO_FILL,
                        "adResponse verification failed"));
                return;
            }

            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 校验通过");

            // Insert verified adResponse data into database
            ApiProviderManager manager = ApiProviderManager.getInstance();
            // The provider is created on first use and kept on the shared manager, so later
            // components reuse the same instance.
            if (manager.databaseProvider == null) {
                manager.databaseProvider = new DatabaseApiProvider();
            }
            // The step finishes only inside this callback, and its data is ignored, so whatever
            // the insert reports, the step ends with success.
            manager.databaseProvider.execute("insert", adResponse, null, context, true,
                    new ApiResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            finish(executor, true, null, context);
                        }
                    });
        } catch (Exception e) {
            // Any exception here, including one thrown while starting the insert, ends with the
            // same no-fill code plus the exception message.
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, LogFormatter.format("[AdResponseVerifyComponent] 校验异常 :", e));
            handleError(executor, context, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_NO_FILL,
                    "adResponse verification failed "+ e.getMessage()));
        }
    }

    /**
     * Handle ad verification error
     */
    public final void handleError(final MainThreadCallback executor, final ComponentContext context, final ComponentError errorMsg) {
        // Order matters: the status and the removal of "adResponse" are written before finish, so
        // later steps see the finished status and never the rejected response.
        try {
            context.put("load_campaign_status", "finish");
            context.remove("adResponse");
            finish(executor, false, errorMsg, context);
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] handleAdVerifyError Failed: "+ errorMsg);
        }
    }

    /**
     * Verify ad response
     * @param config Component configuration
     * @param adResponse Ad response data
     * @param context Component context
     * @return Verification passed returns true, failed returns false
     */
    public final boolean verifyResponse(JSONObject config, AdResponse adResponse, ComponentContext context) {
        // A null response fails even when no rules exist, because it is checked first; a missing
        // config or a config without "verifyFields" passes with no checks.
        if (adResponse == null) return false;
        if (config == null || !config.has("verifyFields")) return true;

        try {
            String adType = adResponse.getAdType();
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 广告类型: " + adType);

            // Get applicable validation rules
            JSONArray rules = getVerifyRules(adType, config);
            // Null here means no rules matched the ad type, "default" was absent, the value was
            // neither an object nor an array, or reading it threw; in each case the response
            // passes.
            if (rules == null) {
                VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 未找到验证规则，跳过验证");
                return true;
            }

            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 使用验证规则，规则数量: " + rules.length());

            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.getJSONObject(i);
                // A rule with no "type" is a field rule; types other than "field" and "custom" are
                // skipped without failing.
                String type = rule.optString("type", "field");

                if ("field".equals(type)) {
                    // Field verification
                    String fieldName = rule.getString("field");
                    Object fieldValue = null;
                    // getDeclaredField finds only fields declared on AdResponse itself; an unknown
                    // name leaves fieldValue null, which fails "required" and "equals" but passes
                    // a rule that has neither.
                    try {
                        Field field = AdResponse.class.getDeclaredField(fieldName);
                        field.setAccessible(true);
                        fieldValue = field.get(adResponse);
                    } catch (Exception ignored) {}
                    // Null or "" fails a required rule, but a whitespace string such as " " passes
                    // because only isEmpty is tested; array-typed fields are then also rejected
                    // when ArrayUtils reports them empty.
                    if (rule.optBoolean("required", false)) {
                        if (fieldValue == null || (fieldValue instanceof String && ((String)fieldValue).isEmpty())) {
                            String msg = "field校验失败，field："+fieldValue;
                            TrackEvent trackEvent = new TrackEvent("m_campaign_filtered", flowContext, adResponse)
                                .addData("filter_reason", msg);
                            TrackManager.getInstance().track(trackEvent);
                            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 校验失败：field校验失败, field="+fieldName+", value"+fieldValue);
                            return false;
                        }
                        // Required array fields must not be empty
                        if ((fieldValue instanceof Object[] || fieldValue instanceof int[] || fieldValue instanceof double[]
                                || fieldValue instanceof float[] || fieldValue instanceof long[] || fieldValue instanceof boolean[]
                                || fieldValue instanceof char[] || fieldValue instanceof byte[] || fieldValue instanceof short[])
                                && !ArrayUtils.isNotEmpty(fieldValue)) {
                            String msg = "field array校验失败，field："+fieldValue;
                            TrackEvent trackEvent = new TrackEvent("m_campaign_filtered", flowContext, adResponse)
                                .addData("filter_reason", msg);
                            TrackManager.getInstance().track(trackEvent);
                            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 校验失败：field array校验失败, field="+fieldName+", value"+fieldValue);
                            return false;
                        }
                    }
                    // The "equals" check runs whether or not the field is required.
                    if (rule.has("equals")) {
                        Object expected = rule.get("equals");
                        // Values are compared by their string forms, so a config value of 3
                        // matches an int field of 3 and true matches a boolean true, while 3.0 in
                        // the config does not match an int 3 because "3.0" differs from "3".
                        if (fieldValue == null || !fieldValue.toString().equals(expected.toString())) {
                            String msg = "field校验失败，field："+fieldValue;
                            TrackEvent trackEvent = new TrackEvent("m_campaign_filtered", flowContext, adResponse)
                            		.addData("filter_reason", msg);
                            TrackManager.getInstance().track(trackEvent);
                            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 校验失败：field校验失败");
                            return false;
                        }
                    }
                } else if ("custom".equals(type)) {
                    // Custom API validation
                    String method = rule.getString("method");
                    JSONObject args = rule.optJSONObject("args");
                    // A "custom" rule naming isAppInstalled calls the method directly and compares
                    // its result with "expected" (default true), then goes on to the next rule.
                    if (method.equals("isAppInstalled")) {
                        // With no "expected" the rule requires true; an expected of false or
                        // "false" both compare as the string "false".
                        Object expected = rule.has("expected") ? rule.get("expected") : true;
                        if (!String.valueOf(isAppInstalled(args, adResponse, context)).equals(expected.toString())) {
                            TrackEvent trackEvent = new TrackEvent("m_campaign_filtered", flowContext, adResponse)
                            		.addData("filter_reason", "custom校验失败");
                            TrackManager.getInstance().track(trackEvent);
                            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 校验失败：custom校验失败");
                            return false;
                        }
                    } else {
                        Object rel = null;
                        try {
                            // The lookup uses the runtime class and needs a method declared there
                            // taking exactly (JSONObject, AdResponse, ComponentContext); args may
                            // be null when the rule has no "args" object.
                            java.lang.reflect.Method invoke = getClass().getDeclaredMethod(method, JSONObject.class,AdResponse.class, ComponentContext.class);
                            rel = invoke.invoke(this, args, adResponse, context);
                        } catch (Exception e) {
                            // A missing method or an exception from the call leaves rel null,
                            // which always fails the rule below.
                            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdResponseVerifyComponent] invokeCustomCheck Failed: ", e));
                        }
                        Object expected = rule.has("expected") ? rule.get("expected") : true;
                        if (!(rel != null && rel.toString().equals(expected.toString()))) {
                            TrackEvent trackEvent = new TrackEvent("m_campaign_filtered", flowContext, adResponse)
                            		.addData("filter_reason", "custom校验失败");
                            TrackManager.getInstance().track(trackEvent);
                            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 校验失败：custom校验失败");
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // Any JSON error while walking the rules, such as an element that is not an object,
            // rejects the response.
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [AdResponseVerifyComponent] 验证过程异常", e);
            return false;
        }
    }

    /**
     * Get field validation rules based on ad type
     * @param adType Ad type
     * @param config Verification configuration
     * @return Field validation rules array, or null if none are configured
     */
    public static JSONArray getVerifyRules(String adType, JSONObject config) {
        // An ad-type key wins over "default": with verifyFields {"banner":[A],"default":[B]}, ad
        // type "banner" gets [A] and "video" gets [B], while a plain array applies to every ad
        // type.
        try {
            if (config.has("verifyFields")) {
                Object verifyFields = config.get("verifyFields");
                if (verifyFields instanceof JSONObject) {
                    JSONObject fieldsMap = (JSONObject) verifyFields;
                    if (fieldsMap.has(adType)) {
                        VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 找到广告类型特定验证规则: " + adType);
                        // If the matching value is not an array, getJSONArray throws, the catch
                        // logs it and null is returned, so the response is not checked at all.
                        return fieldsMap.getJSONArray(adType);
                    }
                    if (fieldsMap.has("default")) {
                        VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 使用默认验证规则");
                        return fieldsMap.getJSONArray("default");
                    }
                }
                if (verifyFields instanceof JSONArray) {
                    VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdResponseVerifyComponent] 使用默认数组格式验证规则");
                    return (JSONArray) verifyFields;
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [AdResponseVerifyComponent] 获取验证字段配置异常", e);
        }
        return null;
    }

    /**
     * Check if app is installed
     * @param config Configuration parameters containing package name field
     * @param adResponse Ad response data
     * @param context Component context
     * @return Returns true if app is installed, otherwise false
     */
    private boolean isAppInstalled(JSONObject config, AdResponse adResponse, ComponentContext context) {
        // Every failure path leaves the result false, including null arguments, an empty or
        // unknown "packageNameField", and a lookup error.
        boolean installed = false;
        if (config != null && adResponse != null && context != null) {
            try {
                String packageNameField = config.optString("packageNameField", "");
                Object value = null;
                try {
                    Field field = AdResponse.class.getDeclaredField(packageNameField);
                    field.setAccessible(true);
                    value = field.get(adResponse);
                } catch (Exception ignored) {}
                // A non-String field value throws ClassCastException here, which the outer catch
                // absorbs, so the result is false.
                String packageName = (String) value;
                if (TextUtils.isEmpty(packageName)) {
                    return false;
                }
                // The package check uses the app-wide context from AppContextHolder; the
                // ComponentContext argument is only tested for null.
                Context ctx = AppContextHolder.getInstance().getContext();
                if (ctx == null) {
                    return false;
                }
                // getPackageInfo throws for a package that is not installed, and the catch below
                // leaves installed false.
                if (ctx.getPackageManager().getPackageInfo(packageName, 0) != null) {
                    installed = true;
                }
            } catch (Exception ignored) {}
        }
        return installed;
    }
}
