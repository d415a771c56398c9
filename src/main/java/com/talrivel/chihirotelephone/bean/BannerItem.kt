/*
 * Wraps a single optional express ad, which starts as null.
 */
package com.talrivel.chihirotelephone.bean

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class BannerItem(
    var ad: TTNativeExpressAd? =null,
)
