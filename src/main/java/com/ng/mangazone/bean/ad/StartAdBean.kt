package com.ng.mangazone.bean.ad

import java.io.Serializable
import java.util.ArrayList

/**
 * 启动页位置的广告
 */
class StartAdBean (
    //是否开关冷启动HideStartPageBean
    var adColdShow: Int = 0,
    //冷启动广告
    var adColdStartSection: ArrayList<AdCommonBean>?= null,
    //热启动开关
    var adHotShow: Int = 0,
    //热启动广告
    var adHotStartSection: ArrayList<AdCommonBean>?= null,
    var adHotStartSetting:HotStartAdSetting?= null
) : Serializable {

}
