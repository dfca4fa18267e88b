/*
 * Holds the candidate ads, the container and the current CommonAdLoader. loadAd picks a bean with
 * pickAd, clones it with this manager's placement and adType 1, and loads the clone in a new
 * loader. The loader's callback puts the ad view into the container and shows it, and onAdRetry
 * loads again with retry set. bindContainer must come before loadAd; destroy frees the loader and
 * release drops the container.
 */
package com.ng.mangazone.utils

import adsdk.AdCallback
import com.ng.mangazone.ad.AdLoadBase
import com.ng.mangazone.ad.CommonAdLoader
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ng.mangazone.bean.ad.AdCommonBean

/**
 * The reader's ad between pages (ReadActivity's interPageAdManager, which InterPageAdViewHolder
 * drives): [setAds] takes the reading strategy's inter-page ads, the holder binds its container
 * and loads; a failed ad gives way to the next one, and the container hides when none loads.
 */
class InterPageAdManager(private val context: Context) : AdLoadBase() {

    private var ads: List<AdCommonBean>? = null
    private var container: FrameLayout? = null
    /**
     * Written into each cloned bean's adPosition, so setPlacement must run before loadAd to take
     * effect.
     */
    private var placement = "inter_page"
    private var loader: CommonAdLoader? = null

    private val loadListener = object : AdLoadListener() {
        override fun onAdLoaded(bean: AdCommonBean) {
            container?.visibility = View.VISIBLE
        }

        override fun onAdFailed() {
            container?.visibility = View.GONE
        }
    }

    fun setAds(list: List<AdCommonBean>?) {
        ads = list
    }

    fun bindContainer(container: FrameLayout?) {
        this.container = container
    }

    fun setPlacement(placement: String) {
        this.placement = placement
    }

    fun loadAd() = load(false)

    private fun load(retry: Boolean) {
        // Nothing loads until a container is bound, and after release later loads stop too.
        if (container == null) return
        // The attempt ends when pickAd returns no bean; the listener and the retry flag are handed
        // to it.
        val bean = pickAd(ads, retry, loadListener) ?: return
        // The loader gets the modified clone, while the listener later gets the bean that was
        // picked.
        val data = bean.clone().apply {
            adPosition = placement
            adType = 1
        }
        // The previous loader is destroyed first, so only one load can fill the container at a
        // time.
        loader?.destroy()
        loader = CommonAdLoader(context, null).also {
            it.load(data, object : AdCallback() {
                override fun onAdLoaded(view: ViewGroup?) {
                    container?.let { c ->
                        c.removeAllViews()
                        view?.let { v -> c.addView(v) }
                    }
                    loadListener.onAdLoaded(bean)
                }

                // A retry runs load(true), which also destroys this loader before creating the
                // next one.
                override fun onAdRetry() = load(true)
            })
        }
    }

    fun destroy() {
        loader?.destroy()
        loader = null
    }

    fun release() {
        container?.removeAllViews()
        container = null
    }
}
