package com.talrivel.chihirotelephone.contacts

import java.io.Serializable

/**
 * One address-book row: name, number, the system contact id and the initial used for grouping and
 * the letter index. Lists of it are kept sorted by initial.
 */
data class ShareContactsBean(
    var name: String,
    var phone: String,
    var contactId: String?,
    var initial: String
) : Serializable
