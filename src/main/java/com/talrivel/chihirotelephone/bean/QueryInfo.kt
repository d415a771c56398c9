package com.talrivel.chihirotelephone.bean

/**
 * 按号码查询到的联系人 id 和号码列表
 */
class QueryInfo {
    var contactId: String = ""
    var phoneInfos: MutableList<ContactDetailsInfo.PhoneInfo> = mutableListOf()
}
