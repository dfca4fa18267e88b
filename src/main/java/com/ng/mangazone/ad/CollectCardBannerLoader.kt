/*
 * Loads a banner for the collect-card position into the container, replacing any earlier view.
 * Clicks and failures go to adListener, and a retry calls loadCollectCardBanner again for a fresh
 * load.
 */
package com.ng.mangazone.ad

import android.content.Context
import android.view.ViewGroup
import adsdk.AdCallback

/**
 * Loader cho banner quảng cáo trong collect card.
 *
 * Sử dụng position: "collect_card_banner"
 */
class CollectCardBannerLoader(context: Context?, container: ViewGroup) :
    BaseAdLoader(context, container) {

    fun loadCollectCardBanner() {
        startLoad("collect_card_banner")

        adManager?.loadBanner(ad, object : AdCallback() {
            override fun onAdLoaded(view: ViewGroup?) {
                view?.let {
                    container?.apply {
                        removeAllViews()
                        addView(it)
                    }
                }
            }

            override fun onAdClick() {
                adListener?.onAdClick()
            }

            // Re-entering from the top runs startLoad again before the next request.
            override fun onAdRetry() {
                loadCollectCardBanner()
            }

            override fun onAdFailed() {
                adListener?.onAdFailed()
            }
        })
    }
}
