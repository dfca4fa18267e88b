/*
 * Runs one ad slot for manual testing. The slot arrives as a serializable intent extra, two
 * buttons drive a load-then-show cycle for the slot's ad type, and each SDK callback is appended
 * to an on-screen log. reloadAd destroys any previous ad, disables both buttons, and builds a
 * splash, interstitial, banner, reward video or native ad chosen by comparing slotData.type with
 * decoded type tags; load callbacks then enable the primary (reload) button on failure or the
 * secondary (show) button on success. showAd casts currentAd by the same tags, so it relies on the
 * last load having used the same slotData. currentAd is cleared by destroyAd on every reload and
 * in onDestroy, while videoView is set when a native ad with video is shown and feeds the play,
 * pause and mute controls.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.banner.APAdBannerSize;
import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.listener.APAdBannerViewListener;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeVideoViewListener;
import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.ap.android.trunk.sdk.ad.listener.APAdSplashListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoState;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoView;
import com.ap.android.trunk.sdk.ad.splash.APAdSplash;
import com.ap.android.trunk.sdk.ad.utils.DrawableProvider;
import com.ap.android.trunk.sdk.ad.video.APAdRewardVideo;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class APADDebugRunActivity extends Activity {
    /**
     * Tag for the warning written when the reflective field read in getReflectedAdField fails.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Extra key shared by start, which writes the slot, and by onCreate and loadSlotData, which
     * read it back; both sides must use this same constant or the slot comes back null.
     */
    private static final String EXTRA_SLOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Slot under test: title is the first argument every ad constructor receives, and type selects
     * both which ad class reloadAd builds and how showAd presents it. It stays null if the
     * activity was started without the extra.
     */
    APADDebugActivity.SlotData slotData;
    private TextView titleView;
    /**
     * Scrollable log target, written only by appendLog and emptied by the clear button.
     */
    TextView logView;

    private Button clearLogButton;
    /**
     * Reload button; reloadAd disables it, and failure callbacks or some present callbacks turn it
     * back on.
     */
    private Button primaryButton;
    /**
     * Show button; disabled on every reload and enabled by a load-success callback for the types
     * that present through showAd.
     */
    private Button secondaryButton;
    private Button playButton;
    private Button pauseButton;

    private Button muteButton;
    private Button unmuteButton;
    private CheckBox muteCheckBox;

    /**
     * Panel holding the video controls; made visible only when a native ad supplies a video view,
     * and hidden again by every reload or reset.
     */
    View videoContainer;
    /**
     * Splash ads load and present straight into this layout, so it is emptied on reload, on splash
     * dismiss and on splash present failure.
     */
    LinearLayout splashContainer;
    /**
     * Receives banner views and native ad containers; emptied on every reload before a new ad is
     * attached.
     */
    LinearLayout adContainer;
    /**
     * The single live ad. Its runtime class follows slotData.type, and showAd casts it back by the
     * same tag, so a cast only succeeds when the last load ran for that type. Null before the
     * first load and after destroyAd.
     */
    Object currentAd;

    /**
     * Native video view taken from the ad in showAd; the play, pause and mute helpers do nothing
     * while it is null.
     */
    APAdNativeVideoView videoView;

    /**
     * Looks up each widget id through IdentifierGetter with a decoded name rather than a compiled
     * R constant, the same lookups onCreate performs inline. findViewById returns null for any id
     * the inflated layout lacks, and later calls on that field would then throw.
     */
    private void initViews() {
        titleView = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        logView = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        // Lets the log TextView scroll its own content when the text grows past its height;
        // without it older or newer lines are cut off.
        logView.setMovementMethod(ScrollingMovementMethod.getInstance());
        clearLogButton = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        primaryButton = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        secondaryButton = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        splashContainer = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        adContainer = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );

        videoContainer = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        playButton = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        pauseButton = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        muteButton = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        unmuteButton = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        muteCheckBox = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
    }

    /**
     * The four video helpers guard on videoView, so pressing a control before a native video ad
     * has been shown does nothing.
     */
    private void muteVideo() {
        if (videoView != null) {
            videoView.setMute(true);
        }
    }

    private void unmuteVideo() {
        if (videoView != null) {
            videoView.setMute(false);
        }
    }

    private void playVideo() {
        if (videoView != null) {
            videoView.play();
        }
    }

    private void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Creates a banner at the 728x90 size, passes 380 by 90 to setImageAcceptedSize and 20 to the
     * refresh timer before load, then attaches it to adContainer at once. It touches no buttons
     * and clears no containers itself, so teardown is left to the caller.
     */
    private void loadBannerAd() {
        APAdBannerView apAdBannerView = new APAdBannerView(slotData.title, APAdBannerSize.APAdBannerSize728x90, new APAdBannerViewListener() {
            @Override
            public final void onAPAdBannerViewLoadSuccess(APAdBannerView apAdBannerView) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdBannerViewLoadFail(APAdBannerView apAdBannerView, APAdError apAdError) {
                // Failure lines join the error code and message with decoded separators; enabling
                // the primary button lets the tester retry the load.
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                enablePrimaryButton();
            }

            @Override
            public final void onAPAdBannerViewPresentSuccess(APAdBannerView apAdBannerView) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdBannerViewClick(APAdBannerView apAdBannerView) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotData.title);
            }
        });
        apAdBannerView.setImageAcceptedSize(380, 90);
        apAdBannerView.setRefreshTimer(20);
        apAdBannerView.load();
        // Added right after load without waiting for success, so the view sits in the layout while
        // the request is in flight; a later removeAllViews on adContainer detaches it.
        adContainer.addView(apAdBannerView);
        currentAd = apAdBannerView;
    }

    /**
     * Builds and loads an interstitial without attaching anything to the layout, because it is
     * presented later by showAd through presentWithActivity. Load success enables the show button;
     * load or present failure enables reload.
     */
    private void loadInterstitialAd() {
        APAdInterstitial apAdInterstitial = new APAdInterstitial(slotData.title, new APAdInterstitialListener() {
            @Override
            public final void onAPAdInterstitialDismiss(APAdInterstitial apAdInterstitial) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdInterstitialLoadSuccess(APAdInterstitial apAdInterstitial) {
                enableSecondaryButton();
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdInterstitialLoadFail(APAdInterstitial apAdInterstitial, APAdError apAdError) {
                enablePrimaryButton();
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
            }

            @Override
            public final void onApAdInterstitialPresentSuccess(APAdInterstitial apAdInterstitial) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdInterstitialPresentFail(APAdInterstitial apAdInterstitial, APAdError apAdError) {
                // A failed present re-enables reload so a fresh ad can be requested; the show
                // button stays off because showAd cleared it before presenting.
                enablePrimaryButton();
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
            }

            @Override
            public final void onApAdInterstitialDidPresentLanding(APAdInterstitial apAdInterstitial) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdInterstitialDidDismissLanding(APAdInterstitial apAdInterstitial) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdInterstitialClick(APAdInterstitial apAdInterstitial) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial apAdInterstitial) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        apAdInterstitial.load();
        currentAd = apAdInterstitial;
    }

    /**
     * Loads a native ad without creating any views; showAd builds and binds the views after load
     * success has enabled the show button.
     */
    private void loadNativeAd() {
        APAdNative apAdNative = new APAdNative(slotData.title, new APAdNativeListener() {
            @Override
            public final void onAPAdNativePresentSuccess(APAdNative apAdNative) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdNativeDidLoadSuccess(APAdNative apAdNative) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                enableSecondaryButton();
            }

            @Override
            public final void onApAdNativeDidLoadFail(APAdNative apAdNative, APAdError apAdError) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                enablePrimaryButton();
            }

            @Override
            public final void onApAdNativeDidPresentLanding(APAdNative apAdNative) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdNativeDidDismissLanding(APAdNative apAdNative) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdNativeApplicationWillEnterBackground(APAdNative apAdNative) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onApAdNativeDidClick(APAdNative apAdNative) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        apAdNative.load();
        currentAd = apAdNative;
    }

    /**
     * The button helpers are package-private so the anonymous listeners can call them; they change
     * views directly, unlike appendLog, which posts its change to the UI thread.
     */
    final void enablePrimaryButton() {
        primaryButton.setEnabled(true);
    }

    final void enableSecondaryButton() {
        secondaryButton.setEnabled(true);
    }

    final void disablePrimaryButton() {
        primaryButton.setEnabled(false);
    }

    final void disableSecondaryButton() {
        secondaryButton.setEnabled(false);
    }

    // Reads a private String field declared in the ad's superclass.
    private String getReflectedAdField() {
        // Gives an empty string both when there is no ad and when the lookup fails, so the result
        // alone does not tell the two cases apart.
        if (currentAd == null) return "";
        try {
            // getSuperclass looks exactly one level up, so the field must be declared in the
            // immediate parent of the ad's class; a field declared higher in the hierarchy raises
            // NoSuchFieldException, which lands in the catch.
            Field field = currentAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Required because the field is private; without it field.get throws
            // IllegalAccessException.
            field.setAccessible(true);
            // A value that is not a String makes this cast throw ClassCastException, which the
            // catch also turns into the empty result.
            return (String) field.get(currentAd);
        } catch (Exception e) {
            // The exception is logged under LOG_TAG and handed to CoreUtils.handleExceptions
            // before execution falls through to the empty result.
            LogUtils.w(LOG_TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
        return "";
    }

    private void showVideo() {
        videoContainer.setVisibility(View.VISIBLE);
    }

    private void hideVideo() {
        // GONE rather than INVISIBLE, so the hidden control panel takes no layout space.
        videoContainer.setVisibility(View.GONE);
    }

    /**
     * Presents the loaded ad for the current type. It first disables show and enables reload, so
     * every branch starts with reload available and show blocked unless the branch turns it back
     * on. Each tag comparison matches one in reloadAd, and each branch casts currentAd to the
     * class that branch built.
     */
    private void showAd() {
        disableSecondaryButton();
        enablePrimaryButton();
        String type = slotData.type;
        // Interstitial branch: the ad is presented over this activity, and later outcomes arrive
        // through the listener attached when it was loaded.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ((APAdInterstitial) currentAd).presentWithActivity(this);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Reward branch checks isReady before presenting; when not ready it only logs. In both
            // cases the show button is enabled again so the tester can retry.
            if (((APAdRewardVideo) currentAd).isReady()) {
                ((APAdRewardVideo) currentAd).presentWithViewContainer(this);
            } else {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            enableSecondaryButton();
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Native branch: wraps a vertical layout in an APAdNativeAdContainer, fills it with
            // either the ad's video view or title, description, icon and screenshot views, then
            // binds the ad to the container.
            APAdNativeAdContainer apAdNativeAdContainer = new APAdNativeAdContainer(this);
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // A non-null video view selects the video layout; otherwise the static asset views in
            // the else branch are created instead.
            videoView = ((APAdNative) currentAd).getAPAdVideo();
            if (videoView != null) {
                videoContainer.setVisibility(View.VISIBLE);
                videoView.setApAdNativeVideoViewListener(new APAdNativeVideoViewListener() {
                    @Override
                    public final void onAPAdNativeVideoViewDidPlayFinish(APAdNativeVideoView apAdNativeVideoView) {
                        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public final void onAPAdNativeVideoViewDidChangeState(APAdNativeVideoView apAdNativeVideoView, APAdNativeVideoState apAdNativeVideoState) {
                        // State values 0, 2, 3 and 4 map to decoded labels; any other value leaves
                        // str empty, so only the prefix is logged. The four checks are separate
                        // ifs, but the values differ, so at most one assigns.
                        String str = "";
                        if (apAdNativeVideoState.getState() == 0) str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (apAdNativeVideoState.getState() == 2) str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (apAdNativeVideoState.getState() == 3) str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (apAdNativeVideoState.getState() == 4) str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    }
                });
                videoView.setId(View.generateViewId());
                linearLayout.addView(videoView);
            } else {
                ImageView imageView = new ImageView(this);
                // Views created in code have no id until one is set; the view binder below locates
                // each asset view by these generated ids.
                imageView.setId(View.generateViewId());
                // The screenshot is laid out at 300 by 300 and the icon at 150 by 150; these
                // LayoutParams values are pixels, not density-independent units.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(300, 300));
                // Drawables are set only when the ad supplies them; otherwise the ImageView stays
                // empty but still takes its fixed size.
                if (((APAdNative) currentAd).getAPAdScreenshot() != null)
                    imageView.setImageDrawable(((APAdNative) currentAd).getAPAdScreenshot());
                ImageView imageView2 = new ImageView(this);
                imageView2.setId(View.generateViewId());
                imageView2.setLayoutParams(new LinearLayout.LayoutParams(150, 150));
                if (((APAdNative) currentAd).getAPAdIcon() != null)
                    imageView2.setImageDrawable(((APAdNative) currentAd).getAPAdIcon());
                TextView textView = new TextView(this);
                textView.setId(View.generateViewId());
                textView.setText(((APAdNative) currentAd).getAPAdTitle());
                TextView textView2 = new TextView(this);
                textView2.setId(View.generateViewId());
                textView2.setText(((APAdNative) currentAd).getAPAdDescription());
                // Layout order is title, description, icon, screenshot. The view binder built next
                // receives each view's id per role, so changing this order changes only placement.
                linearLayout.addView(textView);
                linearLayout.addView(textView2);
                linearLayout.addView(imageView2);
                linearLayout.addView(imageView);
                ((APAdNative) currentAd).setViewBinder(APNativeViewBinder.Builder.create().setTitleViewID(textView.getId()).setDescViewID(textView2.getId()).setIconViewID(imageView2.getId()).setScreenshotViewID(imageView.getId()).build());
            }
            // The same vertical layout is both the container's child and the single entry in the
            // view list handed to bindAdToView.
            List<View> list = new ArrayList<>();
            list.add(linearLayout);
            apAdNativeAdContainer.addView(linearLayout);
            ((APAdNative) currentAd).bindAdToView(apAdNativeAdContainer, list);
            // The bound container goes into adContainer, which reloadAd empties before the next ad
            // is built.
            adContainer.addView(apAdNativeAdContainer);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // For the last type tag, showing presents nothing and leaves both buttons disabled.
            disablePrimaryButton();
            disableSecondaryButton();
        }
    }

    /**
     * Same steps as the reward branch of showAd, but without the button resets showAd performs
     * before branching.
     */
    private void showRewardVideo() {
        if (((APAdRewardVideo) currentAd).isReady()) {
            ((APAdRewardVideo) currentAd).presentWithViewContainer(this);
        } else {
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        enableSecondaryButton();
    }

    /**
     * Repeats the title and button setup done in onCreate. For either of the two tags tested, the
     * show button is removed from the layout and the primary button relabeled, leaving one button
     * on screen.
     */
    private void refreshViews() {
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotData.type + StringDecoder.decode(new byte[]{-124}, new byte[]{}) + slotData.title);
        primaryButton.setBackgroundDrawable(DrawableProvider.buttonBackground());
        secondaryButton.setBackgroundDrawable(DrawableProvider.buttonBackground());
        String type = slotData.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the full-screen setting before super.onCreate and setContentView, reads the slot
     * from the intent, looks up every widget, labels the title and buttons by type, and wires each
     * control to its helper. No ad is loaded here; the first load waits for a press of the primary
     * button.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        CoreUtils.setFullScreenUseStatus(APADDebugRunActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(IdentifierGetter.getLayoutIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Precondition: the activity is launched through start, which writes this extra. Without
        // it slotData is null and the slotData.type read a few lines below throws
        // NullPointerException.
        slotData = (APADDebugActivity.SlotData) getIntent().getSerializableExtra(EXTRA_SLOT);
        titleView = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        logView = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        logView.setMovementMethod(ScrollingMovementMethod.getInstance());
        clearLogButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        primaryButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        secondaryButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        splashContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{}))); // Splash container
        adContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        videoContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        playButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        pauseButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        muteButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        unmuteButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        muteCheckBox = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Title shows the type and the slot title joined by decoded separators.
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotData.type + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotData.title);
        primaryButton.setBackgroundDrawable(DrawableProvider.buttonBackground());
        secondaryButton.setBackgroundDrawable(DrawableProvider.buttonBackground());
        String type = slotData.type;
        // These two tags get a single-button screen: the show button is gone from the layout and
        // the primary button carries a different label.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Primary button always tears down and reloads; secondary presents whatever the last load
        // produced.
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                reloadAd();
            }
        });

        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showAd();
            }
        });
        clearLogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Empties the log in place; appendLog keeps appending to whatever text is present.
                logView.setText("");
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                muteVideo();
            }
        });
        unmuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                unmuteVideo();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                playVideo();
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                pauseVideo();
            }
        });

        muteCheckBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        playVideo();
                    }
                }

        );
    }

    /**
     * Installs the same handlers onCreate installs inline; calling it again replaces each
     * listener, since a view keeps only one click or checked-change listener at a time.
     */
    private void setListeners() {
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                reloadAd();
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showAd();
            }
        });
        clearLogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                logView.setText("");
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                muteVideo();
            }
        });
        unmuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                unmuteVideo();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                playVideo();
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                pauseVideo();
            }
        });
        muteCheckBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        playVideo();
                    }
                }
        );
    }

    /**
     * Releases the live ad after the superclass teardown, so no ad stays referenced by this
     * activity once it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAd();
    }

    /**
     * APBaseAD instances are destroyed through the base type and banner views through their own
     * destroy method. instanceof is false for null, so the banner check needs no null guard.
     * Clearing currentAd afterwards makes a second call, such as reloadAd followed by onDestroy,
     * do nothing.
     */
    final void destroyAd() {
        if (currentAd != null) {
            if (currentAd instanceof APBaseAD) {
                ((APBaseAD) currentAd).destroy();
            }
        }
        if (currentAd instanceof APAdBannerView)
            ((APAdBannerView)currentAd).destroy();
        currentAd = null;
    }

    /**
     * Same teardown as the start of reloadAd, without touching buttons or the log; views are
     * removed only after the ad is destroyed.
     */
    private void resetAd() {
        destroyAd();
        splashContainer.removeAllViews();
        adContainer.removeAllViews();
        videoContainer.setVisibility(View.GONE);
    }

    /**
     * Starts a full cycle. The previous ad is destroyed and both containers are emptied before
     * anything new is built, so at most one ad and its views exist at a time. Both buttons stay
     * disabled until a callback enables one, so the tester cannot show or reload during a pending
     * load.
     */
    private void reloadAd() {
        destroyAd();
        splashContainer.removeAllViews();
        adContainer.removeAllViews();
        videoContainer.setVisibility(View.GONE);
        disablePrimaryButton();
        disableSecondaryButton();
        // Logs the slot title behind a decoded prefix before the request starts.
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotData.title);
        String type = slotData.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Splash branch hides adContainer and passes splashContainer to
            // loadAndPresentWithViewContainer, so loading and showing happen in one call with no
            // separate show step.
            adContainer.setVisibility(View.GONE);
            APAdSplash mAPAdSplash = new APAdSplash(slotData.title, new APAdSplashListener() {
                @Override
                public final void onAPAdSplashLoadSuccess(APAdSplash apAdSplash) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdSplashLoadFail(APAdSplash apAdSplash, APAdError apAdError) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                    enablePrimaryButton();
                }

                @Override
                public final void onAPAdSplashPresentSuccess(APAdSplash apAdSplash) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Reload becomes available as soon as the splash reports it is on screen.
                    enablePrimaryButton();
                }

                @Override
                public final void onAPAdSplashPresentFail(APAdSplash apAdSplash, APAdError apAdError) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                    // On present failure, and likewise on dismiss, the splash views are removed so
                    // the container is empty for the next attempt.
                    splashContainer.removeAllViews();
                    enablePrimaryButton();
                }

                @Override
                public final void onAPAdSplashRenderSuccess(APAdSplash apAdSplash) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdSplashPresentTimeLeft(long timeLeft) {
                    // Each call logs the remaining-time value appended to a decoded prefix.
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + timeLeft);
                }

                @Override
                public final void onAPAdSplashDismiss(APAdSplash apAdSplash) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    splashContainer.removeAllViews();
                    enablePrimaryButton();
                }

                @Override
                public final void onAPAdSplashApplicationWillEnterBackground(APAdSplash apAdSplash) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdSplashClick(APAdSplash apAdSplash) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdSplashDidDismissLanding(APAdSplash apAdSplash) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdSplashDidPresentLanding(APAdSplash apAdSplash) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdSplashDidAssembleViewFail(APAdSplash apAdSplash, APAdError apAdError) {
                    // View assembly failure is only logged; no button is enabled here.
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                }
            });
            mAPAdSplash.loadAndPresentWithViewContainer(splashContainer);
            currentAd = mAPAdSplash;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Interstitial branch: the same listener and load as loadInterstitialAd, with nothing
            // attached to the layout until showAd.
            APAdInterstitial apAdInterstitial = new APAdInterstitial(slotData.title, new APAdInterstitialListener() {
                @Override
                public final void onAPAdInterstitialDismiss(APAdInterstitial apAdInterstitial) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdInterstitialLoadSuccess(APAdInterstitial apAdInterstitial) {
                    enableSecondaryButton();
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdInterstitialLoadFail(APAdInterstitial apAdInterstitial, APAdError apAdError) {
                    enablePrimaryButton();
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                }

                @Override
                public final void onApAdInterstitialPresentSuccess(APAdInterstitial apAdInterstitial) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdInterstitialPresentFail(APAdInterstitial apAdInterstitial, APAdError apAdError) {
                    enablePrimaryButton();
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                }

                @Override
                public final void onApAdInterstitialDidPresentLanding(APAdInterstitial apAdInterstitial) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdInterstitialDidDismissLanding(APAdInterstitial apAdInterstitial) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdInterstitialClick(APAdInterstitial apAdInterstitial) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial apAdInterstitial) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            apAdInterstitial.load();
            currentAd = apAdInterstitial;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Banner branch: the same sizes, refresh timer value and immediate attach to
            // adContainer as loadBannerAd.
            APAdBannerView apAdBannerView = new APAdBannerView(slotData.title, APAdBannerSize.APAdBannerSize728x90, new APAdBannerViewListener() {
                @Override
                public final void onAPAdBannerViewLoadSuccess(APAdBannerView apAdBannerView) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdBannerViewLoadFail(APAdBannerView apAdBannerView, APAdError apAdError) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                    enablePrimaryButton();
                }

                @Override
                public final void onAPAdBannerViewPresentSuccess(APAdBannerView apAdBannerView) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdBannerViewClick(APAdBannerView apAdBannerView) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotData.title);
                }
            });
            apAdBannerView.setImageAcceptedSize(380, 90);
            apAdBannerView.setRefreshTimer(20);
            apAdBannerView.load();
            adContainer.addView(apAdBannerView);
            currentAd = apAdBannerView;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Reward branch. The ad is held as APBaseAD, so load is called through the base type;
            // showAd casts it back to APAdRewardVideo before presenting.
            APBaseAD apAdRewardVideo = new APAdRewardVideo(slotData.title, new APAdRewardVideoListener() {
                @Override
                public final void onAPAdRewardVideoLoadSuccess(APAdRewardVideo apAdRewardVideo) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    enableSecondaryButton();
                }

                @Override
                public final void onAPAdRewardVideoLoadFail(APAdRewardVideo apAdRewardVideo, APAdError apAdError) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                    enablePrimaryButton();
                }

                @Override
                public final void onAPAdRewardVideoPresentSuccess(APAdRewardVideo apAdRewardVideo) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    enablePrimaryButton();
                }

                @Override
                public final void onAPAdRewardVideoPresentFail(APAdRewardVideo apAdRewardVideo, APAdError apAdError) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                    enablePrimaryButton();
                }

                @Override
                public final void onAPAdRewardVideoDismiss(APAdRewardVideo apAdRewardVideo) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Dismiss disables show; reload was already enabled by present success or
                    // present failure.
                    disableSecondaryButton();
                }

                @Override
                public final void onAPAdRewardVideoDidPlayComplete(APAdRewardVideo apAdRewardVideo) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onAPAdRewardVideoClick(APAdRewardVideo apAdRewardVideo) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            apAdRewardVideo.load();
            currentAd = apAdRewardVideo;
            disablePrimaryButton();
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Native branch only loads here; views and binding are created later in showAd.
            APBaseAD apAdNative = new APAdNative(slotData.title, new APAdNativeListener() {
                @Override
                public final void onAPAdNativePresentSuccess(APAdNative apAdNative) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdNativeDidLoadSuccess(APAdNative apAdNative) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    enableSecondaryButton();
                }

                @Override
                public final void onApAdNativeDidLoadFail(APAdNative apAdNative, APAdError apAdError) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                    enablePrimaryButton();
                }

                @Override
                public final void onApAdNativeDidPresentLanding(APAdNative apAdNative) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdNativeDidDismissLanding(APAdNative apAdNative) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdNativeApplicationWillEnterBackground(APAdNative apAdNative) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public final void onApAdNativeDidClick(APAdNative apAdNative) {
                    appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            apAdNative.load();
            currentAd = apAdNative;
        }
    }

    /**
     * Builds the same reward ad as reloadAd's reward branch, including disabling reload right
     * after load is called.
     */
    private void loadRewardVideoAd() {
        APBaseAD apAdRewardVideo = new APAdRewardVideo(slotData.title, new APAdRewardVideoListener() {
            @Override
            public final void onAPAdRewardVideoLoadSuccess(APAdRewardVideo apAdRewardVideo) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                enableSecondaryButton();
            }

            @Override
            public final void onAPAdRewardVideoLoadFail(APAdRewardVideo apAdRewardVideo, APAdError apAdError) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                enablePrimaryButton();
            }

            @Override
            public final void onAPAdRewardVideoPresentSuccess(APAdRewardVideo apAdRewardVideo) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                enablePrimaryButton();
            }

            @Override
            public final void onAPAdRewardVideoPresentFail(APAdRewardVideo apAdRewardVideo, APAdError apAdError) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                enablePrimaryButton();
            }

            @Override
            public final void onAPAdRewardVideoDismiss(APAdRewardVideo apAdRewardVideo) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                disableSecondaryButton();
            }

            @Override
            public final void onAPAdRewardVideoDidPlayComplete(APAdRewardVideo apAdRewardVideo) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdRewardVideoClick(APAdRewardVideo apAdRewardVideo) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        apAdRewardVideo.load();
        currentAd = apAdRewardVideo;
        disablePrimaryButton();
    }

    private void loadSplashAd() {
        // Same as reloadAd's splash branch: adContainer is hidden and the splash loads and
        // presents into splashContainer in one call.
        adContainer.setVisibility(View.GONE);
        APAdSplash mAPAdSplash = new APAdSplash(slotData.title, new APAdSplashListener() {
            @Override
            public final void onAPAdSplashLoadSuccess(APAdSplash apAdSplash) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdSplashLoadFail(APAdSplash apAdSplash, APAdError apAdError) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                enablePrimaryButton();
            }

            @Override
            public final void onAPAdSplashPresentSuccess(APAdSplash apAdSplash) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                enablePrimaryButton();
            }

            @Override
            public final void onAPAdSplashPresentFail(APAdSplash apAdSplash, APAdError apAdError) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
                splashContainer.removeAllViews();
                enablePrimaryButton();
            }

            @Override
            public final void onAPAdSplashRenderSuccess(APAdSplash apAdSplash) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdSplashPresentTimeLeft(long timeLeft) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + timeLeft);
            }

            @Override
            public final void onAPAdSplashDismiss(APAdSplash apAdSplash) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                splashContainer.removeAllViews();
                enablePrimaryButton();
            }

            @Override
            public final void onAPAdSplashApplicationWillEnterBackground(APAdSplash apAdSplash) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdSplashClick(APAdSplash apAdSplash) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdSplashDidDismissLanding(APAdSplash apAdSplash) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdSplashDidPresentLanding(APAdSplash apAdSplash) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAPAdSplashDidAssembleViewFail(APAdSplash apAdSplash, APAdError apAdError) {
                appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apAdError.getMsg());
            }
        });
        mAPAdSplash.loadAndPresentWithViewContainer(splashContainer);
        currentAd = mAPAdSplash;
    }

    private void loadSlotData() {
        // Reads the slot back under EXTRA_SLOT; the cast requires the extra to be an
        // APADDebugActivity.SlotData, and a missing extra yields null.
        slotData = (APADDebugActivity.SlotData) getIntent().getSerializableExtra(EXTRA_SLOT);
    }

    /**
     * Static entry point paired with onCreate: the slot travels as a Serializable extra under
     * EXTRA_SLOT, which is why onCreate reads it with getSerializableExtra.
     */
    public static void start(Activity activity, APADDebugActivity.SlotData slotData) {
        Intent intent = new Intent(activity, APADDebugRunActivity.class);
        intent.putExtra(EXTRA_SLOT, slotData);
        // The launch goes through the logging wrapper below rather than a direct startActivity
        // call on the caller.
        safedkStartActivity(activity, intent);
    }

    /**
     * Posts the update with runOnUiThread, so listener callbacks can log from any thread;
     * runOnUiThread runs the update at once when already on the UI thread. Each entry ends with a
     * newline, and the whole text is rebuilt from getText plus the new entry.
     */
    final void appendLog(String log) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                logView.setText(logView.getText().toString() + log + "\n");
            }
        });
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void safedkStartActivity(Context context, Intent intent) {
        // The log call comes before the null check, so a null intent is still logged even though
        // nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ap/android/trunk/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        CoreUtils.startActivity(context, intent);
    }
}
