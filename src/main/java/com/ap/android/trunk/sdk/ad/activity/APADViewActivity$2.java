package com.ap.android.trunk.sdk.ad.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ap.android.trunk.sdk.ad.utils.ConfirmDialogHelper;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.WebResourceHelper;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.ap.android.trunk.sdk.others.thread.MainThreadPoster;
import com.safedk.android.utils.Logger;

final class APADViewActivity$2 extends WebViewClient {
    final APADViewActivity host;

    APADViewActivity$2(APADViewActivity activity) {
        host = activity;
    }

    @Override
    public final void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.cancelLoadingAnimation();
        try {
            host.loadingAnimation.reset();
            host.loadingIcon.startAnimation(host.loadingAnimation);
        }
        catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
        APADViewActivity.urlHistory.add(url);
    }

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        super.onPageFinished(webView, url);
        this.playFadeOut();
    }

    @Override
    public final void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
        this.playFadeOut();
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    @RequiresApi(api = 21)
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest) {
        return WebResourceHelper.intercept(webResourceRequest, host.referer);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        boolean handled = false;
        if (url != null && !url.equals("") && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Intent intent = new Intent();
            String fallbackUrl = "";
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    intent = restrictToBrowsable(Intent.parseUri(url, 1));
                    fallbackUrl = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && Build.VERSION.SDK_INT >= 22) {
                try {
                    intent = restrictToBrowsable(Intent.parseUri(url, 2));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                intent.setData(Uri.parse(url));
            }
            final PackageManager packageManager = host.getPackageManager();
            if (intent.resolveActivity(packageManager) != null) {
                boolean withDelayedAction = false;
                if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    withDelayedAction = true;
                }
                this.handleIntent(intent, withDelayedAction);
            }
            else if (!TextUtils.isEmpty(fallbackUrl)) {
                if (fallbackUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || fallbackUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return super.shouldOverrideUrlLoading(webView, fallbackUrl);
                }
                try {
                    final Intent fallbackIntent = restrictToBrowsable(Intent.parseUri(fallbackUrl, 0));
                    if (fallbackIntent.resolveActivity(packageManager) != null) {
                        this.handleIntent(fallbackIntent, true);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            handled = true;
        }
        return handled || super.shouldOverrideUrlLoading(webView, url);
    }

    private static Intent restrictToBrowsable(final Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    private void cancelLoadingAnimation() {
        try {
            final Animation animation = host.loadingIcon.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
        catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
    }

    private void playFadeOut() {
        this.cancelLoadingAnimation();
        try {
            host.fadeOutAnimation.reset();
            host.loadingIcon.startAnimation(host.fadeOutAnimation);
        }
        catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
    }

    private void playLoadingAnimation() {
        this.cancelLoadingAnimation();
        try {
            host.loadingAnimation.reset();
            host.loadingIcon.startAnimation(host.loadingAnimation);
        }
        catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
    }

    // Starts the intent directly, or asks for confirmation first when a confirm message is set.
    private void handleIntent(final Intent intent, final boolean withDelayedAction) {
        if (host.confirmMessage == null || host.confirmMessage == "" || host.confirmMessage.length() <= 0) {
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                safedkStartActivity(host, intent);
            }
            catch (Exception e) {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
                CoreUtils.handleExceptions(e);
            }
            if (withDelayedAction) {
                this.postDelayedAction();
            }
            return;
        }
        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (host.destroyed) {
            return;
        }
        try {
            ConfirmDialogHelper.show(host, host.confirmMessage, new APADViewActivity$2$1(this, intent, withDelayedAction), new APADViewActivity$2$2(this));
        }
        catch (Exception e) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
            CoreUtils.handleExceptions(e);
        }
    }

    final void postDelayedAction() {
        MainThreadPoster.postDelayed(new APADViewActivity$2$3(this), 1000L);
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
