/*
 * Declares each ad form as load and show calls plus readiness checks, over one context kept for
 * subclasses. The base itself does no loading and holds only the last AdConfig it was given.
 */
package adsdk

import adconfig.AdConfig
import android.content.Context
import com.ng.mangazone.bean.ad.AdCommonBean

/**
 * One ad network's loader of every ad form (imported also as adcore.AdManagerBase);
 * com.ng.mangazone.ad.AdProviders picks the one for an ad's vendor.
 */
abstract class AdManagerBase(@JvmField protected val mContext: Context) {

    /** The app's ad settings at the time of the last request. */
    var adConfig: AdConfig? = null
        private set

    /**
     * The property's setter is private, so code outside the class stores the config through this
     * public function; null is accepted and clears it.
     */
    fun setAdConfig(config: AdConfig?) {
        adConfig = config
    }

    abstract fun loadAppOpen(bean: AdCommonBean?, callback: AdShowCallback?)
    abstract fun showAppOpen(bean: AdCommonBean?, callback: AdShowCallback?)
    abstract fun loadBanner(bean: AdCommonBean?, callback: AdCallback?)
    abstract fun loadInterstitial(bean: AdCommonBean?)
    abstract fun showInterstitial(bean: AdCommonBean?, callback: AdCallback?)
    abstract fun loadNativeOrRead(bean: AdCommonBean?, callback: AdCallback?)
    abstract fun showNative(bean: AdCommonBean?, callback: AdCallback?)
    abstract fun preloadAd(bean: AdCommonBean?, callback: AdCallback?)
    abstract fun isAppOpenReady(): Boolean
    abstract fun isInterstitialReady(): Boolean
    abstract fun isNativeReady(): Boolean
    abstract fun pauseAd()
    abstract fun resumeAd()
    abstract fun destroy()
}
