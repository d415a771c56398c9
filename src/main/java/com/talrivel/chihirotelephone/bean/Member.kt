package com.talrivel.chihirotelephone.bean

/**
 * 会员信息
 */
data class Member(
    val attr: String,
    val defaultshow: Int,
    val describ: String,
    val id: Int,
    val message: String,
    val money: Int,
    val name: String
)
