/*
 * Mutable text record; time and url default to empty strings, isRead to false.
 */
package com.talrivel.chihirotelephone.bean

data class MesageBean(
    var after_open:String,
    var title:String,
    var text:String,
    var time:String="",
    var url:String="",
    var isRead:Boolean = false
)
