/*
 * Holds the request settings of an API ad and a listener that turns the request's outcome into
 * AdCallback calls. before becomes onAdRequest. An answer with at least one ad object becomes
 * onAdLoaded with an APIAD built from the first ad. No ad, failure or cancellation all become
 * onRequestFailed.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.Context;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.net.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

// The request of an API ad: what the slot asks for, and the answer turned into an APIAD.
public class APIADLoader {
    static final String KEY_ADS = "ads";

    public enum APIType {
        ADX, DSP, ALTERNATE
    }

    final Context context;
    public final String appId;
    public final String appKey;
    public final APIType apiType;
    public int adWidth;
    public int adHeight;
    public String adFormat;
    public String placementId;
    public boolean requestFlag;

    /**
     * Only the context, app id, key and type are fixed here; size, format, placement and flag are
     * set afterwards on the public fields.
     */
    public APIADLoader(Context context, String appId, String appKey, APIType apiType) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.apiType = apiType;
    }

    /**
     * Copies the type codes into a JSON array in order; an empty input gives an empty array.
     */
    public JSONArray toAssetArray(Integer[] assetTypes) {
        JSONArray array = new JSONArray();
        for (Integer type : assetTypes) {
            array.put(type);
        }
        return array;
    }

    // The answer holds the ads under "ads"; the first one is used.
    public static class LoadRequestListener implements RequestCallback {
        private final APIADLoader loader;
        private final AdCallback callback;

        public LoadRequestListener(APIADLoader loader, AdCallback callback) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void success(Map<String, Object> map) {
            // The map is wrapped as a JSONObject; a null map, a missing "ads" key or a value that
            // is not an array gives null.
            JSONArray ads = map == null ? null : new JSONObject(map).optJSONArray(KEY_ADS);
            // Only the first ad is used; an empty array, or a first element that is not an object,
            // gives null.
            JSONObject first = ads == null ? null : ads.optJSONObject(0);
            // An answer without an ad is reported like a failed request, so the caller handles
            // both the same way.
            if (first == null) {
                LogUtils.i(APIBaseAD.TAG, "no ad in the answer for " + loader.placementId);
                callback.onRequestFailed();
                return;
            }
            // The ad keeps the same callback, so its later events reach whoever made the request.
            callback.onAdLoaded(new APIAD(loader.placementId, first, callback));
        }

        @Override
        public void fail(int code, String message) {
            LogUtils.w(APIBaseAD.TAG, "request failed: " + code + " " + message);
            callback.onRequestFailed();
        }

        @Override
        public void before() {
            callback.onAdRequest(loader.placementId);
        }

        @Override
        public void after() {
        }

        @Override
        public void cancel() {
            // Cancellation is reported as a failed request; the callback has no separate cancel
            // hook.
            callback.onRequestFailed();
        }
    }
}
