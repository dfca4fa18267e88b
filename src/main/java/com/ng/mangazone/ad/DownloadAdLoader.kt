package com.ng.mangazone.ad

import android.content.Context
import android.widget.FrameLayout
import com.ng.mangazone.bean.ad.AdCommonBean
import com.ng.mangazone.bean.ad.AdCommonBean as CommonAdBean

/**
 * Loader cho quảng cáo tại vị trí "download".
 */
class DownloadAdLoader : AdLoadBase() {

    /**
     * Only the latest DownloadEvent is kept, so pause, resume and destroy affect only the most
     * recent load.
     */
    private var adLoader: DownloadEvent? = null

    fun loadDownloadAd(
        context: Context?,
        adConfigList: List<AdCommonBean>?,
        mAdRoot: FrameLayout,
        needClose: Boolean,
        adLoadListener: AdLoadBase.AdLoadListener
    ) {
        // Lấy ad hợp lệ từ danh sách
        val adConfigBean = pickAd(adConfigList, needClose, adLoadListener) ?: return

        // Chuẩn bị dữ liệu cho sự kiện quảng cáo
        val adData = CommonAdBean().apply {
            adPosition = "download"
            vendorType = adConfigBean.vendor
            // Both this loader and the favorite loader send adType 2.
            adType = 2
            vendorPid = adConfigBean.vendorPid
        }

        // Tạo và load quảng cáo qua DownloadEvent
        adLoader = DownloadEvent(context, null).also {
            it.load(
                adData,
                DownloadAdCallback(
                    adLoadListener,
                    adConfigBean,
                    mAdRoot,
                    this,
                    context,
                    adConfigList
                )
            )
        }
    }

    fun pauseDownloadAd() {
        adLoader?.pause()
    }

    fun resumeDownloadAd() {
        adLoader?.resume()
    }

    fun destroyDownloadAd() {
        adLoader?.destroy()
    }
}
