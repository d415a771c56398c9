/*
 * Holds eight mutable strings that a data class compares and hashes by value.
 */
package com.talrivel.chihirotelephone.bean

data class PushBean(
    var after_open: String,
    var ticker: String,
    var custom: String,
    var title: String,
    var play_sound: String,
    var activity: String,
    var url: String,
    var text: String
)
