package com.talrivel.chihirotelephone.bean

/**
 * Every field is required and takes part in generated equals and hashCode.
 */
data class MineListBean(
    var icon: String,//图标名
    var useWord: String,//功能词
    var wordUrl: String,//图片的url
    var color: String,//背景色
    var desc: String//介绍
)
