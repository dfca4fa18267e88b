/*
 * Callback for one recent-reading ad request. On success it shows the ad view full-size inside the
 * given layout. On failure it asks the same loader to show an ad again with the same list, layout
 * and listener.
 */
package com.ng.mangazone.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ng.mangazone.bean.ad.AdCommonBean
import adsdk.AdCallback

/**
 * 最近阅读 广告
 */
class RecentAdCallback(private val listener: AdLoadBase.AdLoadListener, private val adBean: AdCommonBean,
                       private val layout: FrameLayout, private val loader: RecentAdLoader,
                       private val context: Context?, private val list: List<AdCommonBean>?) :
    AdCallback() {
    override fun onAdClicked() {
    }

    // 加载失败时重新加载
    override fun onAdFailed() {
        // The retry always passes cached as true, and showAd builds a new callback, so each
        // failure can start another attempt.
        loader.showAd(context, list, layout, true, listener)
    }


    override fun onAdLoaded(group: ViewGroup?) {
        listener.onAdShow(adBean)
        // 清除最近广告前一个广告
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.visibility = View.VISIBLE
        // Removing the old children first keeps only the newest ad in the layout. The listener has
        // already been told by this point.
        layout.removeAllViews()
        layout.addView(group, params)
    }
}
