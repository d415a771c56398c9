/*
 * Mutable title and desc pair with generated equality, hashing and copy.
 */
package com.talrivel.chihirotelephone.bean

data class SignSuccess(var title: String, var desc: String)
