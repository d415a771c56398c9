package com.talrivel.chihirotelephone.bean

/**
 * 赚时长任务：taskName 决定点击后的动作，taskDesc 和 detailDesc 为显示文案
 */
data class EarnInfo(
    val taskName: String,
    val taskDesc: String,
    val detailDesc: String
)
