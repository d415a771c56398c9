/*
 * Immutable value holding a currentSgin flag, a signDates count and three strings.
 */
package com.talrivel.chihirotelephone.bean

data class SignObj(val currentSgin:Boolean,
                    val signDates:Int,
                    val signDesc:String,
                    val signName:String,
                    val signDraw:String)
