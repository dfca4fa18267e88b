/*
 * Puts the splash click view back at the given margins and gravity just before it is drawn, then
 * hands it to a ClickMistakeMonitor. onPreDraw reads splashView.clickView each time it runs. While
 * that is null it keeps waiting; once the view is found, the listener unregisters itself, so the
 * adjustment and attachment happen once.
 */
package com.ap.android.trunk.sdk.ad.splash;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.utils.ClickMistakeMonitor;

/**
 * 点击区 view 首次绘制前放回它原来的位置（边距与 gravity），并交给误点监测
 */
@Keep
public class PreDrawMarginListener implements ViewTreeObserver.OnPreDrawListener {
    private final SplashAdView splashView;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int gravity;
    private final ClickMistakeMonitor monitor;

    public PreDrawMarginListener(SplashAdView splashView, int left, int top, int right, int bottom, int gravity,
                                 ClickMistakeMonitor monitor) {
        this.splashView = splashView;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.gravity = gravity;
        this.monitor = monitor;
    }

    @Override
    public boolean onPreDraw() {
        View clickView = splashView.clickView;
        if (clickView == null) {
            return true;
        }
        // Removing itself before doing any work keeps later draw passes from repeating the layout
        // change or attaching the monitor again.
        clickView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Only FrameLayout params are changed; a view with other params keeps its layout but is
        // still monitored.
        if (clickView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clickView.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            params.gravity = gravity;
            clickView.setLayoutParams(params);
        }
        monitor.attachView(clickView);
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
