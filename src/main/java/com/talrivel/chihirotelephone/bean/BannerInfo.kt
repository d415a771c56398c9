package com.talrivel.chihirotelephone.bean

/**
 * 引导页的一页，img 为图片资源 id
 */
data class BannerInfo(val img: Int)
