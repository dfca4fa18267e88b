/*
 * Chooses which of a position's server-sent ads a list-ad loader tries next. It keeps the untried
 * ones in a queue, so a failed ad can give way to the one after it. A new load refills the queue
 * from the given list, and a retry drops the head. When the user is ad-free or nothing remains,
 * the queue is emptied, the listener hears onAdFailed and null comes back.
 */
package com.ng.mangazone.ad

import com.ng.mangazone.bean.ad.AdCommonBean
import com.ng.mangazone.utils.AdRemoveManager

/**
 * A list-ad loader's choice of ad: the server's ads for a position are tried in order, the next one
 * when the last one failed; none is shown while the user is ad-free.
 */
open class AdLoadBase {

    /** The ads not tried yet; the first is the one being loaded. */
    private val remaining = ArrayList<AdCommonBean>()

    /** What the page hosting a list ad is told. */
    abstract class AdLoadListener {
        abstract fun onAdLoaded(bean: AdCommonBean)

        /** No ad to show: none configured, all failed, or the user is ad-free. */
        abstract fun onAdFailed()

        // Hosts that don't override this treat a shown ad the same as a loaded one.
        open fun onAdShow(bean: AdCommonBean) = onAdLoaded(bean)
    }

    /**
     * The ad to load: the first of [list] for a new load, or, when [retry] is set (the last one
     * failed), the next one left; null (the listener told) when there is none.
     */
    fun pickAd(list: List<AdCommonBean>?, retry: Boolean, listener: AdLoadListener): AdCommonBean? {
        if (retry) {
            // The head is the ad that just failed, so dropping it exposes the next one; e.g. with
            // [A, B] a retry returns B, and a second retry empties the queue and reports failure.
            if (remaining.isNotEmpty()) remaining.removeAt(0)
        } else {
            remaining.clear()
            list?.let { remaining.addAll(it) }
        }
        if (AdRemoveManager.isAdRemoved() || remaining.isEmpty()) {
            remaining.clear()
            listener.onAdFailed()
            return null
        }
        return remaining[0]
    }

    /**
     * Passes cached straight through as the retry flag.
     */
    fun pickAdBean(list: List<AdCommonBean>?, cached: Boolean, listener: AdLoadListener): AdCommonBean? =
        pickAd(list, cached, listener)
}
