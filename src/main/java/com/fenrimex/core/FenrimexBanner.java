package com.fenrimex.core;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import format.AdFormat;

import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.provider.AdProvider;
import com.fenrimex.utils.Logger;

/**
 * 橫幅廣告
 * 可以呼叫listener來取得廣告相關事件
 */
public class FenrimexBanner extends FenrimexAd {
    /**
     * Log tag; Logger.d and Log.d both print under this name.
     */
    private static final String TAG = FenrimexBanner.class.getSimpleName();
    private BannerListener listener;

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
     * @param container 廣告呈現的輪廓
     * @param params 廣告呈現的設定
     */
    public void display(@NonNull Activity activity, @NonNull ViewGroup container, ViewGroup.LayoutParams params) {
        // The cache check runs first because later steps read state that only exists after
        // FenrimexCore was built; getInstance throws ExceptionInInitializerError if build was
        // never called.
        if (FenrimexCore.getInstance().getFenrimexCache() == null) {
            if (listener != null) {
                listener.onFail(2004, "cache init error");
            }
            return;
        }

        // adRequest is filled by requestAd after a fetch; calling display before a fetch, or after
        // a fetch that found no rule, ends here with code 2005.
        if (adRequest == null) {
            if (listener != null) {
                listener.onFail(2005, String.format("cache rule not found: %s", AdFormat.BANNER.toString()));
            }
            return;
        }

        // The provider is looked up by the name stored in the rule; it is present only if
        // loadProviders managed to create it from the config.
        AdProvider provider = FenrimexCore.getInstance().getProvider().containsKey(adRequest.adProvider) ? FenrimexCore.getInstance().getProvider().get(adRequest.adProvider) : null;
        // A rule may name a provider whose class failed to load, so this is reported as a failure
        // instead of dereferencing null.
        if (provider == null) {
            if (listener != null) {
                listener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display banner provider: %s unit id: %s", adRequest.adProvider, adRequest.adUnitId);

        // The banner listener goes straight to the provider, so provider events reach whatever
        // listener is set at this moment; later setBannerListener calls do not redirect a banner
        // already shown.
        provider.displayBanner(adRequest.adUnitId, activity, container, params, listener);
    }

    /**
     * 顯示系統要求的廣告
     *
     * @param activity 上下文，一般為當前的Activity
     * @param listener 當準備廣告出現時會執行
     */
    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // A null url means requestAd uses its default rule source.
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
        // The format decides which cached rule list requestAd reads and which adRequest display
        // later uses.
        this.requestAd(AdFormat.BANNER, activity, url, listener);
    }

    /**
     * 取得橫幅廣告監聽
     *
     * @return 橫幅廣告的監聽
     */
    public BannerListener getBannerListener() {
        return listener;
    }

    /**
     * 建立橫幅廣告監聽
     *
     * @param listener 橫幅廣告監聽
     */
    public void setBannerListener(BannerListener listener) {
        // May be null; every failure path in display checks for null before calling it.
        this.listener = listener;
    }
}
