/*
 * Wraps a FenrimexAdView as a MAX ad view: loadAdViewAd picks a page URL, attaches a status
 * listener and starts the load. The listener then forwards success, failure and click to the MAX
 * listener. After a successful load, a global-layout listener waits until the view is at least
 * half visible and reports one display. The view, the current layout listener and the shown flag
 * persist across loads until onDestroy releases the view.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.fenrimex.Fenrimex;
import com.fenrimex.view.FenrimexAdView;
import com.fenrimex.view.FenrimexAdViewStatusListener;

import com.fenrimex.util.BannerUtils;

/**
 * Shows a web page in a FenrimexAdView as a MAX ad view and reports load, display and click events
 * to MAX.
 */
public class FenrimexMaxNativeAdapter extends MediationAdapterBase implements MaxAdViewAdapter {

    private static final String VERSION_ADAPTER = "1.0.0";

    private FenrimexAdView mFenrimexAdView;
    private static final String KEY_URL_AD = "url_ad";
    /**
     * Default page address, taken from the system property "fenrimex.url_ad" with a built-in
     * fallback; it is used only when the server parameters carry no "url_ad" key.
     */
    private static final String URL_AD = System.getProperty("fenrimex.url_ad", "https://www.lookit.tw/native.html?s=auto&type=native");
    /**
     * Set once the display has been reported. It is reset at each load and in onDestroy; while
     * true, onSuccess adds no visibility listener.
     */
    private boolean mIsFenrimexAdViewShow = false;
    /**
     * The one layout listener currently registered, kept so it can be removed before another is
     * added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;


    public FenrimexMaxNativeAdapter(final AppLovinSdk appLovinSdk) {
        super(appLovinSdk);
    }

    @Override
    public void loadAdViewAd(final MaxAdapterResponseParameters parameters, final MaxAdFormat adFormat, final Activity activity, final MaxAdViewAdapterListener maxAdViewAdapterListener) {
        // Reset so a new load can report its display again.
        mIsFenrimexAdViewShow = false;

        String url;
        if (parameters.getCustomParameters().containsKey(KEY_URL_AD)) {
            url = parameters.getCustomParameters().getString(KEY_URL_AD);
        } else {
            url = URL_AD;
        }

        // The view is created with the first activity seen and reused by later loads until
        // onDestroy clears it.
        if (mFenrimexAdView == null) {
            mFenrimexAdView = new FenrimexAdView(activity);
        }
        // Drop a layout listener left by an earlier load, so it cannot report a display for this
        // one.
        if (mLayoutListener != null) {
            mFenrimexAdView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        // Each load replaces the status listener, so callbacks go to this load's MAX listener.
        mFenrimexAdView.setFenrimexAdViewStatusListener(new FenrimexAdViewStatusListener() {
            @Override
            public void onSuccess() {
                Bundle extra = new Bundle(0);
                // Load success is reported on every onSuccess, with an empty extras bundle.
                maxAdViewAdapterListener.onAdViewAdLoaded(mFenrimexAdView, extra);

                if (!mIsFenrimexAdViewShow) {
                    // Report the display once at least 50% of the view is visible
                    if (mLayoutListener != null) {
                        mFenrimexAdView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
                    }
                    // Runs on every layout pass and removes itself once 50% is visible, so the
                    // display is reported at most once per registration.
                    mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (BannerUtils.isViewVisible(mFenrimexAdView, 50)) {
                                mIsFenrimexAdViewShow = true;
                                mFenrimexAdView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                maxAdViewAdapterListener.onAdViewAdDisplayed();
                            }
                        }
                    };
                    mFenrimexAdView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
                }

            }

            @Override
            public void onFail() {
                // Every load failure is mapped to NO_FILL.
                maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL);
            }

            @Override
            public void onClick() {
                maxAdViewAdapterListener.onAdViewAdClicked();
            }
        });

        // The load is asynchronous; its outcome arrives through the status listener set above.
        mFenrimexAdView.loadUrl(url);
    }

    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters, final Activity activity, final OnCompletionListener onCompletionListener) {
        // Reports success at once, without reading the parameters or doing any setup.
        onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "fenrimex");
    }

    @Override
    public void onDestroy() {
        mIsFenrimexAdViewShow = false;
        // Destroys and drops the view, so the next load builds a fresh one.
        if (mFenrimexAdView != null) {
            mFenrimexAdView.destroy();
            mFenrimexAdView = null;
        }
    }

    @Override
    public String getAdapterVersion() {
        return VERSION_ADAPTER;
    }

    @Override
    public String getSdkVersion() {
        return Fenrimex.getSDKVersionName();
    }
}
