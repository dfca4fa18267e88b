/*
 * Holds the single process-wide AdUnitSettingManager, shared through a static field.
 */
package com.vallania.sdk.base.common.setting;

public abstract class AdUnitSettingHolder {
    public static final AdUnitSettingManager manager = new AdUnitSettingManager();
}
