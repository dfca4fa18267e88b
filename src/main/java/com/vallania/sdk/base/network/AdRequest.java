/*
 * Builds one ad request and reports its outcome: the constructor puts the app key in the query and
 * placement, ad type, bid token and extras in the body, then wraps them in a MaticooRequest whose
 * parse and timeout are overridden here. execute puts that request on the campaign queue. The
 * listener is read when the response arrives, so it may be set after construction as long as that
 * is before the reply.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.android.volley.VolleyError;
import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.metadata.MetadataHolder;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.volley.TimeoutConfig;

import org.json.JSONObject;

import java.util.Map;

/**
 * Asks the server for one ad of a unit. The reply is {"code": 0, "msg": "", "ad": {...}}; a code
 * other than 0 fails the request with an SDKNetworkError carrying it.
 */
public final class AdRequest {
    public final Context context;
    public final MaticooRequest<AdResponse> httpRequest;
    public AdRequestListener listener;

    public AdRequest(AdFormat adFormat, String placementId, Context context, String bidToken, Map<String, Object> extras) {
        this.context = context;
        RequestParams params = new RequestParams(CommonConstants.getAdRequest());
        params.addQuery("k", MetadataHolder.instance.appInfo.appKey);
        params.addBody("pid", placementId);
        // A null format sends ad_type -1.
        params.addBody("ad_type", adFormat == null ? -1 : adFormat.adType);
        params.addBody("bid_token", bidToken);
        if (extras != null) {
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                // Extras are added after the fixed fields, so an extra named pid replaces
                // placementId in the body.
                params.addBody(e.getKey(), e.getValue());
            }
        }
        // Captured now because parse runs later; it becomes the response's load session id as a
        // String, or null without extras.
        final Object sessionId = extras == null ? null : extras.get("sdk_request_id");
        httpRequest = new MaticooRequest<AdResponse>(context, params, new MaticooRequest.Listener() {
            @Override
            public void onSuccessResponse(Object response) {
                if (listener != null) {
                    listener.onSuccess((AdResponse) response);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        }) {
            @Override
            protected TimeoutConfig getTimeout() {
                // Any exception while reading the configured timeout, such as a missing settings
                // object, falls back to the default timeout.
                try {
                    return AppSettingHolder.instance.settings.config.timeouts.adApi;
                } catch (Exception e) {
                    return super.getTimeout();
                }
            }

            @Override
            protected AdResponse parse(String body) throws Exception {
                JSONObject json = new JSONObject(body);
                int code = json.optInt("code", 0);
                JSONObject ad = json.optJSONObject("ad");
                // A reply without an ad object fails too, with its code; {"code":3,"msg":"x"}
                // becomes SDKNetworkError(3, "x").
                if (code != 0 || ad == null) {
                    throw new SDKNetworkError(code, json.optString("msg"));
                }
                AdResponse response = AdResponse.fromJson(ad);
                response.setLoadSessionId(sessionId == null ? null : String.valueOf(sessionId));
                return response;
            }
        };
    }

    public void execute() {
        Networking.getCampaginRequestQueue(context).add(httpRequest);
    }
}
