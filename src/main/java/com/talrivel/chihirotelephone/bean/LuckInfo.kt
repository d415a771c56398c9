/*
 * Pairs a numeric id with a prize name; both fields are read-only.
 */
package com.talrivel.chihirotelephone.bean

data class LuckInfo(
    val id: Int,
    val prizeName: String
)
