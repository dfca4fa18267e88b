/*
 * Posts the request parameters through the shared MaticooRequest machinery and turns the reply's
 * text into an AdTypeSettingResponse through that model's fromJson.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.setting.model.AdTypeSettingResponse;

/**
 * Fetches the settings of one ad type.
 */
public final class AdTypeSettingRequest extends MaticooRequest<AdTypeSettingResponse> {
    public AdTypeSettingRequest(Context context, RequestParams params, Listener listener) {
        super(context, params, listener);
    }

    @Override
    protected AdTypeSettingResponse parse(String body) {
        return AdTypeSettingResponse.fromJson(body);
    }
}
