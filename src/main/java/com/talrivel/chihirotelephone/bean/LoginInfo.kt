/*
 * Holds login results (token, udid, userId, userName, headImage, inviteCode) as read-only values.
 */
package com.talrivel.chihirotelephone.bean

data class LoginInfo(
    val headImage: String,
    val inviteCode: String,
    val token: String,
    val udid: String,
    val userId: Int,
    val userName: String
)
