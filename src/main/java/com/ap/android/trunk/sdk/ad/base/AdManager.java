/*
 * Discovers ad platform adapters by reflection once, when the singleton is built, and then hands
 * out ad wrapper instances by platform and ad type. The constructor walks a list of provider class
 * names and loads each one that exists. For each, it reads the name, version and dynamic config,
 * and sorts the wrapper classes the provider reports into the splash, native, banner, interstitial
 * and video slots of a PlatformInfoHolder keyed by platform name. getSupportedPlatforms reads
 * those slots to list the platforms that offer a type. getWrappedAD dispatches by type to a getter
 * that picks a slot from the ad position name and asks PlatformInfoHolder to build the wrapper.
 * The map is written only during construction.
 */
package com.ap.android.trunk.sdk.ad.base;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.annotation.PrimaryPlatform;
import com.ap.android.trunk.sdk.others.annotation.SecondaryPlatform;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@Keep
public class AdManager {

    /**
     * TAG is declared above the instance field, so it is already set when the constructor logs
     * during class initialization.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Eager singleton: it is created during class initialization, so all reflection scanning
     * happens the first time AdManager is touched.
     */
    private static final AdManager instance = new AdManager();
    // 所有支持的广告平台的具体方案
    private final List<String> allSupportedADPlatformInfoProviderClasses = Arrays.asList(new String[]{});

    /**
     * Maps a platform name to its discovered wrapper classes; it is filled only in the constructor
     * and only read afterwards by the lookup methods.
     */
    private final HashMap<String, PlatformInfoHolder> infoHolderMap;

    private AdManager() {
        // Sized from the provider list, which as an instance field is already initialized before
        // the constructor body runs.
        infoHolderMap = new HashMap<>(allSupportedADPlatformInfoProviderClasses.size());
        // 分析所有支持的广告平台并存储信息到一个Map中
        analyseAllSupportedADPlatforms();
    }

    /**
     * 使用反射批量解析，注册所有支持的广告平台
     */
    private void analyseAllSupportedADPlatforms() {
        // The outer catch of Throwable isolates each provider, so a linkage error or failure in
        // one provider skips only that platform and scanning continues with the next name.
        for (String provider : allSupportedADPlatformInfoProviderClasses) {
            try {
                if (CoreUtils.isClassExist(provider)) {
                    Class<?> provideClass = RefUtils.getClass(provider);
                    // A class that exists but can't be loaded through RefUtils is skipped without
                    // registering anything.
                    if (!CoreUtils.isNotEmpty(provideClass)) {
                        continue;
                    }

                    PlatformInfoHolder info = new PlatformInfoHolder(provideClass);
                    ADPlatformInfoProvider providerInfo = info.getProvider();
                    // The provider-reported name becomes the map key, so it must be set before the
                    // put at the end of this block.
                    info.name = providerInfo.getPlatformName();
                    info.version = providerInfo.getVersionName();
                    info.dynamicConfig = providerInfo.getDynamicConfig();
                    Class<?>[] classes = providerInfo.getClasses();
                    LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.version + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dynamicConfig);
                    if (classes != null && classes.length > 0) {
                        // Each reported class is instantiated once only to test which base type it
                        // extends; the instance is then discarded, and this needs an accessible
                        // no-argument constructor.
                        for (Class<?> cls : classes) {
                            try {
                                Object adWrap = cls.newInstance();
                                // The instanceof checks run in this order, so a class matching
                                // more than one base lands in the first matching slot; if two
                                // classes fill the same slot, the later one in the array wins.
                                if (adWrap instanceof AdSplashWrapBase) {
                                    // 主要位置广告配置
                                    PrimaryPlatform primaryPlatform = cls.getAnnotation(PrimaryPlatform.class);
                                    if (primaryPlatform != null) {
                                        info.splashPrimaryClass = cls;
                                    } else {
                                        info.splashClass = cls;
                                    }
                                } else if (adWrap instanceof AdNativeWrapBase) {
                                    info.nativeClass = cls;
                                } else if (adWrap instanceof AdBannerWrapBase) {
                                    PrimaryPlatform banner = cls.getAnnotation(PrimaryPlatform.class);
                                    if (banner != null) {
                                        info.bannerPrimaryClass = cls;
                                    } else {
                                        info.bannerClass = cls;
                                    }
                                } else if (adWrap instanceof AdInterstitialWrapBase) {
                                    // 主要位置和次要位置广告配置
                                    PrimaryPlatform pp = cls.getAnnotation(PrimaryPlatform.class);
                                    if (pp != null) {
                                        info.interstitialPrimaryClass = cls;
                                    } else {
                                        // Interstitial classes have three slots: PrimaryPlatform
                                        // wins over SecondaryPlatform when both annotations are
                                        // present, and an unannotated class takes the default
                                        // slot.
                                        SecondaryPlatform sp = cls.getAnnotation(SecondaryPlatform.class);
                                        if (sp != null) {
                                            info.interstitialSecondaryClass = cls;
                                        } else {
                                            info.interstitialClass = cls;
                                        }
                                    }
                                } else if (adWrap instanceof AdVideoWrapBase) {
                                    // 主要位置广告配置
                                    PrimaryPlatform primaryPlatform = cls.getAnnotation(PrimaryPlatform.class);
                                    if (primaryPlatform != null) {
                                        info.videoPrimaryClass = cls;
                                    } else {
                                        info.videoClass = cls;
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.name, e);
                                CoreUtils.handleExceptions(e);
                            }
                        }
                    }

                    // A second provider reporting the same name replaces the earlier holder; a
                    // provider that throws before reaching here is not registered at all.
                    infoHolderMap.put(info.name, info);
                }
            } catch (Throwable e) {
                LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + provider, e);
            }
        }
    }

    /**
     * Builds the log text for a lookup of a platform that isn't registered, from the ad type
     * value, the position name and the requested platform.
     */
    private static final String buildNotSupportErrorMsg(String appClass, APAdType adType, String indexName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + adType.value
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + indexName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + appClass
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private AdBannerWrapBase getAdBanner(String curClass, String indexName) {
        PlatformInfoHolder infoHolder = infoHolderMap.get(curClass);
        if (null != infoHolder) {
            // A position name equal to the NATIVE type's value selects the primary banner class;
            // any other name, for example "x", selects bannerClass.
            Class<?> adWrap = APAdType.NATIVE.value.equals(indexName) ? infoHolder.bannerPrimaryClass : infoHolder.bannerClass;
            // The chosen slot is null when the provider never supplied that kind of class; the
            // result is then whatever createWrapper returns for a null class.
            return (AdBannerWrapBase) PlatformInfoHolder.createWrapper(adWrap, infoHolder.name, infoHolder.dynamicConfig);
        }

        LogUtils.v(TAG, buildNotSupportErrorMsg(curClass, APAdType.BANNER, indexName));
        return null;
    }

    private AdInterstitialWrapBase getAdInterstitial(String curClass, String indexName) {
        PlatformInfoHolder infoHolder = infoHolderMap.get(curClass);
        if (null != infoHolder) {
            // The exact-match test runs first, so a name equal to it always takes the secondary
            // class; otherwise a name containing the second string takes the primary class, and
            // any other name takes the default one.
            Class<?> adWrap = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(indexName) ? infoHolder.interstitialSecondaryClass : (indexName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? infoHolder.interstitialPrimaryClass : infoHolder.interstitialClass);
            return (AdInterstitialWrapBase) PlatformInfoHolder.createWrapper(adWrap, infoHolder.name, infoHolder.dynamicConfig);
        }

        LogUtils.v(TAG, buildNotSupportErrorMsg(curClass, APAdType.INTERSTITIAL, indexName));
        return null;
    }

    private AdNativeWrapBase getAdNative(String curClass) {
        PlatformInfoHolder infoHolder = infoHolderMap.get(curClass);
        if (null != infoHolder) {
            // Native has a single slot, so no position name is consulted, and the log message uses
            // the enum constant's name instead.
            return (AdNativeWrapBase) PlatformInfoHolder.createWrapper(infoHolder.nativeClass, infoHolder.name, infoHolder.dynamicConfig);
        }

        LogUtils.d(TAG, buildNotSupportErrorMsg(curClass, APAdType.NATIVE, APAdType.NATIVE.name()));
        return null;
    }

    private AdSplashWrapBase getAdSplash(String curClass, String indexName) {
        PlatformInfoHolder infoHolder = infoHolderMap.get(curClass);
        if (null != infoHolder) {
            // Same rule as banners: only a position name equal to the NATIVE type's value selects
            // the primary splash class.
            Class<?> adWrap = APAdType.NATIVE.value.equals(indexName) ? infoHolder.splashPrimaryClass : infoHolder.splashClass;
            return (AdSplashWrapBase) PlatformInfoHolder.createWrapper(adWrap, infoHolder.name, infoHolder.dynamicConfig);
        }

        LogUtils.d(TAG, buildNotSupportErrorMsg(curClass, APAdType.SPLASH, indexName));
        return null;
    }

    private AdVideoWrapBase getAdVideo(String curClass, String indexName) {
        PlatformInfoHolder infoHolder = infoHolderMap.get(curClass);
        if (null != infoHolder) {
            // Only an exact match on the position name picks the primary video class; every other
            // name, including partial matches, gets videoClass.
            Class<?> adWrap = (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(indexName) ? infoHolder.videoPrimaryClass : infoHolder.videoClass);
            return (AdVideoWrapBase) PlatformInfoHolder.createWrapper(adWrap, infoHolder.name, infoHolder.dynamicConfig);
        }

        LogUtils.v(TAG, buildNotSupportErrorMsg(curClass, APAdType.VIDEO, indexName));
        return null;
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Returns a new list of the platforms that have at least one registered class for the type.
     * The order follows HashMap iteration and is not stable. The list is empty when no platform
     * qualifies, and if an exception occurs, it holds the names gathered so far.
     */
    public List<String> getSupportedPlatforms(APAdType type) {
        List<String> supportsList = new ArrayList<>();
        try {
            for(PlatformInfoHolder info : infoHolderMap.values()) {
                String curClass = null;
                LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.name);
                // Each branch also tests the type, so at most one branch matches; for any other
                // type curClass stays null and is filtered out below.
                if (type == APAdType.SPLASH && (info.splashClass != null || info.splashPrimaryClass != null)) {
                    curClass = info.name;
                } else if (type == APAdType.NATIVE && info.nativeClass != null) {
                    curClass = info.name;
                } else if (type == APAdType.INTERSTITIAL && (info.interstitialClass != null || info.interstitialPrimaryClass != null || info.interstitialSecondaryClass != null)) {
                    curClass = info.name;
                } else if (type == APAdType.BANNER && (info.bannerClass != null || info.bannerPrimaryClass != null)) {
                    curClass = info.name;
                } else if (type == APAdType.VIDEO && (info.videoClass != null || info.videoPrimaryClass != null)) {
                    curClass = info.name;
                }

                if (CoreUtils.isNotEmpty(curClass)) {
                    supportsList.add(curClass);
                }
            }
        } catch (Exception e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        return supportsList;
    }

    /**
     * 获取广告 wrap
     *
     * @param platformName  广告平台名字
     * @param indexName     广告位名称
     * @param type          广告类型：详见 APAdType
     * @return  广告wrap，无效时返回空
     */
    public WrapADBase getWrappedAD(String platformName, String indexName, APAdType type) {
        // Any null argument returns null before lookup, which also guarantees that the getters
        // never receive a null indexName.
        if (platformName == null || indexName == null || type == null) {
            return null;
        }

        WrapADBase wrapAD = null;
        // An unknown platform name yields null from its getter after logging, and types without a
        // getter fall through to default and return null.
        switch (type)   {
            case SPLASH:
                wrapAD = getAdSplash(platformName, indexName);
                break;
            case NATIVE:
                wrapAD = getAdNative(platformName);
                break;
            case BANNER:
                wrapAD = getAdBanner(platformName, indexName);
                break;
            case INTERSTITIAL:
                wrapAD = getAdInterstitial(platformName, indexName);
                break;
            case VIDEO:
                wrapAD = getAdVideo(platformName, indexName);
                break;
            default:
                break;
        }

        return wrapAD;
    }
}
