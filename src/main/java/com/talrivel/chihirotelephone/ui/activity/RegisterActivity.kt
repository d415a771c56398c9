/*
 * Starts sign-in in one of three ways: a phone number checked here and handed to LoginActivity, a
 * WeChat auth request, or a QQ login through the Tencent SDK. WeChat's auth code comes back as a
 * BusInfo on EventBus, and busEvent hands it to the view model. QQ results come back through
 * onActivityResult into loginListener, which passes the openid and access_token to the view model.
 * A Message with code 1 carries the logged-in UserBean to handleEvent, which saves it and opens
 * MainActivity. There is also code to load an express ad into layoutAd and report its shows and
 * clicks through adSave.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.BusInfo
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.databinding.ActivityRegisterBinding
import com.talrivel.chihirotelephone.utils.GsonUtil
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.utils.ScreenUtil
import com.talrivel.chihirotelephone.utils.navigateTo
import com.talrivel.chihirotelephone.viewmodel.RegisterViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegisterBinding>() {
    /**
     * Holds the loaded ad so onDestroy can release it; it stays null until an ad arrives.
     */
    var mTTAd: TTNativeExpressAd? = null
    lateinit var mTTAdNative: TTAdNative
    lateinit var adSlot: AdSlot
    var mCodeId = "YOUR_PANGLE_CODE_ID"
    /**
     * Stored in Preference under "is_login"; saveLoginInfo sets it to true after a successful
     * login.
     */
    var hasLogin by Preference("is_login", false)
    var showAd by Preference("showAd", false)
    /**
     * Created by regToWx during initView, so wechatLogin needs initView to have run first.
     */
    lateinit var api: IWXAPI

    override fun layoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        regToWx()
    }

    override fun initData() {
        //校验手机号后进入登录页
        mBinding.btnNext.setOnClickListener {
            val account = mBinding.account.text.toString()
            // Empty input and numbers that fail the exact mobile pattern stop here with a toast,
            // so LoginActivity only receives a well-formed number.
            if (TextUtils.isEmpty(account)) {
                SmartToast.show("请先输入您的手机号")
                return@setOnClickListener
            } else if (!RegexUtils.isMobileExact(account)) {
                SmartToast.show("输入的手机号非法")
                return@setOnClickListener
            }
            LoginActivity.goActivity(this, account)
        }
        //微信登录
        mBinding.btnWxLogin.setOnClickListener {
            wechatLogin()
        }
        //QQ登录
        mBinding.btnQqLogin.setOnClickListener {
            qqLogin()
        }
    }

    fun regToWx() {
        // The third argument turns on signature checking, and registering the app id lets the
        // later sendReq calls from wechatLogin go through.
        api = WXAPIFactory.createWXAPI(this, KeyConstants.WEIXIN_APPID, true)
        api.registerApp(KeyConstants.WEIXIN_APPID)
    }

    /**
     * 微信登录
     */
    private fun wechatLogin() {
        // The install check goes through the UMeng share API, but the request goes through the
        // WeChat api. The auth code is not returned here; it arrives later in busEvent.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            api.sendReq(req)
        } else {
            SmartToast.show("检测到您未安装微信,无法登录")
        }
    }

    /**
     * QQ登录
     */
    private fun qqLogin() {
        if (MyApplication.tencent.isQQInstalled(this)) {
            // Any previous QQ session is logged out first, so each tap starts a new login with
            // scope "all".
            Tencent.setIsPermissionGranted(true)
            MyApplication.tencent.logout(this)
            MyApplication.tencent.login(this, "all", loginListener)
        } else {
            SmartToast.show("检测到您未安装QQ,无法登录")
        }
    }


    /**
     * Gets QQ login results, which onActivityResult routes here through
     * Tencent.onActivityResultData.
     */
    private val loginListener: DefaultUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            if (null == response) {
                ToastUtils.showShort("登录失败")
                return
            }
            // A null response, an empty JSON object, or a missing access_token or openid
            // (getString throws) all end with the same failure toast.
            val jsonResponse = response as JSONObject
            if (jsonResponse.length() == 0) {
                ToastUtils.showShort("登录失败")
                return
            }
            try {
                val accessToken = jsonResponse.getString("access_token")
                val openId = jsonResponse.getString("openid")
                viewModel.qqLogin(openId, accessToken)
            } catch (e: Exception) {
                ToastUtils.showShort("登录失败")
            }
        }

        override fun onError(err: UiError?) {
            ToastUtils.showShort("登录失败")
        }
    }

    /**
     * Sets the in-memory user, saves it as JSON under USER_INFO, and marks hasLogin. It then opens
     * MainActivity with the user's pushmsg under "pushMsg" and finishes, so Back does not return
     * to this screen.
     */
    private fun saveLoginInfo(user: UserBean) {
        UserBean.setUserInfo(user)
        val userInfoJson = GsonUtil.objectToJson(user)
        SPUtils.getInstance().put(KeyConstants.USER_INFO, userInfoJson)
        hasLogin = true
        val pushMsg = user.pushmsg
        val bundle = Bundle()
        bundle.putString("pushMsg", pushMsg)
        navigateTo(this, MainActivity::class.java, bundle)
        finish()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Only code 1 is handled here; other codes get just the base class handling.
        if (msg.code == 1) {
            //登录成功
            saveLoginInfo(msg.obj as UserBean)
        }
    }

    /**
     * Called on the main thread for each BusInfo post, and the carried code is used for the WeChat
     * login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //微信授权回调
    fun busEvent(message: BusInfo) {
        viewModel.loginByWx(message.code, true)
    }

    private fun loadAd() {
        // Asks for one express ad as wide as the screen, passing 0 for the height.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        adSlot = AdSlot.Builder()
            .setCodeId(mCodeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(ScreenUtil.getScreenWidth(this).toFloat(), 0F)
            .build()

        mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // On a load error, any ad already in the container is removed.
                mBinding.layoutAd.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // Only the first ad is used, and it is added to the screen only once rendering
                // succeeds in onRenderSuccess.
                if (ads.isEmpty()) return
                mTTAd = ads[0]
                bindAdListener(ads[0])
                mTTAd?.render()
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd?) {
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                // Both ids come from the ad's extra info through string templates, so a missing
                // key is sent as the text "null".
                val request_id = "${ad.mediaExtraInfo["request_id"]}"
                val tag_id = "${ad.mediaExtraInfo["tag_id"]}"
                viewModel.adSave("穿山甲广告", mCodeId, tag_id, request_id, "用户点击")
            }

            override fun onAdShow(view: View, type: Int) {
                val request_id = "${ad.mediaExtraInfo["request_id"]}"
                val tag_id = "${ad.mediaExtraInfo["tag_id"]}"
                // A show is recorded like a click, but with an empty action text.
                viewModel.adSave("穿山甲广告", mCodeId, tag_id, request_id, "")
            }

            override fun onRenderSuccess(view: View, p1: Float, p2: Float) {
                // Earlier views are cleared so that the container holds only this rendered ad.
                mBinding.layoutAd.removeAllViews()
                mBinding.layoutAd.addView(view)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {}
        })
        ad?.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                // Choosing any dislike reason takes the ad off the screen.
                mBinding.layoutAd.removeAllViews()
            }

            override fun onCancel() {}
        })
        // 4 为下载类广告
        if (ad?.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Download progress callbacks are attached but take no action.
            ad.setDownloadListener(object : TTAppDownloadListener {
                override fun onIdle() {}

                override fun onDownloadActive(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String,
                    appName: String
                ) {
                }

                override fun onDownloadPaused(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String,
                    appName: String
                ) {
                }

                override fun onDownloadFailed(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String,
                    appName: String
                ) {
                }

                override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}

                override fun onInstalled(fileName: String, appName: String) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        if (showAd) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, and the ad, if one was loaded, is released after
        // it.
        EventBus.getDefault().unregister(this)
        mTTAd?.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for these two request codes go to the Tencent SDK, which passes them to
        // loginListener. The super call still runs for every code.
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
