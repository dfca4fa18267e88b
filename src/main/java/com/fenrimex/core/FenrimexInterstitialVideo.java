/*
 * Lets an app fetch and show one interstitial video ad. It runs the same checks as the
 * interstitial class but uses the INTERSTITIAL_VIDEO format. fetch hands that format to the
 * inherited requestAd. display needs a core cache, a non-null inherited adRequest and a loaded
 * provider for adRequest.adProvider, checked in that order; if all pass, it calls
 * displayInterstitialVideo with the unit id and listener. A failed check reports 2004, 2005 or
 * 2002 to the listener when one is set, then returns. debug lists the cached interstitial video
 * rules and the rule file's modification time.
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
 * 視訊插頁廣告
 * 可以呼叫listener來取得廣告相關事件
 */
public class FenrimexInterstitialVideo extends FenrimexAd {
    /**
     * Logs from this class appear under the FenrimexVideo tag.
     */
    private static final String TAG = FenrimexVideo.class.getSimpleName();
    /**
     * Uses the same InterstitialListener type as the interstitial class, and it may be null.
     */
    private InterstitialListener listener;


    /**
     * 顯示系統demo time
     */
    public void debug() {
        Log.d(TAG, "==================================");

        List<AdRequest> list = FenrimexCore.getInstance().getFenrimexCache().getAdRequests(AdFormat.INTERSTITIAL_VIDEO);

        // A null rule list is logged as 0 and is not iterated.
        Log.d(TAG, "Rule cache count: " + (list == null ? 0 : list.size()));

        if (list != null) {
            for (AdRequest data : list) {
                String msg = String.format("[%s] unit id: %s weight: %s", data.adProvider, data.adUnitId, data.adWeight);
                Log.d(TAG, msg);
            }
        }

        long lastModifyTimestamp = FenrimexCore.getInstance().getFenrimexCache().getRuleLastModified(AdFormat.INTERSTITIAL_VIDEO);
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

        if (adRequest == null) {
            if (listener != null) {
                listener.onFail(2005, String.format("cache rule not found: %s", AdFormat.INTERSTITIAL_VIDEO.toString()));
            }
            return;
        }

        // The provider must be in FenrimexCore's map under adRequest.adProvider. If it is missing,
        // because its reflective load failed, its load has not been posted yet or destroy ran, the
        // result is 2002.
        AdProvider provider = FenrimexCore.getInstance().getProvider().containsKey(adRequest.adProvider) ? FenrimexCore.getInstance().getProvider().get(adRequest.adProvider) : null;
        if (provider == null) {
            if (listener != null) {
                listener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display interstitial video provider: %s unit id: %s", adRequest.adProvider, adRequest.adUnitId);

        // The listener is handed over together with the unit id; any later ad events depend on the
        // provider.
        provider.displayInterstitialVideo(adRequest.adUnitId, activity, listener);
    }

    /**
     * 顯示系統要求的廣告
     *
     * @param activity 上下文，一般為當前的Activity
     * @param listener 當準備廣告出現時會執行
     */
    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // Same as the three-argument fetch with url set to null.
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
        this.requestAd(AdFormat.INTERSTITIAL_VIDEO, activity, url, listener);
    }

    /**
     * 取得視訊插頁廣告監聽
     * @return 視訊插頁廣告監聽
     */
    public InterstitialListener getInterstitialListener() {
        return listener;
    }

    /**
     * 設定視訊插頁廣告監聽
     * @param listener 視訊插頁廣告監聽
     */
    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
