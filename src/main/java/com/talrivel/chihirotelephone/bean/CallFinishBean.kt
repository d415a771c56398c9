/*
 * Holds three strings; as a data class, instances with equal contents compare equal.
 */
package com.talrivel.chihirotelephone.bean

data class CallFinishBean(
    var timestamp: String,
    var avltimes: String,
    var currenttimes: String
)
