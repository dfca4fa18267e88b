/*
 * Shows one web page in a WebView under a title bar, where the back arrow and the system back key
 * first step back through the page's history and only then close the screen. onCreate reads the
 * extras, picks the address, sets up two clients and then loads the page. The WebViewClient keeps
 * http and https links in the view. The WebChromeClient fills the title from the page when no
 * title was passed in.
 */
package com.ng.mangazone.activity.read;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.databinding.ActivityWebBinding;
import com.ng.mangazone.utils.StringUtils;

/**
 * The in-app web page. Extras: webUrl (the page), webTitle (the title until the page gives its
 * own), webType (2 a page of the web, 4 the user agreement: without webUrl, the terms at the global
 * config's disclaimer address). Links stay in the page; links of other schemes go to the app that
 * handles them.
 */
public class MHRWebActivity extends BaseActivity {

    private ActivityWebBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final String title = StringUtils.nullToEmpty(getIntent().getStringExtra("webTitle"));
        String url = StringUtils.nullToEmpty(getIntent().getStringExtra("webUrl"));
        // The disclaimer address is used only when no webUrl came, webType is 4, and both the
        // global config and its opinion config are present. Otherwise an empty address leaves the
        // view blank, because nothing is loaded below.
        if (url.isEmpty() && getIntent().getIntExtra("webType", 0) == 4 && MyApplication.mGlobalConfigBean != null
                && MyApplication.mGlobalConfigBean.getOpinionConfig() != null) {
            url = StringUtils.nullToEmpty(MyApplication.mGlobalConfigBean.getOpinionConfig().getDisclaimer());
        }
        binding.rlTitle.tvTitle.setText(title);
        binding.rlTitle.ivLeft.setOnClickListener(v -> onBackPressed());
        binding.svHttpDetection.setVisibility(View.GONE);
        WebView web = binding.wvReadweb;
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning false lets the WebView load http and https links itself. Any other
                // scheme goes to the system, and true is returned whether or not an app takes it,
                // so the view never tries to load that link.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    // No app takes this link: the page stays as it is.
                }
                return true;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's own title replaces the bar's text only when no webTitle extra was
                // given, so a passed title always wins.
                if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(pageTitle)) {
                    binding.rlTitle.tvTitle.setText(pageTitle);
                }
            }
        });
        if (!StringUtils.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The title bar's arrow also calls this method, so both ways back walk the page history
        // before the screen closes.
        if (binding.wvReadweb.canGoBack()) {
            binding.wvReadweb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.wvReadweb.destroy();
        super.onDestroy();
    }
}
