/*
 * Builds the OM SDK native video session for an ad and forwards player and click events to the
 * per-ad OMSDKApiProvider stored in a ComponentContext. createNativeAdSession turns the ad's
 * verification entries into script resources. addFriendlyObstruction and onAppSettingUpdated catch
 * their own failures and log them, and createNativeAdSession does the same but returns null. The
 * progress, pause, resume and click helpers all end in omSdk. omSdk drops the event when the
 * context is null or holds no provider, so callers need no checks of their own.
 */
package com.vallania.sdk.utils;

import android.content.Context;
import android.view.View;

import com.iab.omid.library.fyber.Omid;
import com.iab.omid.library.fyber.adsession.AdSession;
import com.iab.omid.library.fyber.adsession.AdSessionConfiguration;
import com.iab.omid.library.fyber.adsession.AdSessionContext;
import com.iab.omid.library.fyber.adsession.CreativeType;
import com.iab.omid.library.fyber.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.fyber.adsession.ImpressionType;
import com.iab.omid.library.fyber.adsession.Owner;
import com.iab.omid.library.fyber.adsession.Partner;
import com.iab.omid.library.fyber.adsession.VerificationScriptResource;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.api.ApiProvider;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.api.ClickHandlerApiProvider;
import com.vallania.sdk.flow.api.OMSDKApiProvider;
import com.vallania.sdk.flow.context.ComponentContext;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * OM SDK helpers. The per-ad OM SDK provider lives in the flow context under "om_sdk"; the
 * helpers below forward player and click events to it.
 */
public final class AdUtils {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private AdUtils() {
    }

    /**
     * A native video session with one verification script per "omv" entry of the ad: a JSON
     * object {"vendorKey", "url", "params"} or a plain script URL. Null when none is usable.
     */
    public static AdSession createNativeAdSession(Context context, List<?> omVerification) {
        // Any exception in the loop or in the OM SDK calls lands in the catch below, so one bad
        // entry ends with a null session rather than a session without that entry. A null list
        // also throws at the loop and gives null.
        try {
            List<VerificationScriptResource> resources = new ArrayList<>();
            // Entries that are neither JSONObject nor String, null included, fail both instanceof
            // checks and are skipped without error.
            for (Object entry : omVerification) {
                if (entry instanceof JSONObject) {
                    JSONObject json = (JSONObject) entry;
                    // A url that new URL cannot parse throws MalformedURLException, which the
                    // outer catch turns into a null session.
                    URL url = new URL(json.optString("url"));
                    String vendor = json.optString("vendorKey");
                    String params = json.optString("params");
                    // Vendor key and params go in only when both are non-empty. For example,
                    // {"url": u, "vendorKey": "v"} with no params becomes a resource without
                    // parameters, and the vendor key is dropped.
                    resources.add(vendor.isEmpty() || params.isEmpty()
                            ? VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url)
                            : VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor, url, params));
                } else if (entry instanceof String) {
                    resources.add(VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL((String) entry)));
                }
            }
            // With no usable entry there is nothing to verify, so no session is built and callers
            // must handle null.
            if (resources.isEmpty()) {
                return null;
            }
            Partner partner = Partner.createPartner("vallania", "1.0");
            // A video creative whose impression counts when rendering begins. Native code owns
            // both the impression and the media events, and the false leaves verification scripts
            // unisolated.
            AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false);
            // No content URL and no custom reference data are passed.
            AdSessionContext sessionContext = AdSessionContext.createNativeAdSessionContext(
                    partner, "", resources, null, null);
            return AdSession.createAdSession(configuration, sessionContext);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdUtils createNativeAdSession failed", e);
            return null;
        }
    }

    /**
     * Registers a view over the ad so the OM SDK does not count it as covering the ad. A null
     * session or view makes this a no-op, and an exception from the session is logged rather than
     * thrown.
     */
    public static void addFriendlyObstruction(AdSession adSession, View view, FriendlyObstructionPurpose purpose, String reason) {
        if (adSession == null || view == null) {
            return;
        }
        try {
            adSession.addFriendlyObstruction(view, purpose, reason);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdUtils addFriendlyObstruction failed", e);
        }
    }

    /**
     * Reports the quartile reached (0, 25, 50, 75 or 100 percent); the provider sends each once.
     */
    public static void updateProgress(ComponentContext context, long current, long total, boolean muted) {
        // A zero or negative duration would divide by zero on the next line, so nothing is
        // reported.
        if (total <= 0) {
            return;
        }
        // The integer percent is floored to a quartile. For current 37000 of total 60000, percent
        // is 61 and 61 / 25 * 25 = 50. At 98 percent the result is 75. Anything from 100 up,
        // including current past total, is capped at 100.
        long percent = current * 100 / total;
        int quartile = percent >= 100 ? 100 : (int) (percent / 25 * 25);
        HashMap<String, Object> progress = new HashMap<>();
        progress.put("videoCurrentProgress", quartile);
        // total is divided by 1000 into a float, so 60000 becomes 60.0.
        progress.put("videoTotalDuration", total / 1000f);
        // Volume is only ever full or silent: 0 when muted, 1 otherwise.
        progress.put("videoVolume", muted ? 0f : 1f);
        omSdk(context, "checkProgress", progress);
    }

    public static void setPaused(ComponentContext context, boolean paused) {
        // One entry point for both directions, sent with no parameter.
        omSdk(context, paused ? "pause" : "resume", null);
    }

    /**
     * A tap on the video reports the same "onAdClick" event that trackClick sends.
     */
    public static void onVideoTap(ComponentContext context) {
        omSdk(context, "onAdClick", null);
    }

    public static void trackClick(ComponentContext context) {
        omSdk(context, "onAdClick", null);
    }

    /**
     * Opens the end card's click target through the "click" provider and reports the click to
     * the OM SDK.
     */
    public static void handleClick(ComponentContext context) {
        // Without a context there is no ad to open, so neither the click nor its tracking happens.
        if (context == null) {
            return;
        }
        ApiProvider provider = ApiRegistry.instance.getProvider("click");
        // When no "click" provider is registered, a new ClickHandlerApiProvider handles this one
        // click. It is not registered, so every such click builds a fresh one.
        if (provider == null) {
            provider = new ClickHandlerApiProvider();
        }
        // The click target is opened first, then the click is reported to the OM SDK through
        // trackClick.
        provider.execute("handleEndCardClick", null, null, context, true, null);
        trackClick(context);
    }

    /**
     * New app settings: OM measurement is activated for the ads that follow.
     */
    public static void onAppSettingUpdated() {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            // The isActive check makes repeated settings updates activate only once. The
            // application context is passed, so the OM SDK is never handed an Activity.
            if (context != null && !Omid.isActive()) {
                Omid.activate(context.getApplicationContext());
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdUtils onAppSettingUpdated failed", e);
        }
    }

    /**
     * Looks up the object under "om_sdk" and calls execute with the method name and its single
     * parameter. Anything other than an OMSDKApiProvider under that key, or nothing at all, drops
     * the event silently.
     */
    public static void omSdk(ComponentContext context, String method, Object param) {
        if (context == null) {
            return;
        }
        Object provider = context.get("om_sdk");
        if (provider instanceof OMSDKApiProvider) {
            ((OMSDKApiProvider) provider).execute(method, param, null, context, true, null);
        }
    }
}
