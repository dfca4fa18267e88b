/*
 * Base for the SDK's own API native ads. load clears the ready flag and calls the subclass's
 * loadAd, and the subclass then reports back through onAdReady, onLoadFailed, onMaterialFailed,
 * onAdDismissed and onAdClicked. Load, failure and close events go to the fixed eventListener,
 * while clicks go to the replaceable listener, and each call is skipped when its listener is null.
 * The ad object handed to onAdReady is stored and returned by both getAd and getAdObject, and the
 * amp and request hooks only write debug logs here.
 */
package com.ap.android.trunk.sdk.ad.nativ.fit;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;

import java.util.List;

// A native ad of the SDK's own API: the load, the ad it got and the events it sends on.
// The kind of API (adx, dsp) fills in the hooks (APINativeCommon).
public abstract class APINativeBase {
    private static final String TAG = "APINativeBase";

    public static final class VideoOptions {
        public boolean mute;
    }

    protected final APAdType adType;
    protected final String boxId;
    protected final String appKey;
    /**
     * Starts equal to boxId and is public, so it can be changed after construction while boxId
     * stays fixed.
     */
    public String slotId;
    /**
     * Read by hasCustomData, where both null and an empty string count as absent.
     */
    public String customData;
    // the listener handed in, told of load, failure, exposure and close
    protected final APNativeFitListener eventListener;
    // the listener of the one showing the ad (APIVideoADActivity puts itself in between)
    public NativeAdListener listener;
    /**
     * A fresh VideoOptions for each instance, with mute false until something changes it.
     */
    protected VideoOptions videoOptions = new VideoOptions();
    /**
     * Stays NONE until a subclass calls setMaterialLoadStyle.
     */
    protected MaterialLoadStyle materialLoadStyle = MaterialLoadStyle.NONE;
    private Object adObject;
    /**
     * Guards onAdReady within one load; only load clears it.
     */
    private boolean ready;

    public APINativeBase(APAdType adType, String adBoxId, String appKey, APNativeFitListener fitListener) {
        this.adType = adType;
        this.boxId = adBoxId;
        this.slotId = adBoxId;
        this.appKey = appKey;
        this.eventListener = fitListener;
    }

    protected abstract void loadAd();

    protected abstract String getAdTitle();

    protected abstract void registerViewForInteraction(ViewGroup nativeAdView, List<View> clickableViews);

    protected abstract void bindAd();

    protected abstract String getAdTypeName();

    protected abstract Bitmap getIconBitmap();

    protected abstract String getButtonText();

    protected abstract Bitmap getImageBitmap();

    protected abstract String getTitle();

    protected abstract String getDescription();

    protected abstract String getImageUrl();

    protected abstract boolean supportsVideo();

    protected abstract APNativeVideoController getVideoController();

    protected abstract boolean hasVideo();

    public abstract boolean isSkippable();

    public abstract boolean isClickable();

    public abstract boolean isSelfRendering();

    protected abstract View createView(ViewGroup parent, int widthInPixels, int heightInPixels);

    /**
     * Clearing ready before loadAd ensures that a ready report from this load is accepted even if
     * an earlier load already sent one.
     */
    public final void load() {
        ready = false;
        loadAd();
    }

    public static Context getAppContext() {
        return APCore.getContext();
    }

    public Object getAd() {
        return adObject;
    }

    protected final Object getAdObject() {
        return adObject;
    }

    protected final void attachAd(Object ad) {
        this.adObject = ad;
    }

    // The player of a video ad (APIVideoADActivity drives it), null for other ads.
    public Object getInteractObject() {
        // Example: for a video ad, where hasVideo is true, this returns whatever
        // getVideoController gives, which may itself be null; for an image ad it returns null
        // without asking for a controller.
        return hasVideo() ? getVideoController() : null;
    }

    protected final boolean hasCustomData() {
        return !TextUtils.isEmpty(customData);
    }

    protected final void setMaterialLoadStyle(MaterialLoadStyle style) {
        this.materialLoadStyle = style;
    }

    /**
     * Both conditions must hold: an ad that has video, on a subclass that does not support video,
     * shows no video.
     */
    protected final boolean shouldShowVideo() {
        return supportsVideo() && hasVideo();
    }

    protected final APNativeVideoController obtainVideoController() {
        return getVideoController();
    }

    protected final View createImageView(ViewGroup parent, int widthInPixels, int heightInPixels) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The bitmap is whatever getImageBitmap returns at this moment; a null bitmap leaves the
        // ImageView empty.
        imageView.setImageBitmap(getImageBitmap());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(widthInPixels, heightInPixels));
        return imageView;
    }

    protected void onAdParsed(Object ad) {
        LogUtils.i(TAG, getAdTypeName() + " ad parsed: " + getAdTitle());
    }

    // Ready once per load, even when two materials arrive.
    public void onAdReady(Object ad) {
        // Example: materials A and B both arrive after a single load. A sets ready, is attached
        // and reported, then B returns here, so getAd keeps returning A.
        if (ready) {
            return;
        }
        ready = true;
        attachAd(ad);
        if (eventListener != null) {
            eventListener.onAdLoaded(this);
        }
    }

    /**
     * Changes neither ready nor the stored ad, so a later onAdReady in the same load can still
     * report success.
     */
    protected void onLoadFailed(String error) {
        LogUtils.w(TAG, getAdTypeName() + " load failed: " + error);
        if (eventListener != null) {
            eventListener.onAdFailed(this, error);
        }
    }

    protected void onMaterialFailed(String error) {
        // A material failure is treated exactly like a load failure and ends in
        // eventListener.onAdFailed.
        onLoadFailed(error);
    }

    protected void onAdDismissed() {
        if (eventListener != null) {
            eventListener.onAdClosed(this);
        }
    }

    protected void onAdClicked() {
        // Clicks go to the display listener rather than eventListener, and no view info is
        // attached.
        if (listener != null) {
            listener.onInteraction(this, null);
        }
    }

    /**
     * This hook and the amp hooks below only log at debug level; nothing else happens in them
     * here.
     */
    protected void onAdRequest(String adBoxId) {
        LogUtils.d(TAG, "request " + adBoxId);
    }

    protected void onAmpRequest(String adBoxId, String ampUUID) {
        LogUtils.d(TAG, "amp request " + adBoxId + " " + ampUUID);
    }

    protected void onAmpFill(String adBoxId, String ampUUID) {
        LogUtils.d(TAG, "amp fill " + adBoxId + " " + ampUUID);
    }

    protected void onAmpBid(String adBoxId, String ampPlacementId, double ampShowRate) {
        LogUtils.d(TAG, "amp bid " + adBoxId + " " + ampPlacementId + " " + ampShowRate);
    }

    protected void onAmpBidWin(String adBoxId, String ampPlacementId, double ampShowRate) {
        LogUtils.d(TAG, "amp bid win " + adBoxId + " " + ampPlacementId + " " + ampShowRate);
    }

    protected void onAmpShow(String adBoxId, String ampUUID) {
        LogUtils.d(TAG, "amp show " + adBoxId + " " + ampUUID);
    }

    protected void onAmpClick(String adBoxId, String ampUUID) {
        LogUtils.d(TAG, "amp click " + adBoxId + " " + ampUUID);
    }

    protected void onAmpClose(String adBoxId, String ampUUID) {
        LogUtils.d(TAG, "amp close " + adBoxId + " " + ampUUID);
    }

    protected void onAmpMonitorRequest(String adBoxId, List<String> ampMonitorLogs) {
        LogUtils.d(TAG, "amp monitor request " + adBoxId + " " + ampMonitorLogs);
    }

    protected void onAmpMonitorResponse(String ampUUID, List<String> ampMonitorLogs) {
        LogUtils.d(TAG, "amp monitor response " + ampUUID + " " + ampMonitorLogs);
    }
}
