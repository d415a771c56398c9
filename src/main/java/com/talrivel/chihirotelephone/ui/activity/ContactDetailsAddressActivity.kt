/*
 * Shows one contact's details, passed in as a serialized ContactDetailsInfo, as a header view
 * above a list of that contact's phone numbers, with an optional native express ad above them.
 * Each number row offers three choices: an ordinary system call after a CALL_PHONE check, a share
 * of the name and number, or a request through viewModel.myInfo. handleEvent branches on the
 * Message codes it receives. Code 0 stores the target number in phone and starts a SIP login, and
 * onLoginStatus then dials that stored number. The edit menu opens the system contact editor, and
 * returning from it posts a refresh event on EventBus.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.event.TipsEvent
import com.aleyn.mvvm.network.UserBean
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.coder.zzq.smartshow.toast.SmartToast
import com.highsip.webrtc2sip.callback.ConnectIMCallBack
import com.highsip.webrtc2sip.callback.OnLoginStatusCallBack
import com.highsip.webrtc2sip.common.WebRtc2SipInterface
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo
import com.talrivel.chihirotelephone.bean.SignSuccess
import com.talrivel.chihirotelephone.bean.SipBean
import com.talrivel.chihirotelephone.bean.TimeInfo
import com.talrivel.chihirotelephone.cache.getAndroidId
import com.talrivel.chihirotelephone.cache.getLocalCall
import com.talrivel.chihirotelephone.cache.getShowZhf
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.databinding.ActivityContactsDetailsAddressBinding
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.manager.BqaManager
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.adapter.ContactAdapter
import com.talrivel.chihirotelephone.ui.dialog.ShareSuccessPopupwindow
import com.talrivel.chihirotelephone.viewmodel.AddressViewModel
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener for the head bar and as the SIP connect and login callback; those
 * two callbacks are registered only in the code 0 branch of handleEvent and cleared again in
 * onDestroy.
 */
class ContactDetailsAddressActivity :
    BaseCallActivity<AddressViewModel, ActivityContactsDetailsAddressBinding>(), View.OnClickListener,
    ConnectIMCallBack, OnLoginStatusCallBack {
    /**
     * Filled from the intent in createData; later code dereferences it with !!, so the screen
     * expects the "data" extra to be present.
     */
    var dataObj: ContactDetailsInfo? = null
    private var mHasShowDownloadActive = false
    /**
     * The single ad taken from the load result, kept so onDestroy can destroy it.
     */
    private var mTTAd: TTNativeExpressAd? = null
    private var mTTAdNative: TTAdNative? = null
    /**
     * Created in setRv from dataObj.phoneDatas; row clicks read numbers from its data by position.
     */
    var phoneAdapter: ContactAdapter? = null
    /**
     * Number waiting for the SIP login to finish; onLoginStatus dials it only when non-empty, so
     * it stays empty until a code 0 message arrives.
     */
    var phone = ""
    private val CALL_PREFIX = "91"
    private val mCountryCode = "86"

    /**
     * Wires the head bar, starts the ad request and records a visit through the view model; the
     * contact list itself is built in initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        loadExpressAd("YOUR_AD_CODE_ID")
        viewModel.save("", 0, "用户点击通讯录详情", "用户点击通讯录详情")
    }

    //加载原生模版广告
    private fun loadExpressAd(mCodeId: String) {
        // When isCloseIndividuation() is true nothing is requested, so mTTAdNative and mTTAd stay
        // null and the container keeps whatever it held.
        if (isCloseIndividuation()) return
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        //创建广告参数
        mBinding.mExpressContainer.removeAllViews()
        // Asks for exactly one ad sized 360 by 360; the user id falls back to "0" when no UserBean
        // instance exists, and the device id goes along as extra media data.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(mCodeId)
            .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId) //用户id
            .setMediaExtra(getAndroidId()) //附加参数
            .setAdCount(1) //请求广告数量
            .setExpressViewAcceptedSize(360F, 360F)
            .build()
        val adListener: TTAdNative.NativeExpressAdListener = object : TTAdNative.NativeExpressAdListener {
            // A failed load leaves the container empty.
            override fun onError(code: Int, message: String) {
                mBinding.mExpressContainer.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result is ignored; only the first ad is used, matching the count of one
                // in the slot.
                if (ads.size == 0) {
                    return
                }
                mTTAd = ads[0]
                bindAdListener(mTTAd!!, mCodeId)
                // render() leads to onRenderSuccess or onRenderFail set in bindAdListener, so the
                // listener is bound before this call.
                mTTAd!!.render()
            }
        }
        mTTAdNative!!.loadNativeExpressAd(adSlot, adListener)
    }

    /**
     * Binds show, click, render and dislike callbacks; download callbacks are added only for ads
     * whose interaction type is a download.
     */
    private fun bindAdListener(ad: TTNativeExpressAd, mCodeId: String) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                // Click and show both log through adSave with the ad's tag_id and request_id
                // extras, which the casts require to be strings.
                viewModel.adSave("穿山甲广告", mCodeId, ad.mediaExtraInfo["tag_id"] as String, ad.mediaExtraInfo["request_id"] as String, "用户点击")
            }

            override fun onAdShow(view: View, type: Int) {
                // Differs from the click log only in its empty last argument.
                viewModel.adSave("穿山甲广告", mCodeId, ad.mediaExtraInfo["tag_id"] as String, ad.mediaExtraInfo["request_id"] as String,"")
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {}
            // The rendered view replaces anything already in the container, so at most one ad view
            // is shown.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                mBinding.mExpressContainer.removeAllViews()
                mBinding.mExpressContainer.addView(view)
            }
        })
        // Dislike handling is set for every ad, before the download check can return early.
        bindDislike(ad, false)
        // Ads that are not download ads stop here and get no download listener.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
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

            override fun onInstalled(fileName: String, appName: String) {}
            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}
        })
    }

    /**
     * Picking any dislike reason removes the ad view; cancel and show do nothing.
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        ad.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                mBinding.mExpressContainer.removeAllViews()
            }

            override fun onCancel() {}
            override fun onShow() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SIP callbacks registered for dialling no longer reach this closed screen.
        WebRtc2SipInterface.setOnConnectIMCallBack(null)
        WebRtc2SipInterface.setOnLoginStatusCallBack(null)
        // mTTAd is null when ads were switched off or none loaded, so destroy is called only on a
        // loaded ad.
        if (mTTAd != null) {
            mTTAd!!.destroy()
        }
    }

    override fun initData() {
        createData()
    }

    /**
     * getSerializableExtra returns null if the extra is absent, and setRv then dereferences
     * dataObj, so goActicity is the expected way to start this screen.
     */
    private fun createData() {
        dataObj = intent.getSerializableExtra("data") as ContactDetailsInfo?
        setRv()
    }

    private fun setTitle() { //设置标题头
        mBinding.headBar.title.text = "详细资料"
        // Back and the right title both route to onClick, which tells them apart by view id.
        mBinding.headBar.back.setOnClickListener(this)
        mBinding.headBar.rightTitle.visibility = View.VISIBLE
        mBinding.headBar.rightTitle.text = "编辑"
        mBinding.headBar.rightTitle.setOnClickListener(this)
    }

    /**
     * Builds the header inflated without a parent, feeds the contact's phone list to
     * ContactAdapter, and hands the adapter to BqaManager.setRv together with the screen's
     * RecyclerView.
     */
    private fun setRv() {
        val mContext: Context = this
        val view = View.inflate(mContext, R.layout.headview_rv_contact_details_address, null)
        val rv = view.findViewById<RecyclerView>(R.id.head_rv)
        val tv_name = view.findViewById<TextView>(R.id.name)
        tv_name.text = dataObj!!.name
        val head = view.findViewById<RoundedImageView>(R.id.head)
        val viewTop = view.findViewById<View>(R.id.line_top)
        phoneAdapter = ContactAdapter(mContext, dataObj!!.phoneDatas)
        phoneAdapter!!.setOnItemClickListener { adapter, view, position -> }
        // Row buttons are told apart by view id, and position indexes the adapter data.
        phoneAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Ordinary call: logs and dials at once if CALL_PHONE is already held; otherwise
                // PermissionX asks, and the call is made only when every requested permission is
                // granted, else the denied list is toasted.
                R.id.ll_bjzb -> {
                    if (!isDoubleClick(view)) {
                        if (PermissionHelper.hasPermission(mContext, Manifest.permission.CALL_PHONE)) {
                            viewModel.save("", 0, "用户普通电话拨打号码" + phoneAdapter!!.data[position].number, "通讯录")
                            SysHelper.call(mContext, phoneAdapter!!.data[position].number)
                        } else {
                            PermissionX.init(this)
                                .permissions(Manifest.permission.CALL_PHONE)
                                .request { allGranted, grantedList, deniedList ->
                                    if (allGranted) {
                                        viewModel.save("", 0, "用户普通电话拨打号码" + phoneAdapter!!.data[position].number, "通讯录")
                                        SysHelper.call(mContext, phoneAdapter!!.data[position].number)
                                    } else {
                                        SmartToast.show("您拒绝了如下权限：$deniedList")
                                    }
                                }
                        }
                    }
                }
                // Shares the text "name:number" to the two WeChat targets; only a successful
                // result calls saveShare, while errors and cancels are ignored.
                R.id.ll_fenxiang -> {
                    ShareAction(this)
                        .withText(dataObj!!.name + ":" + phoneAdapter!!.data[position].number)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(object : UMShareListener {
                            override fun onStart(share_media: SHARE_MEDIA?) {}
                            override fun onResult(share_media: SHARE_MEDIA?) {
                                viewModel.saveShare()
                            }

                            override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {}
                            override fun onCancel(share_media: SHARE_MEDIA?) {}
                        })
                        .open()
                }
                // Logs the attempt with the contact name, then passes the number to
                // viewModel.myInfo through permission(); this branch places no call itself.
                R.id.ll_mfdh -> {
                    if (!isDoubleClick(view)) {
                        viewModel.save("", 0, "用户尝试拨打号码" + dataObj!!.name, "通讯录")
                        permission(phoneAdapter!!.data[position].number)
                    }
                }
                // Opens the call-method popup for this row's PhoneInfo.
                R.id.lv_xtdh -> {
                    if (!isDoubleClick(view)) {
                        showCallPop(phoneAdapter!!.data[position], this)
                    }
                }
            }
        }
        // The header is attached before BqaManager.setRv receives the adapter.
        if (phoneAdapter != null) {
            phoneAdapter!!.addHeaderView(view)
        }
        BqaManager.setRv(null, mContext, phoneAdapter, mBinding.rv)
    }

    /**
     * v is taken as non-null, and the double-click check covers both the back and edit buttons.
     */
    override fun onClick(v: View?) {
        if (!isDoubleClick(v!!)) {
            when (v.id) {
                R.id.back -> finish()
                R.id.rightTitle -> {
                    viewModel.save("", 0, "用户编辑通讯录", "用户编辑通讯录")
                    //调用edit,需要传递uri,这样他才知道要编辑哪一个联系人
                    val contactId = dataObj!!.contactId
                    // contactId is built into a contacts content URI for the system editor in
                    // showPop.
                    showPop(contactId)
                }
            }
        }
    }

    private fun showPop(contactId: String) {
        PopUpManager.showPop(
            this,
            R.layout.pop_aciton_contact,
            0.3f
        ) { contentView, _ ->
            contentView.findViewById<View>(R.id.tv_edit).setOnClickListener {
                if (!isDoubleClick(it)) {
                    val intent = Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.contacts/contacts/$contactId"))
                    startActivityForResult(intent, 66)
                    PopUpManager.dismiss()
                }
            }
            contentView.findViewById<View>(R.id.tv_del).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                }
            }
            contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                }
            }
        }
    }

    /**
     * Only forwards the number to viewModel.myInfo; no runtime permission is requested here.
     */
    private fun permission(phoneNumber: String) {
        viewModel.myInfo(phoneNumber)
    }

    /**
     * super.handleEvent runs first; msg.code then picks the branch, msg.obj carries a payload
     * whose type depends on the code, and in codes 1 and 0 msg.msg is the phone number.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            1 -> {
                val timeInfo = msg.obj as TimeInfo
                // 有到期时间时按剩余天数判断，否则按剩余分钟判断
                if (timeInfo.timestamp != -1L) {
                    //计算剩余天数
                    val l = (timeInfo.timestamp - System.currentTimeMillis()) / 24 / 60 / 60 / 1000
                    // l is whole days left, truncated toward zero. A timestamp 10.5 days ahead
                    // gives 10, which is not above 10, so the popup shows "10天", while 11 days or
                    // more dials at once. A past timestamp gives zero or a negative count and also
                    // shows the popup.
                    if (l > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop("${l}天", msg.msg)
                    }
                } else {
                    // avltimes above 10 dials directly; 10 or fewer shows the popup with that
                    // count and the minute label, so 7 gives "7分钟".
                    if (timeInfo.avltimes > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop(timeInfo.avltimes.toString() + "分钟", msg.msg)
                    }
                }
            }
            0 -> {
                // The number is stored before logging in because onLoginStatus reads phone to
                // place the call; the callbacks are registered right after connectIMServers and
                // cleared in onDestroy.
                val sipBean = msg.obj as SipBean
                phone = msg.msg
                WebRtc2SipInterface.setUUidAndPassword(sipBean.sip, sipBean.sipPassword)
                WebRtc2SipInterface.connectIMServers()
                WebRtc2SipInterface.setOnConnectIMCallBack(this)
                WebRtc2SipInterface.setOnLoginStatusCallBack(this)
            }
            -2 -> showFreeCallPop("0", "")
            // The -2 case just above opens the remaining-time popup with "0", which hides
            // tv_hujiao so no call can start from it. Code 3 shows the share-success popup built
            // from the SignSuccess title and desc, dismissible by back or an outside touch, and
            // also toasts.
            3 -> {
                val signSuccess = msg.obj as SignSuccess
                val popupwindow = ShareSuccessPopupwindow(this, signSuccess.title, signSuccess.desc)
                XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(popupwindow)
                    .show()
                SmartToast.show("分享成功")
            }
            // Code 2 passes msg.msg and the String payload to the two-argument callMonitor, the
            // same call onTipsBtnEvent makes with a TipsEvent's fields.
            2 -> callMonitor(msg.msg, msg.obj as String)
        }
    }

    override fun onTipsBtnEvent(event: TipsEvent) {
        callMonitor(event.msg, event.errorMsg)
    }

    //剩余时间弹出框
    private fun showFreeCallPop(time: String, number: String) {
        // time is "N天", "N分钟" or "0"; the bare "0" comes only from code -2, since codes 1 and 0
        // always add a unit.
        PopUpManager.showPopByMatchParent(
            this,
            R.layout.pop_remaining_time_tips,
            0.3f,
            this
        ) { contentView, _ ->
            contentView.findViewById<TextView>(R.id.tv_time)
                .text = "您的通话分钟只剩下" + time + "了哦"
            // The label is set here, and the same view is hidden below under the same "0"
            // condition.
            if (time == "0") {
                contentView.findViewById<TextView>(R.id.tv_hujiao)
                    .text = if (getShowZhf()) "免费话费" else "包月任打"
            }
            val rl_close = contentView.findViewById<RelativeLayout>(R.id.close)
            val tvHuajiao = contentView.findViewById<TextView>(R.id.tv_hujiao)
            if (time == "0") {
                tvHuajiao.visibility = View.GONE
            }
            rl_close.setOnClickListener {
                if (!isDoubleClick(
                        it
                    )
                ) {
                    PopUpManager.dismiss()
                }
            }
            contentView.findViewById<TextView>(R.id.tv_chongzhi)
                .setOnClickListener {
                    if (!isDoubleClick(it)) {
                        PopUpManager.dismiss()
                        startActivity(Intent(this@ContactDetailsAddressActivity, PaymentActivity::class.java))
                    }
                }
            // The action follows the button's current text. Either label set above opens
            // EarnMoneyActivity or PaymentActivity without closing the popup. Any other text
            // dismisses the popup and dials number through callPhone. Those labels are set only
            // when the button is hidden, so whenever it is visible its text comes from the layout.
            tvHuajiao.setOnClickListener {
                if (!isDoubleClick(it)) {
                    if (tvHuajiao.text.toString() == "免费话费") {
                        startActivity(
                            Intent(
                                this@ContactDetailsAddressActivity,
                                EarnMoneyActivity::class.java
                            )
                        )
                    } else if (tvHuajiao.text.toString() == "包月任打") {
                        startActivity(Intent(this@ContactDetailsAddressActivity, PaymentActivity::class.java))
                    } else {
                        PopUpManager.dismiss()
                        callPhone(number)
                    }
                }
            }
        }
    }

    //拨打方式弹出框
    private fun showCallPop(item: ContactDetailsInfo.PhoneInfo, activity: Activity) {
        // Offers ordinary and free calling for one number; the free option is hidden when
        // getLocalCall() is true.
        PopUpManager.showPop(
            activity,
            R.layout.pop_free_phone,
            0.3f
        ) { contentView, _ ->
            contentView.findViewById<TextView>(R.id.tv_content).text =
                Html.fromHtml("<font color='#FF0000'>系统已与公安联网</font>严厉打击诈骗、恐吓、博彩等违法行为，禁止所有营销、销售、售后等任何企业电话! !")
            contentView.findViewById<TextView>(R.id.tv_aisle).setOnClickListener {
                isDoubleClick(it)
            }
            contentView.findViewById<TextView>(R.id.tv_normal_call).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                    // Same permission path as the list's ordinary-call button, except that the
                    // popup closes first.
                    if (PermissionHelper.hasPermission(this@ContactDetailsAddressActivity, Manifest.permission.CALL_PHONE)) {
                        viewModel.save("", 0, "用户普通电话拨打号码" + item.number, "通讯录")
                        SysHelper.call(this@ContactDetailsAddressActivity, item.number)
                    } else {
                        PermissionX.init(this)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    viewModel.save("", 0, "用户普通电话拨打号码" + item.number, "通讯录")
                                    SysHelper.call(this@ContactDetailsAddressActivity, item.number)
                                } else {
                                    SmartToast.show("您拒绝了如下权限：$deniedList")
                                }
                            }
                    }
                }
            }
            val tvFreeCall = contentView.findViewById<TextView>(R.id.tv_free_call)
            tvFreeCall.visibility = if (getLocalCall()) View.GONE else View.VISIBLE
            tvFreeCall.setOnClickListener {
                if (!isDoubleClick(it)) {
                    // Logs with the contact name from dataObj, then takes the same myInfo path as
                    // the row's free-call button.
                    viewModel.save("", 0, "用户尝试拨打号码" + dataObj!!.name, "通讯录")
                    permission(item.number)
                }
            }
        }
    }

    /**
     * Only logs; a successful connect does not dial, since dialing waits for onLoginStatus.
     */
    override fun onConnectStatus(status: Int) {
        if (status == 1) {
            Log.d(this.javaClass.name, "连接成功")
        } else {
            Log.d(this.javaClass.name, "$status" + "连接服务器失败")
        }
    }

    override fun onLoginStatus(errorCode: String, errorMsg: String) {
        // Error code "0" is success; on success the stored phone is dialed unless it is empty, and
        // phone keeps its value afterwards.
        if ("0" == errorCode) {
            Log.d(this.javaClass.name, "登录成功")
            if (phone.isNotEmpty()) {
                callPhone(phone)
            }
        } else {
            Log.d(this.javaClass.name, "errorCode=${errorCode}errorMsg=$errorMsg")
        }
    }

    /**
     * Code 1, the popup's call-through action and a successful SIP login all end here, handing the
     * number to viewModel.callMonitor.
     */
    private fun callPhone(phoneNumber: String) {
        viewModel.callMonitor(phoneNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Posts the refresh whatever resultCode is, so a cancelled edit also triggers it.
        if (requestCode == 66) {
            EventBus.getDefault().post("refreshContacts")
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_contacts_details_address
    }

    companion object {
        /**
         * Stores dataObj in a Bundle under "data", the key createData reads back.
         */
        fun goActicity(ctx: Context, dataObj: ContactDetailsInfo) {
            val intent = Intent(ctx, ContactDetailsAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data", dataObj)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
