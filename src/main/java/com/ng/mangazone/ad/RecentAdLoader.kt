/*
 * Loads the recent-reading ad. showAd picks a bean, builds a request for position "recent", type 1
 * and no native template, then hands it to a fresh loader. That loader's callback can call showAd
 * again on failure.
 */
package com.ng.mangazone.ad

import android.content.Context
import android.widget.FrameLayout
import com.ng.mangazone.bean.ad.AdCommonBean
import com.ng.mangazone.bean.ad.AdCommonBean as CommonAdBean

/**
 * @description 最近阅读 广告
 */
class RecentAdLoader : AdLoadBase() {

    private var adView: CommonAdLoader? = null

    fun showAd(
        context: Context?,
        list: List<AdCommonBean>?,
        mAdRoot: FrameLayout,
        cached: Boolean,
        listener: AdLoadListener
    ) {
        // A null pick ends the call here with no load and no callback.
        val adBean = pickAdBean(list, cached, listener)
        if (adBean == null) {
            return
        }
        val commonBean = CommonAdBean()
        commonBean.setAdPosition("recent")
        commonBean.setVendorType(adBean.vendor)
        commonBean.setAdType(1)
        commonBean.setVendorPid(adBean.vendorPid)
        commonBean.setNativeTemplate(false)
        // Each call replaces adView, so release destroys only the most recent loader.
        adView = CommonAdLoader(context, null)
        adView?.load(commonBean, RecentAdCallback(listener, adBean, mAdRoot, this, context, list))
    }

    fun release() {
        adView?.destroy()
    }
}
