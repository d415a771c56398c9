/*
 * Groups a mutable LuckInfo prize list with normal and video flags.
 */
package com.talrivel.chihirotelephone.bean

data class NewLuckInfo(
    var prizelist: MutableList<LuckInfo>,
    var normal: Boolean,
    var video: Boolean
)
