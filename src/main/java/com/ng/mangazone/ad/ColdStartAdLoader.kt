/*
 * Loads one cold-start ad per launch from the start configuration and shows it as either an
 * app-open ad (sdkType 1) or a native ad placed in the container (sdkType 2). loadColdStartAds
 * records today's date and passes the list to the base loader. loadAdByLimit then checks the
 * current ad's daily impression cap in DataCache, waits for AppLovin initialization when needed,
 * and dispatches through loadBySdkType. The display and click callbacks write StartPageAdLimitBean
 * records back to DataCache, so the counts persist across launches. A retry from either ad path
 * re-enters loadAdByLimit.
 */
package com.ng.mangazone.ad

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ads.max.LifecycleInitHelper
import ads.max.MaxAdProvider
import app.storage.DataCache
import com.applovin.sdk.AppLovinSdk
import com.ng.mangazone.R
import com.ng.mangazone.activity.MyApplication
import com.ng.mangazone.activity.WelcomeActivity
import com.ng.mangazone.bean.ad.StartAdBean
import com.ng.mangazone.bean.ad.StartPageAdLimitBean
import com.ng.mangazone.utils.AccountDataCleaner
import com.ng.mangazone.utils.AuthUtils
import com.ng.mangazone.utils.DateUtils
import com.ng.mangazone.utils.ScreenUtil
import logging.AdLogger as AdLog
import adsdk.AdCallback
import adsdk.AdShowCallback

/**
 * Loader cho cold start ads – hỗ trợ Native hoặc AppOpen, có quản lý giới hạn hiển thị và click-hide.
 */
class ColdStartAdLoader(context: Context?, adRootView: ViewGroup?) :
    BaseAdLoader(context, adRootView) {

    /**
     * Daily impression cap for the current ad; 0 turns the cap check off.
     */
    private var showLimit = 0
    /**
     * Date captured by loadColdStartAds; a cached count carries over only when its date equals
     * this one.
     */
    private var lastDate: String? = null
    /**
     * When set, a click writes showLimit as the count, so the same ad counts as capped for the
     * rest of the day.
     */
    private var clickHide = false
    /**
     * Countdown passed to the listener, set in loadNativeAd.
     */
    private var skipSeconds = 0
    private var canIgnore = false
    /**
     * Last reported skip-label position; onAdPositioned fires only when it changes.
     */
    private var marginLeft = 0
    private var marginTop = 0

    /** Khi AppLovin SDK khởi tạo xong → load quảng cáo */
    private fun onAppLovinInitialized(loader: ColdStartAdLoader) {
        AdLog.info("Applovin init success, start to load ads")
        MyApplication.getInstance().initAppOpenAdManager()
        // This runs after loadAdByLimit deferred the load, and it loads without checking the
        // impression cap again.
        loader.loadBySdkType()
        AccountDataCleaner.clear()
    }

    /** Load và show AppOpen ads */
    private fun loadAppOpenAd() {
        AdLog.debug("Start to load app open ad, adId: ${getAdId()}")
        ad?.adPosition = "app_open_cold"

        // The ad is shown as soon as it loads, and the show call gets no callback of its own, so
        // every result arrives through this callback.
        adManager?.loadAppOpen(ad, object : AdShowCallback() {
            override fun onAdLoaded(view: ViewGroup?) {
                adManager?.showAppOpen(ad, null)
            }

            override fun onAdClick() = recordAdClick()
            override fun onAdRetry() = loadAdByLimit()
            // A shown ad counts toward the cap and tells the splash flow to finish. A dismissal is
            // reported as onAdFailed.
            override fun onAdShown() {
                recordAdDisplay()
                (adListener as? WelcomeActivity.AdDisplayListener)?.onAdFinished()
            }

            override fun onAdDismissed() {
                adListener?.onAdFailed()
            }
        })
    }

    /** Load Native ads vào layout */
    private fun loadNativeAd() {
        AdLog.debug("Start to load native ad, adId: ${getAdId()}")
        ad?.adPosition = "logo"
        this.canIgnore = ad?.canIgnore == 1
        val showAdSign = ad?.isShowAdSign ?: 0
        // A showDuration of 6 gives 6 seconds; 0 or a missing value falls back to 4.
        this.skipSeconds = if ((ad?.showDuration ?: 0) > 0) ad?.showDuration ?: 0 else 4

        adManager?.loadNativeOrRead(ad, object : AdCallback() {
            override fun onAdLoaded(view: ViewGroup?) {
                view?.let {
                    // Replaces any previous ad view; the display is counted only when a view
                    // arrived.
                    container?.removeAllViews()
                    container?.addView(it)
                    recordAdDisplay()
                }

                // Nếu vendorType == 13 → cần setup skip text
                if (ad?.vendorType == 13) {
                    // Skip-label size is half the screen width left after 68dp, by 46dp tall. For
                    // example, 1080px wide with 68dp = 204px gives (1080 - 204) / 2 = 438px.
                    val params = RelativeLayout.LayoutParams(
                        (ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 68f)) / 2,
                        ScreenUtil.dpToPx(context, 46f)
                    )
                    AuthUtils.applyRadius(container?.findViewById<ImageView>(R.id.icon_image_view), 16)
                    container?.findViewById<TextView>(R.id.tv_skip_placeholder)?.let {
                        it.text = context?.resources?.getString(R.string.skip_time, skipSeconds)
                        // The label's position is known only after layout, so the margins are
                        // filled in here and reported whenever left or top moves.
                        it.addOnLayoutChangeListener { _, left, top, _, _, _, _, _, _ ->
                            if (marginLeft != left || marginTop != top) {
                                marginLeft = left
                                marginTop = top
                                params.setMargins(left, top, 0, 0)
                                (adListener as? WelcomeActivity.AdDisplayListener)
                                    ?.onAdPositioned(showAdSign, canIgnore, skipSeconds, params)
                            }
                        }
                    }
                } else {
                    (adListener as? WelcomeActivity.AdDisplayListener)
                        ?.onAdPositioned(showAdSign, canIgnore, skipSeconds, null)
                }
            }

            override fun onAdClick() = recordAdClick()
            override fun onAdFailed() {
                adListener?.onAdFailed()
            }
            override fun onAdRetry() = loadAdByLimit()
        })
    }

    /** Quyết định type SDK → gọi loadAppOpenAd hoặc loadNativeAd */
    private fun loadBySdkType() {
        AdLog.debug("Start to load ad, sdkType: ${ad?.sdkType}")
        // Any other sdkType, or a null ad, loads nothing.
        when (ad?.sdkType) {
            1 -> loadAppOpenAd()
            2 -> loadNativeAd()
        }
    }

    /** Ghi nhận sự kiện click vào ad */
    private fun recordAdClick() {
        // Storing showLimit as today's count makes the next check in loadAdByLimit see the cap as
        // reached. For example, limit 3 is stored as count 3, and 3 ≥ 3.
        if (clickHide) {
            AdLog.debug("Update cache when click ad, adId: ${getAdId()}, limit: $showLimit")
            DataCache.saveOpenAdLimit(StartPageAdLimitBean(DateUtils.today(), showLimit, getAdId()))
        }
        adListener?.onAdClick()
    }

    /** Ghi nhận sự kiện hiển thị ad */
    private fun recordAdDisplay() {
        val adLimitBean = DataCache.loadOpenAdLimit(getAdId())
        // A cached count of 2 with the same date becomes 3; a missing record or an older date
        // restarts at 1.
        val newBean = if (adLimitBean != null && lastDate == adLimitBean.date) {
            StartPageAdLimitBean(DateUtils.today(), adLimitBean.displayCount + 1, getAdId())
        } else {
            StartPageAdLimitBean(DateUtils.today(), 1, getAdId())
        }
        AdLog.debug("Update cache when display ad, adId: ${getAdId()}, displayCount: ${newBean.displayCount}")
        DataCache.saveOpenAdLimit(newBean)
    }

    /**
     * 0 when no ad is current.
     */
    private fun getAdId(): Int = ad?.adId ?: 0

    /** Check giới hạn hiển thị, sau đó load SDK phù hợp */
    fun loadAdByLimit() {
        startLoad("logo")
        clickHide = ad?.isClickHide == 1
        showLimit = ad?.showLimitNum ?: 0

        val adLimitBean = DataCache.loadOpenAdLimit(getAdId())
        // Skips when today's cached count has reached a positive cap. For example, a matching date
        // with count 3 and limit 3 is skipped; a limit of 0 never skips.
        if (lastDate == adLimitBean?.date && (adLimitBean?.displayCount ?: 0) >= showLimit && showLimit > 0) {
            AdLog.warn("The maximum number of impressions has been reached, adId: ${getAdId()}, limit: $showLimit")
            // Calls itself again instead of loading this ad.
            loadAdByLimit()
            return
        }

        // A MaxAdProvider needs the AppLovin SDK initialized first, so the load waits until
        // LifecycleInitHelper reports ready.
        if (adManager is MaxAdProvider && !AppLovinSdk.getInstance(context).isInitialized) {
            AdLog.warn("Need to init applovin sdk first...")
            LifecycleInitHelper.runWhenReady(context) { onAppLovinInitialized(this) }
        } else {
            loadBySdkType()
        }
    }

    /** Entry: check adColdShow → nạp danh sách quảng cáo cold start */
    fun loadColdStartAds(startAdBean: StartAdBean?) {
        lastDate = DateUtils.today()
        // Unless adColdShow == 1, a null list goes to loadAds.
        val adList = if (startAdBean?.adColdShow == 1) startAdBean?.adColdStartSection?.toList() else null
        loadAds(adList)
    }
}
