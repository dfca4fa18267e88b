/*
 * Builds the splash root view and runs its five-second countdown. The tree is this view, then
 * rootLayout, then a full-size splashContainer, with deepLinkView at the bottom and the skip label
 * at the top end. Because FrameLayout draws later children on top, both overlays sit above the ad.
 * The countdown is created in the constructor but starts only in show(). Each tick shows the
 * seconds left on the skip label and passes them to tickListener. Tapping skip stops the countdown
 * and calls onSkip, so onComplete is not sent after a skip.
 */
package com.ap.android.trunk.sdk.ad.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.utils.CountTimer;
import com.ap.android.trunk.sdk.ad.utils.DensityUtils;

/**
 * 开屏广告的根 view：平台广告容器、跳过按钮与倒计时
 */
@Keep
public class SplashAdView extends FrameLayout {
    /** 倒计时秒数 */
    public static final int DEFAULT_SECONDS = 5;

    /**
     * onTick runs once per countdown step, onSkip when the skip label is tapped, and onComplete
     * when the countdown reaches its end without being stopped.
     */
    public interface SplashTickListener {
        void onTick(int seconds);

        void onSkip();

        void onComplete();
    }

    public final FrameLayout rootLayout;
    public final WebView deepLinkTipsWebView;
    /**
     * Public so that PreDrawMarginListener can find the click view on each pre-draw pass.
     */
    public View clickView;
    public FrameLayout.LayoutParams clickLayoutParams;
    /**
     * May be null or set at any time; it is read fresh at each event.
     */
    public SplashTickListener tickListener;
    private final FrameLayout splashContainer;
    private final TextView skipView;
    private final FrameLayout deepLinkView;
    private final CountTimer countdown;

    public SplashAdView(Context context) {
        super(context);
        rootLayout = new FrameLayout(context);
        addView(rootLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashContainer = new FrameLayout(context);
        rootLayout.addView(splashContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        deepLinkView = new FrameLayout(context);
        rootLayout.addView(deepLinkView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        deepLinkTipsWebView = new WebView(context);
        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x99000000);
        // 8 dp converted to pixels: the skip label gets half of it as vertical padding and all of
        // it as its margin on every side.
        int padding = DensityUtils.dpToPx(context, 8);
        skipView.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams skipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(padding, padding, padding, padding);
        rootLayout.addView(skipView, skipParams);
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // countdown is assigned later in this constructor, but clicks can only arrive
                // after construction, so the field is set by then.
                countdown.stop();
                if (tickListener != null) {
                    tickListener.onSkip();
                }
            }
        });
        countdown = new CountTimer(DEFAULT_SECONDS, new CountTimer.TickListener() {
            @Override
            public void onTick(int secondsLeft) {
                // With the default of 5, the label reads 5, 4, 3, 2, 1 and then 0, six ticks over
                // about five seconds.
                skipView.setText(String.valueOf(secondsLeft));
                if (tickListener != null) {
                    tickListener.onTick(secondsLeft);
                }
            }

            @Override
            public void onFinish() {
                if (tickListener != null) {
                    tickListener.onComplete();
                }
            }
        });
    }

    public ViewGroup getSplashContainer() {
        return splashContainer;
    }

    public View getDeepLinkView() {
        return deepLinkView;
    }

    public View getSkipView() {
        return skipView;
    }

    public CountTimer getCountdown() {
        return countdown;
    }

    /**
     * 显示并开始倒计时
     */
    public void show() {
        // A second call while the countdown runs does nothing more; after a pause it resumes from
        // the seconds left.
        setVisibility(VISIBLE);
        countdown.start();
    }
}
