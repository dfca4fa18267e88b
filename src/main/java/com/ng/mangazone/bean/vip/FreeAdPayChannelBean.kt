package com.ng.mangazone.bean.vip

/**
 * Goods may be null; supportProxyType defaults to zero and strings default to empty.
 */
class FreeAdPayChannelBean(
    var name: String = "", // 渠道名称
    var displayName: String = "", // 显示名称
    var iconUrl: String = "", // 图标URL
    var goods: List<FreeAdOpenGoodBean>? = null, // 商品列表
    var channelDescription: String = "", // 渠道描述
    var subscript: String = "", // 角标
    var supportProxyType: Int =
        0, // 支持的代理类型
    var subscriptText: String = "" // 角标文本
) {
}
