package com.ng.mangazone.bean.ad

/**
 * Data class, so equals and copy compare and duplicate every field listed here.
 */
data class IncentiveVideoAdBean (
     var adDescription:String? = null,
     var adRewardGift:Int = 0,
     var adShowCount :Int = 0,
     var adShowTotal :Int = 0,
     var adVendorId :Int = 0,
    //广告平台
     var adSDKId : String? = null,
    //搜到占位的广告号id
     var placementId : String? = null,
     var adCoolingTime :Long = 0,
     // set by the screen that shows the ad, for the reward request
     var adPageType :Int = 0,
     var mangaId :Int = 0,
     var mangaSectionId :Int = 0,
)
