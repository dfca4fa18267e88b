/*
 * Lets an app fetch a native ad rule and render it into a container. fetch passes the NATIVE
 * format to the inherited requestAd. display checks the core cache, the inherited adRequest and
 * the provider that request names, then calls displayNativeView with the unit id, activity,
 * container, layout params and listener. A failed check reports 2004, 2005 or 2002 when a listener
 * is set, then returns.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import format.AdFormat;

import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.provider.AdProvider;
import com.fenrimex.utils.Logger;

/**
 * 資料流廣告
 * 可以呼叫listener來取得廣告相關事件
 */
public class FenrimexNative extends FenrimexAd {
    private static final String TAG = FenrimexNative.class.getSimpleName();
    /**
     * May be null, in which case failed checks return without any callback.
     */
    private NativeListener listener;

    /**
     * 將廣告顯示在畫面上
     *
     * @param activity 上下文，一般為當前的Activity
     * @throws ExceptionInInitializerError 若無法初始化Sitemaji則產生的錯誤
     */
    public void display(@NonNull Activity activity, @NonNull ViewGroup container, ViewGroup.LayoutParams params) {
        // getInstance throws if FenrimexCore was never built, before this null check is reached.
        if (FenrimexCore.getInstance().getFenrimexCache() == null) {
            if (listener != null) {
                listener.onFail(2004, "cache init error");
            }
            return;
        }

        // A null inherited adRequest stops display with 2005 before any provider lookup.
        if (adRequest == null) {
            if (listener != null) {
                listener.onFail(2005, String.format("cache rule not found: %s", AdFormat.INTERSTITIAL.toString()));
            }
            return;
        }

        // Both the lookup and the 2002 path depend on FenrimexCore having loaded a module under
        // adRequest.adProvider.
        AdProvider provider = FenrimexCore.getInstance().getProvider().containsKey(adRequest.adProvider) ? FenrimexCore.getInstance().getProvider().get(adRequest.adProvider) : null;
        if (provider == null) {
            if (listener != null) {
                listener.onFail(2002, "Not call FenrimexCore init");
            }
            return;
        }

        Logger.d(TAG, "Display interstitial provider: %s unit id: %s", adRequest.adProvider, adRequest.adUnitId);

        // params is passed on unchanged and may be null; activity and container are marked
        // non-null.
        provider.displayNativeView(adRequest.adUnitId, activity, container, params, listener);
    }

    /**
     * 顯示系統要求的廣告
     *
     * @param activity 上下文，一般為當前的Activity
     * @param listener 當準備廣告出現時會執行
     */
    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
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
        this.requestAd(AdFormat.NATIVE, activity, url, listener);
    }

    /**
     * 取得資料流廣告監聽
     * @return 資料流廣告監聽
     */
    public NativeListener getNativeListener() {
        return listener;
    }

    /**
     * 設定資料流廣告監聽物件
     * @param listener 資料流廣告
     */
    public void setNativeListener(NativeListener listener) {
        this.listener = listener;
    }
}
