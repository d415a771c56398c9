/*
 * Carries app configuration: a data dictionary, merged type codes, an access-way map, popup flags,
 * payment, source, location and upgrade details.
 */
package com.talrivel.chihirotelephone.bean

import java.io.Serializable
import java.util.HashMap

/**
 * Because it implements Serializable, DataDictionary, Upgrade and the list's runtime type must
 * also be serializable, or Java serialization fails.
 */
data class Appinfo(
        val applicationId: String,
        val dataDictionary: DataDictionary,
        var mergeTypeCodes: MutableList<String>,
        var freeaccessWay: HashMap<String, String>,
        val popPage: Boolean,
        var paymendId: String,
        var selectType: String,
        var source: String,
        var location_url: String,
        var locationName: String,
        var rstype: String,
        var startPopPage: Boolean,
        var payPopPage: Boolean,
        var upgrade: Upgrade) : Serializable {
}
