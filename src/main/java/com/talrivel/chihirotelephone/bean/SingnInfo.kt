package com.talrivel.chihirotelephone.bean

/**
 *day 日期 num 第几天 hasSign 是否签到
 */
data class SingnInfo(var day: String = "",var num: Int = 0, var hasSign: Boolean = false)
