package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AppLovin MAX's native-ad view (see com.applovin.sdk.AppLovinSdk): rendering puts the
 * placeholder in it. Built for a mediated ad, it shows the ad in a plain template: one main view
 * with the icon, title, body, media view and call-to-action button, top to bottom.
 */
public class MaxNativeAdView extends FrameLayout {

    private LinearLayout mainView;
    private ImageView iconImageView;
    private TextView titleTextView;
    private TextView bodyTextView;
    private Button callToActionButton;

    public MaxNativeAdView(Context context) {
        super(context);
    }

    public MaxNativeAdView(MaxNativeAd ad, Context context) {
        super(context);
        mainView = new LinearLayout(context);
        mainView.setOrientation(LinearLayout.VERTICAL);
        iconImageView = new ImageView(context);
        if (ad.getIcon() != null) {
            iconImageView.setImageDrawable(ad.getIcon().getDrawable());
        }
        titleTextView = new TextView(context);
        titleTextView.setText(ad.getTitle());
        bodyTextView = new TextView(context);
        bodyTextView.setText(ad.getBody());
        callToActionButton = new Button(context);
        callToActionButton.setText(ad.getCallToAction());
        mainView.addView(iconImageView);
        mainView.addView(titleTextView);
        mainView.addView(bodyTextView);
        View media = ad.getMediaView();
        if (media != null) {
            mainView.addView(media);
        }
        mainView.addView(callToActionButton);
        addView(mainView);
    }

    public View getMainView() {
        return mainView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }
}
