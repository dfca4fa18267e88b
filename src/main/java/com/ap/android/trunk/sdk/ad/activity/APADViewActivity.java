/*
 * Displays an ad landing URL in a WebView inside an activity. Non-web links are handed to other
 * apps, and page downloads become downloads through DownloadService once the user confirms them.
 * launch stores the caller's AdCallback in a static field, reports onOpen, and starts the activity
 * with the URL, title, ad data, confirm message and referer as extras; onCreate reads these back,
 * builds the views and animations, and loads the URL. The nested WebViewClient, WebChromeClient
 * and DownloadListener each keep the activity as host and drive its loading icon, progress bar,
 * confirmMessage and destroyed flag. Every page start is appended to the static urlHistory, which
 * goes to onClose when the user leaves by back or the close button.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ap.android.trunk.sdk.ad.APAdUIHelper;
import com.ap.android.trunk.sdk.ad.AdDataParser;
import com.ap.android.trunk.sdk.ad.api.AdCallback;
import com.ap.android.trunk.sdk.ad.service.DownloadService;
import com.ap.android.trunk.sdk.ad.utils.AdDataManager;
import com.ap.android.trunk.sdk.ad.utils.ConfirmDialogHelper;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.WebLoadHelper;
import com.ap.android.trunk.sdk.core.utils.WebResourceHelper;
import com.ap.android.trunk.sdk.core.utils.WebViewHelper;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.ap.android.trunk.sdk.others.thread.MainThreadPoster;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * adCallback, urlHistory and cachedBitmap are static, so every instance of this activity shares
 * them, and each launch call overwrites the callback.
 */
public class APADViewActivity extends Activity {

    /**
     * Set by launch and cleared in onDestroy; back and the close button check it for null before
     * calling onClose.
     */
    static AdCallback adCallback;
    /**
     * Grows by one entry on each onPageStarted, redirects included; this class only appends to it
     * and never clears it.
     */
    static List<String> urlHistory = new ArrayList<>();
    /**
     * Tag for this activity's LogUtils messages.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra keys: launch writes with them and onCreate reads back with the same constants,
     * so a key changed on one side must change on the other.
     */
    private static final String extraUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraAdData = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraReferer = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraConfirmMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pendingKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled with the mute icon bitmap by the first instance whose onCreate finds it null. That
     * instance keeps the drawable resource on its loading icon, and later instances show this
     * bitmap instead.
     */
    private static Bitmap cachedBitmap;
    /**
     * Set in onDestroy so the delayed finish, the confirm dialogs and the download listener can
     * skip their work once the activity is gone.
     */
    boolean destroyed;
    String url;
    String referer;
    /**
     * onCreate replaces this with the intent extra, which is null when launch was given null;
     * handleIntent treats null and empty alike as "no confirmation".
     */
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

    /**
     * The spin-and-fade-in set is restarted on every page start; fadeOutAnimation hides the icon
     * when a page finishes or fails.
     */
    AnimationSet loadingAnimation;
    Animation fadeOutAnimation;

    // Marks that the user confirmed a download.
    static boolean confirmDownload(APADViewActivity activity) {
        activity.downloadConfirmed = true;
        return true;
    }

    @Override
    public void onBackPressed() {
        // WebView history is walked first, so back leaves the activity and reports onClose only
        // once no earlier page is left to return to.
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
        // Layout and view IDs are resolved by name through IdentifierGetter rather than
        // compile-time constants.
        this.setContentView(IdentifierGetter.getLayoutIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        final Intent intent = this.getIntent();
        this.url = intent.getStringExtra(APADViewActivity.extraUrl);
        this.title = intent.getStringExtra(APADViewActivity.extraTitle);
        this.confirmMessage = intent.getStringExtra(APADViewActivity.extraConfirmMessage);
        this.adData = intent.getStringExtra(APADViewActivity.extraAdData);
        this.referer = intent.getStringExtra(APADViewActivity.extraReferer);
        // One full turn about the view's centre every 2.5 s, restarting forever until cancelled,
        // while the alpha animation fades the icon in over 1 s.
        final RotateAnimation loadingAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(2500L);
        loadingAnimation.setFillAfter(true);
        loadingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        loadingAnimation.setRepeatMode(Animation.RESTART);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setFillAfter(true);
        // fillAfter keeps the icon at alpha 0 after the 500 ms fade, so it stays hidden until the
        // next page start resets the loading set.
        final AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(500L);
        fadeOutAnimation.setFillAfter(true);
        (this.loadingAnimation = new AnimationSet(false)).addAnimation(loadingAnimation);
        // AnimationSet(false) lets each child keep its own interpolator and timing, so the endless
        // rotation and the one-second fade-in run side by side.
        this.loadingAnimation.addAnimation(alphaAnimation);
        this.fadeOutAnimation = fadeOutAnimation;
        this.titleView = (TextView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        (this.closeButton = (ImageView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})))).setImageBitmap(APAdUIHelper.getDownloadIconBitmap());
        this.webView = (WebView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.progressBar = (ProgressBar)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        (this.loadingIcon = (ImageView)this.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})))).setImageResource(IdentifierGetter.getDrawableIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The first instance only fills the cache here, so its loading icon keeps the drawable set
        // just above.
        final Bitmap cachedBitmap = APADViewActivity.cachedBitmap;
        if (cachedBitmap == null) {
            APADViewActivity.cachedBitmap = APAdUIHelper.getMuteIconBitmap();
        }
        else {
            this.loadingIcon.setImageBitmap(cachedBitmap);
        }
        // WebViewHelper applies its settings before the clients are attached; the software layer
        // makes the page render on the CPU.
        WebViewHelper.configure(this.webView);
        this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Each listener keeps this activity as host and reads its view fields directly, so the
        // listeners are attached only after the views are found.
        this.webView.setWebViewClient(new LandingPageWebViewClient(this));
        this.webView.setWebChromeClient(new ProgressChromeClient(this));
        this.webView.setDownloadListener(new ApkDownloadListener(this));
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        AdDataManager.init();
        // adData is parsed into a map and then into slot info. With no slot info, or a delay of 0
        // or less, the close button shows at once. Otherwise the delay goes straight to
        // MainThreadPoster.postDelayed; for example, 3000 defers ShowCloseButtonTask by 3000.
        final HashMap<String, Object> adDataMap = AdDataManager.parse(this.adData);
        final AdDataParser.AdSlotInfo slotInfo = new AdDataParser(adDataMap).slotInfo;
        if (slotInfo != null && slotInfo.getCloseDelay() > 0) {
            final int delay = slotInfo.getCloseDelay();
            LogUtils.i(APADViewActivity.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            MainThreadPoster.postDelayed(new ShowCloseButtonTask(this), delay);
        }
        else {
            this.closeButton.setVisibility(View.VISIBLE);
        }
        // A null URL, or a blank one such as "  " that trims to empty, requests finish. finish
        // only schedules teardown, so the load and the title below still run.
        if (this.url == null || this.url.trim().equals("")) {
            this.finish();
        }
        WebLoadHelper.init();
        this.webView.loadUrl(this.url);
        this.titleView.setText(this.title);
    }

    @Override
    protected void onDestroy() {
        // Set first so that callbacks already queued on the main thread see it.
        this.destroyed = true;
        // The WebView is removed from its parent, JavaScript is turned off and history and views
        // are cleared before the native WebView is destroyed.
        final ViewParent parent = this.webView.getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(this.webView);
        }
        this.webView.getSettings().setJavaScriptEnabled(false);
        this.webView.clearHistory();
        this.webView.clearView();
        this.webView.removeAllViews();
        this.webView.destroy();
        // After this, back and close skip onClose until launch sets a new callback.
        APADViewActivity.adCallback = null;
        super.onDestroy();
    }

    /**
     * Uses the same close-delay rule as onCreate: a positive delay from the slot info defers the
     * button, and anything else shows it now.
     */
    private void scheduleCloseButton() {
        AdDataManager.init();
        final HashMap<String, Object> adDataMap = AdDataManager.parse(this.adData);
        final AdDataParser.AdSlotInfo slotInfo = new AdDataParser(adDataMap).slotInfo;
        if (slotInfo != null && slotInfo.getCloseDelay() > 0) {
            final int delay = slotInfo.getCloseDelay();
            LogUtils.i(APADViewActivity.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            MainThreadPoster.postDelayed(new ShowCloseButtonTask(this), delay);
            return;
        }
        this.closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same blank check as onCreate: trim turns "   " into "", so whitespace-only URLs
     * count as missing.
     */
    private void finishIfUrlEmpty() {
        if (this.url == null || this.url.trim().equals("")) {
            this.finish();
        }
    }

    /**
     * Reads the five extras written by launch into fields; an absent extra becomes null.
     */
    private void readExtras() {
        final Intent intent = this.getIntent();
        this.url = intent.getStringExtra(APADViewActivity.extraUrl);
        this.title = intent.getStringExtra(APADViewActivity.extraTitle);
        this.adData = intent.getStringExtra(APADViewActivity.extraAdData);
        this.confirmMessage = intent.getStringExtra(APADViewActivity.extraConfirmMessage);
        this.referer = intent.getStringExtra(APADViewActivity.extraReferer);
    }

    /**
     * Builds the same loading set and fade-out animation as onCreate.
     */
    private void initAnimations() {
        final RotateAnimation loadingAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(2500L);
        loadingAnimation.setFillAfter(true);
        loadingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        loadingAnimation.setRepeatMode(Animation.RESTART);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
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

    /**
     * A null cache is filled and the method returns without touching the icon; a filled cache is
     * applied to the loading icon.
     */
    private void applyCachedBitmap() {
        final Bitmap cachedBitmap = APADViewActivity.cachedBitmap;
        if (cachedBitmap == null) {
            APADViewActivity.cachedBitmap = APAdUIHelper.getMuteIconBitmap();
            return;
        }
        this.loadingIcon.setImageBitmap(cachedBitmap);
    }

    /**
     * Finds the views and attaches the WebView clients and download listener, matching the view
     * setup in onCreate.
     */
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
        this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.webView.setWebViewClient(new LandingPageWebViewClient(this));
        this.webView.setWebChromeClient(new ProgressChromeClient(this));
        this.webView.setDownloadListener(new ApkDownloadListener(this));
    }

    private void initCloseButton() {
        this.closeButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * adCallback must not be null, because onOpen is called on it before the activity starts.
     * onOpen sees the shared history as it stands, before the new page adds to it.
     */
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

    /**
     * Logs the call, ignores a null intent, and otherwise hands the start to
     * CoreUtils.startActivity.
     */
    public static void safedkCoreUtilsStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ap/android/trunk/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        CoreUtils.startActivity(context, intent);
    }

    /**
     * Posted with the close delay from the slot info; when it runs, it only makes the close button
     * visible.
     */
    static final class ShowCloseButtonTask implements Runnable {
        final APADViewActivity host;

        ShowCloseButtonTask(APADViewActivity activity) {
            host = activity;
        }

        @Override
        public final void run() {
            host.closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drives the loading icon from page events, records each started URL, passes requests through
     * WebResourceHelper with the referer, and sends links that are not loaded here to other apps.
     */
    static final class LandingPageWebViewClient extends WebViewClient {
        final APADViewActivity host;

        LandingPageWebViewClient(APADViewActivity activity) {
            host = activity;
        }

        /**
         * The running animation is cancelled and the loading set is reset, so each start,
         * redirects included, replays the spin from zero.
         */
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
            // Every start is recorded, so a redirect chain of three hops adds three entries.
            APADViewActivity.urlHistory.add(url);
        }

        /**
         * Both finishing and failing end in playFadeOut, which hides the icon.
         */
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

        /**
         * Runs on a WebView background thread for every request and passes the intent's referer to
         * WebResourceHelper. Under the WebViewClient contract, a null result lets WebView fetch
         * the resource itself.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        public final WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest) {
            return WebResourceHelper.intercept(webResourceRequest, host.referer);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            boolean handled = false;
            // URLs under three excluded prefixes are left to WebView. Any other non-empty URL is
            // taken over and handled becomes true, even when no app resolves it, so WebView does
            // not load it itself.
            if (url != null && !url.equals("") && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Intent intent = new Intent();
                String fallbackUrl = "";
                // URLs under this prefix are parsed with URI_INTENT_SCHEME and may carry a
                // fallback URL in an extra.
                if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        intent = restrictToBrowsable(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                        fallbackUrl = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    catch (Exception e) {
                        // A parse failure leaves the empty Intent from above, which resolves to
                        // nothing, so only a fallback URL already read could still be used.
                        e.printStackTrace();
                    }
                }
                else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    try {
                        // This branch, taken only from API 22 up, parses with
                        // URI_ANDROID_APP_SCHEME.
                        intent = restrictToBrowsable(Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // Any other URL becomes an intent whose data is the URL, matched against
                    // installed apps.
                    intent.setData(Uri.parse(url));
                }
                final PackageManager packageManager = host.getPackageManager();
                // Only URLs under one further prefix post the delayed finish after the hand-off.
                if (intent.resolveActivity(packageManager) != null) {
                    boolean withDelayedAction = false;
                    if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        withDelayedAction = true;
                    }
                    this.handleIntent(intent, withDelayedAction);
                }
                else if (!TextUtils.isEmpty(fallbackUrl)) {
                    // A fallback starting with either of two prefixes is loaded in this WebView
                    // instead of being sent to another app.
                    if (fallbackUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || fallbackUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        webView.loadUrl(fallbackUrl);
                        return true;
                    }
                    try {
                        // Other fallbacks are parsed as plain URIs and, if an app resolves them,
                        // started with the delayed finish.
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
            // When handled is false, the superclass decides.
            return handled || super.shouldOverrideUrlLoading(webView, url);
        }

        /**
         * Adding CATEGORY_BROWSABLE and clearing the component and selector stops a parsed URI
         * from naming a specific component. It then resolves only to activities whose filters
         * accept browsable intents.
         */
        private static Intent restrictToBrowsable(final Intent intent) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }

        /**
         * Cancels any animation the loading icon holds; exceptions go to
         * CoreUtils.handleExceptions.
         */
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

        /**
         * Replaces the loading set with the 500 ms fade-out, reset so it replays from full
         * opacity.
         */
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

        /**
         * Performs the same restart as onPageStarted, without recording a URL.
         */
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
            // With no confirm message the intent starts at once. A failed start is logged, and the
            // delayed finish is still posted when it was requested.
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
            // No dialog is shown over a destroyed activity.
            if (host.destroyed) {
                return;
            }
            try {
                // The dialog's confirm button starts the intent and, if requested, posts the
                // delayed finish; cancel only logs.
                ConfirmDialogHelper.show(host, host.confirmMessage, new OpenIntentConfirmListener(this, intent, withDelayedAction), new OpenIntentCancelListener(this));
            }
            catch (Exception e) {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
                CoreUtils.handleExceptions(e);
            }
        }

        /**
         * Posts FinishAfterHandoffTask for 1000 ms later, so the activity closes about a second
         * after another app was asked to open the link.
         */
        final void postDelayedAction() {
            MainThreadPoster.postDelayed(new FinishAfterHandoffTask(this), 1000L);
        }

        /**
         * Logs the call, ignores a null intent, and starts it from the given context; exceptions
         * reach the caller's catch.
         */
        public static void safedkStartActivity(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            context.startActivity(intent);
        }
    }

    /**
     * Holds the intent and the delayed-finish flag until the user confirms in the dialog.
     */
    static final class OpenIntentConfirmListener implements View.OnClickListener {
        final LandingPageWebViewClient client;
        final Intent intent;
        final boolean withDelayedAction;

        OpenIntentConfirmListener(LandingPageWebViewClient client, Intent intent, boolean withDelayedAction) {
            this.client = client;
            this.intent = intent;
            this.withDelayedAction = withDelayedAction;
        }

        /**
         * Follows handleIntent's direct path: start the intent, log any failure, then post the
         * delayed finish when requested.
         */
        @Override
        public final void onClick(View view) {
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                safedkStartActivity(client.host, intent);
            } catch (Exception e) {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
                CoreUtils.handleExceptions(e);
            }
            if (withDelayedAction) {
                client.postDelayedAction();
            }
        }

        /**
         * Same wrapper as the WebViewClient's: logs, skips a null intent, otherwise starts it.
         */
        public static void safedkStartActivity(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            context.startActivity(intent);
        }
    }

    /**
     * On the cancel path the intent is dropped and the landing page stays open.
     */
    static final class OpenIntentCancelListener implements View.OnClickListener {
        final LandingPageWebViewClient client;

        OpenIntentCancelListener(LandingPageWebViewClient client) {
            this.client = client;
        }

        @Override
        public final void onClick(View view) {
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A second after the page handed its link to another app, the landing page closes.
    static final class FinishAfterHandoffTask implements Runnable {
        final LandingPageWebViewClient client;

        FinishAfterHandoffTask(LandingPageWebViewClient client) {
            this.client = client;
        }

        /**
         * Skips finish when the activity was destroyed during the one-second wait.
         */
        @Override
        public final void run() {
            if (!client.host.destroyed) {
                client.host.finish();
            }
        }
    }

    // Shows the page's load progress in the landing page's progress bar.
    static final class ProgressChromeClient extends WebChromeClient {
        final APADViewActivity host;

        ProgressChromeClient(APADViewActivity activity) {
            host = activity;
        }

        /**
         * Progress runs from 0 to 100: at 40 the bar shows 40 and stays visible, and at 100 it is
         * hidden. The null check covers a layout without the bar.
         */
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (host.progressBar != null) {
                host.progressBar.setProgress(newProgress);
                host.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Each download the page starts becomes a confirmation dialog, and no download begins unless
     * the user confirms.
     */
    static final class ApkDownloadListener implements DownloadListener {
        final APADViewActivity host;

        ApkDownloadListener(APADViewActivity activity) {
            host = activity;
        }

        @Override
        public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // No dialog appears once the activity is destroyed, and a failure to show one is only
            // logged, so that download is dropped.
            if (!host.destroyed) {
                try {
                    ConfirmDialogHelper.show(host, CoreUtils.getResString(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})), new DownloadConfirmListener(this, url), new DownloadCancelListener(this));
                } catch (Exception e) {
                    LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
                }
            }
        }
    }

    /**
     * Keeps the download URL from onDownloadStart for the confirm click.
     */
    static final class DownloadConfirmListener implements View.OnClickListener {
        final ApkDownloadListener downloadListener;
        final String downloadUrl;

        DownloadConfirmListener(ApkDownloadListener downloadListener, String downloadUrl) {
            this.downloadListener = downloadListener;
            this.downloadUrl = downloadUrl;
        }

        @Override
        public final void onClick(View view) {
            try {
                // downloadConfirmed is set before the service starts. The service gets the ad
                // data, the file URL and the landing page URL, and any exception is only logged.
                APADViewActivity.confirmDownload(downloadListener.host);
                DownloadService.startDownload(APCore.getContext(), downloadListener.host.adData, downloadUrl, downloadListener.host.url, null);
            } catch (Exception e) {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
            }
        }
    }

    /**
     * Cancel starts no download.
     */
    static final class DownloadCancelListener implements View.OnClickListener {
        final ApkDownloadListener downloadListener;

        DownloadCancelListener(ApkDownloadListener downloadListener) {
            this.downloadListener = downloadListener;
        }

        @Override
        public final void onClick(View view) {}
    }

    /**
     * Close reports onClose with the shared history and finishes at once, without walking WebView
     * history as back does.
     */
    static final class CloseClickListener implements View.OnClickListener {
        final APADViewActivity host;

        CloseClickListener(APADViewActivity activity) {
            host = activity;
        }

        @Override
        public final void onClick(View view) {
            if (APADViewActivity.adCallback != null) {
                APADViewActivity.adCallback.onClose(host.url, APADViewActivity.urlHistory);
            }
            host.finish();
        }
    }
}
