/*
 * Holds one event record as a flat, immutable set of 29 string values, with device, app and
 * network details next to the event's own fields.
 */
package com.talrivel.chihirotelephone.bean

/**
 * Every field is a non-nullable String, so callers must supply some string even when a detail is
 * unknown, and values such as times or battery readings are carried as text.
 */
data class EventJson(val phone : String, val udid : String, val userId : String, val systemname : String, val url : String, val efrom : String, val etype : String, val title : String, val mode : String, val productId : String, val referer : String, val channel : String, val networktype : String,
                     val systemversion : String, val productversion : String, val eventTime : String, val power : String, val gyo : String, val batterystatus : String, val batteryType : String, val refererUrl : String, val mac : String, val imei : String, val idfa : String, val androidid: String, val deviceBrand: String, val deviceModel: String, val applicationid: String, val oaid: String)
