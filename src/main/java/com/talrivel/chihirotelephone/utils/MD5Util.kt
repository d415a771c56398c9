package com.talrivel.chihirotelephone.utils

import java.security.MessageDigest

object MD5Util {
    /** 32-character lower-case hex MD5 of the UTF-8 text. */
    fun toMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
