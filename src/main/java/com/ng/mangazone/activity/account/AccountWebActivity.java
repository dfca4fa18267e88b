/*
 * Opens the account section's web pages in an in-app web view with a title and a progress bar.
 * Each static entry point reads its address from MyApplication's global config through
 * opinionConfig, which gives null when the config or its opinion section is missing, and passes it
 * to open. open refuses empty addresses with a toast; otherwise it starts this activity with the
 * address and title as extras. onCreate then loads the address, and back walks the web history
 * before closing.
 */
package com.ng.mangazone.activity.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.account.AccountGlobalConfigBean;
import com.ng.mangazone.databinding.ActivityAccountWebBinding;
import com.ng.mangazone.utils.ToastUtils;

/**
 * The account tab's web pages (reading tips, feedback, about us, disclaimer, privacy policy), at
 * the addresses the global config's opinion config gives; a "mailto:" feedback address opens the
 * mail app instead.
 */
public class AccountWebActivity extends BaseTitleActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private ActivityAccountWebBinding binding;

    public static void readTips(Context context) {
        AccountGlobalConfigBean.OpinionConfig config = opinionConfig();
        open(context, config == null ? null : config.getReadTips(), context.getString(R.string.reading_tips));
    }

    public static void emailSupport(Context context) {
        AccountGlobalConfigBean.OpinionConfig config = opinionConfig();
        emailSupport(context, config == null ? null : config.getFeedBack());
    }

    /** The feedback page at url; a "mailto:" address opens a mail to it. */
    public static void emailSupport(Context context, String url) {
        // A null url skips this branch and reaches open, which shows the unavailable toast.
        if (url != null && url.startsWith("mailto:")) {
            // ACTION_SENDTO with a mailto URI lets only mail apps answer; if none is installed,
            // the toast is shown instead of a crash.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                ToastUtils.show(context.getString(R.string.account_page_unavailable));
            }
            return;
        }
        open(context, url, context.getString(R.string.feedback));
    }

    public static void aboutUs(Context context) {
        AccountGlobalConfigBean.OpinionConfig config = opinionConfig();
        open(context, config == null ? null : config.getAboutUs(), context.getString(R.string.about_us));
    }

    public static void disclaimer(Context context) {
        AccountGlobalConfigBean.OpinionConfig config = opinionConfig();
        open(context, config == null ? null : config.getDisclaimer(), context.getString(R.string.disclaimer));
    }

    public static void privacyPolicy(Context context) {
        AccountGlobalConfigBean.OpinionConfig config = opinionConfig();
        open(context, config == null ? null : config.getPrivacyPolicy(), context.getString(R.string.account_privacy_policy));
    }

    private static AccountGlobalConfigBean.OpinionConfig opinionConfig() {
        AccountGlobalConfigBean bean = MyApplication.mGlobalConfigBean;
        return bean == null ? null : bean.getOpinionConfig();
    }

    /** Opens url in this screen; an empty one tells the user the page is not available. */
    private static void open(Context context, String url, String title) {
        // TextUtils.isEmpty treats null and empty alike, so a missing config entry and a blank one
        // both show the toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context.getString(R.string.account_page_unavailable));
            return;
        }
        Intent intent = new Intent(context, AccountWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // NEW_TASK is needed because the context may not be an activity, for example the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title is the caller's string resource text, so it follows the app language.
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        showBackwardView(true);
        WebView webView = binding.webView;
        // JavaScript is enabled so the configured pages can run their scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // the browser, which also gives onBackPressed a history to walk.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides at 100 and reappears when a new page starts loading with lower
                // progress.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
