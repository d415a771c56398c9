/*
 * Holds two read-only strings and implements Serializable for Java serialization.
 */
package com.talrivel.chihirotelephone.bean

import java.io.Serializable

data class Jingzhun(
    val jzButton: String,
    val jzDesc: String
) : Serializable
