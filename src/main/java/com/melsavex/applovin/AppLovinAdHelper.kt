/*
 * Shared helpers for AppLovin MAX ads: uniform log lines for loads, a placement name taken from an
 * app ad bean, and a native ad view pre-filled with extra views according to the bean's ad
 * position. It also exposes one main-looper handler for callers that need to post to the UI
 * thread.
 */
package com.melsavex.applovin

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ng.mangazone.R
import com.ng.mangazone.bean.ad.AdCommonBean
import com.ng.mangazone.utils.ScreenUtil
import logging.AdLogger

/** What the MAX provider shares: its logs, the placement of an ad and the view a native ad renders in. */
object AppLovinAdHelper {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun logLoaded(ad: MaxAd, format: String, event: String) {
        AdLogger.debug(
            "$format, $event, adUnitId: ${ad.adUnitId}, placement: ${ad.placement}, " +
                    "networkName: ${ad.networkName}, waterfall: ${ad.waterfall}"
        )
    }

    @JvmStatic
    fun logLoadFailed(adUnitId: String, error: MaxError, format: String, event: String) {
        // Takes the ad unit id separately because a failed load has no MaxAd to read it from.
        AdLogger.error(
            "$format, $event, adUnitId: $adUnitId, code: ${error.code}, message: ${error.message}, " +
                    "networkErrorCode: ${error.mediatedNetworkErrorCode}, " +
                    "networkErrorMessage: ${error.mediatedNetworkErrorMessage}"
        )
    }

    /** The placement an ad is reported under: its position in the app, or null when it has none. */
    @JvmStatic
    fun placement(bean: AdCommonBean?): String? = bean?.adPosition?.takeIf { it.isNotEmpty() }

    /**
     * The view a native ad renders in, with the app's own views of its position: the splash's
     * ("logo") app icon and the place of its skip button, the collect card's ad-free button.
     */
    @JvmStatic
    fun createNativeView(context: Context, bean: AdCommonBean): MaxNativeAdView {
        val view = MaxNativeAdView(context)
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        // Positions other than these two get the bare native view with no extra children.
        when (bean.adPosition) {
            "logo" -> {
                // The launcher icon sits at the bottom-start corner and the skip placeholder at
                // top-end.
                view.addView(ImageView(context).apply {
                    id = R.id.icon_image_view
                    setImageResource(R.mipmap.ic_launcher_48)
                }, FrameLayout.LayoutParams(wrap, wrap, Gravity.BOTTOM or Gravity.START))
                // the splash lays its skip button over this place, at this size
                val skipWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 68f)) / 2
                // Example: if the screen is 1080 px wide and 68dp converts to 204 px, the
                // placeholder is (1080-204)/2 = 438 px wide.
                view.addView(TextView(context).apply {
                    id = R.id.tv_skip_placeholder
                    // It is INVISIBLE rather than GONE, so the placeholder still takes up its
                    // width and height in the layout while showing nothing.
                    visibility = View.INVISIBLE
                }, FrameLayout.LayoutParams(skipWidth, ScreenUtil.dpToPx(context, 46f), Gravity.TOP or Gravity.END))
            }
            "collect_card_native" -> view.addView(Button(context).apply {
                // The ad-free button sits at the bottom-end corner, labelled with the remove-ad
                // title string.
                id = R.id.btn_ad_free
                setText(R.string.remove_ad_title)
            }, FrameLayout.LayoutParams(wrap, wrap, Gravity.BOTTOM or Gravity.END))
        }
        return view
    }

    @JvmStatic
    fun mainHandler(): Handler = handler
}
