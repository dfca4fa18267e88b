/*
 * Both public methods lead to fetch. fetch checks the request, opens an HttpURLConnection, copies
 * the WebView's own headers, and then sets one named header. The body is wrapped with the MIME
 * type and charset from Content-Type.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 代 WebView 发出 GET 请求并带上给定的请求头：intercept 带 Referer，interceptUsingGivenPkg 带 X-Requested-With。
 * 值为空、不是 http(s) GET 或请求失败时返回 null，由 WebView 自己加载。
 */
public class WebResourceHelper {

    public static WebResourceResponse intercept(WebResourceRequest request, String referer) {
        return fetch(request, "Referer", referer);
    }

    public static WebResourceResponse interceptUsingGivenPkg(WebResourceRequest request, String pkg) {
        return fetch(request, "X-Requested-With", pkg);
    }

    private static WebResourceResponse fetch(WebResourceRequest request, String header, String value) {
        if (request == null || value == null || value.isEmpty() || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        String url = String.valueOf(request.getUrl());
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            Map<String, String> headers = request.getRequestHeaders();
            if (headers != null) {
                // The WebView's original headers are copied first, so the header set next replaces
                // any same-named one.
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            conn.setRequestProperty(header, value);
            // Reading the content type makes the connection. With no Content-Type, the defaults
            // are text/html and utf-8.
            String contentType = conn.getContentType();
            String mime = "text/html";
            String encoding = "utf-8";
            if (contentType != null) {
                // "text/html; charset=GBK" gives the MIME type "text/html" and the encoding "GBK",
                // the text after the 8-character prefix.
                String[] parts = contentType.split(";");
                mime = parts[0].trim();
                for (String part : parts) {
                    if (part.trim().toLowerCase().startsWith("charset=")) {
                        encoding = part.trim().substring(8);
                    }
                }
            }
            return new WebResourceResponse(mime, encoding, conn.getInputStream());
        } catch (Exception e) {
            LogUtils.w("WebResourceHelper", "intercept " + url + " failed", e);
            // Any failure returns null so the WebView loads the page itself.
            return null;
        }
    }
}
