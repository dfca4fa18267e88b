package com.ng.mangazone.bean.vip

/**
 * Channels may be null while other fields default to empty strings or zero.
 */
class FreeAdOpenPayInfoBean(
    var channels: List<FreeAdPayChannelBean>? = null, // 支付渠道列表
    var bizName: String = "", // 业务名称
    var countryCode: String = "", // 国家代码
    var language: String = "", // 语言
    var areaId: Int = 0, // 区域ID
    var description: String = "" // 描述
)
