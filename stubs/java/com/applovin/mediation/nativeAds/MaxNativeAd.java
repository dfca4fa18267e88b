package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;

/**
 * Stand-in for AppLovin MAX's native ad (see com.applovin.sdk.AppLovinSdk); it never expires. An
 * adapter builds one from its network's ad with the Builder and binds it in prepareViewForInteraction.
 */
public class MaxNativeAd {

    private boolean expired;
    private String title;
    private String body;
    private String callToAction;
    private MaxNativeAdImage icon;
    private View mediaView;

    public MaxNativeAd() {
    }

    public MaxNativeAd(Builder builder) {
        title = builder.title;
        body = builder.body;
        callToAction = builder.callToAction;
        icon = builder.icon;
        mediaView = builder.mediaView;
    }

    public boolean isExpired() {
        return expired;
    }

    void expire() {
        expired = true;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MaxNativeAdImage getIcon() {
        return icon;
    }

    public View getMediaView() {
        return mediaView;
    }

    /** Called once the ad is rendered in the view: the adapter hands the view to its network. */
    public void prepareViewForInteraction(MaxNativeAdView view) {
    }

    /** An image of the ad. */
    public static class MaxNativeAdImage {
        private final Drawable drawable;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public static class Builder {
        private MaxAdFormat format;
        private String title;
        private String body;
        private String callToAction;
        private MaxNativeAdImage icon;
        private View mediaView;

        public Builder setAdFormat(MaxAdFormat format) {
            this.format = format;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setIcon(MaxNativeAdImage icon) {
            this.icon = icon;
            return this;
        }

        public Builder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }
    }
}
