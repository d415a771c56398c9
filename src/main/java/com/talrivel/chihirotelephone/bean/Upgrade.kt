/*
 * Holds app update details: whether the update is forced, the download URL, its title and its
 * description.
 */
package com.talrivel.chihirotelephone.bean

data class Upgrade(
    /*是否强制更新*/
    var isMust: Boolean,

    /*升级地址*/
    var updateUrl: String,

    /*更新标题*/
    var updateTitle: String,

    /*更新内容*/
    var updateDesc: String,
)
