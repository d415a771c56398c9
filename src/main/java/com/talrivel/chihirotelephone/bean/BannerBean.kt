/*
 * Holds a banner's string fields and an optional express ad, null by default.
 */
package com.talrivel.chihirotelephone.bean

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

data class BannerBean(
    var img: String,
    var adid: String,
    var name: String,
    var type: String,
    var target: String,
    var ad: TTNativeExpressAd? =null,
)
