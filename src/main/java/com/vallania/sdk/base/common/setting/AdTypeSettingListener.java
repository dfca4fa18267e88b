/*
 * Receives the network result of one ad type setting request and hands it to the manager that
 * started it. Both the success path and the error path end in onFetchFinished, which clears the
 * manager's fetching flag for this format. An error passes null, so the manager keeps its cached
 * entry and re-stamps it.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.model.AdTypeSettingResponse;
import com.vallania.sdk.base.network.MaticooRequest;
import com.android.volley.VolleyError;

public final class AdTypeSettingListener implements MaticooRequest.Listener {
    public final AdFormat adFormat;
    public final AdTypeSettingManager settingManager;
    public AdTypeSettingListener(AdTypeSettingManager settingManager, AdFormat adFormat) {
        this.settingManager = settingManager;
        this.adFormat = adFormat;
    }

    @Override
    public void onSuccessResponse(Object response) {
        AdTypeSettingResponse adTypeSettingResponse = (AdTypeSettingResponse) response;
        // A null body is routed through onErrorResponse so it is handled the same way as a failed
        // request.
        if (null == adTypeSettingResponse) {
            onErrorResponse(new VolleyError( "AdTypeSettingResponse is null"));
            return;
        }
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP,
                adFormat + " success : " + adTypeSettingResponse);
        settingManager.onFetchFinished(adFormat, adTypeSettingResponse);
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP,
                adFormat + " error : " + e + " threadName = " + Thread.currentThread().getName());
        settingManager.onFetchFinished(adFormat, null);
    }
}
