/*
 * Bundles eight mutable report strings into one value; being Serializable, the whole object can be
 * written through Java serialization, for example as an Intent extra.
 */
package com.talrivel.chihirotelephone.bean

import java.io.Serializable

data class SampleReport(
    var historyViolationsReport: String,
    var maintenanceReport: String,
    var violationsReport: String,
    var dangerReport: String,
    var detailReport: String,
    var historyDeductReport: String,
    var recallReport: String,
    var deductReport: String
) : Serializable
