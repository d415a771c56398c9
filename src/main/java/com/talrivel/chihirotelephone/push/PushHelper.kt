/*
 * Sets up Umeng analytics, push and sharing in two stages. preInit registers the push agent and
 * pre-initialises the SDK; init then completes SDK setup, turns on automatic page collection, sets
 * the WeChat share keys, installs the message and click handlers, registers for push and registers
 * the device-vendor channels. On successful registration, the device token is sent to the backend
 * through HomeService.umengpid on an IO coroutine. preInit is meant to run before init.
 */
package com.talrivel.chihirotelephone.push

import android.app.Application
import android.content.Context
import android.util.Log
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.http.HomeService
import com.talrivel.chihirotelephone.RetrofitClient
import com.talrivel.chihirotelephone.utils.AppUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import com.umeng.socialize.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushHelper {

    private const val TAG = "PushHelper"


    /**
     * 友盟+ 业务组件的预初始化
     */
    fun preInit(context: Context?) {
        // 如果要使用扩展功能（例如角标功能），需要在初始化时提前调用PushAgent.setup接口
        PushAgent.setup(
            context,
            "UMENG_APP_KEY_PLACEHOLDER",
            "UMENG_MESSAGE_SECRET_PLACEHOLDER"
        )
        // preInit and init both take the channel from AppUtils.getChannel, so both stages report
        // the same channel.
        UMConfigure.preInit(context, "UMENG_APP_KEY_PLACEHOLDER", AppUtils.getChannel(context))
    }

    /**
     * 初始化友盟SDK并注册推送
     */
    fun init(context: Context) {
        // Besides the key and channel, this call passes the phone device type and the message
        // secret also given to PushAgent.setup.
        UMConfigure.init(
            context,
            "UMENG_APP_KEY_PLACEHOLDER",
            AppUtils.getChannel(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            "UMENG_MESSAGE_SECRET_PLACEHOLDER"
        )

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        initPlatformKeys()

        val pushAgent = PushAgent.getInstance(context)
        // The handlers are attached before register is called, so they are in place for any
        // message that arrives after registration.
        pushAdvancedFunction(context)
        pushAgent.register(object : UPushRegisterCallback {

            override fun onSuccess(deviceToken: String) {
                //注册成功会返回device token
                Log.i(TAG, "deviceToken --> $deviceToken")
                // The upload runs on the IO dispatcher rather than on the callback's thread. Any
                // Throwable from it is only printed, so a failed upload neither crashes the app
                // nor is retried here.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        //创建实例并发起请求
                        val userApi = RetrofitClient.instance.create(HomeService::class.java)
                        userApi.umengpid(deviceToken)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            // A registration failure is only logged; nothing is sent to the backend.
            override fun onFailure(errCode: String, errDesc: String) {
                Log.e(TAG, "register failure：--> code:$errCode,desc:$errDesc")
            }
        })
        // register reports its result through the callback, so vendor-channel registration runs
        // right after it, whatever the outcome.
        registerDeviceChannel(context)
    }

    // 注册厂商通道
    private fun registerDeviceChannel(context: Context) {
        MiPushRegistar.register(context, "MI_PUSH_APP_ID_PLACEHOLDER", "MI_PUSH_APP_KEY_PLACEHOLDER")
        // This registration takes an Application, so applicationContext is cast to one.
        HuaWeiRegister.register(context.applicationContext as Application)
        OppoRegister.register(context, "OPPO_APP_KEY_PLACEHOLDER", "OPPO_APP_SECRET_PLACEHOLDER")
        VivoRegister.register(context)
    }

    private fun pushAdvancedFunction(context: Context) {
        val pushAgent = PushAgent.getInstance(context)
        //设置通知显示数量
        pushAgent.displayNotificationNumber = 0
        //资源名-包名
        pushAgent.resourcePackageName = "com.talrivel.chihirotelephone"
        //消息处理
        pushAgent.messageHandler = object : UmengMessageHandler() {
            // Both message callbacks run the base handler first and then log the raw payload.
            override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
                super.dealWithNotificationMessage(context, msg)
                Log.i(TAG, "notification receiver:${msg.raw}")
            }

            override fun dealWithCustomMessage(context: Context, msg: UMessage) {
                super.dealWithCustomMessage(context, msg)
                Log.i(TAG, "custom receiver:${msg.raw}")
            }
        }

        //通知点击处理
        pushAgent.notificationClickHandler = object : UmengNotificationClickHandler() {

            // Besides the base behaviour, a custom action opens msg.custom in WebActivity. It uses
            // the context captured by pushAdvancedFunction, not customContext.
            override fun dealWithCustomAction(customContext: Context, msg: UMessage) {
                super.dealWithCustomAction(customContext, msg)
                Log.i(TAG, "click custom: ${msg.raw}")
                WebActivity.startTo(context, msg.custom, "")
            }


            // This callback and the two below only add logging on top of the base behaviour.
            override fun openActivity(context: Context, msg: UMessage) {
                super.openActivity(context, msg)
                Log.i(TAG, "click openActivity: ${msg.raw}")
            }

            override fun launchApp(context: Context, msg: UMessage) {
                super.launchApp(context, msg)
                Log.i(TAG, "click launchApp: ${msg.raw}")
            }

            override fun dismissNotification(context: Context, msg: UMessage) {
                super.dismissNotification(context, msg)
                Log.i(TAG, "click dismissNotification: ${msg.raw}")
            }
        }
    }

    /**
     * Called from init before push registration. It sets the WeChat app id and secret from
     * KeyConstants and the file provider name used for WeChat sharing.
     */
    private fun initPlatformKeys() {
        PlatformConfig.setWeixin(KeyConstants.WEIXIN_APPID, KeyConstants.WEIXIN_AppSecret)
        PlatformConfig.setWXFileProvider("com.talrivel.chihirotelephone.utils.MyFileProvider")
    }
}
