/*
 * Shows one contact passed in as a serialized ContactDetailsInfo and lists its call records and
 * phone numbers. Each number can be dialled through the system dialer or through an internet call
 * that goes via the view model and WebRtc2SipInterface. initView sets up the header bar and
 * requests one native express ad, which is rendered into mExpressContainer; initData reads the
 * intent extra and builds both lists. The internet-call flow continues in handleEvent: code 0 logs
 * into SIP and then dials the stored phone, code 1 checks the remaining time, and codes 2 and tips
 * events open CallingActivity after two permission dialogs. onDestroy clears the SIP callbacks and
 * destroys the ad.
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
import com.talrivel.chihirotelephone.cache.androidId
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.cache.localCall
import com.talrivel.chihirotelephone.cache.showZhf
import com.talrivel.chihirotelephone.databinding.ActivityContactsDetailsBinding
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.manager.BqaManager
import com.talrivel.chihirotelephone.manager.DialogManager
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.adapter.ContactAdapter
import com.talrivel.chihirotelephone.ui.adapter.ContactHeadViewAdapter
import com.talrivel.chihirotelephone.ui.dialog.ShareSuccessPopupwindow
import com.talrivel.chihirotelephone.viewmodel.DetailsViewModel
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the click listener for the header buttons, and as the SIP connect and login callback
 * once handleEvent code 0 registers it.
 */
class ContactDetailsActivity : BaseCallActivity<DetailsViewModel, ActivityContactsDetailsBinding>(),
    View.OnClickListener, ConnectIMCallBack, OnLoginStatusCallBack {

    /**
     * Holds the one rendered express ad so onDestroy can destroy it; it is assigned only when the
     * load returns a non-empty list.
     */
    private var mTTAd: TTNativeExpressAd? = null

    /**
     * Set to true on the first onDownloadActive callback and never reset in this class.
     */
    private var mHasShowDownloadActive = false


    private var mTTAdNative: TTAdNative? = null
    /**
     * Filled by createData from the "data" extra. setRv and onClick dereference it with !!, so the
     * extra must be present before they run.
     */
    var dataObj: ContactDetailsInfo? = null
    var callAdapter: ContactHeadViewAdapter? = null
    var phoneAdapter: ContactAdapter? = null

    companion object {

        /**
         * Stores dataObj under the key "data", the same key createData reads back with
         * getSerializableExtra.
         */
        fun goActicity(ctx: Context, dataObj: ContactDetailsInfo) {
            val intent = Intent(ctx, ContactDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data", dataObj)
            intent.putExtras(bundle)
            ctx.startActivity(intent)

        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_contacts_details
    }

    /**
     * setTitle always makes rightTitle visible. createData may hide it again, so if initData runs
     * after this, its contactId check decides the final visibility.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        loadExpressAd("946217080")

    }


    override fun initData() {
        createData()
    }

    /**
     * Returns before touching the container when isCloseIndividuation is set. Otherwise it clears
     * the container and builds an AdSlot for one ad with an accepted size of 360 by 360, using
     * user id "0" when there is no UserBean instance. The result arrives asynchronously in the
     * listener below.
     */
    private fun loadExpressAd(codeId: String) {
        if (isCloseIndividuation) return
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档

        mBinding.mExpressContainer.removeAllViews()
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setUserID(if (UserBean.getInstance() == null) "0" else {
                UserBean.getInstance().userId
            }) //用户id,必传参数
            .setMediaExtra(androidId) //附加参数，可选
            .setAdCount(1) //请求广告数量为1到3条
            .setExpressViewAcceptedSize(360F, 360F)
            .build()
        //step5:请求广告
        mTTAdNative!!.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // On a failed load the container is emptied, so no earlier ad view stays on screen.
            override fun onError(code: Int, message: String) {
                mBinding.mExpressContainer.removeAllViews()
            }

            // Only the first ad is kept, and an empty list leaves mTTAd unchanged. render() does
            // not show anything itself; the view reaches the screen in onRenderSuccess.
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.size == 0) {
                    return
                }
                mTTAd = ads[0]
                bindAdListener(mTTAd!!, codeId)
                mTTAd!!.render()
            }
        })
    }

    /**
     * Reports clicks and impressions through viewModel.adSave, using the tag_id and request_id
     * values from mediaExtraInfo. The as String casts throw if either key is missing or holds
     * another type. The last argument tells a click ("用户点击") apart from a show (empty string).
     */
    private fun bindAdListener(ad: TTNativeExpressAd, codeId: String) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {

                viewModel.adSave("穿山甲广告", codeId,
                    ad.mediaExtraInfo["tag_id"] as String,
                    ad.mediaExtraInfo["request_id"] as String, "用户点击")
            }

            override fun onAdShow(view: View, type: Int) {
                viewModel.adSave("穿山甲广告", codeId,
                    ad.mediaExtraInfo["tag_id"] as String,
                    ad.mediaExtraInfo["request_id"] as String, "")
            }

            // Replaces whatever the container holds with the rendered ad view.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                mBinding.mExpressContainer.removeAllViews()
                mBinding.mExpressContainer.addView(view)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
            }
        })
        bindDislike(ad, false)
        // Only download-type ads go on to get a download listener; every other interaction type
        // stops here.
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
                totalBytes: Long, currBytes: Long, fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long, currBytes: Long, fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}
            override fun onInstalled(fileName: String, appName: String) {}
        })
    }

    /**
     * When the user picks a dislike reason, the ad view is removed from the container; showing or
     * cancelling the dialog changes nothing.
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        ad.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                //用户选择不喜欢原因后，移除广告展示
                mBinding.mExpressContainer.removeAllViews()
            }

            override fun onCancel() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SIP callbacks registered for dialling no longer reach this closed screen.
        WebRtc2SipInterface.setOnConnectIMCallBack(null)
        WebRtc2SipInterface.setOnLoginStatusCallBack(null)
        if (mTTAd != null) {
            // Destroyed only if a load succeeded; otherwise mTTAd is still null.
            mTTAd!!.destroy()
        }
    }

    private val mCountryCode = "86"
    private fun initPageView() {
        if (dataObj != null) {
            if (dataObj!!.type == 1) {
                val flag = dataObj!!.flag
            }
        }
    }

    private val callPrefix = "91"
    /**
     * The edit button is hidden when contactId is null or blank, because showPop builds the
     * contacts content URI from that id.
     */
    private fun createData() {
        dataObj = intent.getSerializableExtra("data") as ContactDetailsInfo?
        mBinding.headBar.rightTitle.visibility =
            if (dataObj?.contactId.isNullOrBlank()) View.GONE else View.VISIBLE
        setRv()

    }


    /**
     * Registers this activity as the listener for both back and rightTitle; the clicks are
     * dispatched by view id in onClick.
     */
    private fun setTitle() {
        mBinding.headBar.title.text = "详细资料"
        mBinding.headBar.back.setOnClickListener(this)
        mBinding.headBar.rightTitle.visibility = View.VISIBLE
        mBinding.headBar.rightTitle.text = "编辑"
        mBinding.headBar.rightTitle.setOnClickListener(this)

    }

    /**
     * Builds a header view with the contact name and its call records, and adds it to phoneAdapter
     * so the header and the numbers scroll together in mBinding.rv. When callRecords is null or
     * empty, the inner list and both divider lines are hidden. Taps on a number row are dispatched
     * by the id of the child view.
     */
    private fun setRv() {
        val headView = View.inflate(this, R.layout.headview_rv_contact_details, null)
        val headRv = headView.findViewById<RecyclerView>(R.id.head_rv)
        val name = headView.findViewById<TextView>(R.id.name)
        name.text = dataObj!!.name
        val head = headView.findViewById<RoundedImageView>(R.id.head)
        val lineTop = headView.findViewById<View>(R.id.line_top)
        val lineBom = headView.findViewById<View>(R.id.line_bom)
        if (dataObj!!.callRecords != null && dataObj!!.callRecords.size > 0) {
            headRv.visibility = View.VISIBLE
            lineTop.visibility = View.VISIBLE
            lineBom.visibility = View.VISIBLE
            callAdapter = ContactHeadViewAdapter(dataObj!!.callRecords)
            BqaManager.setRv(null, this, callAdapter, headRv)
        } else {
            headRv.visibility = View.GONE
            lineTop.visibility = View.GONE
            lineBom.visibility = View.GONE
        }
        phoneAdapter = ContactAdapter(this, dataObj!!.phoneDatas)
        phoneAdapter!!.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // System call. If CALL_PHONE is already granted, it logs and dials at once.
                // Otherwise it requests the permission and does the same only when all of it is
                // granted; if not, it toasts the denied list.
                R.id.ll_bjzb -> {
                    if (isDoubleClick(view)) return@setOnItemChildClickListener
                    if (PermissionHelper.hasPermission(
                            this@ContactDetailsActivity,
                            Manifest.permission.CALL_PHONE
                        )
                    ) {
                        viewModel.save("",
                            0, "用户普通电话拨打号码" + phoneAdapter!!.data[position].number, "通话记录")
                        SysHelper.call(
                            this@ContactDetailsActivity,
                            phoneAdapter!!.data[position].number
                        )
                    } else {
                        PermissionX.init(this@ContactDetailsActivity)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request { allGranted, _, deniedList ->
                                if (allGranted) {
                                    viewModel.save("",
                                        0,
                                        "用户普通电话拨打号码" + phoneAdapter!!.data[position].number,
                                        "通话记录")
                                    SysHelper.call(
                                        this@ContactDetailsActivity,
                                        phoneAdapter!!.data[position].number
                                    )
                                } else {
                                    SmartToast.show("您拒绝了如下权限：$deniedList")
                                }
                            }
                    }
                }
                // Shares the text "name:number" with the two WeChat targets. Only a successful
                // result calls viewModel.saveShare; start, error and cancel do nothing.
                R.id.ll_fenxiang -> {
                    ShareAction(this@ContactDetailsActivity).withText(
                        dataObj!!.name + ":" + phoneAdapter!!.data[position].number
                    )
                        .setDisplayList(
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        )
                        .setCallback(object : UMShareListener {
                            override fun onStart(share_media: SHARE_MEDIA?) {

                            }

                            override fun onResult(share_media: SHARE_MEDIA?) {
                                viewModel.saveShare()
                            }

                            override fun onError(
                                share_media: SHARE_MEDIA?, throwable: Throwable?
                            ) {

                            }

                            override fun onCancel(share_media: SHARE_MEDIA?) {

                            }

                        })
                        .open()
                }
                // Internet call. It logs the attempt, then permission() hands the number to
                // viewModel.myInfo, and the dial continues in handleEvent.
                R.id.ll_mfdh -> {
                    if (isDoubleClick(view)) return@setOnItemChildClickListener
                    viewModel.save("",
                        0, "用户尝试拨打号码" + phoneAdapter!!.data[position].number, "通话记录")
                    permission(phoneAdapter!!.data[position].number)
                }
                // Opens the popup for choosing how to dial this number.
                R.id.lv_xtdh -> {
                    if (isDoubleClick(view)) return@setOnItemChildClickListener
                    showCallPop(phoneAdapter!!.data[position], this@ContactDetailsActivity)
                }
            }
        }
        phoneAdapter!!.addHeaderView(headView)
        BqaManager.setRv(null, this, phoneAdapter, mBinding.rv)
    }

    //剩余通话时长提示
    private fun showFreeCallPop(time: String, phoneNum: String) {
        PopUpManager.showPopByMatchParent(this, R.layout.pop_remaining_time_tips, 0.3f, this) { root, _ ->
            root.findViewById<TextView>(R.id.tv_time).text = "您的通话分钟只剩下${time}了哦"
            // For "0分钟", or the bare "0" sent for code -2, stripping "分钟" leaves "0", so the call
            // button label is replaced by one of two labels depending on showZhf.
            if (time.replace("分钟", "") == "0") {
                root.findViewById<TextView>(R.id.tv_hujiao).text = if (showZhf) "免费话费" else "包月任打"
            }
            root.findViewById<RelativeLayout>(R.id.close).setOnClickListener { v: View?->
                if (isDoubleClick(v!!)) return@setOnClickListener
                PopUpManager.dismiss()
            }
            root.findViewById<TextView>(R.id.tv_chongzhi).setOnClickListener { v: View?->
                if (isDoubleClick(v!!)) return@setOnClickListener
                PopUpManager.dismiss()
                startActivity(Intent(this@ContactDetailsActivity, PaymentActivity::class.java))
            }
            val tvHujiao = root.findViewById<TextView>(R.id.tv_hujiao)
            tvHujiao.setOnClickListener { v: View? ->
                if (isDoubleClick(v!!)) return@setOnClickListener
                // Chooses the action by matching the label text. The two replacement labels open
                // EarnMoneyActivity or PaymentActivity, and any other text dismisses the popup and
                // calls phoneNum. So the empty number from code -2 is never dialled.
                if (tvHujiao.text.toString() == "免费话费") {
                    startActivity(Intent(this@ContactDetailsActivity, EarnMoneyActivity::class.java))
                } else if (tvHujiao.text.toString() == "包月任打") {
                    startActivity(Intent(this@ContactDetailsActivity, PaymentActivity::class.java))
                } else {
                    PopUpManager.dismiss()
                    callPhone(phoneNum)
                }
            }
        }
    }

    //拨号方式选择
    private fun showCallPop(item: ContactDetailsInfo.PhoneInfo, context: Activity) {
        PopUpManager.showPop(context, R.layout.pop_free_phone, 0.3f) { root, _ ->
            (root.findViewById<TextView>(R.id.tv_content)).text =
                Html.fromHtml("<font color='#FF0000'>系统已与公安联网</font>严厉打击诈骗、恐吓、博彩等违法行为，禁止所有营销、销售、售后等任何企业电话! !")
            root.findViewById<View>(R.id.tv_aisle).setOnClickListener { v: View? ->
                isDoubleClick(v!!)
            }

            // Dismisses the popup before dialling, so the permission request does not appear on
            // top of it.
            root.findViewById<View>(R.id.tv_normal_call).setOnClickListener { v: View? ->
                if (isDoubleClick(v!!)) return@setOnClickListener
                PopUpManager.dismiss()
                if (PermissionHelper.hasPermission(this@ContactDetailsActivity, Manifest.permission.CALL_PHONE)
                ) {
                    viewModel.save("", 0, "用户普通电话拨打号码" + item.number, "通话记录")
                    SysHelper.call(this@ContactDetailsActivity, item.number)
                } else {
                    PermissionX.init(this@ContactDetailsActivity)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request { allGranted, _, deniedList ->
                            if (allGranted) {
                                viewModel.save("", 0, "用户普通电话拨打号码" + item.number, "通话记录")
                                SysHelper.call(this@ContactDetailsActivity, item.number)
                            } else {
                                SmartToast.show("您拒绝了如下权限：$deniedList")
                            }
                        }
                }
            }

            val tvFreeCall = root.findViewById<TextView>(R.id.tv_free_call)
            //本地呼叫开启时隐藏
            tvFreeCall.visibility = if (localCall) View.GONE else View.VISIBLE
            tvFreeCall.setOnClickListener { v: View? ->
                if (isDoubleClick(v!!)) return@setOnClickListener
                viewModel.save("", 0, "用户尝试拨打号码" + item.number, "通话记录")
                permission(item.number)
            }
        }
    }


    /**
     * The double-click guard runs before any id is checked, so it covers both header buttons.
     */
    override fun onClick(v: View) {
        if (isDoubleClick(v)) return
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.rightTitle -> {
                showPop(dataObj!!.contactId)
            }

        }
    }

    /**
     * Edit opens the system contact editor with request code 66, which onActivityResult matches to
     * trigger a contacts refresh.
     */
    private fun showPop(contactId: String) {
        PopUpManager.showPop(this, R.layout.pop_aciton_contact, 0.3f) { view, _ ->
            view.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
                if (isDoubleClick(it)) return@setOnClickListener
                startActivityForResult(
                    Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.contacts/contacts/${contactId}")),
                    66
                )
                PopUpManager.dismiss()
            }
            view.findViewById<TextView>(R.id.tv_del).setOnClickListener {
                if (isDoubleClick(it)) return@setOnClickListener
                PopUpManager.dismiss()
            }
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                if (isDoubleClick(it)) return@setOnClickListener
                PopUpManager.dismiss()
            }
        }

    }

    /**
     * Only forwards the number to viewModel.myInfo; the follow-up arrives as a Message in
     * handleEvent.
     */
    private fun permission(phoneNumber: String) {
        viewModel.myInfo(phoneNumber)
    }

    /**
     * Set by code 0 and dialled after a successful SIP login. It is never cleared here, so each
     * successful login while this screen is registered dials it again.
     */
    var phone = ""

    /**
     * msg.msg carries the phone number in codes 0, 1 and 2, and msg.obj is cast to a type that
     * depends on the code. A wrong type throws ClassCastException.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            0 -> {
                // The credentials are set before connecting. Registering this activity as the
                // callback lets onLoginStatus dial the stored phone.
                val bean = msg.obj as SipBean
                phone = msg.msg
                WebRtc2SipInterface.setUUidAndPassword(bean.sip, bean.sipPassword)
                WebRtc2SipInterface.connectIMServers()
                WebRtc2SipInterface.setOnConnectIMCallBack(this)
                WebRtc2SipInterface.setOnLoginStatusCallBack(this)
            }
            //失败 msg=手机号  obj=提示信息
            2 -> {
                // msg.obj here is the tips text that gets passed on to CallingActivity.
                callMonitor(msg.msg, msg.obj as String)
            }
            //剩余时长
            1 -> {
                // A timestamp of -1 means avltimes minutes are compared instead. Example: 11
                // minutes dials, while 10 shows the popup with "10分钟".
                val obj = msg.obj as TimeInfo
                if (obj.timestamp == -1L) {
                    if (obj.avltimes > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop("${obj.avltimes}" + "分钟", msg.msg)
                    }
                } else {
                    // The difference in milliseconds is divided down to whole days, truncating. A
                    // timestamp 5.5 days ahead gives 5, so "5天" is shown. A past timestamp gives 0
                    // or less, which also shows the popup.
                    val day =
                        (obj.timestamp - System.currentTimeMillis()) / 24 / 60 / 60 / 1000
                    if (day > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop("$day" + "天", msg.msg)
                    }
                }

            }
            -2 -> {
                // The bare "0" makes showFreeCallPop replace the call label, so the empty number
                // is never used.
                showFreeCallPop("0", "")
            }
            3 -> {
                // Shows the share-success popup with the title and desc from the server, which can
                // be closed with back or an outside touch, plus a toast.
                val signSuccess = msg.obj as SignSuccess
                XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(ShareSuccessPopupwindow(this, signSuccess.title, signSuccess.desc))
                    .show()
                SmartToast.show("分享成功")
            }
        }
    }

    /**
     * Routes the tips event into the same calling-screen flow as code 2, with event.msg as the
     * number.
     */
    override fun onTipsBtnEvent(event: TipsEvent) {
        callMonitor(event.msg, event.errorMsg)
    }

    /**
     * Runs on the UI thread because it is also reached from event callbacks. The storage dialog
     * shows only after the record dialog is agreed to, and declining either one stops the flow.
     * tips is added to the intent only when it is non-null.
     */
    private fun callMonitor(phone: String, tips: String? = null) {
        runOnUiThread {
            DialogManager.showRecordPermissionDialog(this) { agreed ->
                if (agreed) {
                    DialogManager.showStoragePermissionDialog(this) { granted ->
                        if (granted) {
                            viewModel.save("", 0, "用户拨打号码" + phone, "通讯录")
                            val intent = Intent(this, CallingActivity::class.java)
                            intent.putExtra("PHONENUMBER", phone)
                            if (tips != null) {
                                intent.putExtra("tips", tips)
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only logs; status 1 is treated as connected and any other value as a failure.
     */
    override fun onConnectStatus(status: Int) {
        if (status == 1) {
            Log.d(javaClass.name, "连接成功")
        } else {
            Log.d(javaClass.name, String.format("%s连接服务器失败", status))
        }
    }

    /**
     * An errorCode of "0" counts as a successful login, and only then is the stored phone dialled.
     */
    override fun onLoginStatus(errorCode: String, errorMsg: String) {
        if ("0" == errorCode) {
            Log.d(javaClass.name, "登录成功")
            if (phone.isNotEmpty()) {
                callPhone(phone)
            }
        } else {
            Log.d(javaClass.name, "errorCode=" + errorCode + "errorMsg=" + errorMsg)
        }
    }

    /**
     * Does not dial directly; viewModel.callMonitor decides, and its result comes back through
     * handleEvent.
     */
    private fun callPhone(phoneNumber: String) {
        viewModel.callMonitor(phoneNumber)
    }


    /**
     * Request code 66 comes only from the edit action in showPop. The refresh string is posted
     * whatever resultCode is, including when the user backs out of the editor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 66) {
            EventBus.getDefault().post("refreshContacts")
        }
    }
}
