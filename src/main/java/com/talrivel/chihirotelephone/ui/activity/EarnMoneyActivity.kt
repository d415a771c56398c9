/*
 * Drives the earn-phone-credit screen: a two-column task grid, a seven-day sign-in strip and
 * rewarded video ads from the TTAdSdk. Data arrives through handleEvent as numbered messages: code
 * 0 fills the task list and then requests sign info, code 1 fills the sign strip and reveals the
 * content area, and later codes react to sign, share, invite and video results. Sign-in state is
 * kept in the btQiandao label text, which both the button and the strip items check before
 * starting a sign video. loadAd loads and shows an ad in one pass, and its callbacks either call
 * saveSign or show a reward popup after the ad closes.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.EarnInfo
import com.talrivel.chihirotelephone.bean.RewardBean
import com.talrivel.chihirotelephone.bean.ShareInfo
import com.talrivel.chihirotelephone.bean.SignObj
import com.talrivel.chihirotelephone.bean.SignSuccess
import com.talrivel.chihirotelephone.bean.SingnInfo
import com.talrivel.chihirotelephone.bean.UrlBean
import com.talrivel.chihirotelephone.cache.androidId
import com.talrivel.chihirotelephone.databinding.ActivityEarnMoneyBinding
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.helper.UmShareHelper
import com.talrivel.chihirotelephone.manager.BqaManager
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.adapter.EarnOptionAdapter
import com.talrivel.chihirotelephone.ui.adapter.ShareAdapter
import com.talrivel.chihirotelephone.ui.adapter.SingnAdapter
import com.talrivel.chihirotelephone.ui.dialog.HomeImagePopupView
import com.talrivel.chihirotelephone.ui.dialog.ShareSuccessPopupwindow
import com.talrivel.chihirotelephone.ui.dialog.ShowLuckDrawSuccessPopupwindow
import com.talrivel.chihirotelephone.ui.dialog.SingSuccessFinishPopupwindow
import com.talrivel.chihirotelephone.utils.Res
import com.talrivel.chihirotelephone.utils.ScreenUtil
import com.talrivel.chihirotelephone.utils.ScreenUtils
import com.talrivel.chihirotelephone.utils.async
import com.talrivel.chihirotelephone.view.GridSpaceItemDecoration
import com.talrivel.chihirotelephone.viewmodel.EarnMoneyViewModel
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class EarnMoneyActivity : BaseActivity<EarnMoneyViewModel, ActivityEarnMoneyBinding>(), View.OnClickListener {


    /**
     * Backing list for optionAdapter. Event code 0 hands it to BqaManager together with the
     * fetched task list, and item clicks index into it by position, so it must stay in step with
     * the adapter.
     */
    private val datas = ArrayList<EarnInfo>()
    /**
     * Holds the seven weekday entries built by createSignData, Monday first. Event code 1 rebuilds
     * it on every sign info message before marking which days are signed.
     */
    private val singDatas = ArrayList<SingnInfo>()
    /**
     * Latest sign info from event code 1; null until that event arrives.
     */
    var signObj: SignObj? = null

    lateinit var optionAdapter: EarnOptionAdapter
    lateinit var signAdapter: SingnAdapter
    /**
     * Created in initView, and loadAd needs it, so no reward ad can be requested before initView
     * has run.
     */
    lateinit var mTTAdNative: TTAdNative
    /**
     * Reward ad most recently delivered to loadAd. setTimer reads it and clears it after showing
     * it.
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Only the cache callback sets this to true, and the load callback resets it to false for each
     * newly delivered ad.
     */
    private var mIsLoaded = false

    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        // Requests the task list. The sign info request is made only in the code 0 branch after
        // that list arrives, so the sign strip never loads before the tasks.
        http()
        initListener()
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)

        // Sends the screen-entry label through the same save call that the click handlers use for
        // their own labels.
        viewModel.save("", 0, "点击赚话费", "");
    }

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        viewModel.adSave(title, innerMedia, outerMedia, referer, power)
    }

    private fun http() {
        viewModel.getTaskList(true)
    }

    private fun initListener() {
        mBinding.btQiandao.setOnClickListener {
            // The button label doubles as sign-in state. Only the text set for a day not yet
            // signed starts a sign video. Any other label, including both signed-day texts, only
            // shows the come-back-tomorrow toast.
            if ((it as TextView).text.toString().equals("视频签到得话费")) {
                viewModel.save("", 0, "点击签到", "")
                // isSign is true, so a verified reward in loadAd calls saveSign instead of showing
                // a popup.
                loadAd(true, "YOUR_SIGN_AD_CODE_ID")
            } else {
                SmartToast.show("请明日再来!")
            }
        }
    }

    private fun showAd() {
        if (mttRewardVideoAd != null && mIsLoaded) {
            mttRewardVideoAd!!.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "签到")
            mttRewardVideoAd = null
        } else {
            ToastUtils.showShort("正在加载广告")
            showLoading()
            setTimer()
        }
    }

    private fun setTitle() {
        mBinding.headBar.title.text = "赚话费"
        mBinding.headBar.rightTitle.visibility = View.VISIBLE
        mBinding.headBar.rightTitle.text = "记录"
        mBinding.headBar.back.setOnClickListener(this)
        mBinding.headBar.rightTitle.setOnClickListener(this)

        // The content area stays hidden until event code 1 has filled the sign strip, so the user
        // never sees an empty week.
        mBinding.llContent.visibility = View.GONE

    }

    override fun initData() {
        // This must run before the first code 0 event, because that branch uses optionAdapter, a
        // lateinit field set here.
        initOptionRv()
    }

    private fun initSingnRv() {
        // Seven columns put the seven weekday entries in one row.
        mBinding.singnRv.layoutManager = GridLayoutManager(this, 7)
        // This method runs again on every sign info event, so the decoration is added only when
        // none exists. Without the check, the spacing would stack up on each refresh.
        if (mBinding.singnRv.itemDecorationCount == 0) mBinding.singnRv.addItemDecoration(GridSpaceItemDecoration(7, ScreenUtil.dip2pix(this, 4f), true))
        signAdapter = SingnAdapter(this, singDatas)
        mBinding.singnRv.adapter = signAdapter
        // Tapping any day does the same as the sign button and uses the same label check.
        signAdapter.setOnItemClickListener { adapter, view, i ->
            if (mBinding.btQiandao.text.toString().equals("视频签到得话费")) {
                viewModel.save("", 0, "点击签到", "")
                loadAd(true, "YOUR_SIGN_AD_CODE_ID")
            } else {
                SmartToast.show("请明日再来!")
            }
        }
    }

    private fun initOptionRv() {
        mBinding.optionRv.layoutManager = GridLayoutManager(this, 2)
        // Added without a check, which relies on this method running once per activity.
        mBinding.optionRv.addItemDecoration(GridSpaceItemDecoration(2, ScreenUtil.dip2pix(this, 12f), false))
        optionAdapter = EarnOptionAdapter(this, datas)
        mBinding.optionRv.adapter = optionAdapter
        optionAdapter.setOnItemClickListener { adapter, view, i ->
            if (isDoubleClick(view)) return@setOnItemClickListener
            viewModel.save("", 0, "点击" + datas[i].taskName, "")
            // Dispatch goes by the task name string. A name not matched here is sent to save but
            // otherwise does nothing.
            when (datas[i].taskName) {
                "看视频" -> {
                    // No ad is loaded here. loadAd for plain videos is called only from event code
                    // 10.
                    viewModel.videoTimes()
                }
                "邀请" -> {
                    invitePopup(datas[i].taskDesc)
                }
                "月赠", "评论" -> {
                    XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(HomeImagePopupView(this, R.mipmap.image_qiye_wx))
                        .show()
                }
                "充值" -> {
                    val intent = Intent(this, PaymentActivity::class.java)
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }
                "分享" -> {
                    showSharePop()
                }
                "抽奖" -> {
                    startActivity(Intent(this, LackPanActivity::class.java))
                }
            }
        }
    }

    //访问邀请-不存在通讯录时弹窗
    private fun invitePopup(description: String) {
        // Reuses the no-contacts layout as an invite prompt. The body is tips_all formatted with
        // the task description and rendered as HTML, and the open button gets a new label.
        PopUpManager.showPopByMatchParent(this, R.layout.pop_no_contacts, 0.3F, this) { view, _ ->
            val tv_content = view.findViewById<TextView>(R.id.tv_content)
            tv_content.text = (Html.fromHtml(Res.getString(R.string.tips_all, description)))
            view.findViewById<TextView>(R.id.open).text = "立即邀请"
            // The cancel button is hidden, so close and open are the visible actions.
            view.findViewById<View>(R.id.cancel).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                PopUpManager.dismiss()
            }
            view.findViewById<TextView>(R.id.cancel).setOnClickListener {
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                PopUpManager.dismiss()
            }
            view.findViewById<TextView>(R.id.open).setOnClickListener {
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                PopUpManager.dismiss()
                // The invite link carries the user's invite code and nickname as encoded query parameters.
                val url = String.format("https://phoneapi.example/phone/share/invite/invite.html?inviteCode=%s&nickName=%s", URLEncoder.encode(UserBean.getInstance().getInviteCode().toString(), "UTF-8"), URLEncoder.encode(UserBean.getInstance().getUserName().toString(), "UTF-8"))
                // Requires AppinfoHelper to have app info loaded; the !! makes a missing value
                // throw instead of sharing with empty texts.
                showInvitePop(url, AppinfoHelper.getAppInfo()!!.dataDictionary.invited_title, AppinfoHelper.getAppInfo()!!.dataDictionary.invited_content)
            }
        }
    }

    //显示邀请弹窗
    private fun showInvitePop(url: String, title: String = "", description: String = "") {
        // Offers WeChat friend, WeChat moments and copy link in a four-column grid. All three use
        // the same url, and title and description stay empty when event code 5 opens this popup.
        PopUpManager.showPop(this, R.layout.pop_com_share, 0.3F, { view, _ ->
            val rv = view.findViewById<RecyclerView>(R.id.rv)
            rv.layoutManager = GridLayoutManager(this, 4)
            val list = ArrayList<ShareInfo>()
            list.add(ShareInfo(R.mipmap.wx, "微信好友"))
            list.add(ShareInfo(R.mipmap.wxpyq, "微信朋友圈"))
            list.add(ShareInfo(R.mipmap.kaobei, "复制下载地址"))
            val adapter = ShareAdapter(this, list)
            rv.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, i ->
                if (isDoubleClick(view)) {
                    return@setOnItemClickListener
                }
                // Matching goes by the display label, so any change to a label above must also be
                // made in the when branches.
                when (list[i].name) {
                    "微信好友" -> {
                        shareAction(SHARE_MEDIA.WEIXIN, url, title, description)
                    }
                    "微信朋友圈" -> {
                        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, url, title, description)
                    }
                    "复制下载地址" -> {
                        // Copying closes the popup here, while the share branches leave closing to
                        // shareAction.
                        SysHelper.copy(this, url)
                        SmartToast.success("复制邀请链接成功")
                        PopUpManager.dismiss()
                    }
                }
            }
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                PopUpManager.dismiss()
            }
        }
        )
    }

    private fun shareAction(
        share_media: SHARE_MEDIA,
        url: String = "",
        title: String = "",
        description: String = ""
    ) {
        // Only onResult reports back, through saveShare. Start, error and cancel are ignored, so a
        // failed or cancelled share records nothing.
        UmShareHelper.share(this, R.mipmap.logo, share_media, object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {
            }

            override fun onResult(platform: SHARE_MEDIA) {
                //分享成功
                viewModel.saveShare()
            }

            override fun onError(platform: SHARE_MEDIA, throwable: Throwable) {
                //分享失败
            }

            override fun onCancel(platform: SHARE_MEDIA) {
            }
        }, url, title, description)
        // The popup is closed right after the share is launched, without waiting for any listener
        // callback.
        PopUpManager.dismiss()
    }

    //显示分享弹窗
    private fun showSharePop() {
        // Three columns hold two entries. The WeChat moments entry passes no url or texts, so
        // shareAction uses empty strings. The copy entry uses shareUrl from app info, which must
        // already be loaded.
        PopUpManager.showPop(this, R.layout.pop_com_share, 0.3F, { view, _ ->
            val rv = view.findViewById<RecyclerView>(R.id.rv)
            rv.layoutManager = GridLayoutManager(this, 3)
            val list = ArrayList<ShareInfo>()
            list.add(ShareInfo(R.mipmap.wxpyq, "微信朋友圈"))
            list.add(ShareInfo(R.mipmap.kaobei, "复制下载地址"))
            val adapter = ShareAdapter(this, list)
            rv.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, i ->
                if (isDoubleClick(view)) {
                    return@setOnItemClickListener
                }
                when (list[i].name) {
                    "微信朋友圈" -> {
                        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE)
                    }
                    "微信" -> {
                        shareAction(SHARE_MEDIA.WEIXIN)
                    }
                    "复制下载地址" -> {
                        SysHelper.copy(this, AppinfoHelper.getAppInfo()!!.dataDictionary.shareUrl)
                        SmartToast.success("复制邀请链接成功")
                        PopUpManager.dismiss()
                    }
                }
            }
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                PopUpManager.dismiss()
            }
        }
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_earn_money
    }

    override fun onClick(v: View) {
        // Both views handled here are registered in setTitle. Other views that use this listener
        // fall through the when without effect.
        if (isDoubleClick(v)) {
            return
        }
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.rightTitle -> {
                viewModel.save("", 0, "点击赚话费-记录", "");
                val intent = Intent(this, MinuteRecordActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun bindAdListener(ad: TTFullScreenVideoAd, codeId: String) {
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                adSave("穿山甲广告", codeId, ad.mediaExtraInfo!!["tag_id"].toString(), ad.mediaExtraInfo!!["request_id"].toString(), "")
            }

            override fun onAdVideoBarClick() {
                adSave("穿山甲广告", codeId, ad.mediaExtraInfo!!["tag_id"].toString(), ad.mediaExtraInfo!!["request_id"].toString(), "用户点击")
            }

            override fun onAdClose() {
                viewModel.saveSign()
            }

            override fun onVideoComplete() {}
            override fun onSkippedVideo() {}
        })
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {}
            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {}
            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {}
            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}
            override fun onInstalled(fileName: String, appName: String) {}
        })
    }

    private fun loadInteractionAd(codeId: String) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().getUserId())
            .setMediaExtra(androidId)
            .setImageAcceptedSize(288, 288)
            .supportRenderControl()
            .setExpressViewAcceptedSize(288f, 288f)
            .setNativeAdType(2)
            .build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {}
            override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                bindAdListener(ttFullScreenVideoAd, codeId)
                ttFullScreenVideoAd.showFullScreenVideoAd(this@EarnMoneyActivity)
            }

            override fun onFullScreenVideoCached() {}
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {}
        })
    }

    private fun showRechargePop() {
        PopUpManager.showPop(this, R.layout.pop_recharge, 0.3F, this) { view, _ ->
            view?.findViewById<RelativeLayout>(R.id.rl_close)?.setOnClickListener{
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                PopUpManager.dismiss()
            }
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // The message code selects the update. Codes not listed here get only the base class
        // handling from super.
        when (msg.getCode()) {
            1 -> {
                this.signObj = msg.getObj() as SignObj?
                mBinding.tvSignDay.text = signObj!!.signDates.toString()
                if (signObj!!.currentSgin) {
                    mBinding.btQiandao.text = "今日已签到"
                } else {
                    mBinding.btQiandao.text = "视频签到得话费"
                }

                // Example: signDates 3 with signDraw "1,2,3,5,5,5,10" marks Monday to Wednesday as
                // signed and gives the days their numbers in list order, so Monday gets 1 and
                // Sunday gets 10.
                var i = 0
                // Rebuilds the seven entries first so that sign flags from an earlier event cannot
                // carry over.
                createSignData()
                for (s in signObj?.signDraw!!.split(",")) {
                    singDatas[i].hasSign = i < signObj!!.signDates
                    singDatas[i].num = s.toInt()
                    i++
                }
                // Creates a new adapter each time over the refreshed singDatas.
                initSingnRv()

                mBinding.llContent.visibility = View.VISIBLE
            }
            2 -> {
                var signSuccess = msg.getObj() as SignSuccess
                // This label differs from the unsigned text, so later taps only show the come-back
                // toast.
                mBinding.btQiandao.text = "今日已签到,明日再来"
                XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(SingSuccessFinishPopupwindow(this, signSuccess.title, signSuccess.desc))
                    .show()
                // Reloads the task list, and the code 0 branch then requests sign info again.
                viewModel.getTaskList(true)
            }
            3 -> {
                var signSuccess = msg.getObj() as SignSuccess
                XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(ShareSuccessPopupwindow(this, signSuccess.title, signSuccess.desc))
                    .show()
                SmartToast.show("分享成功")
            }
            4->{
                SmartToast.show("领取月赠成功")
            }
            5 -> {
                var urlBean = msg.getObj() as UrlBean
                // Opens the invite share popup with only the url, so title and description stay
                // empty.
                showInvitePop(urlBean.url)
            }
            10 -> {
                val rewardBean = msg.getObj() as RewardBean
                // Plain video flow: isSign is false, and this text is shown after the ad closes
                // once the reward is verified. For rewardTime 5 it reads 恭喜您获得5分钟.
                loadAd(false, "YOUR_VIDEO_AD_CODE_ID", "恭喜您获得"+rewardBean.rewardTime+"分钟")
            }
            0 -> {
                // Passes the fetched task list, datas and optionAdapter to BqaManager as a
                // pull-refresh update, then requests sign info, so sign loading always follows the
                // task list.
                BqaManager.updateRvBySmf(BqaManager.PULLREFRESH, null, mBinding.optionRv, datas, msg.getObj() as MutableList<EarnInfo>, optionAdapter);
                viewModel.getSignInfo(false)
            }
        }
    }

    /**
     * Weekday labels in fixed Monday-to-Sunday order. The sign loop in handleEvent indexes this
     * list by position.
     */
    fun createSignData() {
        singDatas.clear()
        singDatas.add(SingnInfo("周一"))
        singDatas.add(SingnInfo("周二"))
        singDatas.add(SingnInfo("周三"))
        singDatas.add(SingnInfo("周四"))
        singDatas.add(SingnInfo("周五"))
        singDatas.add(SingnInfo("周六"))
        singDatas.add(SingnInfo("周日"))
    }

    /**
     * isSign selects the flow. Sign videos call saveSign once the reward is verified. Other videos
     * show the tips popup after they close. Loading stays visible until the ad has loaded or failed.
     */
    private fun loadAd(isSign: Boolean, codeId: String, tips: String? = null) {
        // Only the onError and onRewardVideoAdLoad callbacks below close this loading indicator.
        showLoading()
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().getUserId())
            .setMediaExtra(androidId)
            .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
            .build()
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                dismissLoading()
            }

            override fun onRewardVideoCached() {
                // Only this callback sets mIsLoaded to true, and setTimer waits for it.
                mIsLoaded = true
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                dismissLoading()
                // Cleared for the new ad; only a later cache callback sets it again.
                mIsLoaded = false
                mttRewardVideoAd = ad
                // The listener below captures this flag: onRewardVerify writes it and onAdClose
                // reads it, so closing the ad without verification shows no popup.
                var reward = false
                // The ids are read once from mediaExtraInfo before the ad is shown and are reused
                // in onAdShow. The !! means a missing map throws here.
                val request_id = mttRewardVideoAd!!.mediaExtraInfo!!["request_id"].toString()
                val tag_id = mttRewardVideoAd!!.mediaExtraInfo!!["tag_id"].toString()
                mttRewardVideoAd?.setRewardAdInteractionListener(
                    object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            // Each time the ad is shown, its code id, tag id and request id go to
                            // adSave.
                            viewModel.adSave("穿山甲广告", codeId, tag_id, request_id, "")
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                            // Sign flows never show the tips popup here; onRewardVerify handles
                            // their reward.
                            if (!isSign && reward && tips != null) {
                                showPopup(tips)
                            }
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                            reward = rewardVerify
                            // The sign is saved only after the SDK has verified the reward, so
                            // skipping before verification leaves the day unsigned.
                            if (rewardVerify && isSign) {
                                viewModel.saveSign()
                            }
                        }

                        override fun onSkippedVideo() {
                        }

                        override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
                        }
                    })
                // The ad is shown as soon as it loads, without waiting for caching. The scene
                // label is 签到 for sign videos and 看视频 otherwise.
                mttRewardVideoAd?.showRewardVideoAd(this@EarnMoneyActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, if (isSign) "签到" else "看视频")
                // The download callbacks are all empty, and the listener is set after the show
                // call.
                mttRewardVideoAd?.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                    }

                    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
                    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
                    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
                    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {}
                    override fun onInstalled(fileName: String?, appName: String?) {}
                })
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
        })
    }

    /**
     * Subscription of the polling timer; it is non-null while setTimer is polling.
     */
    var timer: Disposable? = null

    /**
     * Polls once a second, starting at once, until a reward ad is held and marked cached. It then
     * shows that ad with the sign scene, clears it so it is not shown twice, closes loading and
     * stops itself.
     */
    fun setTimer() {
        timer = Observable.interval(0, 1, TimeUnit.SECONDS).async().subscribe {
            if (mttRewardVideoAd != null && mIsLoaded) {
                mttRewardVideoAd!!.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "签到")
                mttRewardVideoAd = null
                dismissLoading()
                stopTimer()
            }
        }
    }

    /**
     * Disposes the subscription and clears it. Does nothing when no timer is running.
     */
    fun stopTimer() {
        timer?.let {
            it.dispose()
            timer = null
        }
    }

    /**
     * Shows the reward text with an empty title in the lucky-draw success popup. The popup appears
     * one second later, posted on the btQiandao view.
     */
    fun showPopup(content: String) {
        mBinding.btQiandao.postDelayed({
            val popup = XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(ShowLuckDrawSuccessPopupwindow(this, "", content))
            popup.show()
        }, 1000)
    }
}
