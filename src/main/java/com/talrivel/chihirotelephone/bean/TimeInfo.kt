/*
 * Immutable avltimes and givetimes counts plus a Long timestamp, compared by value.
 */
package com.talrivel.chihirotelephone.bean

data class TimeInfo(val avltimes:Int,
                    val givetimes:Int,
                    val timestamp:Long)
