/*
 * Holds two read-only strings, stButton and stDesc, in one Serializable value.
 */
package com.talrivel.chihirotelephone.bean

import java.io.Serializable

data class Shitu(
    val stButton: String,
    val stDesc: String
): Serializable
