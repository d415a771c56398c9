/*
 * Shows a full-screen splash ad from the bytedance openadsdk and closes itself when the ad ends or
 * fails. initView creates the TTAdNative loader and finds the container. getExtraInfo then reads
 * the code id and the express flag from the launching intent and calls loadSplashAd. That method
 * builds an AdSlot sized for an express or an image ad and requests it with a 3000 ms timeout. The
 * listener callbacks log errors or impressions through the view model and call goToMainActivity,
 * which only finishes the activity; onStop finishes it too.
 */
package com.talrivel.chihirotelephone.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.network.UserBean
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.cache.getAndroidId
import com.talrivel.chihirotelephone.databinding.ActivityAdBinding
import com.talrivel.chihirotelephone.utils.Constants
import com.talrivel.chihirotelephone.utils.UIUtils

/**
 * 穿山甲开屏广告页
 *
 */
class AdActivity : BaseActivity<WelcomeModel, ActivityAdBinding>() {

    /**
     * 代码位id
     */
    var mCodeId: String = "YOUR_SPLASH_CODE_ID"
    /**
     * Read from the is_express extra; chooses between the express AdSlot sized by UIUtils and the
     * image AdSlot sized in screen pixels.
     */
    private var mIsExpress = false //是否请求模板广告
    /**
     * Must be assigned in initView before loadSplashAd uses it, or the lateinit access throws.
     */
    private lateinit var mTTAdNative: TTAdNative
    /**
     * Null until initView finds it; onSplashAdLoad treats a null container as a failure and closes
     * the page.
     */
    private var mSplashContainer: FrameLayout? = null

    //开屏广告加载超时时间
    private val AD_TIME_OUT = 3000
    private var mForceGoMain = false

    override fun initView(savedInstanceState: Bundle?) {
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        mSplashContainer = findViewById<FrameLayout>(R.id.mSplashContainer)
        // Called last because it starts the ad request at once, which needs mTTAdNative and
        // mSplashContainer already set.
        getExtraInfo()
    }

    /**
     * 获取splash type、rit、etc
     */
    private fun getExtraInfo() {
        // With no intent the method returns before loadSplashAd, so no ad is requested and the
        // page stays open until it is stopped.
        var intent: Intent? = intent ?: return
        val codeId = intent?.getStringExtra("splash_rit")
        // A missing or blank splash_rit extra keeps the current mCodeId.
        if (!codeId.isNullOrBlank()) {
            mCodeId = codeId
        }
        mIsExpress = intent?.getBooleanExtra("is_express", false)!!

        loadSplashAd()
    }




    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {

        val screenWidth = UIUtils.getScreenWidthDp(this)
        val height = UIUtils.getHeight(this)
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels

        // Express slots carry the user id, or "0" when UserBean has no instance, plus
        // getAndroidId() as media extra; image slots carry only a pixel size.
        val adSlot = if (mIsExpress) {
            val uid = if (UserBean.getInstance() == null) {
                "0"
            } else {
                UserBean.getInstance().userId
            }
            AdSlot.Builder().setCodeId(mCodeId)
                .setUserID(uid)
                .setMediaExtra(getAndroidId())
                .setExpressViewAcceptedSize(screenWidth, height)
                .build()
        } else {
            // The height leaves out what Constants.dip2px(this, 150f) returns: on a 1080x1920
            // screen where that call gives 450, the slot asks for 1080x1470.
            AdSlot.Builder().setCodeId(mCodeId)
                .setImageAcceptedSize(widthPixels, heightPixels - Constants.dip2px(this, 150f)).build()
        }

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            // Errors and timeouts are both recorded with adErrorSave under mCodeId, with the error
            // code or a timeout text, and then the page closes.
            override fun onError(code: Int, message: String) {
                viewModel.adErrorSave(
                    "穿山甲错误码",
                    mCodeId,
                    "",
                    "",
                    code.toString()
                )
                goToMainActivity()
            }

            override fun onTimeout() {
                viewModel.adErrorSave("开屏穿山甲错误码", mCodeId, "", "", "穿山甲超时")
                goToMainActivity()
            }


            override fun onSplashAdLoad(ad: TTSplashAd) {
                val splashView = ad.getSplashView()
                // Also closes when the activity is already finishing, so the ad view is not
                // attached to a closing window.
                if (splashView == null || mSplashContainer == null || isFinishing) {
                    goToMainActivity()
                } else {
                    // ll is hidden and the container and ll1 are shown only once there is a view
                    // to show; removeAllViews keeps at most one splash view in the container.
                    mBinding.ll.visibility = View.GONE
                    mSplashContainer!!.visibility = View.VISIBLE
                    mBinding.ll1.visibility = View.VISIBLE
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer!!.removeAllViews()
                    mSplashContainer!!.addView(splashView)
                }

                // Clicks and impressions are logged with the tag_id and request_id values from the
                // ad's media extra info; onAdSkip and onAdTimeOver both close the page.
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        viewModel.adSave(
                            "穿山甲广告",
                            mCodeId,
                            ad.getMediaExtraInfo()["tag_id"] as String,
                            ad.getMediaExtraInfo().get("request_id") as String,
                            "用户点击"
                        )
                    }

                    override fun onAdShow(view: View, type: Int) {
                        viewModel.adSave(
                            "穿山甲广告",
                            mCodeId,
                            ad.getMediaExtraInfo()["tag_id"] as String,
                            ad.getMediaExtraInfo().get("request_id") as String,
                            ""
                        )

                    }

                    override fun onAdSkip() {
                        goToMainActivity()

                    }

                    override fun onAdTimeOver() {
                        goToMainActivity()
                    }

                })

                // 4: 下载类广告
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Registered only for download-type ads; apart from hasShow being set on the
                    // first active progress, every callback is empty.
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        var hasShow = false
                        override fun onIdle() {

                        }

                        override fun onDownloadActive(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                            if (!hasShow) hasShow = true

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

                        override fun onInstalled(fileName: String, appName: String) {

                        }

                        override fun onDownloadFinished(
                            totalBytes: Long,
                            fileName: String,
                            appName: String
                        ) {

                        }
                    })
                }
            }
        }, AD_TIME_OUT)

    }

    /**
     * 关闭广告页
     */
    private fun goToMainActivity() {
        // Only finishes this activity and starts nothing, so the user lands on whatever activity
        // is below it in the task.
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Finishing in onStop closes the ad page whenever it stops being visible, for example when
        // another activity covers it, so returning never shows an old splash.
        finish()
    }

    override fun initData() {

    }

    override fun layoutId() = R.layout.activity_ad

}
