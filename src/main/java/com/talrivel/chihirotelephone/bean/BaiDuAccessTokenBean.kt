/*
 * Holds access and refresh tokens, expiry, scope and session values, all as strings.
 */
package com.talrivel.chihirotelephone.bean

data class BaiDuAccessTokenBean(
    var refresh_token: String,
    var expires_in: String,
    var session_key: String,
    var access_token: String,
    var scope: String,
    var session_secret: String
) {}
