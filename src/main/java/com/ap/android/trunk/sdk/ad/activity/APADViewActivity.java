package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.ad.APAdUIHelper;
import com.ap.android.trunk.sdk.ad.AdDataParser;
import com.ap.android.trunk.sdk.ad.api.AdCallback;
import com.ap.android.trunk.sdk.ad.utils.AdDataManager;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.WebLoadHelper;
import com.ap.android.trunk.sdk.core.utils.WebViewHelper;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.ap.android.trunk.sdk.others.thread.MainThreadPoster;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class APADViewActivity extends Activity {

    static AdCallback adCallback;
    static List<String> urlHistory = new ArrayList<>();
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraAdData = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraReferer = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraConfirmMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pendingKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static Bitmap cachedBitmap;
    boolean destroyed;
    String url;
    String referer;
    String confirmMessage = "";
    private String pendingTitle;
    private String title;
    String adData;
    private WebView webView;
    ProgressBar progressBar;
    private TextView titleView;
    ImageView closeButton;
    ImageView loadingIcon;
    boolean downloadConfirmed = false;

    AnimationSet loadingAnimation;
    Animation fadeOutAnimation;

    // Marks that the user confirmed a download.
    static boolean access$14100(APADViewActivity activity) {
        activity.downloadConfirmed = true;
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (adCallback != null) {
                adCallback.onClose(this.url, urlHistory);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle bundle) {
        CoreUtils.setFullScreenUseStatus(this);
        super.onCreate(bundle);
        this.setContentView(IdentifierGetter.getLayoutIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        final Intent intent = this.getIntent();
        this.url = intent.getStringExtra(APADViewActivity.extraUrl);
        this.title = intent.getStringExtra(APADViewActivity.extraTitle);
        this.confirmMessage = intent.getStringExtra(APADViewActivity.extraConfirmMessage);
        this.adData = intent.getStringExtra(APADViewActivity.extraAdData);
        this.referer = intent.getStringExtra(APADViewActivity.extraReferer);
        final RotateAnimation loadingAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        loadingAnimation.setDuration(2500L);
        loadingAnimation.setFillAfter(true);
        loadingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        loadingAnimation.setRepeatMode(1);
        loadingAnimation.setRepeatCount(-1);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setFillAfter(true);
        final AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(500L);
        fadeOutAnimation.setFillAfter(true);
        (this.loadingAnimation = new AnimationSet(false)).addAnimation(loadingAnimation);
        this.loadingAnimation.addAnimation(alphaAnimation);
        this.fadeOutAnimation = fadeOutAnimation;
        this.titleView = (TextView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        (this.closeButton = (ImageView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})))).setImageBitmap(APAdUIHelper.getDownloadIconBitmap());
        this.webView = (WebView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.progressBar = (ProgressBar)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        (this.loadingIcon = (ImageView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})))).setImageResource(IdentifierGetter.getDrawableIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        final Bitmap cachedBitmap = APADViewActivity.cachedBitmap;
        if (cachedBitmap == null) {
            APADViewActivity.cachedBitmap = APAdUIHelper.getMuteIconBitmap();
        }
        else {
            this.loadingIcon.setImageBitmap(cachedBitmap);
        }
        WebViewHelper.configure(this.webView);
        this.webView.setLayerType(1, null);
        this.webView.setWebViewClient(new APADViewActivity$2(this));
        this.webView.setWebChromeClient(new APADViewActivity$3(this));
        this.webView.setDownloadListener(new APADViewActivity$4(this));
        this.closeButton.setOnClickListener(new APADViewActivity$5(this));
        AdDataManager.init();
        final HashMap<String, Object> adDataMap = AdDataManager.parse(this.adData);
        final AdDataParser.AdSlotInfo slotInfo = new AdDataParser(adDataMap).slotInfo;
        if (slotInfo != null && slotInfo.getCloseDelay() > 0) {
            final int delay = slotInfo.getCloseDelay();
            LogUtils.i(APADViewActivity.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            MainThreadPoster.postDelayed(new APADViewActivity$1(this), delay);
        }
        else {
            this.closeButton.setVisibility(0);
        }
        if (this.url == null || this.url.trim().equals("")) {
            this.finish();
        }
        WebLoadHelper.init();
        this.webView.loadUrl(this.url);
        this.titleView.setText(this.title);
    }

    @Override
    protected void onDestroy() {
        this.destroyed = true;
        final ViewParent parent = this.webView.getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(this.webView);
        }
        this.webView.getSettings().setJavaScriptEnabled(false);
        this.webView.clearHistory();
        this.webView.clearView();
        this.webView.removeAllViews();
        this.webView.destroy();
        APADViewActivity.adCallback = null;
        super.onDestroy();
    }

    private void scheduleCloseButton() {
        AdDataManager.init();
        final HashMap<String, Object> adDataMap = AdDataManager.parse(this.adData);
        final AdDataParser.AdSlotInfo slotInfo = new AdDataParser(adDataMap).slotInfo;
        if (slotInfo != null && slotInfo.getCloseDelay() > 0) {
            final int delay = slotInfo.getCloseDelay();
            LogUtils.i(APADViewActivity.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            MainThreadPoster.postDelayed(new APADViewActivity$1(this), delay);
            return;
        }
        this.closeButton.setVisibility(0);
    }

    private void finishIfUrlEmpty() {
        if (this.url == null || this.url.trim().equals("")) {
            this.finish();
        }
    }

    private void readExtras() {
        final Intent intent = this.getIntent();
        this.url = intent.getStringExtra(APADViewActivity.extraUrl);
        this.title = intent.getStringExtra(APADViewActivity.extraTitle);
        this.adData = intent.getStringExtra(APADViewActivity.extraAdData);
        this.confirmMessage = intent.getStringExtra(APADViewActivity.extraConfirmMessage);
        this.referer = intent.getStringExtra(APADViewActivity.extraReferer);
    }

    private void initAnimations() {
        final RotateAnimation loadingAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        loadingAnimation.setDuration(2500L);
        loadingAnimation.setFillAfter(true);
        loadingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        loadingAnimation.setRepeatMode(1);
        loadingAnimation.setRepeatCount(-1);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setFillAfter(true);
        final AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(500L);
        fadeOutAnimation.setFillAfter(true);
        (this.loadingAnimation = new AnimationSet(false)).addAnimation(loadingAnimation);
        this.loadingAnimation.addAnimation(alphaAnimation);
        this.fadeOutAnimation = fadeOutAnimation;
    }

    private void applyCachedBitmap() {
        final Bitmap cachedBitmap = APADViewActivity.cachedBitmap;
        if (cachedBitmap == null) {
            APADViewActivity.cachedBitmap = APAdUIHelper.getMuteIconBitmap();
            return;
        }
        this.loadingIcon.setImageBitmap(cachedBitmap);
    }

    private void initViews() {
        this.titleView = (TextView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        (this.closeButton = (ImageView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})))).setImageBitmap(APAdUIHelper.getDownloadIconBitmap());
        this.webView = (WebView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.progressBar = (ProgressBar)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        (this.loadingIcon = (ImageView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})))).setImageResource(IdentifierGetter.getDrawableIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        final Bitmap cachedBitmap = APADViewActivity.cachedBitmap;
        if (cachedBitmap == null) {
            APADViewActivity.cachedBitmap = APAdUIHelper.getMuteIconBitmap();
        }
        else {
            this.loadingIcon.setImageBitmap(cachedBitmap);
        }
        WebViewHelper.configure(this.webView);
        this.webView.setLayerType(1, null);
        this.webView.setWebViewClient(new APADViewActivity$2(this));
        this.webView.setWebChromeClient(new APADViewActivity$3(this));
        this.webView.setDownloadListener(new APADViewActivity$4(this));
    }

    private void initCloseButton() {
        this.closeButton.setOnClickListener(new APADViewActivity$5(this));
    }

    public static void launch(final Context context, final String url, final String title, final String adData, final String confirmMessage, final String referer, final AdCallback adCallback) {
        final Intent intent = new Intent(context, APADViewActivity.class);
        APADViewActivity.adCallback = adCallback;
        adCallback.onOpen(url, APADViewActivity.urlHistory);
        intent.putExtra(APADViewActivity.extraUrl, url);
        intent.putExtra(APADViewActivity.extraTitle, title);
        intent.putExtra(APADViewActivity.extraAdData, adData);
        intent.putExtra(APADViewActivity.extraReferer, referer);
        intent.putExtra(APADViewActivity.extraConfirmMessage, confirmMessage);
        safedkCoreUtilsStartActivity(context, intent);
    }

    public static void safedkCoreUtilsStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ap/android/trunk/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        CoreUtils.startActivity(context, intent);
    }
}
