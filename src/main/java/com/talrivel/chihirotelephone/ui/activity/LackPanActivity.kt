/*
 * Runs a daily prize wheel. On start it asks the view model for the prize list and draw state. The
 * view model answers through handleEvent: code 0 carries the NewLuckInfo whose prize names are
 * drawn on the wheel, and code 1 carries the won LuckInfo, whose id is mapped to a wheel index to
 * start the spin. When a spin ends, the flags in data move from free draw, to video draw, to used
 * up, and a result popup appears. A verified rewarded video requests the second draw.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.LuckInfo
import com.talrivel.chihirotelephone.bean.NewLuckInfo
import com.talrivel.chihirotelephone.cache.androidId
import com.talrivel.chihirotelephone.databinding.ActivityLuckPanBinding
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.dialog.ShowLuckDrawSuccessPopupwindow
import com.talrivel.chihirotelephone.utils.UIUtils
import com.talrivel.chihirotelephone.viewmodel.LackPanViewModel
import com.lxj.xpopup.XPopup

/**
 * Acts as the click listener for the go button, the video row and the rules entry, and as the
 * touch listener for the outer layout.
 */
class LackPanActivity : BaseActivity<LackPanViewModel, ActivityLuckPanBinding>(), View.OnClickListener, View.OnTouchListener {

    override fun layoutId(): Int {
        return R.layout.activity_luck_pan
    }

    /**
     * Attaches listeners, then calls getLuckDatas(true) and videoDraw on the view model; the prize
     * data arrives later as code 0 in handleEvent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListener();
        viewModel.getLuckDatas(true);
        viewModel.videoDraw();
    }

    /**
     * Filled in handleEvent in prize-list order, so wheel slot i shows the name of datas[i].
     */
    val strList: MutableList<String?> = ArrayList()
    private fun initListener() {
        mBinding.go.setOnClickListener(this)
        // The end listener gets the index that was rotated to and advances the flags. For example,
        // normal=false and video=false become normal=true, and the texts switch to the video
        // offer; a finished video draw (normal already true) sets video.
        mBinding.luckpanLayout.setAnimationEndListener {
            if (data != null) {
                if (!data!!.normal) {
                    data!!.normal=(true)
                    reloadView()
                } else if (data!!.normal && !data!!.video) {
                    data!!.video=(true);
                    reloadView()
                }
            }
            // rotate is given a datas index, so this picks the won prize; datas must already be
            // loaded or the !! throws.
            val info = datas!![it]
            val popup = ShowLuckDrawSuccessPopupwindow(this@LackPanActivity, info.prizeName, "")
            // On dismiss, if the video draw is still unused, the video offer opens at once, and
            // the return skips the explicit dismiss call.
            popup.setOnDismissListener {
                if (data != null) {
                    if (!data!!.video) {
                        reloadView()
                        showVideoPopupwindow()
                        return@setOnDismissListener
                    } else if (data!!.normal && !data!!.video) {
                        reloadView()
                    }
                }

                popup.dismiss()
            }
            XPopup.Builder(this@LackPanActivity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(popup)
                .show()
        }
        // Any touch on the outer area closes the screen; see onTouch.
        mBinding.llOut.setOnTouchListener(this);
        mBinding.llVideo.setOnClickListener(this)
        mBinding.cjgz.setOnClickListener(this)
    }

    /**
     * Picks title and hint texts from the two flags. Only in the middle state (free draw used,
     * video left) do these views open the video offer; the other states install empty listeners
     * that replace any earlier one.
     */
    private fun reloadView() {
        if (data != null) {
            if (!data!!.normal) {
                mBinding.title.text = "免费抽奖"
                mBinding.tvContent.text = "最高可得10分钟"
                mBinding.title.setOnClickListener { }
                mBinding.tvContent.setOnClickListener { }
            } else if (!data!!.video) {
                mBinding.title.text = "今日还能视屏抽奖1次"
                mBinding.tvContent.text = "观看视频最高可得10分钟"
                mBinding.title.setOnClickListener { showVideoPopupwindow() }
                mBinding.tvContent.setOnClickListener { showVideoPopupwindow() }
            } else {
                mBinding.title.text = "免费抽奖"
                mBinding.tvContent.text = "今日次数已使用完毕"
                mBinding.title.setOnClickListener { }
                mBinding.tvContent.setOnClickListener { }
            }
        }
    }

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        viewModel.adSave(title, innerMedia, outerMedia, referer, power)
    }

    /**
     * Full-width popup with a 0.3 dim. Each of its three buttons dismisses it: the pay button
     * after opening PaymentActivity, and the video button after starting the ad load.
     */
    private fun showVideoPopupwindow() {
        PopUpManager.showPopByMatchParent(
            this,
            R.layout.pop_lottery_tips,
            0.3f,
            this,
            { view, _ ->
                view.findViewById<View>(R.id.tv_pay).setOnClickListener { v: View? ->
                    startActivity(
                        Intent(
                            this@LackPanActivity,
                            PaymentActivity::class.java
                        )
                    )
                    PopUpManager.dismiss()
                }
                view.findViewById<View>(R.id.tv_video).setOnClickListener { v: View? ->
                    showVideo()
                    PopUpManager.dismiss()
                }
                view.findViewById<View>(R.id.close).setOnClickListener { v: View? ->
                    PopUpManager.dismiss()
                }
            })
    }

    /**
     * Loads a rewarded video for a fixed slot id, passing the user id ("0" when UserBean has no
     * instance) and androidId as media extra. The ad is shown as soon as it loads; load errors are
     * ignored, so a failure shows nothing to the user.
     */
    private fun showVideo() {
        val codeid = "946217063"
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(codeid) //广告位id
                .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId)
                .setMediaExtra(androidId)
                .setExpressViewAcceptedSize(
                    UIUtils.getScreenWidthDp(this@LackPanActivity)
                        .toFloat(),
                    UIUtils.getHeight(this@LackPanActivity).toFloat()
                )
                .setOrientation(TTAdConstant.VERTICAL)
                .build(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {}
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    // The interaction listener is attached before showRewardVideoAd, so its
                    // callbacks are in place when display begins.
                    mTTRewardVideoAd = ad
                    mTTRewardVideoAd!!.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        // Reports the impression with the ad's tag_id and request_id; either cast
                        // throws if that key is missing or not a String.
                        override fun onAdShow() {
                            //上传广告数据
                            viewModel.adSave(
                                "穿山甲广告",
                                codeid,
                                ad.mediaExtraInfo["tag_id"] as String,
                                ad.mediaExtraInfo["request_id"] as String,
                                ""
                            )
                        }

                        // Same report as onAdShow, with a click marker in the last field.
                        override fun onAdVideoBarClick() {
                            viewModel.adSave(
                                "穿山甲广告",
                                codeid,
                                ad.mediaExtraInfo["tag_id"] as String,
                                ad.mediaExtraInfo["request_id"] as String,
                                "用户点击"
                            )
                        }

                        override fun onAdClose() {}
                        override fun onVideoComplete() {
                            onVideoComplete = false
                        }

                        // Playback failure only shows a toast; no draw is requested.
                        override fun onVideoError() {
                            SmartToast.show("服务器连接失败，请稍后重试")
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                            // Only a verified reward asks the view model for a draw result.
                            if (rewardVerify) {
                                viewModel.drawResult(true)
                            }
                        }

                        override fun onSkippedVideo() {}
                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle?
                        ) {
                        }
                    })
                    mIsLoaded = true
                    if (mTTRewardVideoAd != null) {
                        mTTRewardVideoAd!!.showRewardVideoAd(
                            this@LackPanActivity,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                            "scenes_test"
                        )
                    }
                }

                override fun onRewardVideoCached() {}
                override fun onRewardVideoCached(ad: TTRewardVideoAd) {}
            })
    }

    private var mIsLoaded = false
    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    /***动画执行
     * @param pos
     */
    fun startRotate(pos: Int) {
        // pos is a datas index from getPosById; the wheel's end listener receives it back when the
        // spin stops.
        mBinding.luckpanLayout.rotate(pos, 100);
    }

    var onVideoComplete = true
    override fun onClick(v: View) {
        // Taps that isDoubleClick flags are dropped, so one quick double press does not run the
        // action twice.
        if (isDoubleClick(v)) {
            return
        }
        when (v.id) {
            R.id.cjgz -> {
                startActivity(
                    Intent(
                        this@LackPanActivity,
                        LuckRulesActivity::class.java
                    )
                )
            }
            R.id.go     //抽奖
            -> {
                // Every press is logged through save before the flags are checked, even when no
                // draw is left.
                viewModel.save("", 0, "点击抽奖-抽奖按钮", "")
                // Free draw left: request a result. Free draw used but video left: offer the
                // video. Both used, or data not yet loaded: nothing happens.
                if (data != null) {
                    if (!data!!.normal) {
                        //开始抽奖
                        viewModel.getLuckResult(true)
                    } else if (data!!.normal && !data!!.video) {
                        showVideoPopupwindow()
                    }
                }
            }
            // The video row reacts only after the free draw is used. It offers the video if that
            // is still unused; otherwise a toast says today's draws are used up.
            R.id.ll_video -> if (data != null) {
                if (data!!.normal) {
                    if (data!!.normal && !data!!.video) {
                        showVideoPopupwindow()
                    } else {
                        SmartToast.show("今日抽奖次数已用完,请明日再来!")
                    }
                }
            }
        }
    }

    /**
     * Returns true to consume the touch, so the first event of any gesture on the outer layout
     * finishes the activity.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        finish()
        return true
    }
    /**
     * Draw state from code 0; in reloadView, normal true means the free draw is used and video
     * true means the video draw is used.
     */
    var data: NewLuckInfo? = null
    /**
     * Prize list whose order defines wheel slots and the indexes used by rotate and the end
     * listener.
     */
    var datas: MutableList<LuckInfo>? = null

    override fun initData() {
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // Replaces data and datas, pushes the names to the wheel, then reveals the content
            // area and sets the texts.
            0 -> {
                //奖品信息
                data = msg.obj as NewLuckInfo
                datas = (msg.obj as NewLuckInfo).prizelist
                datas!!.forEach {
                    strList.add(it.prizeName)
                }
                mBinding.luckpan.setStr(strList.toTypedArray())
                mBinding.content.visibility = View.VISIBLE
                reloadView()
            }
            1 -> {
                //抽奖返回信息
                val luckInfo: LuckInfo = msg.obj as LuckInfo
                // A prize id missing from datas yields -1, which is passed to the spin as is.
                startRotate(getPosById(luckInfo.id))
            }
        }
    }

    /**
     * Linear search for the index of the prize with this id. For example, ids [5, 8, 3] and id 8
     * give 1; an absent id gives -1, and a null datas throws.
     */
    fun getPosById(id: Int): Int {
        var i = 0
        for (luckInfo in datas!!) {
            if (luckInfo.id == id) {
                return i
            } else {
                i++
            }
        }
        return -1
    }
}
