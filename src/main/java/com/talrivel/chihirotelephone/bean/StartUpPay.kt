/*
 * Four mutable strings, Serializable so instances can go through Java object serialization.
 */
package com.talrivel.chihirotelephone.bean

import java.io.Serializable

data class StartUpPay(var jxprice:String,
                      var yuanjia:String,
                      var jinxu:String,
                      var desc:String) : Serializable
