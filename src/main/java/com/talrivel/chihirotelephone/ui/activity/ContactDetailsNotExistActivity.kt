/*
 * Shows the details of a phone number that has no saved contact: its label, its call records, an
 * action bar of phone actions and one Pangle express ad. createData reads the ContactDetailsInfo
 * passed by goActicity, and every action reads dataObj, whose name field is the number that gets
 * dialled or texted. An in-app call goes through viewModel.myInfo, and handleEvent then acts on
 * the result code. For code 0 it sets the SIP credentials and connects, then dials from
 * onLoginStatus using the stored phone. For code 1 it checks the remaining days or minutes and
 * then either dials or shows a top-up popup. Dialling ends in viewModel.callMonitor, and onDestroy
 * clears the SIP callbacks and destroys the loaded ad.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.talrivel.chihirotelephone.bean.SipBean
import com.talrivel.chihirotelephone.bean.TimeInfo
import com.talrivel.chihirotelephone.cache.androidId
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.cache.localCall
import com.talrivel.chihirotelephone.cache.showZhf
import com.talrivel.chihirotelephone.databinding.ActivityContactdetailsNotExistBinding
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.adapter.CallAdapter
import com.talrivel.chihirotelephone.utils.CallLogUtil
import com.talrivel.chihirotelephone.viewmodel.ContactNotExistViewModel
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus

class ContactDetailsNotExistActivity : BaseCallActivity<ContactNotExistViewModel, ActivityContactdetailsNotExistBinding>(),
    View.OnClickListener, ConnectIMCallBack, OnLoginStatusCallBack {
    /**
     * Built in setDate from the intent's call records; kept so the list has a single adapter
     * instance.
     */
    var adapter: CallAdapter? = null
    /**
     * Set once by createData and read with !! by every click action, so it must hold a value
     * before any button is pressed.
     */
    var dataObj: ContactDetailsInfo? = null
    /**
     * Stored on result code 0 because SIP login finishes asynchronously; onLoginStatus dials it
     * only when it is non-empty.
     */
    var phone: String = ""//呼叫的号码

    private val callPrefix = "91"
    private val mCountryCode = "86"

    private var mTTAdNative: TTAdNative? = null

    /**
     * The most recently loaded ad; kept so onDestroy can release it.
     */
    private var mTTAd: TTNativeExpressAd? = null

    private var mHasShowDownloadActive = false

    //根据 广告位ID 加载广告
    private fun loadExpressAd(codeId: String) {
        // When this setting is on, nothing is requested and the container is left as it is.
        if (isCloseIndividuation()) return
        //创建广告加载管理类
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // Cleared before the request so a stale ad view never shows while the new one loads.
        mBinding.mExpressContainer.removeAllViews()
        //创建Express广告请求类
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().getUserId())//用户id
            .setMediaExtra(androidId) //附加参数
            .setAdCount(1) //请求广告数量为1条
            .setExpressViewAcceptedSize(360f, 360f) //期望模板广告view的size
            .build()
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative!!.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // A failed request leaves the container empty rather than showing an old ad.
                mBinding.mExpressContainer.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result is ignored, so no ad is bound or rendered.
                if (ads.size == 0) return
                mTTAd = ads[0]
                //Bind ad interaction listener.
                bindAdListener(mTTAd!!, codeId)
                //call render
                mTTAd!!.render()
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd, codeId: String?) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                // Reports the click to the view model with the ad's tag_id and request_id extras,
                // and a label marking it as a user click.
                viewModel.adSave("穿山甲广告", codeId!!, ad.mediaExtraInfo["tag_id"] as String, ad.mediaExtraInfo["request_id"] as String,"用户点击")
            }

            override fun onAdShow(view: View, type: Int) {
                // Reports each impression with the same ad identifiers and an empty action label.
                viewModel.adSave("穿山甲广告", codeId!!, ad.mediaExtraInfo["tag_id"] as String, ad.mediaExtraInfo["request_id"] as String,"")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Only the rendered view is shown, because it replaces anything already in the
                // container.
                mBinding.mExpressContainer.removeAllViews()
                mBinding.mExpressContainer.addView(view)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
            }
        })
        // Passes false for customStyle, and bindDislike does not read that value.
        bindDislike(ad, false)
        // Only ads of the download interaction type get a download listener; all other ads stop
        // here.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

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

            override fun onInstalled(fileName: String, appName: String) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            }
        })
    }

    //设置 广告不喜欢
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        ad.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            // Whatever reason the user picks, the ad view is removed at once.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                //用户选择不喜欢原因后，移除广告展示
                mBinding.mExpressContainer.removeAllViews()
            }

            override fun onCancel() {
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // The SIP callbacks registered for dialling no longer reach this closed screen.
        WebRtc2SipInterface.setOnConnectIMCallBack(null)
        WebRtc2SipInterface.setOnLoginStatusCallBack(null)
        // Safe-call because mTTAd stays null if no ad loaded or ads were switched off.
        mTTAd?.destroy()
    }

    override fun layoutId(): Int {
        return R.layout.activity_contactdetails_not_exist
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        initListener()
        loadExpressAd("YOUR_CODE_ID")//加载广告
        // The in-app call button is shown only when localCall is false, while delete is always
        // shown here.
        mBinding.actionBar.llMfdh.visibility = if (!localCall) View.VISIBLE else View.GONE
        mBinding.actionBar.llDelete.visibility = View.VISIBLE
    }

    private fun initListener() {
        mBinding.actionBar.llFsdx.setOnClickListener(this)
        mBinding.actionBar.llPtdh.setOnClickListener(this)
        mBinding.actionBar.llMfdh.setOnClickListener(this)
        mBinding.actionBar.llXjlxr.setOnClickListener(this)
        mBinding.actionBar.llTjxylxr.setOnClickListener(this)
        mBinding.actionBar.llDelete.setOnClickListener(this)
    }

    override fun initData() {
        createData()

    }

    private fun setTitle() {
        mBinding.headBar.title.text = "详细资料"
        mBinding.headBar.back.setOnClickListener(this)
    }

    private fun createData() {
        // Reads the same "data" key that goActicity writes.
        dataObj = intent.getSerializableExtra("data") as ContactDetailsInfo?
        setDate()
    }

    private fun setDate() {
        mBinding.name.text = dataObj!!.name
        // Each call record becomes a row inflated from the contact-detail header layout.
        adapter = CallAdapter(this, dataObj!!.callRecords, R.layout.rv_item_contact_detail_headview)
        mBinding.mlv.adapter = adapter

    }

    override fun onClick(v: View?) {
        // Ignores rapid repeat taps, so one action starts only once per tap.
        if (isDoubleClick(v!!)) return
        when (v.id) {
            R.id.back -> finish()
            R.id.llDelete -> {//删除记录
                PermissionX.init(this@ContactDetailsNotExistActivity)
                    .permissions(Manifest.permission.WRITE_CALL_LOG)
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // Deletes the logs for this number, tells other screens through
                            // EventBus to reload their call log, and then closes this screen.
                            CallLogUtil.deleteCallLogByNumber(dataObj!!)
                            EventBus.getDefault().post("refreshCallLog")//刷新通话记录
                            finish()
                        } else {
                            SmartToast.show("您拒绝了如下权限：" + deniedList)
                        }
                    };
            }
            R.id.ll_fsdx -> SysHelper.sendMsg(this, dataObj!!.name)//发短信
            R.id.ll_mfdh -> {//用户拨打号码
                // Logs the attempt first, then starts the myInfo request, whose reply arrives in
                // handleEvent.
                viewModel.save("",0,"用户尝试拨打号码"+dataObj!!.name,"通话记录")
                permission(dataObj!!.name)
            }
            R.id.ll_ptdh -> {//用户拨号
                // With CALL_PHONE already granted it dials at once; otherwise it asks first and
                // runs the same log-and-call steps only if permission is granted.
                if (PermissionHelper.hasPermission(this, Manifest.permission.CALL_PHONE)) {
                    viewModel.save("",0,"用户普通电话拨打号码"+dataObj!!.name,"通话记录")
                    SysHelper.call(this, dataObj!!.name)
                } else {
                    PermissionX.init(this@ContactDetailsNotExistActivity)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                viewModel.save("",0,"用户普通电话拨打号码"+dataObj!!.name,"通话记录")
                                SysHelper.call(this, dataObj!!.name)
                            } else {
                                SmartToast.show("您拒绝了如下权限：" + deniedList)
                            }
                        };
                }
            }
            R.id.ll_tjxylxr -> {//添加到系统联系人
                // Opens the system chooser for inserting or editing a contact, with this number
                // prefilled as a work phone.
                val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
                intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, dataObj!!.name)
                intent.putExtra(
                    ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                )
                startActivity(intent)
            }
            R.id.ll_xjlxr -> {//新建联系人
                viewModel.save("",0,"用户新建联系人","通话记录")
                // Request code 66 is matched in onActivityResult so the contacts list refreshes
                // when the user comes back.
                SysHelper.goSysNewContact(this,66,dataObj!!.name)
            }
        }
    }

    private fun showFreeCallPop(time: String, fhPhone: String) {
        PopUpManager.showPopByMatchParent(this, R.layout.pop_remaining_time_tips, 0.3f, this) { view, _ ->
            view.findViewById<TextView>(R.id.tv_time).text = "您的通话分钟只剩下${time}了哦"
            // The remaining-time text loses its unit before the check, so "0分钟" and the "0" sent
            // by code -2 both count as zero. The call button is then relabelled to point to a way
            // of getting more time.
            if (time.replace("分钟", "") == "0") {
                view.findViewById<TextView>(R.id.tv_hujiao).text =
                    if (showZhf)
                        "免费话费"
                    else
                        "包月任打"
            }
            view.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tv_chongzhi).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                    startActivity(Intent(this, PaymentActivity::class.java))
                }
            }
            view.findViewById<TextView>(R.id.tv_hujiao).setOnClickListener {
                if (!isDoubleClick(it)) {
                    // The button's current text picks the action. The two relabelled texts open
                    // the earn or payment screen, and any other text closes the popup and dials
                    // fhPhone.
                    if (view.findViewById<TextView>(R.id.tv_hujiao).text.toString() == "免费话费") {
                        startActivity(Intent(this, EarnMoneyActivity::class.java))
                    } else if (view.findViewById<TextView>(R.id.tv_hujiao).text.toString() == "包月任打") {
                        startActivity(Intent(this, PaymentActivity::class.java))
                    } else {
                        PopUpManager.dismiss()
                        callPhone(fhPhone)
                    }
                }
            }
        }

    }

    //请求用户信息，结果在handleEvent中处理
    private fun permission(phoneNumber: String) {
        // Despite the method name, no permission is requested here; it only asks the view model
        // for the user's info on this number.
        viewModel.myInfo(phoneNumber)
    }

    override fun handleEvent(msg: Message) {
        // The base class handles the message first, and this screen then adds its own result
        // codes.
        super.handleEvent(msg)
        when (msg.code) {
            -2 ->
                showFreeCallPop("0", "")
            0 -> {
                // Code 0 carries SIP credentials in obj and the number in msg.
                val sipBean = msg.obj as SipBean
                phone = msg.msg//拨打的号码
                WebRtc2SipInterface.setUUidAndPassword(sipBean.sip, sipBean.sipPassword)
                //连接服务器
                WebRtc2SipInterface.connectIMServers()
                // Registered after the connect call, so connection and login results come back to
                // this screen. Login success then dials.
                WebRtc2SipInterface.setOnConnectIMCallBack(this)
                WebRtc2SipInterface.setOnLoginStatusCallBack(this)
            }
            1 -> {
                val data = (msg.obj as TimeInfo)
                // A timestamp of -1 means minute-based time, while any other value is an expiry
                // time in milliseconds.
                if (data.timestamp != -1L) {
                    // Whole days left, truncated by Long division. For example, an expiry 15.5
                    // days away gives 15 and dials at once. An expiry 3 days away gives 3 and
                    // shows the popup with "3天", and a past expiry gives zero or less.
                    val over = (data.timestamp - System.currentTimeMillis()) / 24 / 60 / 60 / 1000
                    if (over > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop("${over}天", msg.msg)
                    }
                } else {
                    // Minute balances above 10 dial directly. Ten or fewer show the popup, and 0
                    // minutes also relabels its call button.
                    if (data.avltimes > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop("${data.avltimes}分钟", msg.msg)
                    }
                }
            }
            // Code 2 passes the number in msg and a String in obj to the base callMonitor.
            2 -> this.callMonitor(msg.msg, msg.obj as String)
        }
    }

    override fun onTipsBtnEvent(event: TipsEvent) {
        // A tips button press hands the event's msg and errorMsg to callMonitor.
        callMonitor(event.msg, event.errorMsg)
    }

    /**
     * 连接服务状态
     * @param status 1=成功  其他=失败
     */
    override fun onConnectStatus(status: Int) {
        if (status == 1) {
            Log.d(javaClass.name, "连接成功")
        } else {
            Log.d(javaClass.name, "${status}连接服务器失败")
        }
    }

    /**
     * 登录状态
     */
    override fun onLoginStatus(errorCode: String, errorMsg: String) {
        // An error code of "0" is the only value treated as a successful login.
        if ("0" == errorCode) {
            //登录成功
            Log.d(javaClass.name, "登录成功")
            // Dialling waits for login, so a number stored by handleEvent is called only here.
            if (phone.isNotEmpty())
                callPhone(phone)

        } else {
            Log.d(javaClass.name, "errorCode=" + errorCode + "errorMsg=" + errorMsg)
        }
    }

    private fun callPhone(phoneNumber: String) {
        viewModel.callMonitor(phoneNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the new-contact screen triggers a refresh, whatever the result code.
        if (requestCode == 66) {
            EventBus.getDefault().post("refreshContacts")
        }
    }

    companion object {
        /**
         * Wraps the details as a Serializable extra under "data", the key that createData reads
         * back.
         */
        fun goActicity(ctx: Context, dataObj: ContactDetailsInfo) {
            val intent = Intent(ctx, ContactDetailsNotExistActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data", dataObj)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
