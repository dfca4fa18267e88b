/*
 * Lets an app fetch and show one interstitial ad. fetch passes the INTERSTITIAL format to the
 * inherited requestAd. display then checks the core cache, the inherited adRequest and the
 * provider that request names, and hands the unit id and listener to that provider's
 * displayInterstitial. Each failed check, in the order 2004, 2005, 2002, calls the listener's
 * onFail and returns; with no listener set, the failure is silent. debug logs the cached
 * interstitial rules and the rule file's modification time.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import format.AdFormat;

import model.AdRequest;

import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.provider.AdProvider;
import com.fenrimex.utils.Logger;

import util.TimeUtils;

import java.util.List;

/**
 * 插頁廣告
 * 可以呼叫listener來取得廣告相關事件
 */
public class FenrimexInterstitial extends FenrimexAd {
    /**
     * Logs from this class appear under the FenrimexVideo tag.
     */
    private static final String TAG = FenrimexVideo.class.getSimpleName();
    /**
     * May stay null. display checks it before each onFail and passes it to the provider whether it
     * is null or not.
     */
    private InterstitialListener listener;

    /**
     * 顯示系統demo time
     */
    public void debug() {
        Log.d(TAG, "==================================");

        List<AdRequest> list = FenrimexCore.getInstance().getFenrimexCache().getAdRequests(AdFormat.INTERSTITIAL);

        // getAdRequests may return null; that is logged as a count of 0 and the loop is skipped.
        Log.d(TAG, "Rule cache count: " + (list == null ? 0 : list.size()));

        if (list != null) {
            for (AdRequest data : list) {
                String msg = String.format("[%s] unit id: %s weight: %s", data.adProvider, data.adUnitId, data.adWeight);
                Log.d(TAG, msg);
            }
        }

        long lastModifyTimestamp = FenrimexCore.getInstance().getFenrimexCache().getRuleLastModified(AdFormat.INTERSTITIAL);
        Log.d(TAG, "[rule] file last modify time: " + TimeUtils.formatTime(lastModifyTimestamp));

        Log.d(TAG, "==================================");
    }

    /**
     * 將廣告顯示在畫面上
     *
     * @param activity 上下文，一般為當前的Activity
     * @throws ExceptionInInitializerError 若無法初始化Sitemaji則產生的錯誤
     */
    public void display(@NonNull Activity activity) {
        // getInstance throws if FenrimexCore was never built, before this null check is reached.
        if (FenrimexCore.getInstance().getFenrimexCache() == null) {
            if (listener != null) {
                listener.onFail(2004, "cache init error");
            }
            return;
        }

        // adRequest is inherited from FenrimexAd; while it is null, no provider can be chosen.
        if (adRequest == null) {
            if (listener != null) {
                listener.onFail(2005, String.format("cache rule not found: %s", AdFormat.INTERSTITIAL.toString()));
            }
            return;
        }

        // This also fails when FenrimexCore could not load the provider's module, when its posted
        // load has not run yet, or after destroy has cleared the map.
        AdProvider provider = FenrimexCore.getInstance().getProvider().containsKey(adRequest.adProvider) ? FenrimexCore.getInstance().getProvider().get(adRequest.adProvider) : null;
        if (provider == null) {
            if (listener != null) {
                listener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display interstitial provider: %s unit id: %s", adRequest.adProvider, adRequest.adUnitId);

        provider.displayInterstitial(adRequest.adUnitId, activity, listener);
    }

    /**
     * 顯示系統要求的廣告
     *
     * @param activity 上下文，一般為當前的Activity
     * @param listener 當準備廣告出現時會執行
     */
    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // Delegates to the three-argument fetch with a null url.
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
        this.requestAd(AdFormat.INTERSTITIAL, activity, url, listener);
    }

    /**
     * 取得插頁廣告監聽
     * @return 插頁廣告監聽
     */
    public InterstitialListener getInterstitialListener() {
        return listener;
    }

    /**
     * 設定插頁廣告監聽
     * @param listener 插頁廣告監聽
     */
    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
