/*
 * Prepares ad content for display. handleAdUrl appends the screen size in dp as w and h query
 * parameters. loadWebView renders a base64-encoded HTML template from an ad response into a
 * WebView and reports the outcome as a WebViewLoadResult.
 */
package com.vallania.sdk.base.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.vallania.sdk.base.common.webview.TemplateValidator;
import com.vallania.sdk.base.common.webview.WebViewLoadResult;
import com.vallania.sdk.base.network.AdResponse;

public class SdkUtil {
    private static final String PARAMS_WIDTH = "&w=";
    private static final String PARAMS_HEIGHT = "&h=";

    /**
     * 处理Ad Url，添加 width，height
     */
    public static String handleAdUrl(Context context, String url, int orientation) {
        // An empty URL, or one that already carries a w or h parameter, is returned unchanged, so
        // sizes are never appended twice.
        if (TextUtils.isEmpty(url)) return url;

        // 判断是否已存在
        if (url.contains(PARAMS_WIDTH) || url.contains(PARAMS_HEIGHT)) return url;

        // 密度
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0f) density = 1.0f;

        // 实际的宽度，高度
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        // 转化成 dp
        width = (int) (width / density);
        height = (int) (height / density);

        // 屏幕旋转判断
        boolean isOrientationChanged = orientation == Configuration.ORIENTATION_PORTRAIT && width > height;
        // Dimensions are swapped when they disagree with the requested orientation. For example,
        // 1080x2340 px at density 2.75 gives 392x850 dp, and with ORIENTATION_LANDSCAPE this
        // becomes 850x392.
        isOrientationChanged = isOrientationChanged || orientation == Configuration.ORIENTATION_LANDSCAPE && width < height;
        if (isOrientationChanged) {
            int swap = width;
            width = height;
            height = swap;
        }

        // 连接
        if (!url.contains("?")) url = url.concat("?random=1");

        // A URL with no question mark first gets ?random=1 so that the appended pairs join a query
        // string. The portrait case above ends in &w=392&h=850.
        return url + PARAMS_WIDTH + width + PARAMS_HEIGHT + height;
    }

    public static WebViewLoadResult loadWebView(WebView webView, String tag, AdResponse adResponse) {
        // Only a template that passes TemplateValidator is decoded and loaded as UTF-8 HTML with
        // an about:blank base URL. A failing template returns BASE64_ERROR, any thrown error
        // returns TRY_CATCH, and a null response returns DATA_IS_NULL.
        if (adResponse != null) {
            try {
                String s = adResponse.getTemplateUrl();
                if (TemplateValidator.isValidTemplate(s)) {
                    webView.loadDataWithBaseURL("about:blank", new String(Base64.decode(s, Base64.DEFAULT)), "text/html", "utf-8", null);
                    return WebViewLoadResult.NORMAL;
                }
                return WebViewLoadResult.BASE64_ERROR;
            } catch (Throwable throwable) {
                return WebViewLoadResult.TRY_CATCH;
            }
        } else {
            return WebViewLoadResult.DATA_IS_NULL;
        }
    }
}
