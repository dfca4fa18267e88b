package com.ng.mangazone.bean.vip

/**
 * Every field defaults to empty or zero, so a missing value reads as "" or 0, never null.
 */
class FreeAdOpenGoodBean(
    var goodsId: String = "", // 商品ID
    var goodsName: String = "", // 商品名称
    var goodsDescription: String = "", // 商品描述
    var originalAmountText: String = "", // 原价文本
    var amountText: String = "", // 现价文本
    var amountSymbol: String = "", // 货币符号
    var amountUnit: String = "", // 货币单位
    var amount: Float = 0.0f, // 现价
    var amountString: String = "" // 金额字符串
)
