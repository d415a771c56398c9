/*
 * Runs the login screen, which offers a phone number with an SMS verification code, WeChat
 * authorization or QQ authorization. Each path ends in a LoginViewModel call, and the outcome
 * comes back through handleEvent as a numeric message code. Codes 2 and 3 carry a UserBean that
 * saveLoginInfo stores before opening MainActivity. The WeChat code arrives separately as an
 * EventBus BusInfo, and QQ results reach loginListener through onActivityResult. When the showAd
 * preference is true, each onResume loads one native express ad into layoutAd and reports its
 * shows and clicks through the view model.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.aleyn.mvvm.utils.AppManager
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
import com.talrivel.chihirotelephone.cache.getAndroidId
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.databinding.ActivityLoginBinding
import com.talrivel.chihirotelephone.utils.GsonUtil
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.utils.ScreenUtil
import com.talrivel.chihirotelephone.utils.UIUtils
import com.talrivel.chihirotelephone.utils.navigateTo
import com.talrivel.chihirotelephone.view.MessageCountTimer
import com.talrivel.chihirotelephone.viewmodel.LoginViewModel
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

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(), View.OnClickListener {

    companion object {
        /**
         * The two flags make this screen the only activity in a fresh task. A non-blank account
         * makes initData prefill the field and request a code straight away.
         */
        fun goActivity(ctx: Context,account :String? = null) {
            val intent = Intent(ctx, LoginActivity::class.java)
            intent.putExtra("account", account)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }
    }

    /**
     * Drives the countdown on tvYzm. It is replaced on each code request and cancelled in
     * onDestroy.
     */
    private var timer: MessageCountTimer? = null

    /**
     * This is backed by a Preference delegate, so it is re-read on every onResume to decide
     * whether loadAd runs.
     */
    var showAd by Preference("showAd",false)

    /**
     * The ad slot id used both to load the ad and in every adSave report.
     */
    var mCodeId = "YOUR_PANGLE_CODE_ID"

    /**
     * Assigned only inside loadAd, so it must not be read before the first loadAd call.
     */
    lateinit var mTTAdNative: TTAdNative

    /**
     * Holds the first ad of the latest load, and onDestroy destroys it.
     */
    var mTTAd: TTNativeExpressAd? = null

    lateinit var adSlot: AdSlot

    /**
     * Created in regToWx during initView. doLoginByWeixin dereferences it with !!, so it relies on
     * that order.
     */
    var api: IWXAPI? = null
    override fun layoutId() = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        // Registers before anything else, so busEvent can receive the WeChat result at any later
        // point.
        EventBus.getDefault().register(this)
        initLisener()
        regToWx()
    }

    /**
     * A missing or blank extra does nothing. Otherwise this does what tapping tvYzm does: it
     * starts the countdown and requests a code.
     */
    override fun initData() {
        val account = intent.getStringExtra("account")
        if (!account.isNullOrBlank()){
            mBinding.account.setText(account)
            timer = MessageCountTimer(mBinding.tvYzm,
                resources.getColor(R.color.yzm_loading),
                resources.getColor(R.color.yzm_end))
            timer?.start()
            viewModel.getCode(account,true)
        }
    }

    fun regToWx() {
        api = WXAPIFactory.createWXAPI(this, KeyConstants.WEIXIN_APPID, true)
        api?.registerApp(KeyConstants.WEIXIN_APPID)
    }


    private fun initLisener() {
        mBinding.tvYzm.setOnClickListener(this)
        mBinding.btLogin.setOnClickListener(this)
        mBinding.btnWxLogin.setOnClickListener(this)
        mBinding.btnQqLogin.setOnClickListener(this)

    }

    /**
     * Repeat taps flagged by isDoubleClick are dropped before any branch runs, so one tap cannot
     * start two code requests or two logins.
     */
    override fun onClick(v: View) {
        if (isDoubleClick(v)) return
        when (v.id) {
            R.id.tv_yzm -> {
                val account = mBinding.account.text.toString()
                if (TextUtils.isEmpty(account)) {
                    SmartToast.show("请先输入账号")
                    return
                }
                // Runs after the empty check, so an empty field gets the more specific prompt.
                if (!RegexUtils.isMobileExact(account)) {
                    SmartToast.show("输入的手机号非法")
                    return
                }
                UIUtils.hideKeyboard(this)
                // A new timer is built for each request, and the field then points at the newest
                // one.
                timer = MessageCountTimer(mBinding.tvYzm,
                    resources.getColor(R.color.yzm_loading),
                    resources.getColor(R.color.yzm_end))
                timer?.start()
                viewModel.getCode(account,true)
            }

            // Checks run in a fixed order: account empty, account format, then code empty. The
            // first failure shows a toast and stops. Only fully valid input reaches
            // viewModel.login.
            R.id.bt_login -> {
                val code = mBinding.yzm.text.toString()
                val account = mBinding.account.text.toString()
                if (TextUtils.isEmpty(account)) {
                    SmartToast.show("请先输入账号")
                    return
                }
                if (!RegexUtils.isMobileExact(account)) {
                    SmartToast.show("输入的手机号非法")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    SmartToast.show("请先输入验证码")
                    return
                }
                // The device's Android id and the literal "android" are sent along with the phone
                // number and code.
                viewModel.login(getAndroidId(), account, code ,"android" ,true)
            }

            R.id.btn_wx_login -> {
                doLoginByWeixin()
            }

            R.id.btn_qq_login -> {
                qqLogin()
            }
        }
    }


    /**
     * The WeChat install check goes through UMShareAPI. The authorization result is not returned
     * here: busEvent later receives a BusInfo whose code is passed to loginByWx.
     */
    private fun doLoginByWeixin() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            api!!.sendReq(req)
        } else {
            SmartToast.show("检测到您未安装微信,无法登录")
        }
    }

    private fun qqLogin() {
        if (MyApplication.tencent.isQQInstalled(this)) {
            // The permission flag is set before logout and login, so the Tencent calls below run
            // with it granted.
            Tencent.setIsPermissionGranted(true)
            MyApplication.tencent.logout(this)
            MyApplication.tencent.login(this, "all", loginListener)

        }else {
            SmartToast.show("检测到您未安装QQ,无法登录")
        }
    }

    /**
     * An empty response goes to a failure toast. So does a response missing access_token or
     * openid, because getString then throws into the catch. Otherwise qqLogin receives openid
     * first and the token second.
     */
    private  val loginListener: DefaultUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            if (null == response) {
                ToastUtils.showShort("登录失败")
                return
            }
            val jsonResponse = response as JSONObject
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastUtils.showShort("登录失败")
                return
            }
            try {
                val token = jsonResponse.getString("access_token")
                val openId = jsonResponse.getString("openid")
                viewModel.qqLogin(openId,token)
            } catch (e: Exception) {
                ToastUtils.showShort("登录失败")
            }
        }

        override fun onError(error: UiError) {
            ToastUtils.showShort("登录失败")
        }
    }



    /**
     * The base handler runs first. Codes 0 and 1 report the result of the SMS request, 2 and 3 are
     * successful logins, and 4 shows the server text in msg.msg. Any other code is ignored here.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when(msg.code) {
            0 -> AlertDialog.Builder(this)
                .setMessage("验证码已发送到手机，请注意查收")
                .setPositiveButton("确定", null)
                .show()
            1 -> SmartToast.show("获取验证码失败,请稍后重试")
            // obj must be a UserBean for these codes, or the cast throws.
            2,3 -> saveLoginInfo(msg.obj as UserBean)
            4 ->  AlertDialog.Builder(this)
                .setMessage(msg.msg)
                .setPositiveButton("确定", null)
                .show()
        }
    }

    /**
     * The order matters: the user is set in memory and persisted as JSON before MainActivity
     * opens, and its pushmsg is forwarded under "pushMsg". finish() then removes the login screen
     * from the back stack.
     */
    private fun saveLoginInfo(userInfo: UserBean) {
        UserBean.setUserInfo(userInfo)
        SPUtils.getInstance().put(KeyConstants.USER_INFO, GsonUtil.objectToJson(userInfo))
        hasLogin = true
        val bundle = Bundle()
        bundle.putString("pushMsg", userInfo.pushmsg)
        navigateTo(this@LoginActivity, MainActivity::class.java,bundle)
        finish()
    }

    /**
     * MAIN delivery means loginByWx is always called on the UI thread, whatever thread posted the
     * BusInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(message: BusInfo){
        viewModel.loginByWx(message.code,true)
    }

    /**
     * Set to true by saveLoginInfo. It is declared here, but as a class property it is usable from
     * earlier methods.
     */
    var hasLogin by Preference("is_login", false)

    /**
     * Requests one ad sized to the screen width. The ad is only shown once it renders
     * successfully, which happens in bindAdListener's onRenderSuccess.
     */
    private fun loadAd(){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        //创建广告请求参数AdSlot
        adSlot = AdSlot.Builder()
            .setCodeId(mCodeId)
            //模板广告需要设置期望个性化模板广告的大小,单位dp,代表广告渲染后的view尺寸，传0，则使用广告的原始大小
            .setAdCount(1)
            .setExpressViewAcceptedSize(ScreenUtil.getScreenWidth(this).toFloat(),0f)
            .build()

        mTTAdNative.loadNativeExpressAd(adSlot,object : TTAdNative.NativeExpressAdListener{
            override fun onError(code: Int, message: String?) {
                // A failed load clears the container, so no ad from an earlier resume stays on
                // screen.
                mBinding.layoutAd.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty list leaves the container untouched.
                if (ads.isNullOrEmpty()) {
                    return
                }
                // The listeners are bound before render(), so the render callbacks cannot fire
                // unobserved.
                mTTAd = ads[0]
                bindAdListener(mTTAd)
                mTTAd?.render()
            }
        })
    }

    /**
     * Every call inside is guarded by ad?., so a null ad binds nothing.
     */
    private fun bindAdListener(ad: TTNativeExpressAd?) {
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    // A missing key yields the string "null" here, because toString on a null map
                    // value returns that text.
                    val request_id = ad.mediaExtraInfo["request_id"].toString()
                    val tag_id = ad.mediaExtraInfo["tag_id"].toString()
                    // A click report passes a non-empty action label, while the show report below
                    // passes an empty string. Otherwise the two calls are identical.
                    viewModel.adSave("穿山甲广告", mCodeId,tag_id,request_id,"用户点击")
                }

                override fun onAdShow(view: View?, type: Int) {
                    val request_id = ad.mediaExtraInfo["request_id"].toString()
                    val tag_id = ad.mediaExtraInfo["tag_id"].toString()
                    viewModel.adSave("穿山甲广告", mCodeId,tag_id,request_id, "")
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    // Removing old views first keeps at most one ad view in layoutAd.
                    mBinding.layoutAd.removeAllViews()
                    mBinding.layoutAd.addView(view)

                }
            })
        ad?.setDislikeCallback(this,object : TTAdDislike.DislikeInteractionCallback{
                override fun onCancel() {

                }

                // The ad is removed only when the user picks a dislike option; cancelling leaves
                // it shown.
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    mBinding.layoutAd.removeAllViews()
                }

                override fun onShow() {
                }
            })

        //绑定下载监听（4 为下载类广告）
        if (ad?.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            // All callbacks are empty, so download progress has no effect on this screen.
            ad.setDownloadListener(object : TTAppDownloadListener{
                override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                }

                override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                }

                override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                }

                override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                }

                override fun onInstalled(fileName: String?, appName: String?) {
                }

                override fun onIdle() {
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so returning to the screen issues a new
        // ad request.
        if (showAd) loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also closes any open RegisterActivity, then releases the EventBus registration, the
        // countdown and the ad.
        AppManager.finishActivity(RegisterActivity::class.java)
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        mTTAd?.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only these two request codes are handed to Tencent, which reports back through
        // loginListener. super still runs for every result.
        if (requestCode == 10102 ||
            requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
