/*
 * Mutable holder for sip and sipPassword strings, compared by value.
 */
package com.talrivel.chihirotelephone.bean

data class SipBean(
        var sipPassword:String,
        var sip:String
)
