/*
 * Provider calls map onto loader hooks: onFailed goes through onAdRetry, clicks go through
 * onAdClick, and both onHidden and onClosed end in onAdDismissed, so a loader cannot tell those
 * two apart.
 */
package adsdk

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * What one ad request reports (imported also as adcore.AdCallback and ads.AdCallback, which point
 * here). Loaders override the onAd* methods; providers report through onLoaded, onFailed,
 * onClicked, onDisplayed, onHidden and onClosed.
 */
abstract class AdCallback {

    /** The ad is loaded; [view] is its view, or null for a full-screen ad. */
    open fun onAdLoaded(view: ViewGroup?) {}

    open fun onAdClick() {
        onAdClicked()
    }

    open fun onAdClicked() {}

    /** This ad failed; by default that ends the request. Loaders that hold more ads try the next. */
    open fun onAdRetry() {
        onAdFailed()
    }

    open fun onAdFailed() {}

    open fun onAdShown() {}

    open fun onAdDismissed() {}

    /**
     * A view that is not a ViewGroup, such as a lone ImageView, becomes the only child of a new
     * FrameLayout; null passes through unchanged for full-screen ads.
     */
    fun onLoaded(view: View?) {
        if (view == null || view is ViewGroup) {
            onAdLoaded(view as ViewGroup?)
        } else {
            onAdLoaded(FrameLayout(view.context).apply { addView(view) })
        }
    }

    fun onFailed() = onAdRetry()

    fun onClicked() = onAdClick()

    fun onDisplayed() = onAdShown()

    fun onHidden() = onAdDismissed()

    fun onClosed() = onAdDismissed()
}
