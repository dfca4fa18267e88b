/*
 * Serializable holder of two durations and a daily limit, each defaulting to zero.
 */
package com.ng.mangazone.bean.ad

import java.io.Serializable

class HotStartAdSetting(
    var firstActiveDuration: Int = 0,
    var activeDuration: Int = 0,
    var dailyLimit: Int = 0,
) : Serializable
