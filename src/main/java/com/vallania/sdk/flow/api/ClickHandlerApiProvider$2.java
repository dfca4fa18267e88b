package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.common.UrlAction;
import com.vallania.sdk.base.common.UrlActionListener;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;

/**
 * Bridges dispatcher outcomes to an ApiResult. The reported URL is always the original click URL,
 * and the URL passed in by the dispatcher appears only in the logs or in the success result.
 */
class ClickHandlerApiProvider$2 implements UrlActionListener {
    public final ApiResultCallback apiResultCallback;
    public final String url;

    public ClickHandlerApiProvider$2(String str, ApiResultCallback apiResultCallback) {
        this.apiResultCallback = apiResultCallback;
        this.url = str;
    }

    @Override
    public final void onFailed(String str, UrlAction urlAction) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "click url click failed, url = ".concat(String.valueOf(str)) + "  lastFailedUrlAction = " + urlAction.name());
        ApiResultCallback apiResultCallback = this.apiResultCallback;
        // The callback is held strongly here, so this code does not check it for null; the
        // instance passed in always comes from the weak wrapper in handle.
        apiResultCallback.onResult(new ApiResult(this.url, "click failed, lastFailedUrlAction = " + urlAction.name()));
    }

    @Override
    public final void onSuccess(String str, UrlAction urlAction) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "click url click success, url = ".concat(String.valueOf(str)) + "  urlAction = " + urlAction.name());
        ApiResultCallback apiResultCallback = this.apiResultCallback;
        // On success the result carries the name of the action that succeeded, the original URL,
        // and the URL the dispatcher finally reached.
        apiResultCallback.onResult(new ApiResult(urlAction.name(), this.url, str));
    }
}
