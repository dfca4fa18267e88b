/*
 * Loads a single list ad. Each load destroys the previous provider, builds a fresh one for the
 * bean's vendor with the current ad config, and asks it for a banner or a native ad. When a
 * container was given, the callback is wrapped so the loaded view replaces the container's
 * children before the caller hears of it. pause, resume and destroy forward to the live provider.
 */
package com.ng.mangazone.ad

import adconfig.AdConfigProvider
import adsdk.AdCallback
import adsdk.AdManagerBase
import android.content.Context
import android.view.ViewGroup
import com.ng.mangazone.bean.ad.AdCommonBean

/** The list loaders' name for it. */
typealias DownloadEvent = CommonAdLoader

/**
 * Loads one ad in a list (adType 2 a banner, else a native ad) through its vendor's network;
 * a vendor with no network is reported as a failure of that ad. With a [container] the loaded view
 * is put in it before the callback is told.
 */
class CommonAdLoader(private val context: Context?, private val container: ViewGroup?) {

    private var provider: AdManagerBase? = null

    fun load(bean: AdCommonBean, callback: AdCallback) {
        destroy()
        val network = context?.let { AdProviders.create(it, bean.vendorType) }
        if (network == null) {
            // Reported as a retry rather than a failure, so the caller can move on to its next ad.
            callback.onAdRetry()
            return
        }
        provider = network
        network.setAdConfig(AdConfigProvider.load())
        val target = if (container == null) callback else object : AdCallback() {
            override fun onAdLoaded(view: ViewGroup?) {
                // Old views go first so the container holds only the latest ad; a null view just
                // leaves it empty.
                container.removeAllViews()
                view?.let { container.addView(it) }
                callback.onAdLoaded(view)
            }
            override fun onAdClick() = callback.onAdClick()
            override fun onAdRetry() = callback.onAdRetry()
            override fun onAdFailed() = callback.onAdFailed()
        }
        if (bean.adType == 2) network.loadBanner(bean, target) else network.loadNativeOrRead(bean, target)
    }

    fun pause() {
        provider?.pauseAd()
    }

    fun resume() {
        provider?.resumeAd()
    }

    fun destroy() {
        provider?.destroy()
        provider = null
    }
}
