/*
 * Posts the request parameters through the shared MaticooRequest machinery and turns the reply's
 * text into an AdUnitSettingResponse through that model's fromJson.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.setting.model.AdUnitSettingResponse;

/**
 * Fetches the settings of one ad unit.
 */
public final class AdUnitSettingRequest extends MaticooRequest<AdUnitSettingResponse> {
    public AdUnitSettingRequest(Context context, RequestParams params, Listener listener) {
        super(context, params, listener);
    }

    @Override
    protected AdUnitSettingResponse parse(String body) {
        return AdUnitSettingResponse.fromJson(body);
    }
}
