package com.talrivel.chihirotelephone.bean

/**
 * isPlay is part of equals and hashCode, so toggling it changes identity.
 */
data class MyRecordInfo(
    var telNum: String,// 电话号码
    var telAddress: String,// 所在地
    var time: String,// 时间显示
    var MMdd: String,// 月日显示
    var HHmm: String,// 时分显示
    var isPlay: Boolean,// 音频是否在播放
    val startTime: Long,// 开始录音时间
    val endTime: Long,// 结束录音时间
    var path: String// 路径
)
