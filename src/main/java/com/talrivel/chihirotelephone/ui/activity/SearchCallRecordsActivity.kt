/*
 * Lets the user search a list of call records by name or number and dial a chosen entry, either as
 * an ordinary phone call or through a SIP-based free-call route. The records are loaded once, and
 * each edit of the search box filters them again into the displayed list. Tapping a row opens a
 * popup that offers both dialling routes. The free route asks the view model for account info, and
 * handleEvent then acts on the returned message code. Depending on the code, it registers SIP
 * credentials and callbacks, checks the remaining days or minutes, or passes the number on to
 * callMonitor.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.event.TipsEvent
import com.coder.zzq.smartshow.toast.SmartToast
import com.highsip.webrtc2sip.callback.ConnectIMCallBack
import com.highsip.webrtc2sip.callback.OnLoginStatusCallBack
import com.highsip.webrtc2sip.common.WebRtc2SipInterface
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.CallInfo
import com.talrivel.chihirotelephone.bean.SipBean
import com.talrivel.chihirotelephone.bean.TimeInfo
import com.talrivel.chihirotelephone.cache.localCall
import com.talrivel.chihirotelephone.cache.showZhf
import com.talrivel.chihirotelephone.databinding.ActivitySearchCallListBinding
import com.talrivel.chihirotelephone.helper.CallRecordsHelper
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.manager.BqaManager
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.adapter.CallSearchAdapter
import com.talrivel.chihirotelephone.utils.PhoneUtil
import com.talrivel.chihirotelephone.viewmodel.CallListViewModel
import com.permissionx.guolindev.PermissionX

/**
 * Implements the click listener and both SIP callback interfaces itself, so the activity can be
 * passed straight to WebRtc2SipInterface and to the header's back button.
 */
class SearchCallRecordsActivity : BaseCallActivity<CallListViewModel, ActivitySearchCallListBinding>(),
    View.OnClickListener,
    ConnectIMCallBack,
    OnLoginStatusCallBack {
    private val callPrefix: String = "91"

    var phone: String = ""

    private val mCountryCode = "86"

    /**
     * Full unfiltered records, loaded once in setRv; every search filters this list rather than
     * the displayed one.
     */
    var callList: List<CallInfo>? = null
    var adapter: CallSearchAdapter? = null
    /**
     * Displayed rows: the list handed to the adapter and to updateRvBySmf on every search.
     */
    var datas: MutableList<CallInfo> = mutableListOf()

    override fun layoutId() = R.layout.activity_search_call_list

    override fun onDestroy() {
        super.onDestroy()
        // The SIP callbacks registered for dialling no longer reach this closed screen.
        WebRtc2SipInterface.setOnConnectIMCallBack(null)
        WebRtc2SipInterface.setOnLoginStatusCallBack(null)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        setRv()
    }

    private fun setRv() {
        // Loaded before the search listener is attached in initView's order-independent setup, but
        // refreshData dereferences it with !!, so it must be non-null before the first keystroke.
        callList = CallRecordsHelper.getCallList(this)
        adapter = CallSearchAdapter(this, datas)
        BqaManager.setRv(null, this, adapter, mBinding.rv)
        // Uses the adapter's current data, so the tapped position maps to the filtered row, not to
        // callList.
        adapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
            val call = baseQuickAdapter.data[position] as CallInfo
            showChoosePop(call.number, "搜索")
        }
    }

    private fun setTitle() {
        mBinding.headBar.title.setText("通话记录")
        mBinding.headBar.back.setOnClickListener(this)
        mBinding.searchtxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Trimming means leading or trailing spaces don't affect the match; an empty box
                // gives "" which every name and number contains, so all records show.
                val text = mBinding.searchtxt.text!!.trim().toString()
                refreshData(text)
            }

        })
    }

    private fun refreshData(str: String) {
        val filter = callList!!.filter {
            // Plain case-sensitive substring match on either field, e.g. typing 138 keeps every
            // number containing 138 anywhere.
            it.name.contains(str) || it.number.contains(str)
        }
        BqaManager.updateRvBySmf(BqaManager.PULLREFRESH, null, mBinding.rv, datas, filter, adapter)
    }

    private fun showChoosePop(number: String, title: String) {
        PopUpManager.showPop(this, R.layout.pop_free_phone, 0.3f) { view, _ ->
            view.findViewById<TextView>(R.id.tv_content).text = Html.fromHtml("<font color='#FF0000'>系统已与公安联网</font>严厉打击诈骗、恐吓、博彩等违法行为，禁止所有营销、销售、售后等任何企业电话! !")
            view.findViewById<TextView>(R.id.tv_number).text = number
            view.findViewById<TextView>(R.id.tv_address).text =
                PhoneUtil.getPhoneAddress(number)
            view.findViewById<TextView>(R.id.tv_aisle).setOnClickListener { isDoubleClick(it) }//网络通道拨打
            view.findViewById<TextView>(R.id.tv_normal_call).setOnClickListener {//普通电话拨打
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                PopUpManager.dismiss()
                // Both branches log the dial through viewModel.save before calling SysHelper.call;
                // if permission is denied, nothing is logged and the denied list is toasted.
                if (PermissionHelper.hasPermission(this, Manifest.permission.CALL_PHONE)) {
                    viewModel.save("", 0, "用户普通电话拨打号码$number", "通话记录")
                    SysHelper.call(this, number)
                } else {
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request { allGranted, _, deniedList ->
                            if (allGranted) {
                                viewModel.save("", 0, "用户普通电话拨打号码$number", "通话记录")
                                SysHelper.call(this, number)
                            } else {
                                SmartToast.show("您拒绝了如下权限：$deniedList")
                            }
                        }
                }
            }
            val freeTxt = view.findViewById<TextView>(R.id.tv_free_call)
            // When localCall is set, the free-call route is hidden and only the ordinary call
            // remains.
            freeTxt.visibility = if (localCall) View.GONE else View.VISIBLE
            freeTxt.setOnClickListener {//免费电话拨打
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                PopUpManager.dismiss()
                viewModel.save("", 0, "用户尝试拨打号码$number", "通话记录")
                // Starts the free route; nothing is dialled here, and the next step arrives as a
                // message in handleEvent.
                permission(number)
            }
        }
    }

    private fun showFreeCallPop(time: String, number: String) {
        PopUpManager.showPopByMatchParent(this, R.layout.pop_remaining_time_tips, 0.3f, this) { view, _ ->
            view.findViewById<TextView>(R.id.tv_time).text = "您的通话分钟只剩下${time}了哦"
            // Only a minutes value of exactly 0 swaps the button label; "0分钟" and "0" both match,
            // but a days value such as "0天" does not, since only the minutes suffix is stripped.
            if (time.replace("分钟", "") == "0") {
                view.findViewById<TextView>(R.id.tv_hujiao).text =
                    if (showZhf) "免费话费" else "包月任打"
            }
            view.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                PopUpManager.dismiss()
            }
            view.findViewById<TextView>(R.id.tv_chongzhi).setOnClickListener {
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                PopUpManager.dismiss()
                startActivity(Intent(this, PaymentActivity::class.java))
            }
            val tvhujiao = view.findViewById<TextView>(R.id.tv_hujiao)
            tvhujiao.setOnClickListener {
                if (isDoubleClick(it)) {
                    return@setOnClickListener
                }
                // The button's action follows its current label: either swapped label opens
                // another screen, and only an unswapped label dismisses and dials. Code -2 passes
                // "0", so its label is always swapped and the empty number is never dialled.
                if (tvhujiao.text.toString() == "免费话费") {
                    startActivity(Intent(this, EarnMoneyActivity::class.java))
                } else if (tvhujiao.text.toString() == "包月任打") {
                    startActivity(Intent(this, PaymentActivity::class.java))
                } else {
                    PopUpManager.dismiss()
                    callPhone(number)
                }
            }
        }
    }

    private fun permission(phoneNumber: String) {
        viewModel.myInfo(phoneNumber)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // For codes 0, 1 and 2 the dialled number travels in msg.msg; -2 carries none.
        when (msg.code) {
            -2 -> {
                showFreeCallPop("0", "")
            }
            0 -> {
                // Credentials are set before connecting, and the activity registers itself for
                // connect and login results; onDestroy clears both registrations.
                val sipInfo = msg.obj as SipBean
                phone = msg.msg
                WebRtc2SipInterface.setUUidAndPassword(sipInfo.sip, sipInfo.sipPassword)
                //连接IM服务器
                WebRtc2SipInterface.connectIMServers()
                //设置连接监听
                WebRtc2SipInterface.setOnConnectIMCallBack(this)
                //设置登录监听
                WebRtc2SipInterface.setOnLoginStatusCallBack(this)
            }
            1 -> {
                val timeInfo = msg.obj as TimeInfo
                // A timestamp of -1 means no expiry date is in use, so the minutes balance is
                // checked instead.
                if (timeInfo.timestamp != -1L) {
                    // Milliseconds left divided by 86,400,000 gives whole days, truncated: 15.5
                    // days ahead gives 15 and dials at once; 10 days gives 10, which is not above
                    // 10, so the popup shows "10天". An expired timestamp gives zero or a negative
                    // value and also shows the popup.
                    val callTime = (timeInfo.timestamp - System.currentTimeMillis()) / 24 / 60 / 60 / 1000
                    if (callTime > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop("${callTime}天", msg.msg)
                    }
                } else {
                    // Same threshold for minutes: 11 dials straight away, while 10 or less shows
                    // the top-up popup with the count.
                    if (timeInfo.avltimes > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop("${timeInfo.avltimes}分钟", msg.msg)
                    }
                }
            }
            2 -> {
                // Forwards the number and the string payload to the two-argument callMonitor from
                // the base activity.
                callMonitor(msg.msg, msg.obj as String)
            }
        }
    }

    override fun onTipsBtnEvent(event: TipsEvent) {
        // A tips-dialog button reuses the same two-argument callMonitor path as code 2.
        callMonitor(event.msg, event.errorMsg)
    }

    override fun onClick(v: View?) {
        // Dereferences v with !!, so this listener must only be attached to real views; a double
        // tap is ignored before the id is checked.
        if (isDoubleClick(v!!)) return
        when (v.id) {
            R.id.back -> {
                finish()
            }
        }
    }

    override fun onConnectStatus(status: Int) {
        // Status 1 is treated as connected; every other value is only logged with the status
        // number.
        if (status == 1) {
            //连接服务成功
            Log.d(this::class.java.name, "连接成功")
        } else {
            //其他错误
            Log.d(this::class.java.name, "${status}连接服务器失败")
        }
    }

    override fun onLoginStatus(errorCode: String, errorMsg: String) {
        // The string "0" means login succeeded; any other code is logged together with its
        // message.
        if ("0" == errorCode) {
            Log.d(this::class.java.name, "登录成功")
        } else {
            //其他错误
            Log.d(this::class.java.name, "errorCode=" + errorCode + "errorMsg=" + errorMsg)
        }
    }

    private fun callPhone(phoneNumber: String) {
        // Single-argument dial request to the view model, which is different from the two-argument
        // callMonitor inherited from the base activity.
        viewModel.callMonitor(phoneNumber)
    }
}
