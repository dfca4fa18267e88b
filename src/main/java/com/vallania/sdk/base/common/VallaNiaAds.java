/*
 * Holds SDK-wide state: a once-only init that stores the context and key and starts loading
 * settings, and the browser agent chosen for clicks.
 */
package com.vallania.sdk.base.common;

import android.content.Context;

import com.vallania.sdk.base.common.executor.IoExecutors;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.metadata.MetadataHolder;
import com.vallania.sdk.base.common.setting.AdTypeSettingHolder;
import com.vallania.sdk.base.common.setting.AdTypeSettingInitializer;
import com.vallania.sdk.base.common.setting.AdUnitSettingHolder;
import com.vallania.sdk.base.common.setting.AdUnitSettingInitializer;
import com.vallania.sdk.base.common.setting.AppSettingHolder;

/**
 * The SDK's entry: init once with the app key before creating an AdController.
 */
public final class VallaNiaAds {

    /** Where a clicked ad opens. */
    public enum BrowserAgent { IN_APP, NATIVE }

    private static volatile boolean sdkInitialized;
    /**
     * Defaults to NATIVE; the field is volatile so a change from any thread is seen by readers.
     */
    private static volatile BrowserAgent browserAgent = BrowserAgent.NATIVE;

    /**
     * Keeps the context and key, restores the stored ad type and unit settings in the background
     * and loads the app settings (stored ones first, then a fetch from the server).
     */
    public static synchronized void init(Context context, String appKey) {
        // Later calls return at once, even when they pass another context or key.
        if (sdkInitialized) {
            return;
        }
        AppContextHolder.getInstance().setContext(context);
        // A null key is stored as empty text.
        MetadataHolder.instance.appInfo.appKey = appKey == null ? "" : appKey;
        // These two run on the IO executor, so init returns before they finish, and
        // isSdkInitialized reports true before these settings are restored.
        IoExecutors.execute(new AdTypeSettingInitializer(AdTypeSettingHolder.manager), "AdTypeSettingInitializer");
        IoExecutors.execute(new AdUnitSettingInitializer(AdUnitSettingHolder.manager), "AdUnitSettingInitializer");
        AppSettingHolder.instance.init();
        // Set last, so if a step above throws, the flag stays false and a later init call tries
        // again.
        sdkInitialized = true;
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, "VallaNiaAds initialized");
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void setBrowserAgentFromAdFlow(BrowserAgent agent) {
        browserAgent = agent;
    }

    public static BrowserAgent getBrowserAgent() {
        return browserAgent;
    }
}
