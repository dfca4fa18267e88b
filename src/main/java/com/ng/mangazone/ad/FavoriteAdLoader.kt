package com.ng.mangazone.ad

import android.content.Context
import android.widget.FrameLayout
import com.ng.mangazone.bean.ad.AdCommonBean
import com.ng.mangazone.bean.ad.AdCommonBean as CommonAdBean

/**
 * Loader cho quảng cáo tại vị trí "favorite"
 */
class FavoriteAdLoader : AdLoadBase() {

    /**
     * Only the latest DownloadEvent is kept, so pause, resume and destroy affect only the most
     * recent load.
     */
    private var adLoader: DownloadEvent? = null

    fun loadFavoriteAd(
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
            adPosition = "favorite"
            vendorType = adConfigBean.vendor
            adType = 2
            vendorPid = adConfigBean.vendorPid
        }

        // Tạo và load quảng cáo qua DownloadEvent
        adLoader = DownloadEvent(context, null).also {
            it.load(
                adData,
                FavoriteAdCallback(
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

    fun pauseFavoriteAd() {
        adLoader?.pause()
    }

    fun resumeFavoriteAd() {
        adLoader?.resume()
    }

    fun destroyFavoriteAd() {
        adLoader?.destroy()
    }
}
