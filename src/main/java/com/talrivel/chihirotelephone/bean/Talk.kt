/*
 * Immutable record of seven fields, with equals and copy covering all of them, including id.
 */
package com.talrivel.chihirotelephone.bean

data class Talk(val attr:String,
                val defaultshow:Int,
                val describ:String,
                val id:Int,
                val message:String,
                val money:Int,
                val name:String)
