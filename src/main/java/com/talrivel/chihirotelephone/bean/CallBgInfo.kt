/*
 * Pairs an integer resource id and a path with a selection flag.
 */
package com.talrivel.chihirotelephone.bean

data class CallBgInfo(
    var srcId: Int,
    var srcPath: String,
    var isChoosed: Boolean
)
