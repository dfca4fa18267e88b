/*
 * Keeps a queue of one position's server-sent ads and steps through it. Each startLoad takes the
 * next ad, tags a clone of it with the position, and makes sure a provider for its vendor exists,
 * reusing the current one when the vendor is unchanged. Subclasses then load through adManager.
 * When the queue runs out or the user is ad-free, everything is torn down and onAdFailed fires at
 * most once until loadAds refills the queue.
 */
package com.ng.mangazone.ad

import adsdk.AdManagerBase
import android.content.Context
import android.view.ViewGroup
import com.ng.mangazone.bean.ad.AdCommonBean
import com.ng.mangazone.utils.AdRemoveManager

/**
 * A loader of one position's ads (start, collect card): [loadAds] takes the server's ads for it,
 * each [startLoad] moves to the next one and the network of its vendor. When none is left, or the
 * user is ad-free, [ad] and [adManager] are null and the listener is told once.
 */
open class BaseAdLoader(protected val context: Context?, protected val container: ViewGroup?) {

    constructor(context: Context?) : this(context, null)

    /** What the host is told. */
    interface AdListener {
        fun onAdFailed()
        fun onAdClick()
    }

    var adListener: AdListener? = null

    /** The ad being loaded: a copy of the server's, tagged with its position. */
    protected var ad: AdCommonBean? = null
    protected var adManager: AdManagerBase? = null

    private val ads = ArrayList<AdCommonBean>()
    /**
     * -1 means there is no provider; it matches no vendor code, so the next startLoad builds one.
     */
    private var managerVendor = -1
    /**
     * Reset by loadAds, so each new list can report failure once.
     */
    private var failureReported = false

    fun loadAds(list: List<AdCommonBean>?) {
        ads.clear()
        list?.let { ads.addAll(it) }
        failureReported = false
    }

    /** Drops the current ad and its network, then takes [list]. */
    fun resetAds(list: List<AdCommonBean>?) {
        destroy()
        loadAds(list)
    }

    protected fun startLoad(position: String) {
        val next = if (AdRemoveManager.isAdRemoved() || ads.isEmpty()) null else ads.removeAt(0)
        if (next == null) {
            ads.clear()
            destroy()
            if (!failureReported) {
                failureReported = true
                adListener?.onAdFailed()
            }
            return
        }
        // The position is set on the clone rather than on the queued bean.
        ad = next.clone().apply { adPosition = position }
        if (adManager == null || managerVendor != next.vendorType) {
            adManager?.destroy()
            // With a null context or an unmapped vendor, adManager ends up null even though ad is
            // set.
            adManager = context?.let { AdProviders.create(it, next.vendorType) }
            managerVendor = next.vendorType
        }
    }

    open fun destroy() {
        adManager?.destroy()
        adManager = null
        managerVendor = -1
        ad = null
    }
}
