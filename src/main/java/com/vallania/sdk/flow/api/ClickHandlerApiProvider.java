/*
 * Turns click requests from component flows into browser opens or click dispatches for the ad
 * stored in the context under "show_ad". execute chooses a branch by method name and takes the
 * click URL from the video response, its companion, its first icon or the event's params. Choices
 * clicks open the system browser directly. Other clicks go through prepareClick, which gathers the
 * ad's URLs and redirect settings into a map, and then dispatchClick, which runs a URL-action
 * chain through a ClickDispatcher whose outcome ClickResultListener turns into an ApiResult.
 * Results reach the caller through a wrapper that holds its callback weakly and logs the elapsed
 * time.
 */
package com.vallania.sdk.flow.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vallania.sdk.base.common.ClickDispatcher;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.ClickRequest;
import com.vallania.sdk.base.common.ErrorMessageFormatter;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.UrlAction;
import com.vallania.sdk.base.common.UrlActionListener;
import com.vallania.sdk.base.common.exception.BrowserNotSupportedException;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.setting.model.config.ClickApiConfig;
import com.vallania.sdk.base.common.util.IntentUtils;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.Companion;
import com.vallania.sdk.base.network.bean.Icon;
import com.vallania.sdk.base.network.bean.VideoResponse;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClickHandlerApiProvider implements ApiProvider {

    @Override
    public final void execute(String methodName, Object arg, ComponentEvent inputEvent,
                             ComponentContext context, boolean challenged, ApiResultCallback callback) {
        // The weak reference lets the caller be collected while a click is still dispatching. If
        // it is gone, the result is dropped, but the elapsed time is still logged.
        final WeakReference<ApiResultCallback> weakReference = new WeakReference<ApiResultCallback>(callback);
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("handle click start, method = ", methodName));
        final long startTime = System.currentTimeMillis();
        // 通过弱引用回调结果，避免持有调用方
        ApiResultCallback fastSafeResultCallback = new ApiResultCallback() {
            @Override
            public void onResult(Object result) {
                ApiResultCallback callback = weakReference.get();
                if (callback != null) {
                    callback.onResult(result);
                }
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "handle click end, cost time = " + (System.currentTimeMillis() - startTime));
            }
        };
        try {
            // A context value of another type makes this cast throw, and the outer catch reports
            // that as an error result.
            AdResponse adResponse = (AdResponse) context.get("show_ad");
            if (adResponse == null) {
                String errorMsg = "handle click method, adResponse is null, methodName = " + methodName;
                ApiResult callbackParam = new ApiResult("", errorMsg);
                fastSafeResultCallback.onResult(callbackParam);
                return;
            }
            // 完成广告Choices
            if (TextUtils.equals(methodName, "handleMaticooChoicesClick")) {
                try {
                    adResponse.getOrt();
                    openNativeBrowser("https://www.ad-choices.example/", fastSafeResultCallback);
                } catch (Exception e) {
                    String errorMsg = e.toString();
                    ApiResult callbackParam = new ApiResult("https://www.ad-choices.example/", errorMsg);
                    fastSafeResultCallback.onResult(callbackParam);
                }
                return;
            }
            // 完成广告
            switch (methodName) {
                case "handleEndCardClick":
                    handleEndCardClick(adResponse, fastSafeResultCallback);
                    break;
                case "handleVideoClick":
                    VideoResponse videoResponse = adResponse.getVideoResponse();
                    if (videoResponse == null) {
                        String errorMsg = "handleAdEndCardClick, but videoResponse in adResponse is null";
                        ApiResult callbackParam = new ApiResult("", errorMsg);
                        fastSafeResultCallback.onResult(callbackParam);
                        return;
                    }
                    // Video clicks use only the video's own click-through URL. The companion URL
                    // is consulted only by end-card clicks.
                    String clickUrl1 = videoResponse.getClickThroughUrl();
                    if (TextUtils.isEmpty(clickUrl1)) {
                        String errorMsg = "handleAdVideoClick, but clickUrl in videoResponse is null";
                        ApiResult callbackParam = new ApiResult("", errorMsg);
                        fastSafeResultCallback.onResult(callbackParam);
                        return;
                    }
                    prepareClick(adResponse, clickUrl1, fastSafeResultCallback);
                    break;
                case "handleAdChoicesClick":
                    handleAdChoicesClick(adResponse, fastSafeResultCallback);
                    break;
                case "handleUrlClick":
                    String clickUrl = null;
                    if (inputEvent != null && inputEvent.params != null) {
                        Object urlObj = inputEvent.params.get("clickUrl");
                        // Only a String value counts. Any other type leaves clickUrl null, which
                        // ends in the error result below.
                        if (urlObj != null && urlObj instanceof String) {
                            clickUrl = (String) urlObj;
                        }
                    }

                    if (TextUtils.isEmpty(clickUrl)) {
                        String errorMsg = "handleUrlClick, but clickUrl is null";
                        ApiResult callbackParam = new ApiResult("", errorMsg);
                        fastSafeResultCallback.onResult(callbackParam);
                        return;
                    }
                    prepareClick(adResponse, clickUrl, fastSafeResultCallback);
                    break;
                default:
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ClickHandlerApiProvider Unknown method: " + methodName);
                    String errorMsg = "not support method: " + methodName;
                    ApiResult callbackParam = new ApiResult("", errorMsg);
                    fastSafeResultCallback.onResult(callbackParam);
                    break;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.format("ClickHandlerApiProvider execute failed: ", methodName), e);
            String errorMsg = e.toString();
            ApiResult callbackParam = new ApiResult("", errorMsg);
            fastSafeResultCallback.onResult(callbackParam);
        }
    }

    /**
     * Runs the same checks as the video branch, except that a non-empty companion URL replaces the
     * video's own. For example, video "a" with companion "b" gives "b", while companion "" keeps
     * "a".
     */
    public static void handleEndCardClick(final AdResponse adResponse, final ApiResultCallback callback) {
        VideoResponse videoResponse = adResponse.getVideoResponse();
        if (videoResponse == null) {
            String errorMsg = "handleAdEndCardClick, but videoResponse in adResponse is null";
            ApiResult callbackParam = new ApiResult("", errorMsg);
            callback.onResult(callbackParam);
            return;
        }
        String clickUrl = videoResponse.getClickThroughUrl();
        Companion companion = videoResponse.getCompanion();
        if (companion != null && !TextUtils.isEmpty(companion.getClickThroughUrl())) {
            clickUrl = companion.getClickThroughUrl();
        }
        if (TextUtils.isEmpty(clickUrl)) {
            String errorMsg = "handleAdEndCardClick, but clickUrl in companion is null";
            ApiResult callbackParam = new ApiResult("", errorMsg);
            callback.onResult(callbackParam);
            return;
        }
        prepareClick(adResponse, clickUrl, callback);
    }

    /**
     * Only the first icon is considered, even when more are present. Its URL opens in the system
     * browser directly rather than through the click-action chain that prepareClick starts.
     */
    public static void handleAdChoicesClick(final AdResponse adResponse, final ApiResultCallback callback) {
        VideoResponse videoResponse = adResponse.getVideoResponse();
        if (videoResponse == null) {
            String errorMsg = "handleAdChoicesClick, but videoResponse in adResponse is null";
            ApiResult callbackParam = new ApiResult("", errorMsg);
            callback.onResult(callbackParam);
            return;
        }
        Icon[] icons = videoResponse.getIcon();
        if (icons == null || icons.length == 0) {
            String errorMsg = "handleAdEndCardClick, but icons in videoResponse is null or empty";
            ApiResult callbackParam = new ApiResult("", errorMsg);
            callback.onResult(callbackParam);
            return;
        }
        Icon icon = icons[0];
        if (icon == null) {
            String errorMsg = "handleAdEndCardClick, but icon in icons is null";
            ApiResult callbackParam = new ApiResult("", errorMsg);
            callback.onResult(callbackParam);
            return;
        }
        String clickUrl = icon.getClickThroughUrl();
        if (TextUtils.isEmpty(clickUrl)) {
            String errorMsg = "handleAdVideoClick, but clickUrl in icon is null";
            ApiResult callbackParam = new ApiResult("", errorMsg);
            callback.onResult(callbackParam);
            return;
        }
        // The value is discarded. An exception here propagates to the caller; when the caller is
        // execute, it becomes an error result.
        adResponse.getOrt();
        openNativeBrowser(clickUrl, callback);
    }

    public static void openNativeBrowser(String url, ApiResultCallback callback) {
        Context context = AppContextHolder.getInstance().getContext();
        try {
            Uri uri = Uri.parse(url);
            String errorMsg = "Unable to load native browser url: " + uri;
            Map map = IntentUtils.map;
            // URLs that the native-browser action does not accept are rejected before any Intent
            // is built. The resulting exception is caught below and reported with its text.
            if (!UrlAction.OPEN_NATIVE_BROWSER.supports(uri)) {
                throw new BrowserNotSupportedException("Browser not support " + uri);
            }
            IntentUtils.startActivity(context, new Intent(Intent.ACTION_VIEW, uri), errorMsg);
            // Success uses the three-part result form with the action name first, the same order
            // ClickResultListener.onSuccess uses. Failures use the two-part form of URL and
            // message.
            ApiResult callbackParam = new ApiResult("OPEN_NATIVE_BROWSER", url, url);
            callback.onResult(callbackParam);
        } catch (Exception e) {
            // Also covers a null url, which Uri.parse rejects, and any exception thrown by
            // IntentUtils.startActivity.
            String errorMsg = e.toString();
            ApiResult callbackParam = new ApiResult(url, errorMsg);
            callback.onResult(callbackParam);
        }
    }

    /**
     * Builds the click data for the ad. clickUrl is always present, while the other URL and
     * sequence fields are added only when non-empty, so dispatchClick can test for them with
     * containsKey.
     */
    public static void prepareClick(final AdResponse adResponse, String clickUrl, final ApiResultCallback callback) {
        try {
            HashMap clickData = new HashMap<>();
            clickData.put("clickUrl", clickUrl);
            if (!TextUtils.isEmpty(adResponse.getFinalUrl())) {
                clickData.put("finalUrl", adResponse.getFinalUrl());
            }
            if (!TextUtils.isEmpty(adResponse.getDefaultUrl())) {
                clickData.put("defaultUrl", adResponse.getDefaultUrl());
            }
            if (!TextUtils.isEmpty(adResponse.getBundle())) {
                clickData.put("bundleId", adResponse.getBundle());
            }
            if (!TextUtils.isEmpty(adResponse.getLandingPageUrl())) {
                clickData.put("landingPageUrl", adResponse.getLandingPageUrl());
            }
            if (!TextUtils.isEmpty(adResponse.getClickNativeSequence())) {
                clickData.put("clickAction", adResponse.getClickNativeSequence());
            }
            if (!TextUtils.isEmpty(adResponse.getClickWebViewSequence())) {
                clickData.put("clickWebViewAction", adResponse.getClickWebViewSequence());
            }
            // The nested try means missing settings, or any null along this chain, leave out the
            // two redirect keys without abandoning the click.
            try {
                // 重定向次数
                ClickApiConfig clickApiConfig = AppSettingHolder.instance.settings.config.clickApiConfig;
                clickData.put("redirectTimes", clickApiConfig.redirectTimes);
                // The cast stores the timeout as a Long in the map.
                clickData.put("redirectTimeOut", (long) clickApiConfig.redirectTimeOut);
            } catch (Exception ignore) {
            }
            // Stored without the empty check that the other fields get.
            clickData.put("clickSrcOrt", adResponse.getOrt());
            dispatchClick(clickData, callback);
        } catch (Exception e) {
            // Failures while building the map are only logged here.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [ClickHandlerApiProvider] handleClick failed: ", e));
        }
    }

    /**
     * Checks the click URL and wraps the data in a ClickRequest with a listener and an action
     * sequence. It then starts a ClickDispatcher from the application context. The listener, not
     * this method, reports the dispatch outcome to the callback.
     */
    public static void dispatchClick(final HashMap clickData, final ApiResultCallback callback) {
        try {
            String clickUrl = (String) clickData.get("clickUrl");
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "handleClick, clickUrl = " + clickUrl);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "handleClick, clickData = " + clickData);
            if (TextUtils.isEmpty(clickUrl)) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "handleClick, clickUrl is empty, click false");
                String errorMsg = "handleClick, clickUrl is empty, click false";
                ApiResult callbackParam = new ApiResult("", errorMsg);
                callback.onResult(callbackParam);
                return;
            }
            // prepareClick never puts creativeId, so clicks that come through it always use
            // "default".
            String creativeId = (String) clickData.get("creativeId");
            if (TextUtils.isEmpty(creativeId)) {
                creativeId = "default";
            }
            // 实际的点击执行
            ClickRequest clickRequest = new ClickRequest();
            clickRequest.creativeId = creativeId;
            clickRequest.clickData = clickData;

            // 设置请求状态监听器
            clickRequest.listener = new ClickResultListener(clickUrl, callback);

            // 解析点击处理链，缺失或为空时使用默认处理链
            if (clickData.containsKey("clickAction")) {
                String sequenceStr = (String) clickData.get("clickAction");
                List<UrlAction> sequence = UrlAction.parseSequence(sequenceStr);
                if (sequence.isEmpty()) {
                    sequence = UrlAction.defaultActions;
                }
                clickRequest.actions.clear();
                clickRequest.actions.addAll(sequence);
            } else {
                List<UrlAction> sequence = UrlAction.defaultActions;
                clickRequest.actions.clear();
                clickRequest.actions.addAll(sequence);
            }
            ClickDispatcher dispatcher = new ClickDispatcher(clickRequest);

            Context context = AppContextHolder.getInstance().getContext();
            dispatcher.dispatch(context, clickUrl);
        } catch (Exception e) {
            // Exceptions thrown while building or starting the dispatch are only logged here.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [ClickHandlerApiProvider] handle failed: ", e));
        }
    }

    /**
     * Adapts the success and failure reports of one dispatch into ApiResult values. url holds the
     * click URL the dispatch started from, which is reported alongside the action that finished
     * the chain.
     */
    static class ClickResultListener implements UrlActionListener {
        public final ApiResultCallback apiResultCallback;
        public final String url;

        public ClickResultListener(String clickUrl, ApiResultCallback apiResultCallback) {
            this.apiResultCallback = apiResultCallback;
            this.url = clickUrl;
        }

        @Override
        public final void onFailed(String dispatchedUrl, UrlAction urlAction) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "click url click failed, url = ".concat(String.valueOf(dispatchedUrl)) + "  lastFailedUrlAction = " + urlAction.name());
            // The callback is held strongly here, so this code does not check it for null; the
            // instance passed in always comes from the weak wrapper in execute.
            this.apiResultCallback.onResult(new ApiResult(this.url, "click failed, lastFailedUrlAction = " + urlAction.name()));
        }

        @Override
        public final void onSuccess(String dispatchedUrl, UrlAction urlAction) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "click url click success, url = ".concat(String.valueOf(dispatchedUrl)) + "  urlAction = " + urlAction.name());
            // The success result is the action name, the starting click URL, and then the URL the
            // dispatcher reported for that action.
            this.apiResultCallback.onResult(new ApiResult(urlAction.name(), this.url, dispatchedUrl));
        }
    }
}
