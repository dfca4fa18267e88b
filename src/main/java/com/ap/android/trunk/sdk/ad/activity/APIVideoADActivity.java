/*
 * Shows a video ad in its own activity, taking the ad from the static pendingAd field that start
 * fills before it launches the activity with source, slot, auto-play and mute extras. onCreate
 * reads those extras and saves the ad's current listener. It then puts ForwardingNativeAdListener
 * in its place, so the original listener still receives the callbacks while this screen reacts to
 * completion, progress and failure. Next it lays out the player above a card template, under a
 * full-screen template, or alone, chosen from the ratio of the scaled video height to the screen
 * height left below it. The skip and mute buttons, a delayed message that reveals skip, and the
 * close and mistaken-click callbacks drive the rest, and onDestroy tells the saved listener the ad
 * closed and clears pendingAd.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.ad.APAdUIHelper;
import com.ap.android.trunk.sdk.ad.api.APIADVideoController;
import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.ad.nativ.fit.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.fit.NativeAdListener;
import com.ap.android.trunk.sdk.ad.utils.ClickMistakeMonitor;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.ViewHelper;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.ap.android.trunk.sdk.others.templates.FullScreenTemplate;
import com.ap.android.trunk.sdk.others.templates.LargeVideoTemplate;
import com.ap.android.trunk.sdk.others.templates.MediumVideoTemplate;
import com.ap.android.trunk.sdk.others.templates.SmallVideoTemplate;
import com.safedk.android.utils.Logger;

/**
 * Must be launched through start, because onCreate takes the ad from the static field set there
 * and finishes at once when that field is null.
 */
public class APIVideoADActivity extends Activity {

    /**
     * Extra keys shared by start and onCreate; each value is written and read under the same
     * constant, so changing a key changes both sides together.
     */
    public static final String EXTRA_AUTO_PLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MUTE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_SOURCE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_SLOT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The only message what value messageHandler acts on; any other value falls to the empty
     * default branch.
     */
    private static final int MSG_SHOW_SKIP = 1;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    APIBaseAD ad;
    TextView titleView;
    TextView skipButton;
    ImageView muteButton;
    ImageView closeButton;
    APIADVideoController videoController;
    /**
     * The ad's listener as it was before onCreate replaced it with the forwarding wrapper; the
     * wrapper, the skip click and onDestroy all call it directly.
     */
    NativeAdListener savedListener;
    /**
     * Static hand-off slot: start stores the ad here before launching, onCreate reads it and
     * onDestroy clears it. It holds a single ad, so a second start before the first activity reads
     * it replaces the first ad.
     */
    static APINativeBase pendingAd;
    ViewGroup playerContainer;
    ViewGroup cardContainer;
    ViewGroup coverLayer;
    ViewGroup coverContainer;
    View overlayView;
    private boolean autoClose;
    private String sourceId;
    private String slotId;
    private ViewGroup rootLayout;
    private ViewGroup videoContainer;
    private ViewGroup coverBackground;
    /**
     * Current mute state; it starts from the mute extra and MuteClickListener flips it, choosing
     * the button icon from the new value.
     */
    boolean muted = false;
    /**
     * Set by onPause so that onResume restarts playback only after a real pause; the first
     * onResume after onCreate sees false and leaves the play call made in onCreate alone.
     */
    private boolean paused = false;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread
     * creating the activity; it is used only to reveal the skip button after a delay.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_SKIP:
                    showSkipButton();
                    break;
                default:

                    break;
            }
        }
    };

    /**
     * Strips the playing UI once the video has completed or been skipped: hides the title, mute,
     * skip and close views, takes the tagged child and the overlay mark out of playerContainer,
     * and hides both the card and cover containers.
     */
    void hideViews() {
        titleView.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        ViewHelper.removeChild(playerContainer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // removeView does nothing when the view is not a child, as in the cover layout where
        // overlayView is never added to playerContainer.
        playerContainer.removeView(overlayView);

        cardContainer.setVisibility(View.GONE);
        coverContainer.setVisibility(View.GONE);
        coverLayer.setVisibility(View.GONE);
    }

    private void findViews() {
        rootLayout = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        videoContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        playerContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        cardContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        coverLayer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        coverBackground = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        coverContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));

        titleView = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        skipButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        muteButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        closeButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        overlayView = APAdUIHelper.createDefaultMarkView(false);
    }

    private void bindListeners() {
        skipButton.setOnClickListener(new SkipClickListener(this));
        muteButton.setOnClickListener(new MuteClickListener(this));
    }

    private void scheduleSkipShow() {
        if (this.autoClose) {
            this.messageHandler.sendEmptyMessageDelayed(MSG_SHOW_SKIP, 5000);
        }
    }

    /**
     * Not calling super means back presses are swallowed; the activity finishes from the close,
     * mistaken-click and failure callbacks instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        CoreUtils.setFullScreenUseStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(IdentifierGetter.getLayoutIdentifier(APIVideoADActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Without an ad from start there is nothing to show, so the activity logs and finishes
        // before touching any view.
        if (pendingAd == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
            return;
        }
        // The pending native wrapper must hold a concrete APIBaseAD; the cast throws for any other
        // type.
        this.ad = (APIBaseAD) pendingAd.getAd();
        if (this.getIntent() == null) {
            finish();
        }
        // The auto-play extra decides whether the skip button is revealed after a delay; the mute
        // extra sets the starting audio state applied at the end of onCreate.
        autoClose = getIntent().getBooleanExtra(EXTRA_AUTO_PLAY, false);
        sourceId = getIntent().getStringExtra(EXTRA_SOURCE_ID);
        slotId = getIntent().getStringExtra(EXTRA_SLOT_ID);
        muted = getIntent().getBooleanExtra(EXTRA_MUTE, false);

        // Views are looked up by resource name at run time through IdentifierGetter, so the layout
        // must define each of these names, or findViewById returns null and later calls on that
        // view fail.
        rootLayout = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        videoContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        playerContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        cardContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        coverLayer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        coverBackground = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        coverContainer = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));

        titleView = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        skipButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        muteButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        closeButton = findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        // A new mark view that is laid over the player in the card and plain layouts and later
        // taken out again by hideViews.
        overlayView = APAdUIHelper.createDefaultMarkView(false);

        // Order matters: the current listener must be saved before it is replaced, otherwise
        // savedListener would point at the wrapper and each forwarded call would loop back into
        // itself.
        savedListener = pendingAd.listener;
        pendingAd.listener = new ForwardingNativeAdListener(this);
        // The interact object must be an APIADVideoController; the cast throws otherwise.
        videoController = (APIADVideoController) pendingAd.getInteractObject();
        // The video is scaled to the screen width and keeps its aspect ratio. Example: a 1280x720
        // video on a 1080x1920 screen gives a factor of 0.84375, a videoHeight of round(607.5) =
        // 608 and a cardHeight of 1920 - 608 = 1312.
        int[] videoSize = com.ap.android.trunk.sdk.ad.utils.DensityUtils.parseSize(ad.getVideoSize());
        int h = CoreUtils.getScreenHeight(APIVideoADActivity.this);
        int w = CoreUtils.getScreenWidth(APIVideoADActivity.this);
        float factor = (float) w / videoSize[0];
        int videoHeight = Math.round(videoSize[1] * factor);
        float cardHeight = h - videoHeight;
        // Collects the ad's texts and links into one NativeAdInfo, which both decides whether
        // templates are supported and feeds whichever template is inflated.
        com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo extInfo =
                new com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo(
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getIconUrl(),
                        ad.getImageUrl(),
                        ad.appName,
                        ad.appVersion,
                        ad.getActionText(),
                        ad.getDeveloperName(),
                        ad.getPrivacyUrl(),
                        ad.getPermissionUrl());
        extInfo.appInfo = ad.getAppInfo();
        com.ap.android.trunk.sdk.ad.nativ.TemplateChecker picker = new com.ap.android.trunk.sdk.ad.nativ.TemplateChecker(extInfo);
        // Ratio of the video height to the space left below it; with the numbers above it is 608 /
        // 1312 ≈ 0.46. A video taller than the screen makes cardHeight and the ratio negative, and
        // a video exactly as tall as the screen divides by 0.0 and gives infinity; both miss every
        // range below and end on the full-screen template.
        float ratio = (float) (videoHeight * 1.0 / cardHeight);
        rootLayout.setBackgroundColor(Color.BLACK);
        // Casts to FrameLayout.LayoutParams, so videoContainer must sit in a FrameLayout; gravity
        // TOP pins the video to the top, leaving the space below for the card.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
        layoutParams1.gravity = Gravity.TOP;
        videoContainer.setLayoutParams(layoutParams1);

        // Both containers are registered with the ad before the layout is chosen, even though only
        // one of them receives a template.
        ad.bindViews(coverContainer, coverContainer);
        ad.bindViews(cardContainer, cardContainer);

        // Templates are used only when the checker accepts the info. A portrait screen then picks
        // a card by ratio (below 0.8 small, below 1.5 medium, below 2.6 large), and anything else,
        // including a landscape screen, gets the full-screen cover; with 0.46 the small card is
        // used.
        if (picker.isTemplateSupported()) {
            if (CoreUtils.isActivityPortrait(APIVideoADActivity.this)) {
                if (ratio >= 0f && ratio < 0.8) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new SmallVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else if (ratio >= 0.8 && ratio < 1.5) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new MediumVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else if (ratio >= 1.5 && ratio < 2.6) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new LargeVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else {
                    showCoverAd(new FullScreenTemplate(APIVideoADActivity.this, extInfo).inflate(coverContainer), extInfo);
                }
            } else {
                showCoverAd(new FullScreenTemplate(APIVideoADActivity.this, extInfo).inflate(coverContainer), extInfo);
            }
        } else {
            // Without a template, the player alone is sized to the screen width by videoHeight and
            // centered, the overlay mark is added after it so it draws on top, and the player area
            // is bound as the click area.
            ViewGroup playerView = (ViewGroup)
                    videoController.getPlayerView(w, videoHeight);//player view
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    videoHeight);
            layoutParams.gravity = Gravity.CENTER;
            playerView.setLayoutParams(layoutParams);
            playerContainer.addView(playerView);
            playerContainer.addView(overlayView, APAdUIHelper.createDefaultLayoutParams());
            playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            com.ap.android.trunk.sdk.others.click.ClickAreaBinder.bind(APIVideoADActivity.this, playerContainer,
                    false, extInfo);
        }
        // Playback starts once the player view is in place. The close listener and the
        // mistaken-click monitor attached next both end the activity through their callbacks.
        videoController.play(false);
        videoController.closeListener = new VideoCloseListener(this);

        videoController.clickMistakeMonitor = new ClickMistakeMonitor(sourceId, slotId,
                new MistakeClickCloser(this));
        skipButton.setOnClickListener(new SkipClickListener(this));
        muteButton.setOnClickListener(new MuteClickListener(this));
        // The skip button is revealed 5 * 1000 ms after creation, but only when the auto-play
        // extra was true.
        if (autoClose) {
            messageHandler.sendEmptyMessageDelayed(MSG_SHOW_SKIP, 5 * 1000);
        }
        // The icon and the controller are set to the starting mute state here; MuteClickListener
        // keeps them in step afterwards.
        muteButton.setImageBitmap(muted ?
                APAdUIHelper.getCloseIconBitmap() :
                APAdUIHelper.getLogoBitmap());
        if (muted) {
            videoController.mute();
        } else {
            videoController.unmute();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removing the pending message stops a delayed showSkipButton from running after
            // destroy; any exception here is logged and reported instead of ending onDestroy
            // early.
            messageHandler.removeMessages(MSG_SHOW_SKIP);
            messageHandler = null;
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
        // The original listener gets onClosed with the ad before the static slot is cleared;
        // swapping these two steps would pass null.
        if (savedListener != null) {
            savedListener.onClosed(pendingAd);
        }
        if (pendingAd != null) {
            pendingAd = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Pauses the video whenever the activity leaves the foreground; onResume restarts it with
        // the same play(false) call that onCreate uses.
        videoController.pause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paused);
        if (paused) {
            videoController.play(false);
            paused = false;
        }
    }
    private void hookListener() {
        savedListener = pendingAd.listener;
        pendingAd.listener = new ForwardingNativeAdListener(this);
    }
    private void setupPlayer() {
        videoController = (APIADVideoController) pendingAd.getInteractObject();
        int[] videoSize = com.ap.android.trunk.sdk.ad.utils.DensityUtils.parseSize(ad.getVideoSize());
        int h = CoreUtils.getScreenHeight(APIVideoADActivity.this);
        int w = CoreUtils.getScreenWidth(APIVideoADActivity.this);
        float factor = (float) w / videoSize[0];
        int videoHeight = Math.round(videoSize[1] * factor);
        float cardHeight = h - videoHeight;
        com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo extInfo =
                new com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo(
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getIconUrl(),
                        ad.getImageUrl(),
                        ad.appName,
                        ad.appVersion,
                        ad.getActionText(),
                        ad.getDeveloperName(),
                        ad.getPrivacyUrl(),
                        ad.getPermissionUrl());
        extInfo.appInfo = ad.getAppInfo();
        com.ap.android.trunk.sdk.ad.nativ.TemplateChecker picker =
                new com.ap.android.trunk.sdk.ad.nativ.TemplateChecker(extInfo);
        float ratio = (float) (videoHeight * 1.0 / cardHeight);
        rootLayout.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
        layoutParams1.gravity = Gravity.TOP;
        videoContainer.setLayoutParams(layoutParams1);

        ad.bindViews(coverContainer, coverContainer);
        ad.bindViews(cardContainer, cardContainer);

        if (picker.isTemplateSupported()) {
            if (CoreUtils.isActivityPortrait(APIVideoADActivity.this)) {
                if (ratio >= 0f && ratio < 0.8) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new SmallVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else if (ratio >= 0.8 && ratio < 1.5) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new MediumVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else if (ratio >= 1.5 && ratio < 2.6) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new LargeVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else {
                    showCoverAd(new FullScreenTemplate(APIVideoADActivity.this, extInfo).inflate(coverContainer), extInfo);
                }
            } else {
                showCoverAd(new FullScreenTemplate(APIVideoADActivity.this, extInfo).inflate(coverContainer), extInfo);
            }
        } else {
            ViewGroup playerView = (ViewGroup)
                    videoController.getPlayerView(w, videoHeight);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    videoHeight);
            layoutParams.gravity = Gravity.CENTER;
            playerView.setLayoutParams(layoutParams);
            playerContainer.addView(playerView);
            playerContainer.addView(overlayView, APAdUIHelper.createDefaultLayoutParams());
            playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            com.ap.android.trunk.sdk.others.click.ClickAreaBinder.bind(APIVideoADActivity.this, playerContainer,
                    false, extInfo);
        }
        videoController.play(false);
        videoController.closeListener =
                new VideoCloseListener(this);

        videoController.clickMistakeMonitor = new ClickMistakeMonitor(sourceId, slotId,
                new MistakeClickCloser(this));
    }
    private void showAd() {
        int[] videoSize = com.ap.android.trunk.sdk.ad.utils.DensityUtils.parseSize(ad.getVideoSize());
        int h = CoreUtils.getScreenHeight(APIVideoADActivity.this);
        int w = CoreUtils.getScreenWidth(APIVideoADActivity.this);
        float factor = (float) w / videoSize[0];
        int videoHeight = Math.round(videoSize[1] * factor);
        float cardHeight = h - videoHeight;
        com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo extInfo =
                new com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo(
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getIconUrl(),
                        ad.getImageUrl(),
                        ad.appName,
                        ad.appVersion,
                        ad.getActionText(),
                        ad.getDeveloperName(),
                        ad.getPrivacyUrl(),
                        ad.getPermissionUrl());
        extInfo.appInfo = ad.getAppInfo();
        com.ap.android.trunk.sdk.ad.nativ.TemplateChecker picker =
                new com.ap.android.trunk.sdk.ad.nativ.TemplateChecker(extInfo);
        float ratio = (float) (videoHeight * 1.0 / cardHeight);
        rootLayout.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
        layoutParams1.gravity = Gravity.TOP;
        videoContainer.setLayoutParams(layoutParams1);

        ad.bindViews(coverContainer, coverContainer);
        ad.bindViews(cardContainer, cardContainer);

        if (picker.isTemplateSupported()) {
            if (CoreUtils.isActivityPortrait(APIVideoADActivity.this)) {
                if (ratio >= 0f && ratio < 0.8) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new SmallVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else if (ratio >= 0.8 && ratio < 1.5) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new MediumVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else if (ratio >= 1.5 && ratio < 2.6) {
                    showCardAd(videoHeight, (int) cardHeight,
                            new LargeVideoTemplate(APIVideoADActivity.this, extInfo).inflate(cardContainer), extInfo);
                } else {
                    showCoverAd(new FullScreenTemplate(APIVideoADActivity.this, extInfo).inflate(coverContainer), extInfo);
                }
            } else {
                showCoverAd(new FullScreenTemplate(APIVideoADActivity.this, extInfo).inflate(coverContainer), extInfo);
            }
        } else {
            ViewGroup playerView = (ViewGroup)
                    videoController.getPlayerView(w, videoHeight);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    videoHeight);
            layoutParams.gravity = Gravity.CENTER;
            playerView.setLayoutParams(layoutParams);
            playerContainer.addView(playerView);
            playerContainer.addView(overlayView, APAdUIHelper.createDefaultLayoutParams());
            playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            com.ap.android.trunk.sdk.others.click.ClickAreaBinder.bind(APIVideoADActivity.this, playerContainer,
                    false, extInfo);
        }
    }
    /**
     * Runs from messageHandler; an exception from the view call is logged and passed to CoreUtils
     * instead of being thrown on the looper thread.
     */
    private void showSkipButton() {
        try {
            skipButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
    }
    private void updateMuteButton() {
        muteButton.setImageBitmap(muted ?
                APAdUIHelper.getCloseIconBitmap() :
                APAdUIHelper.getLogoBitmap());
        if (muted) {
            videoController.mute();
        } else {
            videoController.unmute();
        }
    }
    private void readIntentExtras() {
        if (this.getIntent() == null) {
            finish();
        }
        autoClose = getIntent().getBooleanExtra(EXTRA_AUTO_PLAY, false);
        sourceId = getIntent().getStringExtra(EXTRA_SOURCE_ID);
        slotId = getIntent().getStringExtra(EXTRA_SLOT_ID);
        muted = getIntent().getBooleanExtra(EXTRA_MUTE, false);
    }
    /**
     * Entry point: stores the ad in the static slot first, because onCreate reads it from there,
     * then puts the other arguments into the intent. nativeMute becomes the mute extra and
     * autoClose the auto-play extra.
     */
    public static void start(
            Context context,
            APINativeBase ad,
            String sourceId,
            String slotId,
            boolean autoClose,
            boolean nativeMute) {
        APIVideoADActivity.pendingAd = ad;
        final Intent intent = new Intent(context, APIVideoADActivity.class);
        intent.putExtra(EXTRA_SOURCE_ID, sourceId);
        intent.putExtra(EXTRA_SLOT_ID, slotId);
        intent.putExtra(EXTRA_AUTO_PLAY, autoClose);
        intent.putExtra(EXTRA_MUTE, nativeMute);
        safeStartActivity(context, intent);
    }
    /**
     * runOnUiThread runs the title update at once when already on the main thread and posts it
     * there otherwise, so the title view is touched only on the main thread.
     */
    void reportProgress(final int sent) {
        runOnUiThread(new ShowRemainingSecondsTask(this, sent));
    }
    /**
     * Card layout: the card gets cardHeight pixels below the player, the player view gets full
     * width by videoHeight with the overlay mark added after it, and the player's click areas are
     * bound with an offset of 0.
     */
    private void showCardAd(int videoHeight, int cardHeight, View inflate,
                            com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo extInfo) {
        cardContainer.setVisibility(View.VISIBLE);
        cardContainer.addView(inflate);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardHeight);
        cardContainer.setLayoutParams(layoutParams);
        View playerView = videoController.getPlayerView(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        playerContainer.addView(playerView);
        playerContainer.addView(overlayView, APAdUIHelper.createDefaultLayoutParams());
        com.ap.android.trunk.sdk.others.click.ClickAreaBinder.bindWithOffset(APIVideoADActivity.this, playerContainer, false, 0, extInfo);
    }
    /**
     * Cover layout: the player gets the full screen height, the full-screen template goes into
     * coverContainer, a separate mark view goes into coverBackground, and the player's click areas
     * are offset by ViewHelper.getViewHeight of the template.
     */
    private void showCoverAd(View inflate, com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo extInfo) {
        rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        rootLayout.setVisibility(View.VISIBLE);
        coverLayer.setVisibility(View.VISIBLE);
        coverContainer.addView(inflate);
        coverBackground.addView(APAdUIHelper.createDefaultMarkView(false));
        View playerView = videoController.getPlayerView(ViewGroup.LayoutParams.MATCH_PARENT, CoreUtils.getScreenHeight(APIVideoADActivity.this));
        playerContainer.addView(playerView);
        com.ap.android.trunk.sdk.others.click.ClickAreaBinder.bindWithOffset(APIVideoADActivity.this, playerContainer, false,
                ViewHelper.getViewHeight(inflate), extInfo);
    }

    // Logs the call before handing the intent to CoreUtils.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ap/android/trunk/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // The log line is written before this check, so a null intent is still logged but nothing
        // is started.
        if (intent == null) {
            return;
        }
        CoreUtils.startActivity(context, intent);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Stands in as the ad's listener while this activity is up. Each callback here is passed to
     * savedListener when it is not null, and completion, progress and failure also act on this
     * screen.
     */
    static final class ForwardingNativeAdListener implements NativeAdListener {
        final  APIVideoADActivity owner;

        ForwardingNativeAdListener(APIVideoADActivity owner) {
            this.owner = owner;
        }

        @Override
        public final void onInteraction(APINativeBase ad, AdViewInfo view) {
            if (owner.savedListener != null) {
                owner.savedListener.onInteraction(ad, view);
            }
        }

        @Override
        public final void onSecondaryInteractionWithValue(APINativeBase ad, AdViewInfo view, double ratio) {
            if (owner.savedListener != null) {
                owner.savedListener.onSecondaryInteractionWithValue(ad, view, ratio);
            }
        }

        @Override
        public final void onClosed(APINativeBase ad) {
            if (owner.savedListener != null) {
                owner.savedListener.onClosed(ad);
            }
        }

        @Override
        public final void onInteractionWithValue(APINativeBase ad, AdViewInfo view, double ratio) {
            if (owner.savedListener != null) {
                owner.savedListener.onInteractionWithValue(ad, view, ratio);
            }
        }

        @Override
        public final void onVideoComplete(APINativeBase ad) {
            if (owner.savedListener != null) {
                owner.savedListener.onVideoComplete(ad);
            }
            // After the original listener hears about completion, the overlays, buttons and
            // templates are hidden.
            owner.hideViews();
        }

        @Override
        public final void onVideoProgress(APINativeBase ad, int total, int sent) {
            if (owner.savedListener != null) {
                owner.savedListener.onVideoProgress(ad, total, sent);
            }
            // Progress goes to the original listener first, then its sent value is shown in the
            // title through reportProgress.
            owner.reportProgress(sent);
        }

        @Override
        public final void onVideoSkip(APINativeBase ad) {
            if (owner.savedListener != null) {
                owner.savedListener.onVideoSkip(ad);
            }
        }

        @Override
        public final void onFailed(APINativeBase ad, String code) {
            if (owner.savedListener != null) {
                owner.savedListener.onFailed(ad, code);
            }
            // A failure ends the activity after the listener is told, and onDestroy then also
            // calls onClosed on the same listener.
            owner.finish();
        }
    }

    // Shows the seconds left of the video in the title view.
    static final class ShowRemainingSecondsTask implements Runnable {
        final APIVideoADActivity owner;
        final int remaining;

        ShowRemainingSecondsTask(APIVideoADActivity owner, int remaining) {
            this.owner = owner;
            this.remaining = remaining;
        }

        @Override
        public final void run() {
            // Values of zero or below are ignored, so the title keeps the last positive number
            // instead of showing 0; a null title view is skipped as well.
            if (owner.titleView != null && remaining > 0) {
                owner.titleView.setText(String.valueOf(remaining));
                owner.titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attached to the video controller in onCreate. When the controller reports a close, the ad is
     * told the video closed and the activity finishes, which in turn makes onDestroy report
     * onClosed.
     */
    static final class VideoCloseListener implements APIADVideoController.CloseListener {
        final  APIVideoADActivity owner;

        VideoCloseListener(APIVideoADActivity owner) {
            this.owner = owner;
        }

        @Override
        public final void onClose() {
            owner.ad.notifyVideoClosed();
            owner.finish();
        }
    }

    /**
     * Given to ClickMistakeMonitor together with the source and slot ids; a detected mistaken
     * click closes the video the same way VideoCloseListener does.
     */
    static final class MistakeClickCloser implements ClickMistakeMonitor.ClickMistakeCallback {
        final  APIVideoADActivity owner;

        MistakeClickCloser(APIVideoADActivity owner) {
            this.owner = owner;
        }

        @Override
        public final void onMistakeClick(AdViewInfo info) {
            owner.ad.notifyVideoClosed();
            owner.finish();
        }
    }

    /**
     * Skip sequence: record the skip in the status tracker, tell the original listener, pause,
     * switch the controller to SKIPPED and refresh it, then hide the overlays. reportSkip runs
     * last inside a try, so an exception there is logged and reported without undoing the earlier
     * steps.
     */
    static final class SkipClickListener implements View.OnClickListener {
        final  APIVideoADActivity owner;

        SkipClickListener(APIVideoADActivity owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
            owner.videoController.videoData.statusTracker.setSkipStatus(true);
            owner.savedListener.onVideoSkip(APIVideoADActivity.pendingAd);
            owner.videoController.pause();
            owner.videoController.viewState = APIADVideoController.ViewState.SKIPPED;
            owner.videoController.updateViewState();
            owner.hideViews();
            try {
                owner.ad.reportSkip();
            } catch (Exception e) {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
                CoreUtils.handleExceptions(e);
            }
        }
    }

    /**
     * Toggles audio: the controller call is chosen from the old state, then muted is flipped and
     * the icon is set from the new state.
     */
    static final class MuteClickListener implements View.OnClickListener {
        final  APIVideoADActivity owner;

        MuteClickListener(APIVideoADActivity owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
            try {
                if (owner.muted == false) {
                    owner.videoController.mute();
                } else {
                    owner.videoController.unmute();
                }
                // x ^ true equals !x. Example: muted false has just called mute(), becomes true
                // here, and the button then shows the getCloseIconBitmap image.
                owner.muted = owner.muted ^ true;
                owner.muteButton.setImageBitmap(owner.muted ? APAdUIHelper.getCloseIconBitmap() : APAdUIHelper.getLogoBitmap());
            } catch (Exception e) {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
                CoreUtils.handleExceptions(e);
            }
        }
    }
}
