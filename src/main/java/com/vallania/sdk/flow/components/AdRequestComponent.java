/*
 * Runs the "ad_request" step of an ad flow on a background thread. It builds an AdRequest from the
 * AdFlow model, bid token and extras held in the ComponentContext, sends it, and reports the
 * outcome through finish. On success the AdResponse is stored in the context and the stored
 * failure counters are reset. On failure onError maps the error to a ComponentError, counts
 * no-fill errors and flags black-listed devices. Tracking events record the request, its success
 * or failure with the time elapsed since requestStartTime, and network duration.
 */
package com.vallania.sdk.flow.components;

import android.os.SystemClock;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.campaign.CampaignErrorCodes;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefUtils;
import com.vallania.sdk.base.common.setting.AppSetting;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.JsonUtils;
import com.vallania.sdk.base.network.AdRequest;
import com.vallania.sdk.base.network.AdRequestListener;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.NetworkMonitorCallback;
import com.vallania.sdk.base.network.Networking;
import com.vallania.sdk.base.network.SDKNetworkError;
import com.android.volley.VolleyError;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.MainThreadCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdFlow;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发起创意广告请求，如果出现异常返回内部错误
 */
@SceneComponent(value = "ad_request", threadMode = SceneComponent.ThreadMode.BACKGROUND)
public class AdRequestComponent extends BaseComponent implements IComponent {

    /**
     * Uses SystemClock.elapsedRealtime, which is monotonic, so durations are unaffected by
     * wall-clock changes. It is set just before the request is sent and read in the listener
     * callbacks.
     */
    public long requestStartTime;

    @Override
    public final void execute(final ComponentContext context,
                             final MainThreadCallback executor, JSONObject config) {
        try {
            // Assigned before the null check, so parameters becomes null when config is null.
            this.parameters = config;
            if (config == null) {
                throw new IllegalStateException("ad config cannot be null");
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdRequestComponent] thread name-->"
                    + Thread.currentThread().getName());
            // A missing model or a wrong type throws here, and the outer catch reports it as an
            // internal error.
            final AdFlow adModel = (AdFlow) context.get("default_ad_model");
            final String placementId = adModel.getUnitId();
            final AdFormat adFormat = AdFormat.fromType(adModel.getAdFormat());

            //设置自定义参数
            HashMap<String, Object> extras = new HashMap<>();
            boolean isPolling = false;
            if (context.containsKey("is_auto_load")) {
                isPolling = (Boolean) context.get("is_auto_load");
            }
            // Polling is sent as 1 or 0, not as a boolean.
            extras.put("polling", isPolling ? 1 : 0);
            JSONObject requestParameters = config.optJSONObject("requestParameters");
            if (requestParameters != null) {
                JSONObject customDataJson = requestParameters.optJSONObject("customData");
                Map<String, ?> customData = JsonUtils.toMap(customDataJson);
                // Later puts override earlier keys: custom data comes first, then sdk_request_id,
                // then extraMap. For example, a custom data key "polling" replaces the 0 or 1 set
                // above, and an extraMap "sdk_request_id" replaces the session id.
                extras.putAll(customData);
            }
            extras.put("sdk_request_id", context.get("adSessionId"));

            Map<String, Object> extrasMap = (Map<String, Object>) context.get("extraMap");
            // Removed right after reading, so these extras apply only to this one request.
            context.remove("extraMap");
            if (extrasMap != null) {
                extras.putAll(extrasMap);
            }

            final AdRequest request = new AdRequest(adFormat,
                    placementId, AppContextHolder.getInstance().getContext(),
                    (String) context.get("bidToken"), extras);

            // Set before execute() so both callbacks are in place when the response arrives.
            request.listener = new AdRequestListener() {
                @Override
                public void onSuccess(AdResponse response) {
                    // Tracked before the try, so the success event is recorded even if the
                    // handling below fails.
                    TrackManager.getInstance().track(new TrackEvent("request_success", context, response).
                            addData("response_status", "success")
                            .addData("duration", (Object) (SystemClock.elapsedRealtime() - requestStartTime)));

                    try {
                        // isHB is 1 when a non-empty bid token is in the context and 0 when it is
                        // absent or empty; TextUtils.isEmpty treats null as empty.
                        response.setIsHB(TextUtils.isEmpty((CharSequence) context.get("bidToken")) ?0 : 1);
                        boolean isPolling = false;
                        if (context.containsKey("is_auto_load")) {
                            isPolling = (Boolean) context.get("is_auto_load");
                        }
                        response.setPolling(isPolling ? 1 : 0);
                        // Stored before handleAdSuccess finishes the step, so later components can
                        // read the response from the context.
                        context.put("adResponse", response);
                        try {
                            handleAdSuccess(context, executor);
                        } catch (Exception e) {
                            // An exception during success handling is turned into an
                            // internal-error failure instead of being lost.
                            onError(context, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR,
                                    "handleAdSuccess error " + e.getMessage()), executor);
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdRequestComponent",
                                LogFormatter.format("[AdRequestComponent] adlistener onSuccess callback failed :", e));
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failure records two events: request_failed with its message and duration,
                    // and a load_lifecycle marker.
                    TrackManager.getInstance().track(new TrackEvent("request_failed", context)
                            .addData("error_msg", getRequestErrorMsg(error))
                            .addData("duration", (Object) (SystemClock.elapsedRealtime() - requestStartTime)));

                    TrackManager.getInstance().track(new TrackEvent("load_lifecycle", context)
                            .addData("site", "request_failed"));

                    try {
                        if (error instanceof SDKNetworkError) {
                            SDKNetworkError networkError = (SDKNetworkError) error;
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                    "[AdRequestComponent]  error :" + networkError.getMessage());
                            // The server reason is mapped to an integer code. Only codes 1, 2, 3
                            // and 8 get specific errors; any other code becomes a network error.
                            int errorCode = CampaignErrorCodes.from(networkError.reason);
                            switch (errorCode) {
                                case 8:
                                    onError(context, ComponentError.createCustomMsg(20104,
                                            networkError.getMessage()), executor);
                                    break;
                                case 2:
                                    onError(context, ComponentError.create(ComponentError.LOAD_FAILED_PLACEMENT_NOT_FOUND), executor);
                                    break;
                                case 3:
                                    //黑名单设备
                                    onError(context, ComponentError.create(ComponentError.LOAD_FAILED_BLACK_DEVICE), executor);
                                    break;
                                case 1:
                                    //无广告填充
                                    onError(context, ComponentError.createCustomMsg(
                                            ComponentError.LOAD_FAILED_NO_FILL, "load failed no ad fill"), executor);
                                    break;
                                default:
                                    // Keeps the network error's own message, with a fixed text
                                    // when it is empty.
                                    onError(context, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_NETWORK_ERROR,
                                            !TextUtils.isEmpty(error.getMessage())
                                                    ? error.getMessage():"SDKNetworkError msg is null"), executor);
                                    break;
                            }
                        } else {
                            // Errors that are not SDKNetworkError, including a null error, are
                            // reported as internal errors.
                            onError(context, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR,
                                    (error != null && !TextUtils.isEmpty(error.getMessage()))
                                            ? error.getMessage() : "network error msg is null"), executor);
                        }
                    } catch (Exception e) {
                        onError(context, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR,
                                e.getMessage()), executor);
                    }
                }
            };

            // Any format not matched below, including a null format, is reported as INTERSTITIAL.
            String adFormatStr = "INTERSTITIAL"; //将adformat转换为上报的格式
            if (adFormat == AdFormat.BANNER)  {
                adFormatStr = "BANNER";
            } else if (adFormat == AdFormat.NATIVE) {
                adFormatStr = "NATIVE";
            } else if (adFormat == AdFormat.REWARDED_VIDEO) {
                adFormatStr = "REWARDED_VIDEO";
            } else if (adFormat == AdFormat.SPLASH) {
                adFormatStr = "SPLASH";
            }

            TrackManager.getInstance().track(new TrackEvent("load_request", context)
                    .addData("request_url", (request.httpRequest == null) ? "" : request.httpRequest.getUrl())
                    .addData("ad_format", adFormatStr));

            // Taken after the load_request event and right before execute(), so the tracked
            // durations cover only the network round trip and callback start.
            requestStartTime = SystemClock.elapsedRealtime();
            // The monitor callback is set on Networking rather than on this request, and it
            // captures this request's context for its events.
            Networking.setNetworkMonitorCallback(new NetworkMonitorCallback() {
                @Override
                public void onRequestFinished(String url) {
                    TrackManager.getInstance().track(new TrackEvent("network_duration", context)
                            .addData("request_url", url));
                }
            });

            request.execute();
        } catch (final Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdRequestComponent",
                    LogFormatter.format("[AdRequestComponent]" +
                    " Failed to execute campaign request :", e));
            // Covers anything thrown while building or sending the request; no listener callback
            // follows in that case.
            onError(context, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR,
                    "Failed to execute campaign request " + e.getMessage()), executor);
        }
    }

    /**
     * Finishes the step as successful, then resets the stored fail count to int 0 and the block
     * time to long 0.
     */
    public final void handleAdSuccess(final ComponentContext context, final MainThreadCallback executor) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdRequestComponent] success");
        finish(executor, true, null, context);
        PrefUtils.put(PrefKeys.requestAdFailTimes, 0);
        PrefUtils.put(PrefKeys.requestFailBlockTime, 0L);
    }

    public final void onError(final ComponentContext context,
                              final ComponentError error,
                              final ComponentCallback executor) {
        try {
            // Only no-fill errors raise the request-fail count kept in AppSettingHolder.
            if (error != null && error.getErrorCode() == ComponentError.LOAD_FAILED_NO_FILL) {
                AppSettingHolder.instance.increaseRequestFailTimes();
            }
            // A black-device error sets the device flag in AppSetting.
            if (error != null && error.getErrorCode() == ComponentError.LOAD_FAILED_BLACK_DEVICE) {
                AppSetting.setBlackDevice(true);
            }
            // The status is put into the context before finish, so whatever runs next sees
            // "finish".
            context.put("load_campaign_status", "finish");
            finish(executor, false, error, context);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdRequestComponent",
                    "[AdRequestComponent]" +
                    " ad request failed :" + error.getMessage());
        } catch (final Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    LogFormatter.format("    >> [AdRequestComponent] onError Failed: ", e));
        }
    }

    /**
     * Builds the failure text for the request_failed event, using the same code mapping as
     * onErrorResponse but returning only a message. Codes 2, 3 and 1 use ComponentError's default
     * messages.
     */
    private String getRequestErrorMsg(VolleyError error) {
        try {
            String msg;
            if (error instanceof SDKNetworkError) {
                SDKNetworkError networkError = (SDKNetworkError) error;
                int errorCode = CampaignErrorCodes.from(networkError.reason);
                switch (errorCode) {
                    case 8:
                        msg = networkError.getMessage();
                        break;
                    case 2:
                        msg = ComponentError.getDefaultMessage(ComponentError.LOAD_FAILED_PLACEMENT_NOT_FOUND);
                        break;
                    case 3:
                        //黑名单设备
                        msg = ComponentError.getDefaultMessage(ComponentError.LOAD_FAILED_BLACK_DEVICE);
                        break;
                    case 1:
                        //无广告填充
                        msg = ComponentError.getDefaultMessage(ComponentError.LOAD_FAILED_NO_FILL);
                        break;
                    default:
                        msg = TextUtils.isEmpty(error.getMessage())
                                ? "SDKNetworkError msg is null" : error.getMessage();
                        break;
                }
            } else {
                msg = (error != null && !TextUtils.isEmpty(error.getMessage()))
                        ? error.getMessage() : "network error msg is null";
            }
            return msg;
        } catch (Exception e) {
            // If building the message throws, the exception's own message is used, which can be
            // null.
            return e.getMessage();
        }
    }
}
