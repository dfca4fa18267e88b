/*
 * Holds the single process-wide AdTypeSettingManager, shared through a static field.
 */
package com.vallania.sdk.base.common.setting;

public abstract class AdTypeSettingHolder {
    public static final AdTypeSettingManager manager = new AdTypeSettingManager();
}
