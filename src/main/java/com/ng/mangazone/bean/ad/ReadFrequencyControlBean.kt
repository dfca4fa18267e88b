package com.ng.mangazone.bean.ad

import java.io.Serializable
import java.util.ArrayList

/**
 * 阅读频次控制
 **/

//阅读时长插屏等控制
class ReadFrequencyControlBean(
    //是否启用阅读时长策略频控
    var enableReadDuration :Int = 0,
    //当天每个用户首次付费广告阅读时长门槛
    var dayFirstReadDuration :Int = 0,
    //阅读时长插屏广告规则（从1开始）
    var readDurationRules: ArrayList<ReadDurationRuleBean>? = null,
    //是否启用阅读章节插屏策略频控
    var enableReadChapter :Int = 0,
    //第三次返回的
    var readDuration :Int = 0,
    //首次读完几章展示第2章的插屏
    var dayFirstReadNum :Int = 0,
    //插屏广告规则（从2开始）
    var readChapterRules: ArrayList<ReadChapterRuleBean>? = null,
):Serializable
