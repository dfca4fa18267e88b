package com.ng.mangazone.ad

import android.content.Context
import android.view.ViewGroup
import com.ng.mangazone.bean.ad.StartAdBean
import logging.AdLogger as AdLog
import adsdk.AdCallback
import adsdk.AdShowCallback
import adconfig.AdConfigProvider

/**
 * Loader cho hot-start ads.
 * Hỗ trợ AppOpen / Interstitial theo cấu hình sdkType.
 */
class HotStartAdLoader(context: Context?) : BaseAdLoader(context) {

    var listener: AdShowCallback? = null

    /** Load AppOpen quảng cáo cho hot-start */
    private fun loadAppOpenHot() {
        ad?.adPosition = "app_open_hot"
        adManager?.loadAppOpen(ad, listener)
    }

    /** Load Interstitial quảng cáo cho hot-start */
    private fun loadInterstitialHot() {
        ad?.adPosition = "interstitial_hot_start"
        // The ad config is loaded again before every interstitial request.
        adManager?.setAdConfig(AdConfigProvider.load())
        adManager?.loadInterstitial(ad)
    }

    /** Entry: xác định danh sách quảng cáo hot-start → nạp danh sách */
    fun loadHotStartAds(startAdBean: StartAdBean?) {
        val adList = if (startAdBean?.adHotShow == 1) startAdBean?.adHotStartSection?.toList() else null
        loadAds(adList)
    }

    /** Check xem có quảng cáo hot-start nào đã load xong và sẵn sàng hiển thị chưa */
    fun isAdReady(): Boolean {
        // True if either kind is ready, whichever sdkType is current.
        return adManager?.isAppOpenReady() == true || adManager?.isInterstitialReady() == true
    }

    /** Bắt đầu load quảng cáo hot-start theo sdkType */
    fun loadHotAd() {
        startLoad("app_open_hot")
        AdLog.debug("Start to load ad, sdkType: ${ad?.sdkType}")
        // Unsupported sdkTypes are skipped by recursing to the next ad; null means the list is
        // used up and the recursion stops.
        when (ad?.sdkType) {
            1 -> loadAppOpenHot()
            4 -> loadInterstitialHot()
            null -> AdLog.warn("The loading is over")
            // sdkType khác → load lại
            else -> loadHotAd()
        }
    }

    /** Hiển thị quảng cáo nếu đã có adManager, nếu không thì load lại */
    fun showAdIfReady(startAdBean: StartAdBean?) {
        AdLog.warn("showAdIfReady, adFactory is not null: ${adManager != null}, sdkType: ${ad?.sdkType}")
        if (adManager != null) {
            when (ad?.sdkType) {
                1 -> adManager?.showAppOpen(ad, listener)
                // Interstitial results are mapped onto the app-open callback: loaded means shown
                // and failed means dismissed.
                4 -> adManager?.showInterstitial(ad, object : AdCallback() {
                    override fun onAdLoaded(view: ViewGroup?) {
                        listener?.onAdShown()
                    }

                    override fun onAdRetry() {
                        listener?.onAdRetry()
                    }

                    override fun onAdFailed() {
                        listener?.onAdDismissed()
                    }
                })
            }
        } else {
            // Without an ad manager the list is rebuilt and loading starts again instead of
            // showing anything.
            resetAds(null)
            loadHotStartAds(startAdBean)
            loadHotAd()
        }
    }
}
