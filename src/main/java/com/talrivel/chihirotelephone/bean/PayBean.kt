package com.talrivel.chihirotelephone.bean

/**
 * /paylist/android 的返回，没有字段被读取
 */
class PayBean
