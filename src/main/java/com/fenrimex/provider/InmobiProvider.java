/*
 * Adapts the InMobi SDK to the AdProvider contract, and only interstitials are supported:
 * isAvailable answers true for INTERSTITIAL alone, and the banner, video, native and reward
 * display methods throw UnsupportedOperationException. init starts the SDK with the account id and
 * a consent object, then marks the provider initialized in the same call. fetchAd builds an
 * InMobiInterstitial, stores it in the interstitial field and starts a load. Its callbacks forward
 * each SDK event to the FenrimexInterstitial's status and interstitial listeners, and report the
 * load result to the fetch listener. displayInterstitial later shows whatever the last fetchAd
 * stored, so fetchAd must run before it, and destroy drops that reference.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adformat.AdFormat;
import reward.RewardListener;
import adrequest.AdRequest;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;
import com.fenrimex.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds at most one interstitial at a time, and each INTERSTITIAL fetch overwrites the one before
 * it, so only the most recently fetched ad can be shown.
 */
public class InmobiProvider extends AdProvider {
    private static final String logTag = "InmobiProvider";
    /**
     * Kept here because init hands it to InMobiSdk.init; the same value is also passed to the
     * superclass.
     */
    private String accountId;
    /**
     * Set only by the INTERSTITIAL branch of fetchAd and cleared by destroy. A null value is how
     * displayInterstitial tells that no ad is ready to show.
     */
    private InMobiInterstitial interstitial;

    public InmobiProvider(String accountId, String appKey) {
        super(accountId, appKey);
        this.accountId = accountId;
    }

    @Override
    public void destroy() {
        // Only the reference is dropped and no SDK call is made. A later displayInterstitial
        // therefore reports 4003 until fetchAd runs again.
        interstitial = null;
    }

    @Override
    public ViewGroup displayBanner(String slotKey, Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, BannerListener listener) {
        // Banners are unsupported here, which matches isAvailable answering true only for
        // INTERSTITIAL.
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitial(String slotKey, Activity activity, InterstitialListener listener) {
        // Null means fetchAd never created an interstitial or destroy cleared it. A caller that
        // passed a listener then receives code 4003; one that passed null gets no signal at all.
        if (interstitial == null) {
            if (listener != null) {
                listener.onFail(4003, "Not call fetchAd");
            }
            return;
        }
        // A finishing Activity returns silently with no listener call. The field stays set, so a
        // later call with a live Activity can still show the ad.
        if (activity.isFinishing()) {
            return;
        }
        // The outcome arrives through the callbacks registered in fetchAd: onAdDisplayed becomes
        // onShow, onAdDisplayFailed becomes onLoadFail, and onAdDismissed becomes onClose.
        interstitial.show();
    }

    @Override
    public void displayInterstitialVideo(String slotKey, Activity activity, InterstitialListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String slotKey, Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, NativeListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewGroup displayVideo(String slotKey, Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, VideoListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String slotKey, Activity activity, RewardListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fetchAd(AdFormat adFormat, FenrimexAd fenrimexAd, AdRequest adRequest, Activity activity, @NonNull final FenrimexAdFetchListener fetchListener) {
        // get() is read right below, while this method still holds activity, so it yields the same
        // Activity that was passed in.
        WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(activity);
        // Only INTERSTITIAL does any work. Any other format falls to default and returns without
        // calling fetchListener, so that fetch produces no callback.
        switch (adFormat) {
            case INTERSTITIAL:
                // SDK callbacks hold the FenrimexInterstitial only weakly. Once the caller drops
                // it, every callback below returns early without notifying anyone.
                final WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<>((FenrimexInterstitial) fenrimexAd);
                // adUnitKey must be a decimal number that fits in a long; for example, "12345"
                // parses to 12345L. A non-numeric key throws NumberFormatException before the
                // field is assigned, so the previous interstitial is kept.
                interstitial = new InMobiInterstitial(activityWeakReference.get(), Long.parseLong(adRequest.adUnitKey),
                        new InterstitialAdEventListener() {

                            @Override
                            public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                                // Every override calls super first, then applies the same early
                                // return on a collected interstitialRef before forwarding
                                // anything.
                                super.onAdClicked(inMobiInterstitial, map);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdClicked");
                                }

                                if (interstitialRef.get().getInterstitialListener() != null) {
                                    // A click is reported to both listeners, with the status
                                    // listener first.
                                    interstitialRef.get().getInterstitialListener().onClick();
                                }
                            }

                            @Override
                            public void onAdDismissed(InMobiInterstitial inmobiInterstitial) {
                                super.onAdDismissed(inmobiInterstitial);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdDismissed");
                                }
                                if (interstitialRef.get().getInterstitialListener() != null) {
                                    // Dismissal is the only callback that reaches the interstitial
                                    // listener's onClose.
                                    interstitialRef.get().getInterstitialListener().onClose();
                                }
                            }

                            @Override
                            public void onAdDisplayed(InMobiInterstitial inmobiInterstitial) {
                                super.onAdDisplayed(inmobiInterstitial);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdDisplayed");
                                }
                                if (interstitialRef.get().getInterstitialListener() != null) {
                                    interstitialRef.get().getInterstitialListener().onShow();
                                }
                            }

                            @Override
                            public void onAdReceived(InMobiInterstitial inmobiInterstitial) {
                                // Reception is reported only as a status event. The load result
                                // reaches the listeners and fetchListener from onAdLoadSucceeded
                                // instead.
                                super.onAdReceived(inmobiInterstitial);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdReceived");
                                }
                            }

                            @Override
                            public void onAdLoadSucceeded(InMobiInterstitial inmobiInterstitial) {
                                super.onAdLoadSucceeded(inmobiInterstitial);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                // The InterstitialListener is null-checked here, as in the
                                // other callbacks. onLoaded is still only sent when a provider
                                // status listener is attached.
                                if (interstitialRef.get() != null && interstitialRef.get().getProviderStatusListener() != null) {
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdLoadSucceeded");
                                    if (interstitialRef.get().getInterstitialListener() != null) {
                                        interstitialRef.get().getInterstitialListener().onLoaded();
                                    }
                                }
                                // Reached whether or not a status listener exists. It is skipped
                                // only when the FenrimexInterstitial has been collected, because
                                // of the early return above.
                                fetchListener.onSuccess();
                            }

                            @Override
                            public void onAdWillDisplay(InMobiInterstitial inmobiInterstitial) {
                                super.onAdWillDisplay(inmobiInterstitial);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    // A status event only, with no interstitial listener call.
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdWillDisplay");
                                }
                            }

                            @Override
                            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                                super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    // Failure is handled in this order: status event, error log,
                                    // onLoadFail, then fetchListener.onFail.
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdLoadFailed");
                                }
                                Logger.e(logTag, "onAdLoadFailed: %s", inMobiAdRequestStatus.getMessage());
                                if (interstitialRef.get().getInterstitialListener() != null) {
                                    interstitialRef.get().getInterstitialListener().onLoadFail();
                                }
                                // The SDK's message is passed as the error text together with the
                                // fixed code 999, so callers cannot tell InMobi failure kinds
                                // apart by code.
                                fetchListener.onFail(999, inMobiAdRequestStatus.getMessage());
                            }

                            @Override
                            public void onAdDisplayFailed(InMobiInterstitial inmobiInterstitial) {
                                super.onAdDisplayFailed(inmobiInterstitial);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onAdDisplayFailed");
                                }
                                if (interstitialRef.get().getInterstitialListener() != null) {
                                    // A display failure reaches the interstitial listener through
                                    // onLoadFail, the same method used for a load failure.
                                    // fetchListener is not called on this path.
                                    interstitialRef.get().getInterstitialListener().onLoadFail();
                                }
                            }

                            @Override
                            public void onUserLeftApplication(InMobiInterstitial inmobiInterstitial) {
                                super.onUserLeftApplication(inmobiInterstitial);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    // Leaving the app is reported only to the status listener.
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onUserLeftApplication");
                                }
                            }

                            @Override
                            public void onRewardsUnlocked(InMobiInterstitial inmobiInterstitial, Map<Object, Object> map) {
                                super.onRewardsUnlocked(inmobiInterstitial, map);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    // The reward map is ignored, and only the event name is
                                    // forwarded.
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onRewardsUnlocked");
                                }
                            }

                            @Override
                            public void onRequestPayloadCreated(byte[] requestPayload) {
                                // The payload bytes are ignored, and only the event name is
                                // forwarded.
                                super.onRequestPayloadCreated(requestPayload);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onRequestPayloadCreated");
                                }
                            }

                            @Override
                            public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                                super.onRequestPayloadCreationFailed(inMobiAdRequestStatus);
                                if (interstitialRef.get() == null) {
                                    return;
                                }
                                if (interstitialRef.get().getProviderStatusListener() != null) {
                                    // The request status is ignored here, unlike in
                                    // onAdLoadFailed, where its message is logged and passed on.
                                    interstitialRef.get().getProviderStatusListener().onProviderStatus("inmobi", "onRequestPayloadCreationFailed");
                                }
                            }

                        });
                // fetchAd returns once the load has started. Its outcome reaches fetchListener
                // only through onAdLoadSucceeded or onAdLoadFailed.
                interstitial.load();
                break;
            default:
                break;
        }
    }

    @Override
    public void init(Context context, boolean inDebug, boolean inLimitPersonalData, String ccpaKey, FenrimexCoreStatusListener availableBlock) {
        // The consent object is built the same way on every call; the inLimitPersonalData and
        // ccpaKey arguments are not read.
        JSONObject consent = new JSONObject();
        try {
            consent.put("gdpr_consent_available", true);
        } catch (JSONException e) {
            // The catch only prints the trace, and init continues with whatever the object holds.
            e.printStackTrace();
        }
        // SDK debug logging is raised only when inDebug is set; otherwise the SDK keeps its own
        // default level.
        if (inDebug) {
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        }
        InMobiSdk.init(context, accountId, consent);
        // The flag is set as soon as InMobiSdk.init returns, without waiting for any SDK result,
        // and availableBlock gets onSuccess in the same call. checkInit reads this flag.
        initialized = true;
        if (availableBlock != null) {
            availableBlock.onSuccess();
        }
    }

    @Override
    public boolean isAvailable(AdFormat adFormat, String slotKey) {
        switch (adFormat) {
            case INTERSTITIAL:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean checkInit() {
        return initialized;
    }

    @Override
    public boolean checkSupportStatus() {
        // Returns a constant false whatever the provider's state.
        return false;
    }

    public String getSDKVersion() {
        // The version string comes from the InMobi SDK itself.
        return InMobiSdk.getVersion();
    }
}
