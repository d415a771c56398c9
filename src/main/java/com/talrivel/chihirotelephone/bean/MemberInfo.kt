/*
 * Mutable fields that default to 0, -1 and false when a caller omits them.
 */
package com.talrivel.chihirotelephone.bean

data class MemberInfo(
    var avltimes: Int=0,
    var timestamp: Long=-1,
    var currentSgin: Boolean = false
)
