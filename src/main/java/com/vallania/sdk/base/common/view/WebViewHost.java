package com.vallania.sdk.base.common.view;

import android.app.Activity;
import android.webkit.WebView;

public interface WebViewHost {
    /**
     * attach and detach take the hosting activity.
     */
    void attach(Activity activity);
    void detach(Activity activity);

    /**
     * Returns the wrapping {@link WebView}
     * @return the wrapping {@link WebView}
     */
    WebView getWebView();

    /**
     * onShow and onHide signal when the host becomes visible or hidden.
     */
    void onShow();

    void onHide();
}
