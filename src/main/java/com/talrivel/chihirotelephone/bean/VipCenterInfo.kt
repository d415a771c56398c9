package com.talrivel.chihirotelephone.bean

/**
 * /member/andlist 的返回，没有字段被读取
 */
class VipCenterInfo
