/*
 * Mutable holder for a nullable list of history records, each with optional order and time fields.
 */
package com.ng.mangazone.bean.vip

class FreeAdOpenHistoryBean {
    /**
     * Starts as null, so callers must handle null as well as an empty list.
     */
    var histories: List<HistoriesItemBean>? = null

    class HistoriesItemBean {
        var bizInfo: String? = null
        var brief: String? = null
        var openTime: String? = null
        var openTimestamp: Long? = null
        var orderId: String? = null
    }
}
