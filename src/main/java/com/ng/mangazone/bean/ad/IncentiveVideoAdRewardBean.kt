/*
 * Mutable reward result: text fields start as null, and the status and timestamp start at zero.
 */
package com.ng.mangazone.bean.ad

class IncentiveVideoAdRewardBean {
    var gainReward: String? = null
    var gainRewardDescrition: String? = null
    var gainRewardRemark: String? = null
    var gainRewardStatus = 0
    var removeAdUtsTimeStamp: Long = 0
    var routeParams: String? = null
    var routeUrl: String? = null
}
