/*
 * Adapts the AppLovin MAX SDK's banner, interstitial, app-open and native formats to the
 * AdManagerBase load/show/ready interface. Each load method builds an SDK object for the bean's
 * vendorPid, attaches a listener and calls loadAd; the listeners then update shared fields
 * (loading flags, load timestamps, the last loaded MaxAd) and forward events to the caller's
 * callback. The show methods read that state: they display when the ad is ready and still within
 * its time window, and otherwise start a new load. Interstitial events go through the inner
 * InterstitialListener2, which writes the outer load time and retry counter. destroy releases the
 * SDK objects and cancels any pending interstitial retry.
 */
package ads.max

import adsdk.AdCallback
import adsdk.AdManagerBase
import adsdk.AdShowCallback
import logging.AdLogger
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.ng.mangazone.bean.ad.AdCommonBean as CommonAdBean
import com.melsavex.applovin.AppLovinAdHelper
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MaxAdProvider(context: Context) : AdManagerBase(context) {
    /**
     * Counts consecutive interstitial load failures to set the retry delay; it is reset to 0 on a
     * successful load.
     */
    private var retryCount = 0
    private var bannerAd: MaxAdView? = null
    private var interstitialAd: MaxInterstitialAd? = null
    private var interstitialListener: InterstitialListener2? = null
    private var appOpenAd: MaxAppOpenAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeCallback: AdCallback? = null
    /**
     * Set by the load listeners and cleared after the app-open ad is hidden or fails to display,
     * so a null value means no ad is ready to show.
     */
    private var loadedAppOpenAd: MaxAd? = null
    private var loadedNativeAd: MaxAd? = null

    /**
     * These flags stop showAppOpen and showNative from starting a second request while one is
     * already running; each is cleared in both the success and failure callbacks.
     */
    private var nativeLoading = false
    private var appOpenLoading = false

    private var appOpenLoadTime: Long = 0  // 开屏广告加载时间
    private var interstitialLoadTime: Long = 0  // 插屏广告加载时间

    /**
     * Compares the elapsed milliseconds with hours × 3,600,000. For example, hours 4 gives a
     * window of 14,400,000 ms, so an ad loaded 5 hours ago is reported as invalid.
     */
    private fun isWithinHours(hours: Int, loadTime: Long): Boolean {
        val isValid = System.currentTimeMillis() - loadTime < hours * 3600000L
        AdLogger.info("AppOpenAd, timeout hours: $hours, is valid: $isValid")
        return isValid
    }

    /**
     * Kept as one shared instance so destroy can remove a pending delayed retry with
     * removeCallbacks.
     */
    private val reloadRunnable = Runnable {
        interstitialAd?.loadAd()
    }

    /**
     * Returns false when no app-open ad is held, so isAppOpenReady also fails after the ad is
     * hidden until a new load succeeds.
     */
    private fun isAppOpenTimeValid(): Boolean {
        if (loadedAppOpenAd != null) {
            // hours a loaded app open ad stays valid, per network
            val pairs = arrayListOf(
                Pair("AdMob", 4),
                Pair("Pangle", 48),
                Pair("Vungle", 168),
                Pair("AppLovin", 4)
            )
            // Checks the entries in list order and matches when the network name contains the
            // entry, ignoring case; the first match wins.
            val pair = pairs.find {
                loadedAppOpenAd?.networkName?.contains(it.first, true) == true
            }
            // A network name that matches no entry gets 4 hours.
            val hours = pair?.second ?: 4
            return isWithinHours(hours, appOpenLoadTime)
        }
        return false
    }

    /**
     * Interstitials count as valid for 1 hour after onAdLoaded records the load time.
     */
    private fun isInterstitialTimeValid(): Boolean {
        return isWithinHours(1, interstitialLoadTime)
    }

    /**
     * Reports a result in two ways: a normal load passes a view to this call's callback, while a
     * preload bean passes it to nativeCallback, which showNative sets.
     */
    private fun loadNativeAd(bean: CommonAdBean?, callback: AdCallback?) {
        if (bean == null || bean.vendorPid.isNullOrEmpty()) {
            AdLogger.error("ad bean or pid is null")
            callback?.onFailed()
            return
        }
        AdLogger.debug("load native ad, position: ${bean.adPosition}, vendorPid: ${bean.vendorPid}")
        // Set before the request starts; showNative checks it to avoid starting a parallel load.
        nativeLoading = true
        nativeAdLoader = MaxNativeAdLoader(bean.vendorPid).apply {
            setRevenueListener { ad ->
                AdLogger.debug(
                    "adUnitId: ${ad.adUnitId}, placement: ${ad.placement}, " +
                            "networkName: ${ad.networkName}, revenue: ${ad.revenue}"
                )
            }
            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdExpired(nativeAd: MaxAd) {
                    AdLogger.error("onNativeAdExpired, adUnitId: ${nativeAd.adUnitId}")
                }

                override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    AppLovinAdHelper.logLoaded(ad, "NativeAd", "onNativeAdLoaded")
                    nativeLoading = false
                    // Releases the previously held ad before it is replaced, so the loader keeps
                    // only one live ad.
                    loadedNativeAd?.let {
                        nativeAdLoader?.destroy(it)
                    }
                    loadedNativeAd = ad
                    // A preload bean always renders its own view. Otherwise a template bean uses
                    // the view the SDK supplies, which may be null and then results in onFailed.
                    when {
                        // preload native ad
                        bean.isPreload -> {
                            nativeCallback?.onLoaded(renderNativeView(bean))
                        }

                        // template ads use the loaded view, others are rendered
                        else -> {
                            val view = when {
                                bean.isNativeTemplate -> maxNativeAdView
                                else -> renderNativeView(bean)
                            }
                            if (view != null) callback?.onLoaded(view) else callback?.onFailed()
                        }
                    }
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    AdLogger.debug("onNativeAdClicked, adUnitId: ${ad.adUnitId}")
                    callback?.onClicked()
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    AppLovinAdHelper.logLoadFailed(adUnitId, error, "NativeAd", "onNativeAdLoadFailed")
                    // Clearing the flag lets the next showNative call try again.
                    nativeLoading = false
                    callback?.onFailed()
                }
            })

            // The placement is applied only when the helper returns one; otherwise the SDK default
            // stays.
            val placement = AppLovinAdHelper.placement(bean)
            if (placement != null) {
                setPlacement(placement)
            }

            loadAd()
        }
    }

    /**
     * Needs nativeAdLoader and loadedNativeAd to be set. A new view is created and rendered on
     * every call, so each show gets its own view instance.
     */
    private fun renderNativeView(bean: CommonAdBean): MaxNativeAdView {
        val adView = AppLovinAdHelper.createNativeView(mContext, bean)
        nativeAdLoader?.render(adView, loadedNativeAd)
        return adView
    }

    /**
     * Clears the callback and loading flags first, then releases the app-open, banner and native
     * resources, and detaches the interstitial listeners.
     */
    override fun destroy() {
        AdLogger.info("destroy ad...")
        nativeCallback = null
        nativeLoading = false
        appOpenLoading = false
        appOpenAd?.destroy()
        bannerAd?.destroy()
        loadedNativeAd?.let {
            nativeAdLoader?.destroy(it)
        }
        nativeAdLoader?.destroy()
        // Cancels a scheduled backoff retry so it cannot call loadAd after teardown.
        AppLovinAdHelper.mainHandler().removeCallbacks(reloadRunnable)
        interstitialAd?.setListener(null)
        interstitialAd?.setRevenueListener(null)
        interstitialAd = null
    }

    /**
     * The SDK's readiness check and the per-network time window must both pass.
     */
    override fun isAppOpenReady(): Boolean {
        return appOpenAd?.isReady == true && isAppOpenTimeValid()
    }

    override fun isInterstitialReady(): Boolean {
        return interstitialAd?.isReady == true && isInterstitialTimeValid()
    }

    override fun isNativeReady(): Boolean {
        // An ad whose nativeAd is null does not count as expired, so it still reports ready.
        return loadedNativeAd != null && loadedNativeAd?.nativeAd?.isExpired != true
    }

    /**
     * The same callback object receives load, display, click and hide events for this ad, so a
     * later showAd reports through the callback that started the load.
     */
    override fun loadAppOpen(bean: CommonAdBean?, callback: AdShowCallback?) {
        if (bean == null || bean.vendorPid.isNullOrEmpty()) {
            callback?.onFailed()
            return
        }
        // Prevents showAppOpen from issuing a duplicate load until onAdLoaded or onAdLoadFailed
        // runs.
        appOpenLoading = true
        AdLogger.debug("load AppOpen Ad, position: ${bean.adPosition}, vendorPid: ${bean.vendorPid}")
        appOpenAd = MaxAppOpenAd(bean.vendorPid).apply {
            setRevenueListener { ad ->
                AdLogger.verbose(
                    "onAdRevenuePaid, adUnitId: ${ad.adUnitId}, " +
                            "placement: ${ad.placement}, networkName: ${ad.networkName}, " +
                            "revenue: ${ad.revenue}"
                )
            }
            setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    appOpenLoading = false
                    // The timestamp taken here is the start of the per-network window that
                    // isAppOpenTimeValid checks.
                    appOpenLoadTime = System.currentTimeMillis()
                    loadedAppOpenAd = ad
                    AppLovinAdHelper.logLoaded(ad, "AppOpenAd", "onAdLoaded")
                    // The value is null because app-open ads have no view to hand back.
                    callback?.onLoaded(null)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    AppLovinAdHelper.logLoadFailed(adUnitId, error, "AppOpenAd", "onAdLoadFailed")
                    appOpenLoading = false
                    callback?.onFailed()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    AdLogger.verbose(
                        "AppOpenAd, onAdDisplayed, adUnitId: ${ad.adUnitId}, " +
                                "placement: ${ad.placement}, networkName: ${ad.networkName}, " +
                                "waterfall: ${ad.waterfall}"
                    )
                    callback?.onDisplayed()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    AdLogger.error(
                        "AppOpenAd, onAdDisplayFailed, adUnitId: ${ad.adUnitId}, " +
                                "code: ${error.code}, message: ${error.message}, " +
                                "networkErrorCode: ${error.mediatedNetworkErrorCode}, " +
                                "networkErrorMessage: ${error.mediatedNetworkErrorMessage}, " +
                                "waterfall: ${error.waterfall}"
                    )
                    // forget the failed ad so the next show loads a new one
                    loadedAppOpenAd = null
                    callback?.onFailed()
                }

                override fun onAdClicked(ad: MaxAd) {
                    AdLogger.debug("AppOpenAd, onAdClicked, adUnitId: ${ad.adUnitId}")
                    callback?.onClicked()
                }

                override fun onAdHidden(ad: MaxAd) {
                    AdLogger.debug("AppOpenAd, onAdHidden, adUnitId: ${ad.adUnitId}")
                    // Dropping the reference makes isAppOpenReady false, so the next showAppOpen
                    // call loads a new ad.
                    loadedAppOpenAd = null
                    callback?.onHidden()
                }
            })
            loadAd()
        }
    }

    /**
     * Creates a new MaxAdView on each call and replaces the field; the loaded view is handed to
     * the callback so the caller can attach it.
     */
    override fun loadBanner(bean: CommonAdBean?, callback: AdCallback?) {
        if (bean == null || bean.vendorPid.isNullOrEmpty()) {
            callback?.onFailed()
            return
        }
        AdLogger.debug("load banner ad, position: ${bean.adPosition}, vendorPid: ${bean.vendorPid}")
        bannerAd = MaxAdView(bean.vendorPid).apply {
            setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    AppLovinAdHelper.logLoaded(ad, "BannerAd", "onAdLoaded")
                    // Passes the current field value, which is the view created by this call
                    // unless loadBanner has been called again since.
                    bannerAd?.let { callback?.onLoaded(it) }
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    AppLovinAdHelper.logLoadFailed(adUnitId, error, "BannerAd", "onAdLoadFailed")
                    callback?.onFailed()
                }

                override fun onAdClicked(ad: MaxAd) {
                    callback?.onClicked()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    AdLogger.error(
                        "BannerAd, onAdDisplayFailed, adUnitId: ${ad.adUnitId}, " +
                                "code: ${error.code}, message: ${error.message}, " +
                                "networkErrorCode: ${error.mediatedNetworkErrorCode}, " +
                                "networkErrorMessage: ${error.mediatedNetworkErrorMessage}, " +
                                "waterfall: ${error.waterfall}"
                    )
                    callback?.onFailed()
                }

                override fun onAdCollapsed(ad: MaxAd) {}
                override fun onAdDisplayed(maxAd: MaxAd) {}
                override fun onAdExpanded(ad: MaxAd) {}
                override fun onAdHidden(maxAd: MaxAd) {}
            })

            val isTablet = AppLovinSdkUtils.isTablet(mContext)
            // A positive bean height is used as-is on phones and scaled by 1.8 on tablets, so 50
            // becomes 90; a height of 0 or less falls back to 90 on tablets and 50 on phones. The
            // result is in dp and is converted to pixels on the next line.
            val heightPx = when {
                bean.height > 0 -> if (isTablet) (bean.height * 1.8f).toInt() else bean.height
                else -> if (isTablet) 90 else 50
            }
            val height = AppLovinSdkUtils.dpToPx(mContext, heightPx)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setBackgroundColor(Color.WHITE)

            // Configure ad unit placement
            AppLovinAdHelper.placement(bean)?.let { setPlacement(it) }

            // Load the ad
            loadAd()
        }
    }

    /**
     * Returns silently unless there is a usable bean and mContext is an Activity; no callback is
     * involved here, because showInterstitial attaches one later.
     */
    override fun loadInterstitial(bean: CommonAdBean?) {
        if (bean == null || bean.vendorPid.isNullOrEmpty() || mContext !is Activity) {
            return
        }
        interstitialAd = MaxInterstitialAd(bean.vendorPid).apply {
            setRevenueListener { ad ->
                AdLogger.debug(
                    "adUnitId: ${ad.adUnitId}, placement: ${ad.placement}, " +
                            "networkName: ${ad.networkName}, revenue: ${ad.revenue}"
                )
            }

            // The listener is stored so showInterstitial can later swap in its bean and callback.
            interstitialListener = InterstitialListener2().apply {
                setBean(bean)
            }

            // Listen to ad events
            setListener(interstitialListener)

            // Request an ad
            loadAd()
        }
    }

    override fun loadNativeOrRead(bean: CommonAdBean?, callback: AdCallback?) {
        when {
            // Only the "read" position goes to CommonAdLauncher; every other case, including a
            // null bean, goes through loadNativeAd, which reports onFailed for a null bean.
            bean != null && bean.adPosition == "read" -> {
                CommonAdLauncher.launch(mContext, bean, callback)
            }

            else -> {
                loadNativeAd(bean, callback)
            }
        }
    }

    override fun preloadAd(bean: CommonAdBean?, callback: AdCallback?) {}

    override fun pauseAd() {
        AdLogger.info("pause ad...")
        // The extra parameter is set before stopAutoRefresh so it is already in place when refresh
        // stops.
        bannerAd?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        bannerAd?.stopAutoRefresh()
    }

    override fun resumeAd() {
        AdLogger.verbose("resume ad...")
        bannerAd?.startAutoRefresh()
    }

    override fun showAppOpen(bean: CommonAdBean?, callback: AdShowCallback?) {
        // When the SDK is not initialized, this returns without calling the callback.
        if (!AppLovinSdk.getInstance(mContext).isInitialized) {
            AdLogger.info("MaxSdk is not initialized...")
            return
        }
        if (bean == null || bean.vendorPid.isNullOrEmpty()) {
            callback?.onFailed()
            return
        }
        // Uses the same test as isAppOpenReady; the display and hide results arrive through the
        // listener set in loadAppOpen.
        if (appOpenAd?.isReady == true && isAppOpenTimeValid()) {
            AdLogger.verbose("Show AppOpen ad success...")
            appOpenAd?.showAd(AppLovinAdHelper.placement(bean))
        } else {
            AdLogger.error("Show AppOpen ad failed, loading: $appOpenLoading")
            // When no load is running, this starts one, but it does not show the ad after that
            // load completes.
            if (!appOpenLoading) loadAppOpen(bean, callback)
        }
    }

    /**
     * Each call redirects the shared listener to this bean and callback, so events from an ad
     * loaded earlier reach the most recent caller.
     */
    override fun showInterstitial(bean: CommonAdBean?, callback: AdCallback?) {
        if (bean == null || bean.vendorPid.isNullOrEmpty()) {
            callback?.onFailed()
            return
        }
        interstitialListener?.apply {
            setBean(bean)
            setCallback(callback)
        }
        when {
            isInterstitialReady() -> {
                interstitialAd?.apply {
                    showAd(AppLovinAdHelper.placement(bean), mContext as? Activity)
                }
            }

            else -> {
                // Reloads the existing ad object without showing it, because onAdLoaded only
                // records the time. If loadInterstitial never ran, interstitialAd is null and
                // nothing happens.
                interstitialAd?.loadAd()
            }
        }
    }

    override fun showNative(bean: CommonAdBean?, callback: AdCallback?) {
        if (bean == null || bean.vendorPid.isNullOrEmpty()) {
            callback?.onFailed()
            return
        }
        // Stored so that a preload load finishing later in loadNativeAd can still deliver its view
        // to this caller.
        nativeCallback = callback
        val nativeAd = loadedNativeAd
        // Each successful show renders a fresh view from the same loaded ad.
        if (nativeAd != null && nativeAd.nativeAd?.isExpired != true) {
            AdLogger.verbose("Show native ad success...")
            nativeCallback?.onLoaded(renderNativeView(bean))
        } else {
            // Releases an expired ad before requesting a new one.
            loadedNativeAd?.let {
                nativeAdLoader?.destroy(it)
            }
            AdLogger.error("Show native ad failed, loading: $nativeLoading")
            // While a load is running, this returns without calling the callback.
            if (!nativeLoading) loadNativeOrRead(bean, callback)
        }
    }

    /**
     * Interstitial Ad Listener
     */
    inner class InterstitialListener2 : MaxAdListener {
        /**
         * Both fields are replaced on each showInterstitial call; the bean controls whether
         * failures and hides trigger a reload.
         */
        private var bean: CommonAdBean? = null
        private var callback: AdCallback? = null

        fun setBean(value: CommonAdBean?) {
            bean = value
        }

        fun setCallback(value: AdCallback?) {
            callback = value
        }

        override fun onAdLoaded(ad: MaxAd) {
            AppLovinAdHelper.logLoaded(ad, "InterstitialAd", "onAdLoaded")
            // Starts the one-hour validity window and resets the backoff.
            interstitialLoadTime = System.currentTimeMillis()
            retryCount = 0
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            AppLovinAdHelper.logLoadFailed(adUnitId, error, "InterstitialAd", "onAdLoadFailed")
            if (bean?.isPreload == true) {
                // retry with exponential backoff, capped at 64 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, ++retryCount)).toLong())
                AppLovinAdHelper.mainHandler().postDelayed(reloadRunnable, delayMillis)
            }
            callback?.onFailed()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            AdLogger.verbose(
                "InterstitialAd, onAdDisplayed, adUnitId: ${ad.adUnitId}, " +
                        "placement: ${ad.placement}, networkName: ${ad.networkName}" +
                        "waterfall: ${ad.waterfall}"
            )
            // The display event is reported as onLoaded with no view, because interstitials are
            // full-screen.
            callback?.onLoaded(null)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            AdLogger.error(
                "InterstitialAd, onAdDisplayFailed, adUnitId: ${ad.adUnitId}, " +
                        "code: ${error.code}, message: ${error.message}, " +
                        "networkErrorCode: ${error.mediatedNetworkErrorCode}, " +
                        "networkErrorMessage: ${error.mediatedNetworkErrorMessage}, " +
                        "waterfall: ${error.waterfall}"
            )
            callback?.onFailed()
            // A preload bean reloads straight away after a display failure, without the backoff
            // delay.
            if (bean?.isPreload == true) {
                interstitialAd?.loadAd()
            }
        }

        override fun onAdClicked(ad: MaxAd) {
            callback?.onClicked()
        }

        /**
         * For a preload bean, the next interstitial starts loading as soon as this one is closed.
         */
        override fun onAdHidden(ad: MaxAd) {
            AdLogger.debug("InterstitialAd, onAdHidden, adUnitId: ${ad.adUnitId}")
            callback?.onClosed()
            if (bean?.isPreload == true) {
                interstitialAd?.loadAd()
            }
        }
    }
}
