/*
 * Lets an app fetch a rewarded video ad rule and show it through the chosen provider. fetch passes
 * the VIDEO_REWARD format to the inherited requestAd. display checks the core cache, the inherited
 * adRequest and the provider map, then calls displayVideoReward with the unit id, activity and
 * listener. Failures go to the RewardListener when one is set.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import format.AdFormat;

import listener.RewardListener;

import com.fenrimex.provider.AdProvider;
import com.fenrimex.utils.Logger;

/**
 * 視訊獎勵廣告
 * 可以呼叫listener來取得廣告相關事件
 */
public class FenrimexVideoReward extends FenrimexAd {
    private static final String TAG = FenrimexVideoReward.class.getSimpleName();
    /**
     * Unlike the other ad classes, this takes a RewardListener. It may be null, which silences
     * failures.
     */
    private RewardListener listener;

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
     */
    public void display(@NonNull Activity activity) {
        // getInstance throws if FenrimexCore was never built; a null cache is reported with code
        // 2002.
        if (FenrimexCore.getInstance().getFenrimexCache() == null) {
            if (listener != null) {
                listener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        // A null inherited adRequest gives 2001, as in the video class.
        if (adRequest == null) {
            if (listener != null) {
                listener.onFail(2001, String.format("cache rule not found: %s", AdFormat.VIDEO_REWARD.toString()));
            }
            return;
        }

        AdProvider provider = FenrimexCore.getInstance().getProvider().containsKey(adRequest.adProvider) ? FenrimexCore.getInstance().getProvider().get(adRequest.adProvider) : null;
        // A missing module reuses code 2002 and the same message as a null cache, so the listener
        // cannot tell these two cases apart.
        if (provider == null) {
            if (listener != null) {
                listener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display video reward provider: %s unit id: %s", adRequest.adProvider, adRequest.adUnitId);
        // Only the activity is passed; no container is involved.
        provider.displayVideoReward(adRequest.adUnitId, activity, listener);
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
        this.requestAd(AdFormat.VIDEO_REWARD, activity, url, listener);
    }

    /**
     * 設定視訊獎勵廣告監聽
     * @param listener 視訊獎勵廣告監聽
     */
    public void setVideoRewardListener(RewardListener listener) {
        this.listener = listener;
    }
}
