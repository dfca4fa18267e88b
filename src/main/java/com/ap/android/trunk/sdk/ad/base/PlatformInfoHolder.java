/*
 * Creates a platform's provider by reflection and holds, for each ad type, the wrapper class that
 * createWrapper turns into a ready wrapper with the platform's name and dynamic config.
 */
package com.ap.android.trunk.sdk.ad.base;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.config.DynamicConfig;

/**
 * 一个广告平台的注册信息：平台名、版本、动态配置，以及各广告类型对应的 wrapper class
 */
@Keep
public class PlatformInfoHolder {
    private final ADPlatformInfoProvider provider;

    public String name;
    public String version;
    public DynamicConfig dynamicConfig;

    public Class<?> splashClass;
    public Class<?> splashPrimaryClass;
    public Class<?> nativeClass;
    public Class<?> bannerClass;
    public Class<?> bannerPrimaryClass;
    public Class<?> interstitialClass;
    public Class<?> interstitialPrimaryClass;
    public Class<?> interstitialSecondaryClass;
    public Class<?> videoClass;
    public Class<?> videoPrimaryClass;

    /**
     * The provider class needs a no-argument constructor. Reflection errors go to the caller, and
     * a class that is not an ADPlatformInfoProvider throws ClassCastException here.
     */
    public PlatformInfoHolder(Class<?> providerClass) throws ReflectiveOperationException {
        provider = (ADPlatformInfoProvider) providerClass.getDeclaredConstructor().newInstance();
    }

    public ADPlatformInfoProvider getProvider() {
        return provider;
    }

    /**
     * 创建平台 wrapper，并设置平台名与动态配置；class 为空或创建失败时返回空
     */
    public static WrapADBase<?> createWrapper(Class<?> wrapperClass, String platformName, DynamicConfig dynamicConfig) {
        if (wrapperClass == null) {
            return null;
        }
        // An exception thrown inside the wrapper's constructor arrives wrapped in
        // InvocationTargetException and is caught here too, so any failure to create the wrapper
        // returns null.
        try {
            WrapADBase<?> wrapper = (WrapADBase<?>) wrapperClass.getDeclaredConstructor().newInstance();
            wrapper.setPlatformName(platformName);
            wrapper.setDynamicConfig(dynamicConfig);
            return wrapper;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
