/*
 * Posts the request parameters through MaticooRequest and builds an AppSettingResponse from the
 * reply. Because AppSettingResponse.fromJson catches its own exceptions, an unreadable reply
 * yields default settings rather than a ParseError.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.vallania.sdk.base.common.paramter.RequestParams;

/**
 * Fetches the app settings.
 */
public final class AppSettingRequest extends MaticooRequest<AppSettingResponse> {
    public AppSettingRequest(Context context, RequestParams params, Listener listener) {
        super(context, params, listener);
    }

    @Override
    protected AppSettingResponse parse(String body) throws Exception {
        return AppSettingResponse.fromJson(body);
    }
}
