/*
 * Splash controller that uses two runnables on one main-thread handler: a fallback posted WAIT_MS
 * after onCreate, and a one-second skip countdown. onCreate arms the fallback and requests the
 * strategy. showStartAd then either starts the ad SDK and leaves, or hands the container to
 * ColdStartAdLoader. The loader's listener cancels the fallback, shows the Ad mark and the skip
 * button and starts the countdown, or else reports failure. Every exit goes through openMain,
 * whose leaving flag makes it run once and stops later callbacks from acting.
 */
package com.ng.mangazone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.ad.AppOpenAdManager;
import com.ng.mangazone.ad.BaseAdLoader;
import com.ng.mangazone.ad.ColdStartAdLoader;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.bean.ad.StartAdBean;
import com.ng.mangazone.bean.read.AdstrategyBean;
import com.ng.mangazone.databinding.ActivityWelcomeBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.AdRemoveManager;

import ads.max.LifecycleInitHelper;
import kotlin.Unit;

/**
 * The launcher: asks for the start page's ad strategy, shows the cold-start ad (ColdStartAdLoader)
 * with its "Ad" mark and skip countdown, then opens MainActivity with the extras and data this
 * screen was started with. Without an ad (none set, ad-free, none loads within a few seconds, or
 * the request fails) MainActivity opens at once.
 */
public class WelcomeActivity extends BaseActivity {

    /** What the cold-start loader tells the splash beyond a failure or a click. */
    public interface AdDisplayListener extends BaseAdLoader.AdListener {
        /** A full-screen (app open) ad is showing; the splash goes on once it closes (onAdFailed). */
        void onAdFinished();

        /** A native ad is in the container: the skip button's place (null: the default) and its seconds. */
        void onAdPositioned(int showAdSign, boolean canIgnore, int skipSeconds, RelativeLayout.LayoutParams params);
    }

    /** How long the splash waits for the strategy and an ad before it goes on. */
    private static final long WAIT_MS = 4000;

    private ActivityWelcomeBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted in onCreate and cancelled once an ad is positioned or a full-screen ad shows;
     * otherwise it opens MainActivity after WAIT_MS.
     */
    private final Runnable timeout = this::openMain;
    private ColdStartAdLoader coldStartAdLoader;
    private int secondsLeft;
    /**
     * Once set, the next onResume opens MainActivity instead of waiting on this screen.
     */
    private boolean adClicked;
    /**
     * Set by openMain; every later callback checks it, so a late strategy reply or ad event does
     * nothing.
     */
    private boolean leaving;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // Example: with 3 seconds it shows 3, 2 and 1 a second apart, and the fourth run,
            // three seconds after the first, finds 0 and leaves; a start of 0 leaves at once.
            if (secondsLeft <= 0) {
                openMain();
                return;
            }
            binding.tvSkipAd.setText(getString(R.string.skip_time, String.valueOf(secondsLeft)));
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The skip label leaves at once when clicked, unless onAdPositioned has made it
        // unclickable.
        binding.tvSkipAd.setOnClickListener(v -> openMain());
        handler.postDelayed(timeout, WAIT_MS);
        ApiRequests.loadAdStart(new MHRCallbackListener<AdstrategyBean>() {
            @Override
            public void onSuccess(AdstrategyBean data) {
                showStartAd(data == null ? null : data.getStartAd());
            }

            @Override
            public void onFailure(HttpException e) {
                showStartAd(null);
            }

            @Override
            public void onCustomException(String code, String msg) {
                showStartAd(null);
            }
        });
    }

    private void showStartAd(StartAdBean startAd) {
        // The fallback may already have opened MainActivity before the strategy reply arrives.
        if (leaving) {
            return;
        }
        // Stored on AppOpenAdManager in every case, including null after a failed request.
        AppOpenAdManager.setStartAdBean(startAd);
        // Example: adColdShow 1 with a non-empty section shows an ad; adColdShow 0, or a null or
        // empty section, opens MainActivity directly.
        boolean coldAds = startAd != null && startAd.getAdColdShow() == 1
                && startAd.getAdColdStartSection() != null && !startAd.getAdColdStartSection().isEmpty();
        if (!coldAds || AdRemoveManager.isAdRemoved()) {
            // the ad SDK still starts, for the hot-start and list ads
            LifecycleInitHelper.runWhenReady(this, () -> {
                MyApplication.getInstance().initAppOpenAdManager();
                return Unit.INSTANCE;
            });
            openMain();
            return;
        }
        coldStartAdLoader = new ColdStartAdLoader(this, binding.flAdContainer);
        coldStartAdLoader.setAdListener(adDisplayListener);
        coldStartAdLoader.loadColdStartAds(startAd);
        coldStartAdLoader.loadAdByLimit();
    }

    private final AdDisplayListener adDisplayListener = new AdDisplayListener() {
        @Override
        public void onAdPositioned(int showAdSign, boolean canIgnore, int skipSeconds, RelativeLayout.LayoutParams params) {
            if (leaving) {
                return;
            }
            // An ad is on screen, so the fallback no longer applies and the countdown now decides
            // when to leave.
            handler.removeCallbacks(timeout);
            binding.tvAdLogo.setVisibility(showAdSign == 1 ? View.VISIBLE : View.GONE);
            if (params != null) {
                binding.tvSkipAd.setLayoutParams(params);
            }
            binding.tvSkipAd.setVisibility(View.VISIBLE);
            // an ad that cannot be skipped still ends with its countdown
            binding.tvSkipAd.setClickable(canIgnore);
            // Removing any running countdown first keeps a second call from running two countdowns
            // at once.
            handler.removeCallbacks(countdown);
            secondsLeft = skipSeconds;
            countdown.run();
        }

        @Override
        public void onAdFinished() {
            // Cancelling the fallback keeps the splash from leaving while the full-screen ad is
            // still up.
            handler.removeCallbacks(timeout);
        }

        @Override
        public void onAdFailed() {
            openMain();
        }

        @Override
        public void onAdClick() {
            adClicked = true;
            // Stopping the countdown keeps the splash from leaving while the ad's page is open.
            handler.removeCallbacks(countdown);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // back from the page the ad opened
        if (adClicked) {
            openMain();
        }
    }

    private void openMain() {
        if (leaving) {
            return;
        }
        leaving = true;
        // Clears both the fallback and the countdown, so neither fires after this screen has
        // started to close.
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, MainActivity.class);
        Intent started = getIntent();
        // Whatever launched this screen with extras or a data URI hands them on to MainActivity
        // unchanged.
        if (started.getExtras() != null) {
            intent.putExtras(started.getExtras());
        }
        intent.setData(started.getData());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears pending callbacks also when the activity ends without openMain, then destroys the
        // ad loader if one was created.
        handler.removeCallbacksAndMessages(null);
        if (coldStartAdLoader != null) {
            coldStartAdLoader.destroy();
        }
        super.onDestroy();
    }
}
