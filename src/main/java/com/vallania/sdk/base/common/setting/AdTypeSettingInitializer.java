/*
 * Restores stored ad type settings from preferences into a manager's in-memory cache when run. It
 * walks every AdFormat, but only REWARDED_VIDEO has a stored setting to load, and other formats
 * are left untouched. Any exception is caught and logged, so a failure leaves the cache as far as
 * it got.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.model.AdTypeSettingResponse;

public final class AdTypeSettingInitializer implements Runnable {
    public final AdTypeSettingManager settingManager;
    public AdTypeSettingInitializer(AdTypeSettingManager settingManager) {
        this.settingManager = settingManager;
    }

    @Override
    public void run() {
        AdTypeSettingManager manager = this.settingManager;
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "AdTypeSetting init, thread = " + Thread.currentThread().getName());

            for (AdFormat adFormat : AdFormat.values()) {
                AdTypeSettingResponse settingResponse;
                switch (adFormat) {
                    case REWARDED_VIDEO:
                        settingResponse = AdTypeSettingManager.loadSettingFromPrefs();
                        // loadSettingFromPrefs never returns null, so this put cannot hit
                        // ConcurrentHashMap's rejection of null values; it overwrites any entry
                        // already present.
                        manager.settingCache.put(adFormat, settingResponse);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    LogFormatter.format("AppSetting initAdTypeSetting failed, e", e));
        }
    }
}
