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
import com.sfsrunit.sdk.ad.banner.BannerSize;
import com.sfsrunit.sdk.ad.banner.BannerView;
import com.sfsrunit.sdk.ad.interstitial.AdInterstitial;
import com.sfsrunit.sdk.ad.listener.BannerViewListener;
import com.sfsrunit.sdk.ad.listener.InterstitialListener;
import com.sfsrunit.sdk.ad.listener.NativeListener;
import com.sfsrunit.sdk.ad.listener.RewardVideoListener;
import com.sfsrunit.sdk.ad.nativ.AdNative;
import com.sfsrunit.sdk.ad.nativ.NativeAdContainer;
import com.sfsrunit.sdk.ad.video.AdRewardVideo;
import com.sfsrunit.sdk.core.SDK;
import com.sfsrunit.sdk.core.SDKListener;
import com.sfsrunit.sdk.core.others.Error;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ALAppicAdMediationAdapter extends MediationAdapterBase implements MaxAdViewAdapter, MaxInterstitialAdapter, MaxRewardedAdapter, MaxNativeAdAdapter




{



    /**
     * Each instance appends its hash code in the constructor, so log lines from several adapter
     * instances can be told apart.
     */
    private String TAG = "AppicAdapter";
    public ALAppicAdMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
        TAG += " # "+hashCode();
        Log.i(TAG,"ALAppicAdMediationAdapter: create");
    }

    private BannerView bannerAD;
    private AdInterstitial interstitialAD;
    private AdRewardVideo rvAD;
    private AdNative nativeAD;

    private static final int DEFAULT_IMAGE_TASK_TIMEOUT_SECONDS = 10;
    private static final String KEY_APPID = "app_id";
    private static final String KEY_BANNER_REFRESH_TIME = "banner_refreshtime";
    private static final String KEY_MUTED = "is_muted";
    private static final String KEY_DEPPLINK_TITLE = "key_dptitle";
    private static final int DEFAULT_BANNER_REFRESH_TIME = 0;

    // Fallback values when the SDK reports no error object
    private static final int ERROR_CODE_UNKNOWN = -1;
    private static final String ERROR_MSG_UNKNOWN = "unknown";

    /**
     * The application context is preferred so the SDK objects do not hold on to the activity. When
     * there is no activity, the adapter's application context is used.
     */
    private Context getContext(Activity activity)
    {
        if ( activity != null )
        {
            return activity.getApplicationContext();
        }
        return getApplicationContext();
    }

    @Override
    public String getAdapterVersion()
    {
        return SDK.getSdkVersion();
    }

    @Override
    public String getSdkVersion()
    {
        return SDK.getSdkVersion();
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, final OnCompletionListener onCompletionListener)
    {
        // The app id comes from the server parameters under app_id. A value that is null, empty or
        // only whitespace fails initialization without calling SDK.init.
        String appID = parameters.getServerParameters().getString(KEY_APPID);

        Log.i(TAG, "initialize with appID: "+appID );

        Log.i(TAG, "initialize with adUnitID: "+parameters.getAdUnitId() );
        if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(appID.trim())) {
            SDK.init(getContext(activity), appID, new SDKListener() {
                @Override
                public void onSDKInitializeSuccess() {
                    onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
                }

                @Override
                public void onSDKInitializeFail(Error error) {
                    // The SDK error is dropped here; the completion listener only gets the failure
                    // status with a null message.
                    onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, null);
                }
            });

        } else {
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, null);
        }

    }

    @Override
    public void loadAdViewAd(final MaxAdapterResponseParameters maxAdapterResponseParameters, final MaxAdFormat maxAdFormat, final Activity activity, final MaxAdViewAdapterListener listener)
    {
        final String adSlotID = maxAdapterResponseParameters.getThirdPartyAdPlacementId();

        Log.i(TAG, "loadAdViewAd: "+adSlotID);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The default banner size is 320x50, or 728x90 when the device is a tablet. The
                // requested MAX format size is passed on separately as the accepted image size.
                BannerSize bannerSize = BannerSize.Size320x50;
                Context ctx = getContext(activity);
                if ( ctx != null ) {
                    if (AppLovinSdkUtils.isTablet( ctx ) ) {
                        bannerSize = BannerSize.Size728x90;
                    }
                }
                bannerAD = new BannerView(adSlotID, bannerSize, new BannerViewListener() {
                    @Override
                    public void onBannerViewPresentSuccess(final BannerView bannerView) {
                        listener.onAdViewAdDisplayed();
                    }

                    @Override
                    public void onBannerViewClick(BannerView bannerView) {
                        listener.onAdViewAdClicked();
                    }

                    @Override
                    public void onBannerViewLoadFail(BannerView bannerView, Error error) {
                        listener.onAdViewAdLoadFailed( toMaxAdaptorError(error) );
                    }

                    @Override
                    public void onBannerViewLoadSuccess(BannerView bannerView) {
                        Log.i(TAG, "onBannerViewLoadSuccess: ");
                        // bannerAD is assigned when the view is created and again here on success,
                        // so onDestroy can reach a banner that never finished loading.
                        bannerAD = bannerView;
                        listener.onAdViewAdLoaded( bannerView );
                    }
                });
                bannerAD.setImageAcceptedSize(maxAdFormat.getSize().getWidth(), maxAdFormat.getSize().getHeight());
                bannerAD.setDeeplinkTipWithTitle( getStringparamater(maxAdapterResponseParameters, KEY_DEPPLINK_TITLE, null ));
                // The refresh time comes from the custom parameters and defaults to 0 when it is
                // not set.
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
        final boolean muted = getIsMuted(maxAdapterResponseParameters);
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterstitial adInterstitial = new AdInterstitial(slotID, new InterstitialListener() {
                    @Override
                    public void onInterstitialApplicationWillEnterBackground(AdInterstitial adInterstitial) {

                    }

                    @Override
                    public void onInterstitialDidPresentLanding(AdInterstitial adInterstitial) {

                    }

                    @Override
                    public void onInterstitialDidDismissLanding(AdInterstitial adInterstitial) {

                    }

                    @Override
                    public void onInterstitialLoadSuccess(AdInterstitial adInterstitial) {
                        // interstitialAD is set only on load success, so showInterstitialAd
                        // reports AD_NOT_READY until an ad has loaded.
                        interstitialAD = adInterstitial;
                        Log.i(TAG, "onInterstitialLoadSuccess: ");
                        maxInterstitialAdapterListener.onInterstitialAdLoaded();
                    }

                    @Override
                    public void onInterstitialLoadFail(AdInterstitial adInterstitial, Error error) {
                        Log.i(TAG, "onInterstitialLoadFail: " + error.getMsg());
                        maxInterstitialAdapterListener.onInterstitialAdLoadFailed(toMaxAdaptorError(error));
                    }

                    @Override
                    public void onInterstitialPresentSuccess(AdInterstitial adInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdDisplayed();
                    }

                    @Override
                    public void onInterstitialPresentFail(AdInterstitial adInterstitial, Error error) {
                        maxInterstitialAdapterListener.onInterstitialAdDisplayFailed( toMaxAdaptorError( error ) );
                    }

                    @Override
                    public void onInterstitialClick(AdInterstitial adInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdClicked();
                    }

                    @Override
                    public void onInterstitialDismiss(AdInterstitial adInterstitial) {
                        maxInterstitialAdapterListener.onInterstitialAdHidden();
                    }
                });

                // Mute must be set before load; muted was read on the calling thread before the
                // post to the UI thread.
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
                AdNative adNative = new AdNative(adSlotID, new NativeListener() {
                    @Override
                    public void onNativeApplicationWillEnterBackground(AdNative adNative) {

                    }

                    @Override
                    public void onNativeDidLoadSuccess(AdNative nativeAD) {
                        Log.i(TAG, "onNativeDidLoadSuccess: ");
                        ALAppicAdMediationAdapter.this.nativeAD = nativeAD;
                        // The context is resolved before the background work starts, and a missing
                        // context fails the load at once with INTERNAL_ERROR.
                        final Context context = getContext(activity);
                        if ( context == null )
                        {
                            listener.onNativeAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
                            return;
                        }
                        // Image downloads block on Future.get, so they run on the caching executor
                        // and not on the UI thread this callback may arrive on.
                        getCachingExecutorService().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Any throwable from fetching assets is turned into a load
                                // failure, so the listener is still answered when something goes
                                // wrong.
                                try {
                                    fetchAssets(context);
                                } catch (Throwable th) {
                                    listener.onNativeAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
                                }
                            }
                        });
                    }

                    private void fetchAssets(final Context context)
                    {
                        // This check runs on a caching executor thread, so onDestroy may already
                        // have set nativeAD to null after the load success callback.
                        if ( nativeAD == null )
                        {
                            listener.onNativeAdLoadFailed( new MaxAdapterError(-5400, "AD instance is destroyed before trying to fetch assets.")  );
                            return;
                        }

                        MaxNativeAd.MaxNativeAdImage iconImage = null;

                        Future<Drawable> iconFuture = null;
                        if (nativeAD.getIconUrl() != null) {
                            Log.i(TAG, "loading native icon: "+nativeAD.getIconUrl());
                            iconFuture = createDrawableFuture(nativeAD.getIconUrl(), context.getResources());
                        }

                        Future<Drawable> screenShotFuture = null;
                        // A video ad uses the video view as its media view, so no screenshot is
                        // fetched. Only non-video ads download the large image.
                        if ( nativeAD.getVideo() != null )
                        {
                            boolean muted = getIsMuted(maxAdapterResponseParameters);
                            nativeAD.getVideo().setMute(muted);
                        }else
                        {
                            Log.i(TAG, "loading native large img: "+nativeAD.getScreenshotUrl());
                            screenShotFuture = createDrawableFuture(nativeAD.getScreenshotUrl(), context.getResources());
                        }

                        Drawable iconDrawable = null;
                        Drawable screenShotDrawable = null;

                        // The same timeout applies to each future in turn, so the worst-case wait
                        // is twice the value; with the default of 10 that is 20 seconds.
                        int imageTaskTimeoutSeconds = BundleUtils.getInt("image_task_timeout_seconds", DEFAULT_IMAGE_TASK_TIMEOUT_SECONDS, maxAdapterResponseParameters.getCustomParameters());


                        // One try covers both futures, so if the icon fetch throws or times out,
                        // the screenshot is never awaited and both drawables stay null.
                        try
                        {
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

                        if (iconDrawable != null)
                        {
                            iconImage = new MaxNativeAd.MaxNativeAdImage(iconDrawable);
                        }


                        final MaxNativeAd.MaxNativeAdImage finalIconImage = iconImage;
                        final Drawable finalScreenShotDrawable = screenShotDrawable;
                        AppLovinSdkUtils.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // This runs later on the UI thread, and nativeAD is read again
                                // here, so an onDestroy in between leads to INTERNAL_ERROR rather
                                // than building an ad from a destroyed instance.
                                if ( nativeAD != null )
                                {
                                    MaxAPnativeAD.Builder builder = null ;
                                    MaxAPnativeAD retNativeAd = null;
                                    try {
                                        View MediaView = null;

                                        if ( nativeAD.getVideo() != null )
                                        {
                                            MediaView = nativeAD.getVideo();
                                        }else if ( finalScreenShotDrawable != null )
                                        {
                                            ImageView largeImageView = new ImageView( context );
                                            MediaView = largeImageView;
                                            largeImageView.setImageDrawable(finalScreenShotDrawable);
                                        }

                                        // A missing icon is tolerated, but a native ad with
                                        // neither a video nor a downloaded screenshot is reported
                                        // as failed.
                                        if ( MediaView == null )
                                        {
                                            Log.i(TAG, "got no media view for native ad, just callback load failed");
                                            listener.onNativeAdLoadFailed( new MaxAdapterError(-5400, "Missing Native Ad Assets") );
                                            return;
                                        }

                                        Log.i(TAG, "loaded native ad: title: "+nativeAD.getTitle()+", desc: "+nativeAD.getDescription()+", action: "+nativeAD.getActionText());
                                        builder = new MaxNativeAd.Builder()
                                                .setAdFormat(MaxAdFormat.NATIVE)
                                                .setTitle(nativeAD.getTitle())
                                                .setBody(nativeAD.getDescription())
                                                .setCallToAction(nativeAD.getActionText())
                                                .setIcon(finalIconImage)
                                                .setMediaView(MediaView);

                                        retNativeAd = new MaxAPnativeAD( builder );

                                    }catch (Throwable th )
                                    {
                                        Log.i(TAG, "construct native ad view failed");
                                        listener.onNativeAdLoadFailed( MaxAdapterError.INTERNAL_ERROR );
                                    }

                                    // retNativeAd stays null when the catch above has already
                                    // reported a failure, so the listener gets exactly one
                                    // callback either way.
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
                    public void onNativeDidLoadFail(AdNative nativeAd, Error error) {
                        listener.onNativeAdLoadFailed( toMaxAdaptorError( error ) );
                    }

                    @Override
                    public void onNativePresentSuccess(AdNative adNative) {
                        listener.onNativeAdDisplayed(null);
                    }

                    @Override
                    public void onNativeDidClick(AdNative adNative) {
                        listener.onNativeAdClicked();
                    }

                    @Override
                    public void onNativeDidPresentLanding(AdNative adNative) {

                    }

                    @Override
                    public void onNativeDidDismissLanding(AdNative adNative) {

                    }
                });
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
                AdRewardVideo adRewardVideo = new AdRewardVideo(slotID, new RewardVideoListener() {

                    @Override
                    public void onRewardVideoLoadSuccess(AdRewardVideo adRewardVideo) {
                        Log.i(TAG, "onAdRewardVideoLoadSuccess: ");
                        listener.onRewardedAdLoaded();
                        // rvAD is assigned after onRewardedAdLoaded fires, so a show call made
                        // synchronously from that callback would still see null and fail with
                        // AD_NOT_READY.
                        rvAD = adRewardVideo;

                    }

                    @Override
                    public void onRewardVideoLoadFail(AdRewardVideo adRewardVideo, Error error) {
                        listener.onRewardedAdLoadFailed( toMaxAdaptorError( error ));
                    }

                    @Override
                    public void onRewardVideoDidPlayComplete(AdRewardVideo adRewardVideo) {
                        // A completed video always grants the default MAX reward, because this SDK
                        // callback carries no reward amount or label.
                        listener.onRewardedAdVideoCompleted();
                        listener.onUserRewarded(MaxRewardImpl.createDefault());
                    }

                    @Override
                    public void onRewardVideoPresentSuccess(AdRewardVideo adRewardVideo) {
                        listener.onRewardedAdDisplayed();
                        listener.onRewardedAdVideoStarted();
                    }

                    @Override
                    public void onRewardVideoPresentFail(AdRewardVideo adRewardVideo, Error error) {
                        listener.onRewardedAdDisplayFailed( toMaxAdaptorError( error ) );
                    }


                    @Override
                    public void onRewardVideoClick(AdRewardVideo adRewardVideo) {
                        listener.onRewardedAdClicked();
                    }

                    @Override
                    public void onRewardVideoDismiss(AdRewardVideo adRewardVideo) {
                        listener.onRewardedAdHidden();
                    }
                });
                boolean muted = getIsMuted(maxAdapterResponseParameters);
                adRewardVideo.setMute( muted );
                adRewardVideo.setDeeplinkTipWithTitle( getStringparamater(maxAdapterResponseParameters, KEY_DEPPLINK_TITLE, null  )  );
                adRewardVideo.load();
            }
        });

    }

    @Override
    public void onDestroy()
    {
        Log.i(TAG, "onDestroy: ");
        if ( interstitialAD != null )
        {
            interstitialAD.destroy();
            interstitialAD = null;
        }

        // The rewarded ad is only dereferenced here and has no destroy call, unlike the other
        // formats.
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
     * Only the exact string "1" means muted. A missing key gives "0", and any exception also gives
     * false.
     */
    private boolean getIsMuted(MaxAdapterResponseParameters maxAdapterResponseParameters) {
        try {
            String s = getStringparamater(maxAdapterResponseParameters, KEY_MUTED, "0");
            return s.equals("1");
        } catch (Throwable th) {
            return false;
        }
    }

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
     * A null SDK error maps to code -1 and the message "unknown", so the listeners never receive a
     * null error.
     */
    public static MaxAdapterError toMaxAdaptorError(Error error)
    {
        int mCode = error != null ? error.getCode() : ERROR_CODE_UNKNOWN;
        String mMsg = error != null ? error.getMsg() : ERROR_MSG_UNKNOWN ;
        return new MaxAdapterError(mCode, mMsg);
    }
    
    /**
     * Null response parameters return defaultValue; otherwise the custom parameters bundle
     * decides, and a missing key also returns defaultValue.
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
    
    private boolean getBooleanParamater(MaxAdapterResponseParameters maxAdapterResponseParameters, String key, boolean defaultValue )
    {
        boolean ret = defaultValue;
        if ( maxAdapterResponseParameters != null )
        {
            ret = maxAdapterResponseParameters.getCustomParameters().getBoolean( key, defaultValue );
        }
        return ret;
    }
    
    
    private FrameLayout getRootViewFromActivity( Activity activity )
    {
        FrameLayout ret = null;
        if ( activity != null ) {
            ret = activity.findViewById( android.R.id.content );
        }
        return ret;
    }
    
    
    private class MaxAPnativeAD extends MaxNativeAd {

        public MaxAPnativeAD( Builder builder )
        {
            super( builder );
        }

        /**
         * The list handed in may hold nulls for views the layout lacks. A null or empty input
         * gives an empty list, not null.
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
            // The field nativeAD is read here, not a value captured when this ad was built, so a
            // later native load on the same adapter or onDestroy changes what gets bound; after
            // onDestroy nothing is bound and only a log line is written.
            if ( nativeAD != null && nativeAdView != null )
            {
                // The main view is moved into a NativeAdContainer, which then takes its place
                // inside nativeAdView, and the container is what bindAdToView receives. The remove
                // must come before the addView, because a view with a parent cannot be added to
                // another parent.
                NativeAdContainer nativeAdContainer = new NativeAdContainer( nativeAdView.getContext() );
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
                
                nativeAD.bindAdToView(nativeAdContainer, views);
                Log.i(TAG, "prepareViewForInteraction: done");
            }else
            {
                Log.i(TAG, "prepareViewForInteraction: failed, due to native ad or native ad view is null.");
            }
        }
    }

}
