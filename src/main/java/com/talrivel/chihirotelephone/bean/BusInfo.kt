/*
 * Carries one string code, which is empty unless a value is passed.
 */
package com.talrivel.chihirotelephone.bean

class BusInfo(val code: String = "")
