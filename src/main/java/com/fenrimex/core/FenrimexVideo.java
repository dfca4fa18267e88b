/*
 * Lets an app fetch a video ad rule and play it inside a given container. fetch hands the VIDEO
 * format to the inherited requestAd. display checks for a core cache, a non-null inherited
 * adRequest and a loaded provider, then calls displayVideo with the unit id, activity, container,
 * params and listener. This class reports failures with its own codes: 2002, 2001 and 4001, in
 * that order.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import format.AdFormat;

import com.fenrimex.core.listener.VideoListener;
import com.fenrimex.provider.AdProvider;
import com.fenrimex.utils.Logger;

/**
 * 視訊廣告
 * 可以呼叫listener來取得廣告相關事件
 */
public class FenrimexVideo extends FenrimexAd {
    private static final String TAG = FenrimexVideo.class.getSimpleName();
    /**
     * Can only be set, since there is no getter. It may stay null, in which case failures are
     * silent.
     */
    private VideoListener listener;

    /**
     * 顯示系統demo time
     */
    public void debug() {
        Log.d(TAG, "==================================");

        Log.d(TAG, "==================================");
    }

    /**
     * 將廣告顯示在畫面上
     *
     * @param activity 上下文，一般為當前的Activity
     * @param container 廣告所呈現的輪廓
     * @param params 廣告輪廓的屬性設定
     */
    public void display(@NonNull Activity activity, @NonNull ViewGroup container, ViewGroup.LayoutParams params) {
        // getInstance throws if FenrimexCore was never built; a null cache is reported with code
        // 2002 here.
        if (FenrimexCore.getInstance().getFenrimexCache() == null) {
            if (listener != null) {
                listener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        // Here a null inherited adRequest is reported as 2001, not 2005.
        if (adRequest == null) {
            if (listener != null) {
                listener.onFail(2001, String.format("cache rule not found: %s", AdFormat.VIDEO.toString()));
            }
            return;
        }

        // A provider name with no loaded module in FenrimexCore's map gives code 4001.
        AdProvider provider = FenrimexCore.getInstance().getProvider().containsKey(adRequest.adProvider) ? FenrimexCore.getInstance().getProvider().get(adRequest.adProvider) : null;
        if (provider == null) {
            if (listener != null) {
                listener.onFail(4001, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display video provider: %s unit id: %s", adRequest.adProvider, adRequest.adUnitId);
        // params may be null and is passed through unchanged.
        provider.displayVideo(adRequest.adUnitId, activity, container, params, listener);
    }

    /**
     * 顯示系統要求的廣告
     *
     * @param activity 上下文，一般為當前的Activity
     * @param listener 當準備廣告出現時會執行
     */
    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // Delegates to the overload below with url set to null.
        this.fetch(activity, null, listener);
    }

    /**
     * 顯示系統要求的廣告
     *
     * @param activity 上下文，一般為當前的Activity
     * @param url 自訂規則接口
     * @param listener 當準備廣告出現時會執行
     */
    @Override
    public void fetch(@NonNull Activity activity, String url, @NonNull FenrimexAdFetchListener listener) {
        this.requestAd(AdFormat.VIDEO, activity, url, listener);
    }

    /**
     * 建立影視廣告的監聽
     * @param listener 影視廣告的回應
     */
    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }
}
