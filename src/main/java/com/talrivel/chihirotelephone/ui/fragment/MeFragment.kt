/*
 * Shows the signed-in user's profile page: avatar, name, membership expiry, two minute counters,
 * sign-in state, a grid of server-supplied menu items and, optionally, one express ad. initView
 * wires the adapter and click listeners and asks the view model for user info. handleEvent applies
 * the incoming messages by code: 0 fills the profile and then requests sign info, 1 shows the sign
 * state and reveals llContent, and 2 fills the menu. The tvMember text also acts as membership
 * state, because onClick compares against the upgrade text that handleEvent sets. The ad is loaded
 * on becoming visible, kept in mTTAd, rendered into layoutAd and destroyed in onDestroy.
 */
package com.talrivel.chihirotelephone.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aleyn.mvvm.base.BaseFragment
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.MineData
import com.talrivel.chihirotelephone.bean.ShareInfo
import com.talrivel.chihirotelephone.bean.SignObj
import com.talrivel.chihirotelephone.bean.TimeInfo
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.cache.loginMode
import com.talrivel.chihirotelephone.databinding.FragmentMeBinding
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.helper.UmShareHelper
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.activity.EarnMoneyActivity
import com.talrivel.chihirotelephone.ui.activity.MinuteRecordActivity
import com.talrivel.chihirotelephone.ui.activity.PaymentActivity
import com.talrivel.chihirotelephone.ui.activity.SettingActivity
import com.talrivel.chihirotelephone.ui.adapter.MineAdapter
import com.talrivel.chihirotelephone.ui.adapter.ShareAdapter
import com.talrivel.chihirotelephone.utils.ImageUtil
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.utils.ScreenUtil
import com.talrivel.chihirotelephone.viewmodel.MeViewModel
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.text.SimpleDateFormat
import java.util.Date

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>(), View.OnClickListener {

    companion object {
        val TAG = MeFragment::class.java.name
    }

    /**
     * Gates ad loading in onHiddenChanged; delegated to Preference under key "showAd" with default
     * false.
     */
    var showAd by Preference("showAd", false)

    /**
     * Created in initView before initListener registers its item click; handleEvent code 2
     * replaces its list.
     */
    lateinit var adapter: MineAdapter
    /**
     * The ad currently held, null until the first successful load; onNativeExpressAdLoad replaces
     * it and onDestroy releases it.
     */
    var mTTAd: TTNativeExpressAd? = null
    /**
     * Both this and adSlot are rebuilt on every loadAd call, so they are only initialised after
     * the first load.
     */
    lateinit var mTTAdNative: TTAdNative
    lateinit var adSlot: AdSlot
    /**
     * Ad slot code used in the AdSlot request and passed with every adSave report.
     */
    var mCodeId = "946348886"
    override fun layoutId(): Int {
        return R.layout.fragment_me

    }

    /**
     * The adapter must be attached before initListener runs, because initListener calls
     * adapter.setOnItemClickListener on the lateinit field.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adapter = MineAdapter()
        mBinding.recyclerView.adapter = adapter
        initListener()
        // Shown only when showzhf is exactly true; a null app info or dictionary hides the row.
        mBinding.rlZhf.visibility=
            if (AppinfoHelper.getAppInfo()?.dataDictionary?.showzhf == true) View.VISIBLE else View.GONE

    }

    private fun initListener() {
        mBinding.rlQcz.setOnClickListener(this)
        mBinding.rlZhf.setOnClickListener(this)
        mBinding.rlSetting.setOnClickListener(this)
        mBinding.ivTips.setOnClickListener(this)
        mBinding.rlTj.setOnClickListener(this)
        mBinding.llMinute.setOnClickListener(this)
        mBinding.llGold.setOnClickListener(this)
        mBinding.tvMember.setOnClickListener(this)
        // Stays hidden until a SignObj message (code 1) arrives in handleEvent.
        mBinding.llContent.visibility = View.GONE
        viewModel.myInfo()
        adapter.setOnItemClickListener { _, _, position ->
            val itemClick = adapter.getItem(position)
            // Logs the click with the item's useWord after a fixed prefix.
            viewModel.save("", 0, "点击" + itemClick.useWord, "")
            // The refund item is matched by its display text; its URL gets the user id appended,
            // or "0" when no UserBean instance exists, e.g. wordUrl ending in "uid=" becomes
            // "uid=42".
            if (itemClick.useWord == "申请退款") {
                val id = if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId
                WebActivity.startTo(context, itemClick.wordUrl + id, itemClick.useWord)
            } else {
                WebActivity.startTo(context, itemClick.wordUrl, itemClick.useWord)
            }
        }
    }

    /**
     * Taps that isDoubleClick reports are dropped before any branch runs.
     */
    override fun onClick(v: View) {
        if (isDoubleClick(v)) return
        when (v.getId()) {
            R.id.rl_qcz -> {
                viewModel.save("", 0, "点击去充值", "")
                startActivity(Intent(context, PaymentActivity::class.java))
            }

            R.id.rl_zhf -> {
                startActivity(Intent(context, EarnMoneyActivity::class.java))
            }

            R.id.rl_setting -> {
                viewModel.save("", 0, "点击设置", "")
                startActivity(Intent(context, SettingActivity::class.java))
            }

            R.id.iv_tips -> {
                PopUpManager.showPopByMatchParent(
                    context,
                    R.layout.pop_no_contacts,
                    0.3f,
                    activity
                ) { view, popWindow ->
                    view.findViewById<View>(R.id.ll).setVisibility(View.GONE)
                    view.findViewById<TextView>(R.id.title).setText("温馨提示")
                    // Chooses the popup message from tvMember: the upgrade text means no
                    // membership, so the minutes are described as remaining; otherwise as usable
                    // after the membership ends.
                    if (mBinding.tvMember.text == "升级会员,包月使用") {
                        view.findViewById<TextView>(R.id.tv_content).text = "剩余可用的通话分钟数!"
                    } else {
                        view.findViewById<TextView>(R.id.tv_content).text =
                            "会员时间到期后可继续使用的通话分钟数!"
                    }
                    view.findViewById<View>(R.id.close)
                        .setOnClickListener {
                            if (isDoubleClick(it)) return@setOnClickListener
                            PopUpManager.dismiss()
                        }
                }

            }

            R.id.rl_tj -> {
                viewModel.save("", 0, "点击推荐有奖", "")
                // Fills the two %s slots in order with the invite code and the user name.
                val inviteUrl = String.format(
                    "https://api.vendor.example/phone/share/invite/invite.html?inviteCode=%s&nickName=%s",
                    UserBean.getInstance().getInviteCode(), UserBean.getInstance().getUserName()
                )
                showInvitePop(inviteUrl)
            }

            R.id.tv_member -> {
                val tvMember = v as TextView
                // Only acts while the upgrade text is shown; once an expiry date is displayed, the
                // tap neither logs nor opens payment.
                if (tvMember.text != "升级会员,包月使用") return
                viewModel.save("", 0, "点击升级会员", "")
                startActivity(Intent(context, PaymentActivity::class.java))
            }

            // Both counters open the same record screen.
            R.id.ll_minute, R.id.ll_gold -> {
                startActivity(Intent(context, MinuteRecordActivity::class.java))
            }
        }
    }

    /**
     * Builds a four-column share grid with two targets; the item click routes by display name to
     * shareAction, and cancel only dismisses.
     */
    private fun showInvitePop(url: String) {
        PopUpManager.showPop(
            requireActivity(),
            R.layout.pop_com_share,
            0.3f
        ) { view, popWindow ->
            val rvPop = view.findViewById<RecyclerView>(R.id.rv)
            rvPop.layoutManager = GridLayoutManager(requireActivity(), 4)
            val shareList = ArrayList<ShareInfo>()
            shareList.add(ShareInfo(R.mipmap.wx, "微信好友"))
            shareList.add(ShareInfo(R.mipmap.wxpyq, "微信朋友圈"))
            val adapter = ShareAdapter(requireActivity(), shareList)
            rvPop.adapter = adapter
            adapter.setOnItemClickListener { _, itemView, position ->
                if (isDoubleClick(itemView)) return@setOnItemClickListener
                // Items are matched by name, so these strings must equal those added to shareList
                // above.
                when (shareList[position].name) {

                    "微信好友" -> shareAction(SHARE_MEDIA.WEIXIN, url)
                    "微信朋友圈" -> shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, url)
                    "拷贝" -> {
                        SysHelper.copy(requireActivity(), url)
                        SmartToast.success("复制号码成功")
                        PopUpManager.dismiss()
                    }
                }
            }

            val cancel = view.findViewById<TextView>(R.id.tv_cancel)
            cancel.setOnClickListener { PopUpManager.dismiss() }
        }
    }


    /**
     * shareMedia must be non-null and AppinfoHelper.getAppInfo() must return a value, or the !!
     * operators throw; a null url becomes an empty string through orEmpty.
     */
    private fun shareAction(shareMedia: SHARE_MEDIA?, url: String? = "") {
        UmShareHelper.share(
            requireActivity(),
            R.mipmap.logo,
            shareMedia!!,
            object : UMShareListener {
                // The listener callbacks are empty, so success, failure and cancel are all handled
                // the same way.
                override fun onStart(p0: SHARE_MEDIA?) {

                }

                override fun onResult(p0: SHARE_MEDIA?) {

                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                }

                override fun onCancel(p0: SHARE_MEDIA?) {

                }

            },
            url.orEmpty(),
            AppinfoHelper.getAppInfo()!!.dataDictionary.invited_title,
            AppinfoHelper.getAppInfo()!!.dataDictionary.invited_content
        )
        // Dismisses right after the share call returns, without waiting for any listener callback.
        PopUpManager.dismiss()
    }

    /**
     * Dispatches on message.code and casts obj to the type each code carries; a mismatched obj
     * would throw ClassCastException.
     */
    override fun handleEvent(message: Message) {
        super.handleEvent(message)
        when (message.code) {
            0 -> {
                val obj = message.obj as TimeInfo
                val userBean = UserBean.getInstance()
                ImageUtil.displayImage(context, userBean.headImage, mBinding.lvHead)
                mBinding.tvTel.text = userBean.userName
                mBinding.tvName.text = loginMode
                // A timestamp of -1 marks no membership and sets the upgrade text that onClick and
                // the tips popup compare against; any other value is read as epoch milliseconds
                // and formatted as year, month and day.
                if (obj.timestamp == -1L) {
                    mBinding.tvMember.text = "升级会员,包月使用"
                } else mBinding.tvMember.text = "会员截止" + SimpleDateFormat("yyyy年MM月dd日").format(
                    Date(
                        obj.timestamp
                    )
                )
                // avltimes fills the minute counter and givetimes the gold counter.
                mBinding.tvMinute.text = obj.avltimes.toString()
                mBinding.tvGold.text = obj.givetimes.toString()
                // Sign info is requested after every profile update, and its answer arrives as
                // code 1.
                viewModel.getSignInfo(false)
            }

            2 -> {
                val data = message.obj as MineData
                // setList replaces the whole menu instead of appending to it.
                adapter.setList(data.dynamicList)
            }

            1 -> {
                val userSign = message.obj as SignObj
                // currentSgin chooses between the can-draw text and the not-signed text; either
                // way the content block becomes visible here.
                if (userSign.currentSgin) {
                    mBinding.tvSign.text = "今日可抽奖"

                } else {
                    mBinding.tvSign.text = "今日未签到"
                }
                mBinding.llContent.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * On becoming visible, it loads an ad when showAd is set and always refreshes the user info;
     * hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //展示广告
            if (showAd) {
                loadAd()
            }
        }
        if (!hidden) viewModel.myInfo()
    }

    /**
     * Refreshes both profile and sign info on each resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.myInfo()
        viewModel.getSignInfo(false)
        isFirst = false
    }

    /**
     * True until the first onResume completes.
     */
    var isFirst = true
    /**
     * Returns at once when isCloseIndividuation is set; otherwise it requests one ad sized to the
     * screen width in pixels, with 0 passed as height.
     */
    private fun loadAd() {
        if (isCloseIndividuation) return
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(requireContext())
        adSlot = AdSlot.Builder()
            .setCodeId(mCodeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(requireContext()).toFloat(),
                0F
            ).build()
        mTTAdNative.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                // Clears the container so that no earlier ad stays on screen after a failed load.
                override fun onError(p0: Int, p1: String?) {
                    mBinding.layoutAd.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // A null or empty result leaves the current ad and container untouched.
                    if (ads.isNullOrEmpty()) {
                        return
                    }
                    // Kept in mTTAd so that onDestroy can release it. Only the most recent ad is
                    // held; the one it replaces is released here.
                    mTTAd?.destroy()
                    mTTAd = ads[0]
                    // The listener is bound before render so that onRenderSuccess and the show and
                    // click reports reach this fragment.
                    bindAdListener(ads[0])
                    mTTAd?.render()
                }
            }
        )
    }

    /**
     * A null ad makes each call a no-op through the safe calls.
     */
    private fun bindAdListener(ad: TTNativeExpressAd?) {
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {

                // Both values are read from getMediaExtraInfo; a missing key gives the string
                // "null", because toString on a null value returns "null".
                val requestId = ad.getMediaExtraInfo()["request_id"].toString()
                val adId = ad.getMediaExtraInfo()["tag_id"].toString()
                // Clicks are logged with the user-click action text, while onAdShow logs the same
                // ids with an empty action.
                viewModel.adSave("穿山甲广告", mCodeId, adId, requestId, "用户点击")

            }

            override fun onAdShow(p0: View?, p1: Int) {
                val requestId = ad.getMediaExtraInfo()["request_id"].toString()
                val adId = ad.getMediaExtraInfo()["tag_id"].toString()
                viewModel.adSave("穿山甲广告", mCodeId, adId, requestId, "")
            }

            override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
            }

            override fun onRenderSuccess(view: View?, p1: Float, p2: Float) {
                // Clears the container first, so it holds only the newly rendered view.
                mBinding.layoutAd.removeAllViews()
                //view 添加到客户自定义的容器中
                mBinding.layoutAd.addView(view)

            }

        })

        ad?.setDislikeCallback(requireActivity(), object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                // Choosing a dislike reason removes the ad view; mTTAd is still kept until
                // replaced or destroyed.
                mBinding.layoutAd.removeAllViews()
            }

            override fun onCancel() {
            }

        })
        // 仅下载类广告设置下载监听
        if (ad?.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        // These download callbacks are all empty, so download progress is not shown.
        ad?.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadActive(
                p0: Long,
                p1: Long,
                p2: String?,
                p3: String?
            ) {
            }

            override fun onDownloadPaused(
                p0: Long,
                p1: Long,
                p2: String?,
                p3: String?
            ) {
            }

            override fun onDownloadFailed(
                p0: Long,
                p1: Long,
                p2: String?,
                p3: String?
            ) {

            }

            override fun onDownloadFinished(p0: Long, p1: String?, p2: String?) {
            }

            override fun onInstalled(p0: String?, p1: String?) {
            }

        })
    }

    /**
     * Releases the last ad kept by onNativeExpressAdLoad; earlier ones were released when they
     * were replaced.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTTAd != null) {
            mTTAd!!.destroy()
        }
    }
}
