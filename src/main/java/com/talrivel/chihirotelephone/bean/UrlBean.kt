package com.talrivel.chihirotelephone.bean

/**
 * 邀请链接
 */
data class UrlBean(val url: String)
