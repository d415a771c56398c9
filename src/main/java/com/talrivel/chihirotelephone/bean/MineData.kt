/*
 * Mutable record of two flags, an expiry string and a MineListBean list that can be edited in
 * place.
 */
package com.talrivel.chihirotelephone.bean

data class MineData(
        var memberStatus:Boolean,
        var expireDate:String,
        var finishInvite:Boolean,
        var dynamicList:MutableList<MineListBean>
)
