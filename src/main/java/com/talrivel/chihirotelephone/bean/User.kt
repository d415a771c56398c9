/*
 * Read-only account record holding a token, a device id, a membership flag and profile fields.
 */
package com.talrivel.chihirotelephone.bean

data class User(
    val headImage: String,
    val memberStatus: Boolean,
    val token: String,
    val udid: String,
    val userId: Int,
    val userName: String
)
