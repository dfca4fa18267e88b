package com.ng.mangazone.ad

import android.content.Context
import ads.max.MaxAdProvider
import com.ng.mangazone.bean.ad.AdCommonBean as CommonAdBean
import logging.AdLogger as AdLog
import adsdk.AdCallback
import adsdk.AdManagerBase

/**
 * Quản lý tạo instance của MaxAdProvider khi cần hiển thị quảng cáo dạng interstitial.
 */
class AdManager(private val context: Context) {

    // Đối tượng quản lý quảng cáo
    private var factory: AdManagerBase? = null

    /**
     * Khởi tạo MaxAdProvider nếu vendor hỗ trợ (AppLovin: vendorType == 13)
     */
    private fun createAdFactory(ad: CommonAdBean?) {
        val vendorType = ad?.vendorType
        AdLog.debug("createAdFactory, vendorType: $vendorType")
        // Only vendorType 13 gets a factory; every other vendor leaves it null, so loads do
        // nothing and shows report retry.
        if (vendorType == 13) {
            factory = MaxAdProvider(context)
        }
    }

    /**
     * Kiểm tra xem quảng cáo đã được load chưa
     */
    fun isAdReady(): Boolean = factory?.isInterstitialReady() == true

    fun pauseAd() {
        factory?.pauseAd()
    }

    fun destroyAd() {
        factory?.destroy()
    }

    /**
     * Load quảng cáo interstitial
     */
    fun loadAd(ad: CommonAdBean?) {
        // The factory is created once, from the first ad's vendor; later ads with a different
        // vendor reuse it.
        if (factory == null) {
            createAdFactory(ad)
        }
        factory?.loadInterstitial(ad)
    }

    /**
     * Hiển thị quảng cáo interstitial
     */
    fun showAd(ad: CommonAdBean?, adCallback: AdCallback?) {
        if (ad == null) {
            // A null ad is reported as a retry so the caller can move on.
            adCallback?.onAdRetry()
            return
        }

        // Nếu chưa tạo factory thì tạo mới dựa theo vendor
        if (factory == null) {
            createAdFactory(ad)
        }

        if (factory == null) {
            adCallback?.onAdRetry()
            return
        }

        factory?.showInterstitial(ad, adCallback)
    }
}
