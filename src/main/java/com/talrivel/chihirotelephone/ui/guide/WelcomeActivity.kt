/*
 * Runs the launch screen: it first gets the user's consent to the service and privacy terms, then
 * initialises the application and push service, and finally routes to the guide, main or register
 * screen, sometimes after a splash ad. Consent is kept in a persisted flag, so the dialog shows
 * only until the user agrees once. An EventBus message whose msg is "adLoad" triggers getAppInfo,
 * which restores the saved user and asks the view model for app and user info. A message with code
 * 0 delivered to handleEvent then carries a Boolean that decides between loading the splash ad and
 * moving on at once. The ad path ends in startMainActivity on error, timeout, skip, countdown end,
 * or when the activity is already finishing.
 */
package com.talrivel.chihirotelephone.ui.guide

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IOAIDGetter
import com.google.gson.Gson
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.cache.getAndroidId
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.databinding.ActivityWelcomeBinding
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.activity.RegisterActivity
import com.talrivel.chihirotelephone.ui.web.NativeWebActivity
import com.talrivel.chihirotelephone.utils.Constants
import com.talrivel.chihirotelephone.utils.Preference
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelcomeActivity : BaseActivity<WelcomeModel, ActivityWelcomeBinding>() {

    override fun layoutId(): Int = R.layout.activity_welcome

    /**
     * Registers with EventBus before the dialog so onMessage can receive the adLoad message;
     * onDestroy undoes the registration.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_Launcher)
        EventBus.getDefault().register(this)
        showAgreementDialog()
    }

    override fun initData() {

    }

    /**
     * Persisted flags are read and written through Preference under these keys. isFirst starts
     * true until startMainActivity clears it, isShowAgreement records consent, and getAppInfo
     * resets hasLogin on every call.
     */
    var isFirst by Preference("is_first", true)
    var isShowAgreement by Preference("isShowAgreement", false)
    var hasLogin by Preference("is_login", false)

    /**
     * Reads the device OAID only where the helper reports support and stores it under "oaid" in
     * SPUtils. On unsupported devices or errors nothing is written.
     */
    fun getOaid() {
        val deviceId = DeviceID.with(this)
        if (!deviceId.supportOAID()) {
            return
        }
        deviceId.doGet(object : IOAIDGetter {
            override fun onOAIDGetComplete(result: String) {
                SPUtils.getInstance().put("oaid", result)
            }

            override fun onOAIDGetError(error: Exception) {

            }
        })
    }

    /**
     * hasLogin becomes true exactly when a non-empty user JSON is stored under USER_INFO, and that
     * JSON is loaded into UserBean first. The view model is then asked for app info, sent a launch
     * record, and asked for the user's own info, with the OAID lookup in between.
     */
    fun getAppInfo() {
        val userInfo = SPUtils.getInstance().getString(KeyConstants.USER_INFO)
        if (!userInfo.isNullOrEmpty()) {
            UserBean.setUserInfo(Gson().fromJson(userInfo, UserBean::class.java))
            hasLogin = true
        } else {
            hasLogin = false
        }
        getViewModel().getAppInfo()
        getViewModel().save("", 0, "启动", "启动")
        getOaid()
        getViewModel().myInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    var userAgree = "http://cdn.vendor.example/phone/agreement/userAgree.html"

    /**
     * 显示用户协议和隐私政策
     */
    private fun showAgreementDialog() {
        // Once the user has agreed, later launches skip the dialog and run the same two
        // initialisation calls the confirm button makes.
        if (isShowAgreement) {
            MyApplication.getInstance().init()
            PushAgent.getInstance(this).onAppStart()
            return
        }
        val builder = SpannableStringBuilder()
        val privateStr =
            "请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。"
        builder.append(privateStr)

        val click = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (isDoubleClick(widget)) {
                    return
                }
                NativeWebActivity.startTo(this@WelcomeActivity, KeyConstants.privateAgreeUrl, "隐私协议")
            }
        }
        val click1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (isDoubleClick(widget)) {
                    return
                }
                NativeWebActivity.startTo(this@WelcomeActivity, userAgree, "用户协议")
            }
        }
        // Offsets come from indexOf on the literal text, so both bracketed titles must stay in
        // privateStr. For 《隐私协议》, length 6, the click and underline spans cover start+1 to end-1,
        // the four title characters, while the colour span covers all six including the brackets.
        val start = privateStr.indexOf("《隐私协议》")
        val end = start + "《隐私协议》".length
        val start1 = privateStr.indexOf("《用户协议》")
        val end1 = start1 + "《用户协议》".length

        val dialog = Dialog(this, R.style.PermissionDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.popupwindow_home_confirm, null)
        view.findViewById<TextView>(R.id.tv_title).text = "服务协议和隐私政策"
        val contentTv = view.findViewById<TextView>(R.id.tv_content)
        builder.setSpan(click, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)// 设置可点击文本部分
        builder.setSpan(click1, start1 + 1, end1 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(UnderlineSpan(), start + 1, end - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(UnderlineSpan(), start1 + 1, end1 - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#46BF25")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#46BF25")), start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        contentTv.text = builder
        // LinkMovementMethod is what lets the ClickableSpans respond to taps inside the TextView.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        // Declining closes the screen without saving consent, so the dialog comes back on the next
        // launch.
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        // Saves consent, then runs the same initialisation as a launch where consent was already
        // given.
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            isShowAgreement = true
            dialog.dismiss()
            MyApplication.getInstance().init()
            PushAgent.getInstance(this).onAppStart()
        }
        dialog.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Neither an outside touch nor the back key can dismiss the dialog, so the user must press
        // one of the two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun handleEvent(msg: Message) {
        // Only code 0 is handled, and its obj must be a Boolean. The ad loads only when that value
        // is true and individuation is not switched off; otherwise navigation happens at once.
        if (msg.code == 0) {
            if (msg.obj as Boolean && !isCloseIndividuation()) {
                loadSplashAd()
            } else {
                startMainActivity()
            }
        }
    }

    /**
     * mTTAdNative is created again on each loadSplashAd call. mCodeId is both the requested slot
     * and the id sent with every ad log.
     */
    private var mTTAdNative: TTAdNative? = null
    private var mCodeId = "YOUR_SPLASH_CODE_ID"

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        //创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().getUserId())
            .setMediaExtra(getAndroidId())
            .setCodeId(mCodeId)
            .setImageAcceptedSize(this.resources.displayMetrics.widthPixels, this.resources.displayMetrics.heightPixels - Constants.dip2px(this, 150f))
            .build()

        // The requested image size is the full screen width by the screen height minus 150dp, and
        // the user id is "0" when no user is stored. The final 3000 gives the SDK that many
        // milliseconds before onTimeout fires.
        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            // Load failures and timeouts are both recorded through adErrorSave, with the slot id
            // and either the error code or a timeout label. The user then goes on without an ad.
            override fun onError(code: Int, message: String) {
                getViewModel().adErrorSave("穿山甲错误码", mCodeId, "", "", "$code")
                startMainActivity()
            }

            override fun onTimeout() {
                getViewModel().adErrorSave("开屏穿山甲错误码", mCodeId, "", "", "穿山甲超时")
                startMainActivity()
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                // If the activity is already finishing, the ad is not attached and navigation goes
                // ahead. Otherwise the splash view replaces whatever layoutAd held and the ad
                // group becomes visible. The interaction listener is set in both cases.
                if (!isFinishing) {
                    mBinding.groupAd.visibility = View.VISIBLE
                    mBinding.layoutAd.removeAllViews()
                    mBinding.layoutAd.addView(ad.splashView)
                } else {
                    startMainActivity()
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    // Clicks and impressions are logged with tag_id and request_id taken from the
                    // ad's mediaExtraInfo; both casts expect those entries to be Strings.
                    override fun onAdClicked(view: View, type: Int) {
                        getViewModel().adSave(
                            "开屏", mCodeId, ad.mediaExtraInfo["tag_id"] as String,
                            ad.mediaExtraInfo["request_id"] as String, "用户点击"
                        )

                    }

                    override fun onAdShow(view: View, type: Int) {
                        getViewModel().adSave(
                            "开屏", mCodeId, ad.mediaExtraInfo["tag_id"] as String,
                            ad.mediaExtraInfo["request_id"] as String, ""
                        )
                    }

                    // Skipping and the countdown running out both leave the splash through
                    // startMainActivity.
                    override fun onAdSkip() {
                        startMainActivity()
                    }

                    override fun onAdTimeOver() {
                        startMainActivity()
                    }
                })
                if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        var hasShow = false
                        override fun onIdle() {
                        }

                        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            if (!hasShow) {
                                hasShow = true
                            }
                        }

                        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        }

                        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        }

                        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                        }

                        override fun onInstalled(fileName: String, appName: String) {
                        }
                    })
                }
            }
        }, 3000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        when (message.msg) {
            "adLoad" -> {
                getAppInfo()
            }
        }
    }

    /**
     * GuideActivity is chosen while isFirst is set; otherwise MainActivity is chosen when hasLogin
     * is set, and RegisterActivity when it is not. isFirst is cleared after startActivity, so
     * later launches go to main or register. finish removes the launch screen from the back stack.
     */
    fun startMainActivity() {
        val intent: Intent
        if (isFirst) {
            intent = Intent(this, GuideActivity::class.java)
        } else {
            if (hasLogin) {
                intent = Intent(this, MainActivity::class.java)
            } else {
                intent = Intent(this, RegisterActivity::class.java)
            }
        }
        startActivity(intent)
        isFirst = false
        finish()
    }
}
