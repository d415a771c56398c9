package com.talrivel.chihirotelephone.bean

/**
 * The time text is stored unparsed; minute holds a whole minute count.
 */
data class  MinuteRecordInfo(
    var time: String,//几点几分
    var source: String,//来源
    var minute: Int//使用几分钟

)
