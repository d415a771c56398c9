/*
 * Wraps the Umeng social SDK to share a web link and to log in to or deauthorise WeChat. share
 * reads the cached AllDataInfo and fills each empty argument from its dataDictionary share URL,
 * title or content. If no app data is cached, nothing is shared and the listener is never called.
 */
package com.talrivel.chihirotelephone.helper

import android.app.Activity
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.LogUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object UmShareHelper {
    //分享
    fun share(activity: Activity,thumb:Int,share_media: SHARE_MEDIA,listener: UMShareListener,urlLink:String = "",title:String = "",description:String = "") {
        LogUtils.iTag("test","---------",AppinfoHelper.getAppInfo())
        AppinfoHelper.getAppInfo()?.run {
            val um= UMWeb(if(urlLink.isEmpty()) dataDictionary.shareUrl else urlLink)
            // A caller-supplied title gets UserBean's userName inserted after every occurrence of
            // "您的好友". For example, "您的好友邀请你" becomes "您的好友" + userName + "邀请你".
            um.setTitle(if(title.isEmpty()) dataDictionary.shareTitle else title.replace("您的好友","您的好友${UserBean.getInstance().userName}"))
            um.setThumb(UMImage(activity, thumb))
            um.setDescription(if(description.isEmpty()) dataDictionary.shareContent else description)
            ShareAction(activity)
                .setPlatform(share_media)
                .setCallback(listener)
                .withMedia(um)
                .share()
        }

    }

    //登录
    fun login(activity: Activity, listener: UMAuthListener){
        val config: UMShareConfig = UMShareConfig()
        // Requests authorisation whenever user info is fetched, so getPlatformInfo runs the WeChat
        // auth step.
        config.isNeedAuthOnGetUserInfo(true)
        val umShareAPI = UMShareAPI.get(activity)
        umShareAPI.setShareConfig(config)
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener)
    }

    //退出登录取消授权
    fun deleteOauth(activity: Activity,listener: UMAuthListener){
        // Removes the WeChat authorisation, and the result is reported through listener.
        UMShareAPI.get( activity ).deleteOauth(activity,SHARE_MEDIA.WEIXIN, listener)
    }
}
