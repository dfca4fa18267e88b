package com.ap.android.trunk.sdk.tick.bridge;

import android.os.Build.VERSION_CODES;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import com.ap.android.trunk.sdk.core.utils.WebResourceHelper;

@Keep
public class WebviewRequestIntercepter {
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static final WebResourceResponse intercept(WebResourceRequest request, String jsApiPrefix) {
        return WebResourceHelper.intercept(request, jsApiPrefix);
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static final WebResourceResponse interceptUsingGivenPkg(WebResourceRequest request, String jsApiPrefix) {
        return WebResourceHelper.interceptUsingGivenPkg(request, jsApiPrefix);
    }
}
