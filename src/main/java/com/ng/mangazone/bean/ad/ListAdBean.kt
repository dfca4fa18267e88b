/*
 * Serializable ad settings: three integer fields, plus a nested AdsBean whose nullable
 * AdCommonBean lists reuse those field names.
 */
package com.ng.mangazone.bean.ad

import java.io.Serializable
import java.util.ArrayList

class ListAdBean : Serializable {
    var adFavoriteSection = 0
    var adRecentSection = 0
    var adDownloadSection = 0
    /**
     * Null by default, so the lists inside must be reached through null checks.
     */
    var ads: AdsBean? = null

    class AdsBean : Serializable {
        var adFavoriteSection // 我的收藏-我的收藏页面展示广告
                : ArrayList<AdCommonBean>? =
            null
        var adRecentSection // 我的收藏-最近书架页面展示广告
                : ArrayList<AdCommonBean>? =
            null
        var adDownloadSection // 我的收藏-最近下载页面展示广告
                : ArrayList<AdCommonBean>? =
            null
    }
}
