/*
 * Receives the result of one ad unit setting request and reports it to
 * AdUnitSettingManager.onUnitFetchFinished. On error it passes null, so the manager re-stamps its
 * cached entry and clears the fetching flag.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.model.AdUnitSettingResponse;
import com.vallania.sdk.base.network.MaticooRequest;
import com.android.volley.VolleyError;

public final class AdUnitSettingListener implements MaticooRequest.Listener {
    public final AdUnitSettingManager manager;
    /**
     * Holds the composite cache key that the manager passes in, e.g. rewarded_video_1234, not the
     * bare unit id.
     */
    public final String unitId;
    public AdUnitSettingListener(AdUnitSettingManager manager, String unitId) {
        this.manager = manager;
        this.unitId = unitId;
    }

    @Override
    public void onSuccessResponse(Object response) {
        AdUnitSettingResponse adUnitSettingResponse = (AdUnitSettingResponse) response;
        // A null body is treated as a failed request.
        if (null == adUnitSettingResponse) {
            onErrorResponse(new VolleyError( "AdUnitSetting, AdUnitSettingResponse is null"));
            return;
        }
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP,
                unitId + " AdUnitSetting success : " + adUnitSettingResponse);
        manager.onUnitFetchFinished(unitId, adUnitSettingResponse);
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP,
                unitId + " AdUnitSetting error : " + e);
        manager.onUnitFetchFinished(unitId, null);
    }
}
