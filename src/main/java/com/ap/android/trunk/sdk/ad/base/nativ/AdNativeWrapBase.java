/*
 * Base for self-rendered ad wrappers: the public getters call the platform's realXxx hooks and
 * shield callers from their failures, while bindAdToView passes the container and clickable views
 * straight to realBindAdToView. Any Throwable from a getter is logged through printStackTrace and
 * turned into null, or into false for the video check, so callers must cope with missing material.
 * The view binder is only stored here for other code to read.
 */
package com.ap.android.trunk.sdk.ad.base.nativ;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;

import java.util.List;

/**
 * 自渲染广告的 wrapper 基类：素材的读取与 view 绑定由平台实现 realXxx
 */
@Keep
public abstract class AdNativeWrapBase extends WrapADBase<NativeAdCallback> {
    /**
     * Set by whoever lays the ad out; it stays null until setViewBinder is called and is never
     * checked in this class.
     */
    private APNativeViewBinder viewBinder;

    public boolean isVideoAdType() {
        // Catching Throwable rather than only Exception means that even an Error thrown inside a
        // platform SDK ends as false instead of crashing the host.
        try {
            return realIsVideoADType();
        } catch (Throwable e) {
            printStackTrace(e);
            return false;
        }
    }

    public String getTitle() {
        try {
            return realGetTitle();
        } catch (Throwable e) {
            printStackTrace(e);
            return null;
        }
    }

    public String getDesc() {
        try {
            return realGetDesc();
        } catch (Throwable e) {
            printStackTrace(e);
            return null;
        }
    }

    public String getActionText() {
        try {
            return realGetActionText();
        } catch (Throwable e) {
            printStackTrace(e);
            return null;
        }
    }

    public Drawable getIcon() {
        try {
            return realGetIcon();
        } catch (Throwable e) {
            printStackTrace(e);
            return null;
        }
    }

    public String getIconUrl() {
        try {
            return realGetIconUrl();
        } catch (Throwable e) {
            printStackTrace(e);
            return null;
        }
    }

    public String getImageUrl() {
        try {
            return realGetImageUrl();
        } catch (Throwable e) {
            printStackTrace(e);
            return null;
        }
    }

    public Drawable getScreenshot() {
        try {
            return realGetScreenshot();
        } catch (Throwable e) {
            printStackTrace(e);
            return null;
        }
    }

    public APNativeViewBinder getViewBinder() {
        return viewBinder;
    }

    public void setViewBinder(APNativeViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /**
     * Unlike the getters, this has no try/catch: an exception from realBindAdToView reaches the
     * caller, which must handle a failed bind.
     */
    public void bindAdToView(APAdNativeAdContainer container, List<View> clickableViews) throws Exception {
        realBindAdToView(container, clickableViews);
    }

    /**
     * 宿主 onResume 时调用，平台需要时重写
     */
    public void onResume() {
    }

    protected abstract String realGetTitle() throws Exception;

    protected abstract String realGetDesc() throws Exception;

    protected abstract String realGetActionText() throws Exception;

    /**
     * Each hook returns null when the platform has no such material, and the matching public
     * getter passes that null on unchanged.
     */
    protected abstract Drawable realGetIcon() throws Exception;

    protected abstract String realGetIconUrl() throws Exception;

    protected abstract String realGetImageUrl() throws Exception;

    protected abstract Drawable realGetScreenshot() throws Exception;

    protected abstract APNativeVideoController realGetVideoController() throws Exception;

    protected abstract boolean realIsVideoADType() throws Exception;

    protected abstract void realBindAdToView(APAdNativeAdContainer container, List<View> clickableViews) throws Exception;
}
