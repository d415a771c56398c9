/*
 * Bundles three titles, a string list, a description, button text and detail, and implements
 * java.io.Serializable.
 */
package com.talrivel.chihirotelephone.bean

import java.io.Serializable

data class Pay(
    val payTitle: String,
    val payTitle2: String,
    val payTitle3: String,
    val payList: MutableList<String>,
    val payDesc: String,
    val payButton: String,//按钮见的文字
    val payDetail: String
) : Serializable
