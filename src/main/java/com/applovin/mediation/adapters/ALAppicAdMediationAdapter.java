/*
 * Adapts an ad network SDK (APCore, APAdBannerView, APAdInterstitial, APAdRewardVideo, APAdNative)
 * to AppLovin MAX mediation for banner, interstitial, rewarded and native formats. initialize
 * starts the SDK with the server app id. Each load method builds the network ad on the UI thread
 * and turns the network's callbacks into MAX listener calls. Loaded ads are kept in instance
 * fields, which the show methods need and onDestroy releases. For native ads, the images are
 * downloaded on a background executor with a timeout. The ad is then built on the UI thread as a
 * MaxNativeAd subclass, whose prepareViewForInteraction binds the MAX views to the network ad.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ap.android.trunk.sdk.ad.banner.APAdBannerSize;
import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.listener.APAdBannerViewListener;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.video.APAdRewardVideo;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.APSDKListener;
import com.ap.android.trunk.sdk.core.others.APAdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * One adapter instance serves all four formats and holds at most one network ad per format in its
 * fields, so a second load of the same format overwrites the earlier reference.
 */
public class ALAppicAdMediationAdapter extends MediationAdapterBase implements MaxAdViewAdapter, MaxInterstitialAdapter, MaxRewardedAdapter, MaxNativeAdAdapter




{



    /**
     * The constructor appends the hash code to this tag, so log lines from several adapter
     * instances can be told apart.
     */
    private String TAG = "AppicAdapter";
    public ALAppicAdMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
        TAG += " # "+hashCode();
        Log.i(TAG,"ALAppicAdMediationAdapter: create");
    }

    /**
     * Per-format ad references. Load callbacks set them, the show methods and MaxAPnativeAD read
     * them, and onDestroy releases and nulls them. bannerAD is also set when the banner is
     * created, before it has loaded.
     */
    private APAdBannerView bannerAD;
    private APAdInterstitial interstitialAD;
    private APAdRewardVideo rvAD;
    private APAdNative nativeAD;

    /**
     * Applies to each image future on its own. The icon and screenshot waits run one after the
     * other, so with the default a native load can block the executor for about 10 + 10 = 20
     * seconds. The custom parameter image_task_timeout_seconds overrides it.
     */
    private static final int DEFAULT_IMAGE_TASK_TIMEOUT_SECONDS = 10;
    private static final String KEY_APPID = "app_id";
    /**
     * Custom-parameter key whose int value is passed to setRefreshTimer. When it is absent,
     * DEFAULT_BANNER_REFRESH_TIME of 0 is used.
     */
    private static final String KEY_BANNER_REFRESH_TIME = "banner_refreshtime";
    /**
     * Custom-parameter key read by getIsMuted. Only the exact string "1" mutes; any other value,
     * or no value, leaves sound on.
     */
    private static final String KEY_MUTED = "is_muted";
    /**
     * Custom-parameter key for the deeplink tip title, passed to banner, native and rewarded ads.
     * It is null when the key is absent.
     */
    private static final String KEY_DEPPLINK_TITLE = "key_dptitle";
    private static final int DEFAULT_BANNER_REFRESH_TIME = 0;

    // Fallback values when the SDK reports no error object
    private static final int ERROR_CODE_UNKNOWN = -1;
    private static final String ERROR_MSG_UNKNOWN = "unknown";

    /**
     * Prefers the activity's application context and falls back to the base class's application
     * context when activity is null. Callers still null-check the result before using it.
     */
    private Context getContext(Activity activity)
    {
        if ( activity != null )
        {
            return activity.getApplicationContext();
        }
        return getApplicationContext();
    }

    /**
     * Reports the network SDK version from APCore, the same value that getSdkVersion returns.
     */
    @Override
    public String getAdapterVersion()
    {
        return APCore.getSdkVersion();
    }

    @Override
    public String getSdkVersion()
    {
        return APCore.getSdkVersion();
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, final OnCompletionListener onCompletionListener)
    {
        // The app id comes from the server parameters under app_id. A value that is null, empty or
        // only whitespace fails initialization without calling APCore.init.
        String appID = parameters.getServerParameters().getString(KEY_APPID);

        Log.i(TAG, "initialize with appID: "+appID );

        Log.i(TAG, "initialize with adUnitID: "+parameters.getAdUnitId() );
        // The first isEmpty check must run first, because calling trim() on a null appID would
        // throw. The second check rejects values such as "   " that trim to empty.
        if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(appID.trim())) {
            // The SDK's init callbacks are mapped to MAX success or failure. The APAdError details
            // are not passed on; the completion message is always null.
            APCore.init(getContext(activity), appID, new APSDKListener() {
                @Override
                public void onSDKInitializeSuccess() {
                    onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
                }

                @Override
                public void onSDKInitializeFail(APAdError error) {
                    onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, null);
                }
            });

        } else {
            // With a missing app id, completion is reported synchronously on the calling thread,
            // with no network call.
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, null);
        }

    }

    @Override
    public void loadAdViewAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, final MaxAdFormat maxAdFormat, final Activity activity, final MaxAdViewAdapterListener listener)
    {
        final String adSlotID = maxAdapterResponseParameters.getThirdPartyAdPlacementId();

        Log.i(TAG, "loadAdViewAd: "+adSlotID);
        // All network objects are created and loaded on the UI thread. The method returns at once,
        // and the result arrives later through the listener.
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The banner size depends only on the device type: 320x50 by default, 728x90 on a
                // tablet. A null context keeps 320x50. The MAX format's own width and height go to
                // setImageAcceptedSize below.
                APAdBannerSize bannerSize = APAdBannerSize.APAdBannerSize320x50;
                Context ctx = getContext(activity);
                if ( ctx != null ) {
                    if (AppLovinSdkUtils.isTablet( ctx ) ) {
                        bannerSize = APAdBannerSize.APAdBannerSize728x90;
                    }
                }
                // The field is assigned before load(), so an onDestroy during loading still
                // destroys this view. The load-success callback assigns it again with the view the
                // SDK reports.
                bannerAD = new APAdBannerView(adSlotID, bannerSize, new APAdBannerViewListener() {
                    @Override
                    public void onAPAdBannerViewPresentSuccess(final APAdBannerView bannerView) {
                        listener.onAdViewAdDisplayed();
                    }

                    @Override
                    public void onAPAdBannerViewClick(APAdBannerView bannerView) {
                        listener.onAdViewAdClicked();
                    }

                    @Override
                    public void onAPAdBannerViewLoadFail(APAdBannerView bannerView, APAdError error) {
                        listener.onAdViewAdLoadFailed( toMaxAdaptorError(error) );
                    }

                    @Override
                    public void onAPAdBannerViewLoadSuccess(APAdBannerView bannerView) {
                        Log.i(TAG, "onBannerViewLoadSuccess: ");
                        bannerAD = bannerView;
                        // The banner view itself is handed to MAX as the view to show.
                        listener.onAdViewAdLoaded( bannerView );
                    }
                });
                bannerAD.setImageAcceptedSize(maxAdFormat.getSize().getWidth(), maxAdFormat.getSize().getHeight());
                bannerAD.setDeeplinkTipWithTitle( getStringparamater(maxAdapterResponseParameters, KEY_DEPPLINK_TITLE, null ));
                // The custom parameters bundle is read directly here, so a missing key gives the
                // default of 0.
                bannerAD.setRefreshTimer( BundleUtils.getInt( KEY_BANNER_REFRESH_TIME, DEFAULT_BANNER_REFRESH_TIME, maxAdapterResponseParameters.getCustomParameters() ) );
                bannerAD.load();
            }
        });
    }

    @Override
    public void loadInterstitialAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, final Activity activity, final MaxInterstitialAdapterListener maxInterstitialAdapterListener)
    {
        final String slotID = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        Log.i(TAG, "loadInterstitialAd: "+slotID);
        // The mute flag is read on the calling thread and captured as a final local for the
        // runnable.
        final boolean muted = getIsMuted(maxAdapterResponseParameters);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A local instance: the interstitialAD field is set only in
                // onApAdInterstitialLoadSuccess, so showInterstitialAd reports AD_NOT_READY until
                // a load has succeeded.
                APAdInterstitial adInterstitial = new APAdInterstitial(slotID, new APAdInterstitialListener() {
                    // The background, landing-open and landing-dismiss events have no MAX
                    // counterpart and are ignored.
                    @Override
                    public void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial adInterstitial) {

                    }

                    @Override
                    public void onApAdInterstitialDidPresentLanding(APAdInterstitial adInterstitial) {

                    }

                    @Override
                    public void onApAdInterstitialDidDismissLanding(APAdInterstitial adInterstitial) {

                    }

                    @Override
                    public void onApAdInterstitialLoadSuccess(APAdInterstitial adInterstitial) {
                        interstitialAD = adInterstitial;
                        Log.i(TAG, "onInterstitialLoadSuccess: ");
                        maxInterstitialAdapterListener.onInterstitialAdLoaded();
                    }

                    @Override
                    public void onApAdInterstitialLoadFail(APAdInterstitial adInterstitial, APAdError error) {
                        Log.i(TAG, "onInterstitialLoadFail: " + error.getMsg());
                        maxInterstitialAdapterListener.onInterstitialAdLoadFailed(toMaxAdaptorError(error));
                    }

                    @Override
                    public void onApAdInterstitialPresentSuccess(APAdInterstitial adInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdDisplayed();
                    }

                    @Override
                    public void onApAdInterstitialPresentFail(APAdInterstitial adInterstitial, APAdError error) {
                        maxInterstitialAdapterListener.onInterstitialAdDisplayFailed( toMaxAdaptorError( error ) );
                    }

                    @Override
                    public void onApAdInterstitialClick(APAdInterstitial adInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdClicked();
                    }

                    // The network's dismiss event becomes MAX's hidden event, which ends the
                    // interstitial's show cycle.
                    @Override
                    public void onAPAdInterstitialDismiss(APAdInterstitial adInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdHidden();
                    }
                });

                adInterstitial.setMute(muted);
                adInterstitial.load();
            }
        });
    }


    @Override
    public void loadNativeAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, final Activity activity, final MaxNativeAdAdapterListener listener)
    {
        final String adSlotID = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        Log.i(TAG, "loadNativeAd: "+adSlotID);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Creating the native ad only starts the network load. Assets are fetched once
                // onApAdNativeDidLoadSuccess fires, and MAX is told the ad has loaded only after
                // the media view is built.
                APAdNative adNative = new APAdNative(adSlotID, new APAdNativeListener() {
                    @Override
                    public void onApAdNativeApplicationWillEnterBackground(APAdNative adNative) {

                    }

                    @Override
                    public void onApAdNativeDidLoadSuccess(APAdNative nativeAD) {
                        Log.i(TAG, "onNativeDidLoadSuccess: ");
                        ALAppicAdMediationAdapter.this.nativeAD = nativeAD;
                        final Context context = getContext(activity);
                        if ( context == null )
                        {
                            listener.onNativeAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
                            return;
                        }
                        // Image downloads block on futures, so they run on the caching executor
                        // rather than the UI thread. Any throwable escaping fetchAssets becomes an
                        // INTERNAL_ERROR load failure.
                        getCachingExecutorService().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fetchAssets(context);
                                } catch (Throwable th) {
                                    listener.onNativeAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
                                }
                            }
                        });
                    }

                    // Runs on the executor thread. Here nativeAD means the outer field, not the
                    // callback parameter, so it sees onDestroy clearing it between load success
                    // and this call.
                    private void fetchAssets(final Context context)
                    {
                        if ( nativeAD == null )
                        {
                            listener.onNativeAdLoadFailed( new MaxAdapterError(-5400, "AD instance is destroyed before trying to fetch assets.")  );
                            return;
                        }

                        MaxNativeAd.MaxNativeAdImage iconImage = null;

                        // The icon is downloaded only when the SDK gives an icon URL. If it has
                        // none, the ad continues without an icon.
                        Future<Drawable> iconFuture = null;
                        if (nativeAD.getAPAdIconUrl() != null) {
                            Log.i(TAG, "loading native icon: "+nativeAD.getAPAdIconUrl());
                            iconFuture = createDrawableFuture(nativeAD.getAPAdIconUrl(), context.getResources());
                        }

                        Future<Drawable> screenShotFuture = null;
                        // Video ads use the SDK's own video view as media and only get the mute
                        // flag. Non-video ads instead download the screenshot to show as a still
                        // image.
                        if ( nativeAD.getAPAdVideo() != null )
                        {
                            boolean muted = getIsMuted(maxAdapterResponseParameters);
                            nativeAD.getAPAdVideo().setMute(muted);
                        }else
                        {
                            Log.i(TAG, "loading native large img: "+nativeAD.getAPAdScreenshotUrl());
                            screenShotFuture = createDrawableFuture(nativeAD.getAPAdScreenshotUrl(), context.getResources());
                        }

                        Drawable iconDrawable = null;
                        Drawable screenShotDrawable = null;

                        int imageTaskTimeoutSeconds = BundleUtils.getInt("image_task_timeout_seconds", DEFAULT_IMAGE_TASK_TIMEOUT_SECONDS, maxAdapterResponseParameters.getCustomParameters());


                        try
                        {
                            // The waits are sequential. If the icon wait throws (timeout,
                            // interruption or download error), the screenshot future is never
                            // waited on, and both drawables stay null.
                            if (iconFuture != null)
                            {
                                iconDrawable = iconFuture.get(imageTaskTimeoutSeconds, TimeUnit.SECONDS);
                            }

                            if (screenShotFuture != null)
                            {
                                screenShotDrawable = screenShotFuture.get(imageTaskTimeoutSeconds, TimeUnit.SECONDS);
                            }

                        } catch (Throwable e)
                        {
                            Log.i(TAG, "Image fetching tasks failed");
                        }

                        // The icon is optional: a null icon is passed to the builder as-is and
                        // does not fail the load.
                        if (iconDrawable != null)
                        {
                            iconImage = new MaxNativeAd.MaxNativeAdImage(iconDrawable);
                        }


                        // Final copies, because the UI-thread runnable below can only capture
                        // effectively final locals.
                        final MaxNativeAd.MaxNativeAdImage finalIconImage = iconImage;
                        final Drawable finalScreenShotDrawable = screenShotDrawable;
                        // Views must be created on the UI thread, so the image work hands over
                        // here to build the media view and the ad.
                        AppLovinSdkUtils.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The field is checked again, because onDestroy may have cleared
                                // it while images were downloading. In that case the load reports
                                // INTERNAL_ERROR.
                                if ( nativeAD != null )
                                {
                                    MaxAPnativeAD.Builder builder = null ;
                                    MaxAPnativeAD retNativeAd = null;
                                    try {
                                        View MediaView = null;

                                        // The media view is chosen in order: the SDK's video view
                                        // first, then an ImageView holding the downloaded
                                        // screenshot, otherwise none.
                                        if ( nativeAD.getAPAdVideo() != null )
                                        {
                                            MediaView = nativeAD.getAPAdVideo();
                                        }else if ( finalScreenShotDrawable != null )
                                        {
                                            ImageView largeImageView = new ImageView( context );
                                            MediaView = largeImageView;
                                            largeImageView.setImageDrawable(finalScreenShotDrawable);
                                        }

                                        // A missing media view is the only missing asset that
                                        // fails the load. Title, body and call to action are
                                        // passed on even when null.
                                        if ( MediaView == null )
                                        {
                                            Log.i(TAG, "got no media view for native ad, just callback load failed");
                                            listener.onNativeAdLoadFailed( new MaxAdapterError(-5400, "Missing Native Ad Assets") );
                                            return;
                                        }

                                        Log.i(TAG, "loaded native ad: title: "+nativeAD.getAPAdTitle()+", desc: "+nativeAD.getAPAdDescription()+", action: "+nativeAD.getAPAdActionText());
                                        // Builder here resolves to MaxNativeAd.Builder, which
                                        // MaxAPnativeAD inherits as a nested type.
                                        builder = new MaxNativeAd.Builder()
                                                .setAdFormat(MaxAdFormat.NATIVE)
                                                .setTitle(nativeAD.getAPAdTitle())
                                                .setBody(nativeAD.getAPAdDescription())
                                                .setCallToAction(nativeAD.getAPAdActionText())
                                                .setIcon(finalIconImage)
                                                .setMediaView(MediaView);

                                        // The subclass is used so that MAX's later
                                        // prepareViewForInteraction call reaches the network SDK's
                                        // bindAdToView.
                                        retNativeAd = new MaxAPnativeAD( builder );

                                    }catch (Throwable th )
                                    {
                                        Log.i(TAG, "construct native ad view failed");
                                        listener.onNativeAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
                                    }

                                    if ( retNativeAd != null ) {
                                        listener.onNativeAdLoaded((retNativeAd), null);
                                    }
                                }else
                                {
                                    listener.onNativeAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
                                }
                            }
                        });
                    }

                    @Override
                    public void onApAdNativeDidLoadFail(APAdNative nativeAd, APAdError error) {
                        listener.onNativeAdLoadFailed( toMaxAdaptorError( error ) );
                    }

                    @Override
                    public void onAPAdNativePresentSuccess(APAdNative adNative) {
                        // MAX gets no extra display info for native impressions, hence null.
                        listener.onNativeAdDisplayed(null);
                    }

                    @Override
                    public void onApAdNativeDidClick(APAdNative adNative) {
                        listener.onNativeAdClicked();
                    }

                    @Override
                    public void onApAdNativeDidPresentLanding(APAdNative adNative) {

                    }

                    @Override
                    public void onApAdNativeDidDismissLanding(APAdNative adNative) {

                    }
                });
                // As with the banner, a missing deeplink title is passed to the SDK as null.
                adNative.setDeeplinkTipWithTitle( getStringparamater( maxAdapterResponseParameters, KEY_DEPPLINK_TITLE, null ) );
                adNative.load();
            }
        });
    }

    @Override
    public void loadRewardedAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, final Activity activity, final MaxRewardedAdapterListener listener)
    {
        final String slotID = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
        Log.i(TAG, "loadRewardedAd: "+slotID);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The rvAD field is set only in the load-success callback. Before that,
                // showRewardedAd reports AD_NOT_READY.
                APAdRewardVideo adRewardVideo = new APAdRewardVideo(slotID, new APAdRewardVideoListener() {

                    @Override
                    public void onAPAdRewardVideoLoadSuccess(APAdRewardVideo adRewardVideo) {
                        Log.i(TAG, "onAdRewardVideoLoadSuccess: ");
                        listener.onRewardedAdLoaded();
                        rvAD = adRewardVideo;

                    }

                    @Override
                    public void onAPAdRewardVideoLoadFail(APAdRewardVideo adRewardVideo, APAdError error) {
                        listener.onRewardedAdLoadFailed( toMaxAdaptorError( error ));
                    }

                    @Override
                    public void onAPAdRewardVideoDidPlayComplete(APAdRewardVideo adRewardVideo) {
                        listener.onRewardedAdVideoCompleted();
                        listener.onUserRewarded(MaxRewardImpl.createDefault());
                    }

                    @Override
                    public void onAPAdRewardVideoPresentSuccess(APAdRewardVideo adRewardVideo) {
                        listener.onRewardedAdDisplayed();
                        listener.onRewardedAdVideoStarted();
                    }

                    @Override
                    public void onAPAdRewardVideoPresentFail(APAdRewardVideo adRewardVideo, APAdError error) {
                        listener.onRewardedAdDisplayFailed( toMaxAdaptorError( error ) );
                    }


                    @Override
                    public void onAPAdRewardVideoClick(APAdRewardVideo adRewardVideo) {
                        listener.onRewardedAdClicked();
                    }

                    @Override
                    public void onAPAdRewardVideoDismiss(APAdRewardVideo adRewardVideo) {
                        listener.onRewardedAdHidden();
                    }
                });
                // Unlike the interstitial, the mute flag is read inside the UI-thread runnable.
                // The result is the same, because getIsMuted depends only on the parameters.
                boolean muted = getIsMuted(maxAdapterResponseParameters);
                adRewardVideo.setMute( muted );
                adRewardVideo.setDeeplinkTipWithTitle( getStringparamater(maxAdapterResponseParameters, KEY_DEPPLINK_TITLE, null  )  );
                adRewardVideo.load();
            }
        });

    }

    /**
     * Nulling the fields also makes any native work still in progress (fetchAssets and its UI
     * runnable) report failure instead of building an ad from a destroyed instance.
     */
    @Override
    public void onDestroy()
    {
        Log.i(TAG, "onDestroy: ");
        if ( interstitialAD != null )
        {
            interstitialAD.destroy();
            interstitialAD = null;
        }

        // The rewarded video reference is only cleared; no destroy() call is made on it.
        if ( rvAD != null )
        {
            rvAD = null;
        }

        if ( bannerAD != null )
        {
            bannerAD.destroy();
            bannerAD = null;
        }

        if ( nativeAD != null )
        {
            nativeAD.destroy();
            nativeAD = null;
        }
    }

    /**
     * Missing parameters give "0" and so false. For example, "1" gives true, while "true" or "yes"
     * give false. Any exception, such as a null custom parameters bundle, also gives false.
     */
    private boolean getIsMuted(MaxAdapterResponseParameters maxAdapterResponseParameters) {
        try {
            String s = getStringparamater(maxAdapterResponseParameters, KEY_MUTED, "0");
            return s.equals("1");
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Presents on the given activity. Display, click and hide events then come through the
     * listener captured in loadInterstitialAd, not through the listener passed here, which is used
     * only for AD_NOT_READY.
     */
    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        Log.i(TAG, "showInterstitialAd: "+maxAdapterResponseParameters.getThirdPartyAdPlacementId());
        if ( interstitialAD != null)
        {
            interstitialAD.presentWithActivity(activity);
        }else
        {
            maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
        }

    }

    /**
     * As with interstitials, only the not-ready case uses this listener. The rest goes through the
     * callbacks registered at load time.
     */
    @Override
    public void showRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        if ( rvAD != null )
        {
            rvAD.presentWithViewContainer(activity);
        }else
        {
            maxRewardedAdapterListener.onRewardedAdDisplayFailed( MaxAdapterError.AD_NOT_READY );
        }

    }

    /**
     * Static so any listener can use it. A null error becomes code -1 with message "unknown".
     * Otherwise the network's code and message are copied as-is.
     */
    public static MaxAdapterError toMaxAdaptorError(APAdError error)
    {
        int mCode = error != null ? error.getCode() : ERROR_CODE_UNKNOWN;
        String mMsg = error != null ? error.getMsg() : ERROR_MSG_UNKNOWN ;
        return new MaxAdapterError(mCode, mMsg);
    }
    
    /**
     * Null response parameters give defaultValue. Otherwise the custom parameters bundle is looked
     * up with the same default, so a missing key also gives defaultValue.
     */
    private String getStringparamater( MaxAdapterResponseParameters maxAdapterResponseParameters, String key, String defaultValue )
    {
        String ret = defaultValue;
        if ( maxAdapterResponseParameters != null )
        {
            ret = maxAdapterResponseParameters.getCustomParameters().getString(key, defaultValue);
        }
        return ret;
    }
    
    /**
     * Follows the same null and default rules as getStringparamater, but reads a boolean from the
     * custom parameters.
     */
    private boolean getBooleanParamater(MaxAdapterResponseParameters maxAdapterResponseParameters, String key, boolean defaultValue )
    {
        boolean ret = defaultValue;
        if ( maxAdapterResponseParameters != null )
        {
            ret = maxAdapterResponseParameters.getCustomParameters().getBoolean( key, defaultValue );
        }
        return ret;
    }
    
    
    /**
     * Returns the activity's content root frame (android.R.id.content), or null when the activity
     * is null.
     */
    private FrameLayout getRootViewFromActivity( Activity activity )
    {
        FrameLayout ret = null;
        if ( activity != null ) {
            ret = activity.findViewById( android.R.id.content );
        }
        return ret;
    }
    
    
    /**
     * A non-static inner class: it reads the adapter's current nativeAD field when views are
     * bound, not a reference captured when the ad was built. After onDestroy, binding is therefore
     * skipped.
     */
    private class MaxAPnativeAD extends MaxNativeAd {

        public MaxAPnativeAD( Builder builder )
        {
            super( builder );
        }

        /**
         * Null or empty input gives an empty list. For example, [main, title, null, button, null]
         * becomes a list of 3 views, in the same order.
         */
        private List<View> filterOutNullInstance(List<View> in)
        {
            Log.i(TAG, "filter out null instance before bind view to native ad, before filter, size: "+ (in == null ? 0 : in.size()));
            List<View> ret = new ArrayList<View>();
            if ( in != null && in.size() > 0 )
            {
                for ( View v : in )
                {
                    if ( v != null )
                    {
                        ret.add( v );
                    }
                }
            }
            Log.i(TAG, "after filter, size: "+ ret.size());
            return ret;
        }
        
        @Override
        public void prepareViewForInteraction(final MaxNativeAdView nativeAdView )
        {
            if ( nativeAD != null && nativeAdView != null )
            {
                // The main view is moved into the network's container, which takes its place
                // inside nativeAdView. removeView must come before addView, because Android throws
                // when a view that still has a parent is added to another.
                APAdNativeAdContainer nativeAdContainer = new APAdNativeAdContainer( nativeAdView.getContext() );
                View mainView = nativeAdView.getMainView();
                nativeAdView.removeView( mainView );
                nativeAdContainer.addView( mainView );
                nativeAdView.addView( nativeAdContainer );

                // Views handed to the native ad for binding
                List<View> views = Arrays.asList(
                        nativeAdView.getMainView(),
                        nativeAdView.getTitleTextView(),
                        nativeAdView.getBodyTextView(),
                        nativeAdView.getCallToActionButton(),
                        nativeAdView.getIconImageView()
                );

                // Drop views the native ad view does not have
                views = filterOutNullInstance(views);
                
                // The container is bound together with the non-null MAX views, which the network
                // SDK can then use for impression and click handling.
                nativeAD.bindAdToView(nativeAdContainer, views);
                Log.i(TAG, "prepareViewForInteraction: done");
            }else
            {
                Log.i(TAG, "prepareViewForInteraction: failed, due to native ad or native ad view is null.");
            }
        }
    }

}
