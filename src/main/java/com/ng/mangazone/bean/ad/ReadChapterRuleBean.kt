/*
 * Serializable rule with a start duration, a nullable end duration and a read count.
 */
package com.ng.mangazone.bean.ad

import java.io.Serializable

class ReadChapterRuleBean(
    var startDuration: Int = 0,
    var endDuration : Int? = null,
    var readNum: Int = 0,
) : Serializable {

}
