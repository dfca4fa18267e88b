package com.fenrimex.core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import format.AdFormat;

import com.fenrimex.core.listener.WebviewListener;

/**
 * 網頁廣告
 * 可以呼叫listener來取得廣告相關事件
 */
public class FenrimexWebview extends FenrimexAd {
    /**
     * Stored only; display has no body, so nothing in this class calls it.
     */
    private WebviewListener listener;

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
        // Fetching still resolves a WEBVIEW rule into adRequest even though display does nothing
        // with it.
        this.requestAd(AdFormat.WEBVIEW, activity, url, listener);
    }

    /**
     * 呈現廣告，目前不做任何處理
     * @param activity 上下文，一般為當前的Activity
     * @param container 廣告呈現的輪廓
     */
    public void display(@NonNull Activity activity, @NonNull ViewGroup container, ViewGroup.LayoutParams params) {
    }

    /**
     * 設定網頁廣告監聽
     * @param listener 網頁廣告監聽
     */
    public void setWebviewListener(WebviewListener listener) {
        this.listener = listener;
    }
}
