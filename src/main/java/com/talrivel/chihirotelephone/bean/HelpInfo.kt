/*
 * Mutable entry whose var fields, including isOpen, can change in place.
 */
package com.talrivel.chihirotelephone.bean

data class HelpInfo(
    var title: String,
    var content: String,
    var isOpen: Boolean
)
