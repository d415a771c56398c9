/*
 * Groups a mutable list of Member and a mutable list of Talk, each with its own description and
 * link strings.
 */
package com.talrivel.chihirotelephone.bean

data class PayInfo(
    val listMember: MutableList<Member>,
    val listTalk: MutableList<Talk>,
    val memberDesc: String,
    val memberLink: String,
    val talkDesc: String,
    val talkLink: String
)
