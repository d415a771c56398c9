package com.talrivel.chihirotelephone.bean

/**
 * 号码归属地：运营商、省、市
 */
class PhoneModel {
    var carrier: String = ""
    var provinceName: String = ""
    var cityName: String = ""
}
