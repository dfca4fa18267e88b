/*
 * Loads a native ad for the collect-card position into the container, replacing earlier views, and
 * connects the ad view's ad-free button to clickListener. Clicks and failures go to adListener,
 * and a retry runs loadCollectCardNative again from startLoad.
 */
package com.ng.mangazone.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.ng.mangazone.R
import adsdk.AdCallback

/**
 * Loader cho quảng cáo native trong collect card.
 *
 * Sử dụng position: "collect_card_native"
 */
class CollectCardNativeLoader(context: Context?, container: ViewGroup) :
    BaseAdLoader(context, container) {

    /**
     * Read only when an ad loads, so set it before calling loadCollectCardNative.
     */
    var clickListener: View.OnClickListener? = null

    fun loadCollectCardNative() {
        startLoad("collect_card_native")

        adManager?.loadNativeOrRead(ad, object : AdCallback() {
            override fun onAdLoaded(view: ViewGroup?) {
                view?.let {
                    container?.apply {
                        removeAllViews()
                        addView(it)
                        // A loaded layout without btn_ad_free simply gets no listener.
                        it.findViewById<Button?>(R.id.btn_ad_free)
                            ?.setOnClickListener(clickListener)
                    }
                }
            }

            override fun onAdClick() {
                adListener?.onAdClick()
            }

            override fun onAdRetry() {
                loadCollectCardNative()
            }

            override fun onAdFailed() {
                adListener?.onAdFailed()
            }
        })
    }
}
