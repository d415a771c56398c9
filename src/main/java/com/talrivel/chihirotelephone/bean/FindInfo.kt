/*
 * Pairs a list of BannerBean items with one URL string.
 */
package com.talrivel.chihirotelephone.bean

data class FindInfo(
    val branners: List<BannerBean>,
    val url: String
    )
