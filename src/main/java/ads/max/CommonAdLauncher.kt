/*
 * A reader ad request goes from launch to a new MaxNativeAdLoader, whose listener reports back
 * through the AdCallback: a loaded ad as its view, a failed load as onFailed, and a click as
 * onClicked. Nothing is kept between calls, and with a null callback the ad still loads but
 * nothing is reported.
 */
package ads.max

import adsdk.AdCallback
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.melsavex.applovin.AppLovinAdHelper
import com.ng.mangazone.bean.ad.AdCommonBean

/**
 * Loads the reader's native ads ("read" position), each with a loader of its own, so that the pages
 * of a chapter do not take each other's ad from the provider's single native slot.
 */
object CommonAdLauncher {

    @JvmStatic
    fun launch(context: Context, bean: AdCommonBean, callback: AdCallback?) {
        val pid = bean.vendorPid
        // A null or empty vendor id ends the request at once as a failure, before any loader
        // exists.
        if (pid.isNullOrEmpty()) {
            callback?.onFailed()
            return
        }
        val loader = MaxNativeAdLoader(pid)
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
                AppLovinAdHelper.logLoaded(ad, "ReadNativeAd", "onNativeAdLoaded")
                // When the SDK gives no view, the helper builds one for this bean and the loader
                // renders the ad into it.
                val adView = view ?: AppLovinAdHelper.createNativeView(context, bean).also { loader.render(it, ad) }
                callback?.onLoaded(adView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                AppLovinAdHelper.logLoadFailed(adUnitId, error, "ReadNativeAd", "onNativeAdLoadFailed")
                callback?.onFailed()
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                callback?.onClicked()
            }
        })
        // A placement is set only when the helper gives one for this bean.
        AppLovinAdHelper.placement(bean)?.let { loader.setPlacement(it) }
        loader.loadAd()
    }
}
