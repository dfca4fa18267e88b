package com.applovin.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;

/**
 * The AppLovin stand-in's own part: every ad it loads is one solid view marked "Ad"; loads
 * answer on the main thread after the call returns, as the network's do.
 */
public final class StandInAd implements MaxAd {

    public static final String NETWORK = "AppLovin stand-in";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final String placement;
    private final MaxNativeAd nativeAd;

    public StandInAd(String adUnitId, String placement, MaxNativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.nativeAd = nativeAd;
    }

    public static Context context() {
        return AppLovinSdk.context();
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long millis) {
        MAIN.postDelayed(runnable, millis);
    }

    public static void cancel(Runnable runnable) {
        if (runnable != null) MAIN.removeCallbacks(runnable);
    }

    /** The placeholder: a solid block with the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x55, 0x6B, 0x8D));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(AppLovinSdkUtils.dpToPx(context, 50));
        return view;
    }

    /**
     * Shows the placeholder over the activity in front (or the given one) until it is tapped, then
     * runs onClose; with no activity in front the ad closes at once.
     */
    public static void showFullScreen(Activity activity, Runnable onClose) {
        Activity host = activity != null ? activity : AppLovinSdk.resumedActivity();
        if (host == null || host.isFinishing()) {
            post(onClose);
            return;
        }
        ViewGroup root = (ViewGroup) host.getWindow().getDecorView();
        TextView view = placeholder(host);
        view.setOnClickListener(v -> {
            root.removeView(v);
            onClose.run();
        });
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override public String getAdUnitId() { return adUnitId; }
    @Override public String getPlacement() { return placement; }
    @Override public String getNetworkName() { return NETWORK; }
    /**
     * Always 0 in this stub, while a MaxAd from AppLovin MAX reports the revenue its impression
     * earned.
     */
    @Override public double getRevenue() { return 0; }
    @Override public String getWaterfall() { return NETWORK; }
    @Override public MaxNativeAd getNativeAd() { return nativeAd; }
}
