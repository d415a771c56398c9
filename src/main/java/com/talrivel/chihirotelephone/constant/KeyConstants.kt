package com.talrivel.chihirotelephone.constant

/**
 * SPUtils 的存储键和第三方平台的 key
 */
object KeyConstants {
    const val APP_DATA_INFO = "app_data_info" // 启动配置 AllDataInfo 的 JSON
    const val CALLBG = "call_bg" // 通话背景列表 JSON
    const val CALLING_BG_INDEX = "calling_bg_index" // 选中的通话背景下标
    const val USER_INFO = "user_info" // 登录用户 UserBean 的 JSON

    // Java 通过 KeyConstants.INSTANCE.getWEIXIN_APPID() 读取，所以不是 const
    val WEIXIN_APPID = "WEIXIN_APPID_PLACEHOLDER"
    const val WEIXIN_AppSecret = "WEIXIN_APPSECRET_PLACEHOLDER"

    const val privateAgreeUrl = "https://app.vendor.example/shitu/dist/agreement/privateAgree.html" // 隐私协议
}
