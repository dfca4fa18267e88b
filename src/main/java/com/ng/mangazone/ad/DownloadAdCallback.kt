package com.ng.mangazone.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ng.mangazone.bean.ad.AdCommonBean
import adsdk.AdCallback

/**
 * Callback for one download-position ad attempt; it keeps the full config list so a retry can pick
 * another entry.
 */
class DownloadAdCallback(
    private val listener: AdLoadBase.AdLoadListener,    // Sự kiện load quảng cáo
    private val bean: AdCommonBean,          // Cấu hình quảng cáo hiện tại
    private val layout: FrameLayout,         // ViewGroup chứa quảng cáo
    private val loader: DownloadAdLoader,    // Loader để retry khi lỗi
    private val context: Context?,            // Context
    private val list: List<AdCommonBean>? // Danh sách quảng cáo fallback
) : AdCallback() {

    override fun onAdLoaded(view: ViewGroup?) {
        // The listener is told before the view is attached, so it sees the chosen config even if
        // the layout is still hidden.
        listener.onAdLoaded(bean)
        layout.apply {
            visibility = View.VISIBLE
            removeAllViews()
            addView(view)
        }
    }

    override fun onAdClick() = Unit

    override fun onAdRetry() {
        // Khi lỗi, thử load ad khác từ danh sách fallback
        loader.loadDownloadAd(context, list, layout, true, listener)
    }
}
