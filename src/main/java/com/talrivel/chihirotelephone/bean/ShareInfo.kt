/*
 * Pairs a mutable Int imgId with a mutable name string.
 */
package com.talrivel.chihirotelephone.bean

data class ShareInfo(
    var imgId: Int,
    var name: String
)
