package com.ng.mangazone.bean.ad

import java.io.Serializable

//阅读时长依据规则
//插屏广告表述
class ReadDurationRuleBean(
    var startDuration: Int = 0,
    var endDuration : Int? = null,
    var readDuration: Int = 0,
) : Serializable {

}
