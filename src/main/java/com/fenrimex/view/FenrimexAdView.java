/*
 * Fetches an ad page's HTML on a worker thread, then on the main thread puts it into this web view
 * and reports to the listener. Each loadUrl call takes a number from the loads counter. show runs
 * only for the newest number and only while the view is not destroyed, so late answers from
 * superseded loads, or answers after destroy, are dropped. Links in the shown page are handed to
 * an outside app through the WebViewClient set up in init.
 */
package com.fenrimex.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * A web view that shows a Fenrimex ad page. {@link #loadUrl(String)} fetches the page off the main
 * thread, shows it and tells the status listener: onSuccess once the page is in the view, onFail for
 * an empty address or page or a page that cannot be loaded, onClick when a link of the page is
 * followed (it opens in the browser).
 */
public class FenrimexAdView extends WebView {

    private static final int TIMEOUT_MS = 10_000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FenrimexAdViewStatusListener statusListener;
    /** The current load: the answer of an earlier one is dropped. */
    private int loads;
    private boolean destroyed;

    public FenrimexAdView(Context context) {
        super(context);
        init();
    }

    public FenrimexAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FenrimexAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (statusListener != null) {
                    statusListener.onClick();
                }
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ignored) {
                }
                // Returning true keeps the view on the ad page; onClick fires even when no app can
                // open the link.
                return true;
            }
        });
    }

    public void setFenrimexAdViewStatusListener(FenrimexAdViewStatusListener listener) {
        this.statusListener = listener;
    }

    /** Loads the ad page at the address (http, https or file); the listener hears how it went. */
    @Override
    public void loadUrl(final String url) {
        // Example: load 1 is slow and load 2 answers first. When load 1's page arrives, loads is
        // 2, so show drops it.
        final int load = ++loads;
        if (TextUtils.isEmpty(url)) {
            // This is posted rather than run at once, so even an empty address is reported
            // asynchronously; show sees null HTML and calls onFail.
            MAIN.post(() -> show(load, url, null));
            return;
        }
        new Thread(() -> {
            String page;
            try {
                page = fetch(url);
            } catch (IOException | RuntimeException e) {
                // Any failure, including a malformed address, becomes a null page, which show
                // reports as onFail.
                page = null;
            }
            final String html = page;
            MAIN.post(() -> show(load, url, html));
        }, "FenrimexAdView").start();
    }

    private void show(int load, String url, String html) {
        // With no listener, nothing is loaded at all, not merely left unreported.
        if (destroyed || load != loads || statusListener == null) {
            return;
        }
        if (html == null || html.trim().isEmpty()) {
            statusListener.onFail();
            return;
        }
        // The page address serves as both the base URL and the history URL, so relative links and
        // resources resolve against it.
        loadDataWithBaseURL(url, html, "text/html", "UTF-8", url);
        statusListener.onSuccess();
    }

    private static String fetch(String address) throws IOException {
        URLConnection connection = new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        // an HTTP error status throws here
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The page is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        }
    }

    @Override
    public void destroy() {
        // This is set first so that posts still queued from a fetch find the view destroyed and
        // return.
        destroyed = true;
        statusListener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        super.destroy();
    }
}
