/*
 * Runs the home dial screen: a custom number keyboard types into a phone field, and the list area
 * switches between call records, contacts matching the typed digits, an action bar of dial actions
 * and a permission-tips layout. Keys and action views all feed onClick, and addText and delAction
 * then decide which of those areas is visible from the text and the granted permissions. A chosen
 * number opens a popup that places either a normal system call or a free call through the view
 * model. Results come back through handleEvent message codes that show balance popups or start the
 * SIP connection. EventBus events refresh the contacts button, the call log and the stored
 * recording list after a call ends.
 */
package com.talrivel.chihirotelephone.ui.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.event.TipsEvent
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.coder.zzq.smartshow.toast.SmartToast
import com.google.gson.Gson
import com.highsip.webrtc2sip.callback.ConnectIMCallBack
import com.highsip.webrtc2sip.callback.OnLoginStatusCallBack
import com.highsip.webrtc2sip.common.WebRtc2SipInterface
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.CallDatas
import com.talrivel.chihirotelephone.bean.CallFinishBean
import com.talrivel.chihirotelephone.bean.MyRecordInfo
import com.talrivel.chihirotelephone.bean.SipBean
import com.talrivel.chihirotelephone.bean.TimeInfo
import com.talrivel.chihirotelephone.bean.eventbus.DownLoadApkEventMessage
import com.talrivel.chihirotelephone.bean.eventbus.FinishCallEventMessage
import com.talrivel.chihirotelephone.cache.loadCallRecords
import com.talrivel.chihirotelephone.cache.getContactsList
import com.talrivel.chihirotelephone.cache.getLocalCall
import com.talrivel.chihirotelephone.cache.getShowZhf
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.cache.isClickOpenContacts
import com.talrivel.chihirotelephone.cache.setClickOpenContacts
import com.talrivel.chihirotelephone.contacts.ShareContactsBean
import com.talrivel.chihirotelephone.databinding.FragmentHomeBinding
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.manager.BqaManager
import com.talrivel.chihirotelephone.manager.DialogManager
import com.talrivel.chihirotelephone.manager.PermissionDialogManager
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.activity.EarnMoneyActivity
import com.talrivel.chihirotelephone.ui.activity.LackPanActivity
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.activity.PaymentActivity
import com.talrivel.chihirotelephone.ui.activity.SearchCallRecordsActivity
import com.talrivel.chihirotelephone.ui.activity.SettingClearActivity
import com.talrivel.chihirotelephone.ui.adapter.CallLogAdapter
import com.talrivel.chihirotelephone.ui.adapter.SearchContactsAdapter
import com.talrivel.chihirotelephone.ui.dialog.CallFinishPopupwindow
import com.talrivel.chihirotelephone.manager.MediaManager
import com.talrivel.chihirotelephone.utils.PhoneUtil
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.utils.gson.ParameterizedTypeImpl
import com.talrivel.chihirotelephone.viewmodel.HomeViewModel
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.zhpan.bannerview.BannerViewPager

import java.lang.reflect.Type
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BannerTipsVpAdapter

/**
 * Implements the SIP connect and login callbacks itself, so handleEvent code 0 can register this
 * fragment directly with WebRtc2SipInterface.
 */
class HomeFragment: BaseCallFragment<HomeViewModel,FragmentHomeBinding>(),View.OnClickListener,ConnectIMCallBack,
    OnLoginStatusCallBack {

    /**
     * Assigned in initBanner, which initPageData runs from initView; touching it before then
     * throws because it is lateinit.
     */
    lateinit var mViewPager: BannerViewPager<Int>
    private var callAdapter: CallLogAdapter? = null
    /**
     * Filled by getShowPermissionMsg and passed as the request list by applyPermissions.
     */
    private val unPermissions: MutableList<String> = ArrayList()
    private var isNeedRefresh = false
    private var searchAdapter: SearchContactsAdapter? = null
    /**
     * Backing list shared with callAdapter; updateCallDatas passes it to BqaManager.updateRvBySmf
     * with the new records instead of replacing the adapter.
     */
    private var callDatas: MutableList<CallDatas> = ArrayList()
    /**
     * Backing list shared with searchAdapter; filterContactDatas passes it with each new match
     * list to BqaManager.updateRvBySmf.
     */
    private var contactDatas: MutableList<ShareContactsBean> = ArrayList()
    /**
     * Tracks the keyboard slide state; the banner, the call list touch listener and
     * showOrDismissNumberKeyboard read it to decide whether to animate it away.
     */
    private var isNumberKeyboardShow = false
    /**
     * Lets onResume skip refreshPage on the first resume, because initView has just set the same
     * page state.
     */
    private var isFirst = true
    private val callPrefix = "91"
    private val mCountryCode = "86"
    /**
     * Persisted through the Preference delegate under the key "hasPermission" with default false;
     * hasAllPermissionUpdate sets it true once, so the one-off "basic permissions granted" event
     * is saved only once.
     */
    var hasPermission by Preference("hasPermission", false)

    fun isNumberKeyboardShow(): Boolean {
        return isNumberKeyboardShow
    }

    fun setNumberKeyboardShow(isNumberKeyboardShow:Boolean){
        this.isNumberKeyboardShow = isNumberKeyboardShow
    }

    fun getNumberKeyboardShow(): Boolean {
        return isNumberKeyboardShow
    }

    /**
     * Returns the call-record list view rlvCall, not the actionBar binding.
     */
    fun getActionBar() : View = mBinding.rlvCall
    /**
     * EventBus registration here pairs with the unregister in onDestroy. initKeyBoardState runs
     * dismissNumberKeyboard and so delAction before initPageData builds the adapters; with the
     * field still empty, delAction only touches visibility and never reaches filterContactDatas.
     */
    override  fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventBus.getDefault().register(this)
        initListener()
        initEditText()
        initKeyBoardState()
        initPageState()
        initPageData()
        showRight()
        showAddressCallBtn()
        // The free-call entry is hidden in local-call mode. The popup's free-call button
        // follows the same rule.
        mBinding.actionBar.llMfdh.visibility = if(getLocalCall()) View.GONE else View.VISIBLE
    }

    /**
     * addText hides both views once a digit is typed; delAction calls this again when the field
     * becomes empty, so both follow getShowZhf.
     */
    private fun showRight() {
        mBinding.lvRight.visibility = if(getShowZhf()) View.VISIBLE else View.GONE
        mBinding.tvMessageTips1.visibility = if(getShowZhf()) View.VISIBLE else View.GONE
    }

    /**
     * With call permission the record list shows; without it the tip layout shows instead.
     * Contacts and the action bar start hidden either way.
     */
    private fun initPageState() {
        if (hasCallPermission()){
            mBinding.rlvCall.visibility = View.VISIBLE
            mBinding.rlvContacts.visibility = View.GONE
            mBinding.rlTipLayout.visibility = View.GONE
            mBinding.actionBar.root.visibility = View.GONE
        }else{
            mBinding.rlvCall.visibility = View.GONE
            mBinding.rlvContacts.visibility = View.GONE
            mBinding.rlTipLayout.visibility = View.VISIBLE
            mBinding.actionBar.root.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the keyboard laid out, so its height is known and can serve
     * as the slide distance in the show and dismiss animations.
     */
    private fun initKeyBoardState() {
        mBinding.numberKeyboard.root.visibility = View.INVISIBLE
        dismissNumberKeyboard()
    }

    /**
     * Both READ_CONTACTS and WRITE_CONTACTS must be granted; the contact search in addText and
     * delAction depends on this result.
     */
    private fun hasConantPermission(): Boolean {
        return PermissionHelper.hasPermission(requireContext(),Manifest.permission.READ_CONTACTS) && PermissionHelper.hasPermission(requireContext(),Manifest.permission.WRITE_CONTACTS)
    }

     fun hasCallPermission(): Boolean {
         return PermissionHelper.hasCallPermission()
     }

     fun hasRecordPermission(): Boolean {
        return PermissionHelper.hasPermission(requireContext(),Manifest.permission.RECORD_AUDIO)
    }

    override fun layoutId(): Int = R.layout.fragment_home

    /**
     * Builds the tips banner. A tap on a page dismisses the keyboard. A tap on a tip's sub view
     * shows an explanation and then requests the permissions from getPermission.
     */
    private fun initBanner() {

        mViewPager = mBinding.bannerView as BannerViewPager<Int>
        val bannerTipsAdapter = BannerTipsVpAdapter(mViewPager.context)

        mViewPager.setOnPageClickListener(object : BannerViewPager.OnPageClickListener{
            override fun onPageClick(clickView: View?, position: Int) {
                if (isNumberKeyboardShow){
                    dismissNumberKeyboard()
                }
            }

        })

        bannerTipsAdapter.mOnSubViewClickListener = object : BannerTipsVpAdapter.OnSubViewClickListener {
            override fun onViewClick(view: TextView, position: Int) {
                isNeedRefresh = true
                if (activity==null) return
                val permissionTips = getPermissionTips()
                // The PermissionX request starts only after the user confirms the dialog from
                // showTip. On full grant the record list and the banner are refreshed; otherwise
                // the denied permissions are toasted.
                showTip(permissionTips) {
                    PermissionX.init(this@HomeFragment).permissions(getPermission()).request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            refreshPage()
                            bannerTipsAdapter.notifyDataSetChanged()
                        } else {
                            SmartToast.show("您拒绝了如下权限：$deniedList")
                        }
                    }
                }
            }
        }


        mViewPager.also {
            it.setAdapter(bannerTipsAdapter)
            it.setLifecycleRegistry(lifecycle)
            // The auto-scroll interval is 8000 ms. refreshData with the single item 1 gives the
            // banner exactly one page.
            it.setInterval(6000 + 2000)
            it.setRoundCorner(16)
            it.setIndicatorSliderColor(
                it.resources.getColor(R.color.A7A7AF),
                it.resources.getColor(R.color.appcolor)
            )
            it.setIndicatorStyle(0)
            it.create()
        }.refreshData(mutableListOf(1))
    }

    /**
     * Every key, action bar entry and overlay is routed to onClick, which tells them apart by view
     * id.
     */
    private fun initListener() {
        mBinding.numberKeyboard.rl0.setOnClickListener(this)
        mBinding.numberKeyboard.rl1.setOnClickListener(this)
        mBinding.numberKeyboard.rl2.setOnClickListener(this)
        mBinding.numberKeyboard.rl3.setOnClickListener(this)
        mBinding.numberKeyboard.rl4.setOnClickListener(this)
        mBinding.numberKeyboard.rl5.setOnClickListener(this)
        mBinding.numberKeyboard.rl6.setOnClickListener(this)
        mBinding.numberKeyboard.rl7.setOnClickListener(this)
        mBinding.numberKeyboard.rl8.setOnClickListener(this)
        mBinding.numberKeyboard.rl9.setOnClickListener(this)
        mBinding.numberKeyboard.rljing.setOnClickListener(this)
        mBinding.numberKeyboard.rlxing.setOnClickListener(this)
        mBinding.numberKeyboard.rlShezhi.setOnClickListener(this)
        mBinding.numberKeyboard.rlCall.setOnClickListener(this)
        mBinding.numberKeyboard.rlClear.setOnClickListener(this)
        mBinding.numberKeyboard.tvAddressCall.setOnClickListener(this)
        mBinding.lvRight.setOnClickListener(this)
        mBinding.actionBar.llFsdx.setOnClickListener(this)
        mBinding.actionBar.llPtdh.setOnClickListener(this)
        mBinding.actionBar.llMfdh.setOnClickListener(this)
        mBinding.actionBar.llXjlxr.setOnClickListener(this)
        mBinding.actionBar.llTjxylxr.setOnClickListener(this)
        mBinding.actionBar.tvActionAddressCall.setOnClickListener(this)
        mBinding.fl.setOnClickListener(this)
    }

    private fun initPageData() {
        initBanner()
        initCallRv()
        initContactRv()
    }

    private fun initContactRv() {
        searchAdapter = SearchContactsAdapter(
            requireContext(),
            contactDatas
        )

        // Passes no empty view, unlike the call list set up in initCallRv.
        BqaManager.setRv(null, requireContext(), searchAdapter, mBinding.rlvContacts)

        // A contact row opens the same call-choice popup as a call record, using the contact's
        // phone number.
        searchAdapter?.setOnItemClickListener { adapter, view, position ->
            val contact = adapter.data[position] as ShareContactsBean
            val phone = contact.phone
            showChoosePop(phone,"通话记录")
        }
    }

    /**
     * Builds the call-record list. Its header holds a search entry and an optional promotion
     * entry, and the empty view holds tips. Record clicks open the call-choice popup, and touching
     * the list dismisses the keyboard.
     */
    private fun initCallRv() {

        val headView = View.inflate(context, R.layout.headview_call_records, null)
        headView.findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            if (!isDoubleClick(it)){
                startActivity(Intent(context, SearchCallRecordsActivity::class.java))
            }
        }
        // Logs the click, then opens the promotion target. Missing app info, missing activity or
        // an empty url go to LackPanActivity.
        headView.findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            if (!isDoubleClick(it)){
                viewModel.adSave("点击自定义广告","","","","用户点击")

                AppinfoHelper.getAppInfo()?.activity?.apply {
                    if (url.isNullOrEmpty()){
                        startActivity(Intent(context, LackPanActivity::class.java))
                        return@setOnClickListener
                    }
                    // The last four characters decide the route. A url ending in ".apk" posts
                    // DownLoadApkEventMessage with its name; a url containing "market" opens
                    // through ACTION_VIEW; any other url opens in WebActivity.
                    val substring = url.substring(url.length - 4, url.length)
                    if (substring==".apk"){
                        EventBus.getDefault().post(DownLoadApkEventMessage(url,name))
                    }else{
                        if (url.contains("market")){
                            val uri: Uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }else{
                            WebActivity.startTo(requireActivity(),url,"","","")
                        }
                    }
                }?:run {
                    startActivity(Intent(context, LackPanActivity::class.java))
                }
            }
        }

        // The promotion entry shows only when app info carries an activity and
        // isCloseIndividuation is false, and the title, description and icon come from that
        // activity. setHeadGone applies the same rule later.
        AppinfoHelper.getAppInfo()?.activity?.apply {
            headView.findViewById<View>(R.id.ll).visibility = if(isCloseIndividuation()) View.GONE else View.VISIBLE
            headView.findViewById<TextView>(R.id.tv_title).text = name
            headView.findViewById<TextView>(R.id.tv_msg).text = desc
            Glide.with(this@HomeFragment).load(icon).into(headView.findViewById(R.id.iv))
        } ?: run {
            headView.findViewById<View>(R.id.ll).visibility = View.GONE
        }

        callAdapter = CallLogAdapter(requireContext(),callDatas)
        callAdapter?.addHeaderView(headView)

        // Shows the tips part of the empty view and hides its permission part.
        val emptyView = View.inflate(requireActivity(), R.layout.item_banner_tips, null)
        BqaManager.setRv(emptyView,requireContext(),callAdapter,mBinding.rlvCall)
        callAdapter!!.setEmptyView(emptyView)


        emptyView.findViewById<View>(R.id.ll_tips).visibility  = View.VISIBLE
        emptyView.findViewById<View>(R.id.ll_permission).visibility  = View.GONE


        callAdapter?.setOnItemClickListener { adapter, view, position ->
            val callDatas = adapter.data[position] as CallDatas
            val number = callDatas.number
            showChoosePop(number,"通话记录")
        }

        // Records load only with call permission; refreshPage loads them later once permission is
        // granted.
        if (hasCallPermission()){
            updateCallDatas()
        }

        // Returning false leaves scrolling to the list; the listener only closes the keyboard
        // first.
        mBinding.rlvCall.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (isNumberKeyboardShow) dismissNumberKeyboard()
                return false
            }
        })

    }


    /**
     * Logs the attempt through viewModel.save, then shows the call-choice popup with a fixed
     * notice, the number and its location from PhoneUtil. The title argument tags the log entries
     * and is kept for a free call.
     */
    private fun showChoosePop(number:String,title:String) {
        viewModel.save("", 0, "用户尝试拨打号码${number}",title)
        PopUpManager.showPop(activity, R.layout.pop_free_phone,0.3f){view,_->
            view.findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(
                "<font color='#FF0000'>系统已与公安联网</font>严厉打击诈骗、恐吓、博彩等违法行为，禁止所有营销、销售、售后等任何企业电话! !")
            view.findViewById<TextView>(R.id.tv_number).text = number
            view.findViewById<TextView>(R.id.tv_address).text = PhoneUtil.getPhoneAddress(number)
            // This button only runs the double-click check and starts no action.
            view.findViewById<TextView>(R.id.tv_aisle).setOnClickListener {
                isDoubleClick(it)
            }

            // The normal call dials through SysHelper.call. It asks for CALL_PHONE first if
            // needed, and logs the call only once dialing proceeds.
            view.findViewById<TextView>(R.id.tv_normal_call).setOnClickListener {
                if (!isDoubleClick(it)){
                    PopUpManager.dismiss()
                    if (PermissionHelper.hasPermission(requireContext(),Manifest.permission.CALL_PHONE)) {
                        viewModel.save("", 0, "用户普通电话拨打号码${number}","通话记录")
                        SysHelper.call(requireContext(), number)
                    }else {
                        PermissionX.init(requireContext() as FragmentActivity).permissions(Manifest.permission.CALL_PHONE).request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                viewModel.save("", 0, "用户普通电话拨打号码${number}","通话记录")
                                SysHelper.call(requireContext(), number)
                            }else{
                                SmartToast.show("您拒绝了如下权限：$deniedList")
                            }
                        }
                    }
                }
            }

            // Hidden in local-call mode, like the action bar's llMfdh. It stores the popup title
            // in the shared title field before permission starts the viewModel.myInfo lookup.
            view.findViewById<TextView>(R.id.tv_free_call).also {
                it.visibility = if(getLocalCall()) View.GONE else View.VISIBLE
            }.setOnClickListener {
                if (!isDoubleClick(it)){
                    PopUpManager.dismiss()
                    this.title = title
                    permission(number)
                }
            }
        }
    }

    private fun initEditText() {
        // The system soft keyboard stays closed when the field takes focus, so only the custom
        // number keyboard types into it.
        mBinding.etTel.showSoftInputOnFocus = false
    }

    fun showOrDismissNumberKeyboard(){
        if (isNumberKeyboardShow){
            dismissNumberKeyboard()
        }else{
            showNumberKeyboard()
        }
    }

    /**
     * Without RECORD_AUDIO this returns without showing anything. Otherwise it slides the keyboard
     * up from its own height to 0 over 600 ms, for example from translationY 800 to 0 for an 800
     * px keyboard.
     */
    fun showNumberKeyboard() {

        if (!hasRecordPermission()){
            return
        }

        // The address-call entry stays visible only while contacts permission is missing and the
        // user has never tapped it (isClickOpenContacts).
        mBinding.numberKeyboard.tvAddressCall.visibility = if (hasConantPermission() || isClickOpenContacts()) View.GONE else View.VISIBLE

        if (mBinding.numberKeyboard.root.visibility != View.VISIBLE) {
            mBinding.numberKeyboard.root.visibility = View.VISIBLE
        }
        ObjectAnimator.ofFloat(mBinding.numberKeyboard.root, "translationY", mBinding.numberKeyboard.root.height.toFloat(), 0f)
            .setDuration(600).start()
        isNumberKeyboardShow = true
    }

    /**
     * Slides the keyboard down by its height and clears the number. Deleting from 0 to the cursor
     * empties the field when the cursor is at the end, and delAction then restores the title and
     * list state for an empty field.
     */
    fun dismissNumberKeyboard() {
        ObjectAnimator.ofFloat(mBinding.numberKeyboard.root, "translationY",  0f,mBinding.numberKeyboard.root.height.toFloat())
            .setDuration(600).start()
        isNumberKeyboardShow = false
        val index = mBinding.etTel.selectionStart
        val editable = mBinding.etTel.editableText
        if (index > 0) {//删除相应位置字符
            editable.delete(0, index)
        }
        delAction()
    }

    override fun onClick(v: View) {

        when (v.id) {
            // Each dial key inserts its character at the cursor through addText and plays the key
            // sound; the # and * keys work the same way.
            R.id.rl0 -> {
                addText("0")
                MediaManager.playSound(requireContext())
            }
            R.id.rl1->{
                addText("1")
                MediaManager.playSound(requireContext())
            }
            R.id.rl2->{
                addText("2")
                MediaManager.playSound(requireContext())
            }
            R.id.rl3->{
                addText("3")
                MediaManager.playSound(requireContext())
            }
            R.id.rl4->{
                addText("4")
                MediaManager.playSound(requireContext())
            }
            R.id.rl5->{
                addText("5")
                MediaManager.playSound(requireContext())
            }
            R.id.rl6->{
                addText("6")
                MediaManager.playSound(requireContext())
            }
            R.id.rl7->{
                addText("7")
                MediaManager.playSound(requireContext())
            }
            R.id.rl8->{
                addText("8")
                MediaManager.playSound(requireContext())
            }
            R.id.rl9->{
                addText("9")
                MediaManager.playSound(requireContext())
            }
            R.id.rljing->{
                addText("#")
                MediaManager.playSound(requireContext())
            }
            R.id.rlxing->{
                addText("*")
                MediaManager.playSound(requireContext())
            }
            R.id.fl->{
                dismissNumberKeyboard()
            }
            R.id.rl_clear->{
                delAction()
            }
            R.id.rl_shezhi-> {
                startActivity(Intent(context, SettingClearActivity::class.java))
            }
            // Trims the typed number, refuses an empty one with a toast, and otherwise opens the
            // call-choice popup tagged as coming from the dial pad.
            R.id.rl_call->{
                val phoneNumber = mBinding.etTel.text.toString().trim()
                if (TextUtils.isEmpty(phoneNumber)) {
                    SmartToast.show("请先输入电话号码")
                    return
                }
                showChoosePop(phoneNumber,"拨号键盘")
            }
            // Opens the system insert-or-edit picker for a contact item, passing the number as the
            // "phone" extra and phone_type 3.
            R.id.ll_tjxylxr->{
                viewModel.save("", 0, "用户添加到现有联系人","拨号键盘")
                val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
                intent.type = "vnd.android.cursor.item/contact"
                intent.putExtra("phone", mBinding.etTel.text.trim().toString())
                intent.putExtra("phone_type", 3)
                startActivity(intent)
            }
            R.id.ll_xjlxr->{
                viewModel.save("", 0, "用户新建联系人","拨号键盘")
                SysHelper.goSysNewContact(activity,66,mBinding.etTel.text.trim().toString())
            }
            // Sets the shared title and starts the free-call lookup with the typed number, then
            // logs the attempt; unlike the popup path, no double-click check runs.
            R.id.ll_mfdh-> {
                 title = "通话记录"
                 permission(mBinding.etTel.text.trim().toString())
                 viewModel.save("",0,"用户尝试拨打号码${mBinding.etTel.text.trim()}","通话记录")
            }
            R.id.ll_fsdx->SysHelper.sendMsg(requireContext(),mBinding.etTel.text.trim().toString())
            // Same normal-call flow as the popup button, but reads the number from the field at
            // each step and toasts a fixed message on denial.
            R.id.ll_ptdh->{
                if (PermissionHelper.hasPermission(requireContext(),Manifest.permission.CALL_PHONE)) {
                    viewModel.save("", 0, "用户普通电话拨打号码${mBinding.etTel.text.trim()}","拨号键盘")
                    SysHelper.call(requireContext(), mBinding.etTel.text.trim().toString())
                } else {
                    PermissionX.init(context as FragmentActivity).permissions(Manifest.permission.CALL_PHONE).request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            viewModel.save("", 0, "用户普通电话拨打号码${mBinding.etTel.text.trim()}","拨号键盘")
                            SysHelper.call(requireContext(), mBinding.etTel.text.trim().toString())
                        }else{
                            SmartToast.show("您拒绝了拨打电话权限")
                        }
                    }
                }
            }
            R.id.lv_right -> {
                isNeedRefresh = false
                startActivity(Intent(context, EarnMoneyActivity::class.java))
            }
            // The dialog callback gets a boolean. The entry counts as clicked whatever it is,
            // while contacts load only when it is true. The "refreshContactsBtn" post also reaches
            // this fragment's own String subscriber, which re-runs showAddressCallBtn.
            R.id.tvActionAddressCall,
            R.id.tvAddressCall -> {
                activity?.let {

                    DialogManager.showContactsPermissionDialog(it){

                        setClickOpenContacts(true)
                        if (it){
                            viewModel.getContactsList()
                        }
                        EventBus.getDefault().post("refreshContactsBtn")
                        mBinding.numberKeyboard.tvAddressCall.visibility = View.GONE
                        mBinding.actionBar.tvActionAddressCall.visibility = View.GONE
                    }

                }
            }

        }
    }

    /**
     * Despite its name this asks no permission; it starts the viewModel.myInfo lookup for the
     * number.
     */
    private fun permission(phoneNumber: String) {
        viewModel.myInfo(phoneNumber)
    }

    /**
     * Starts the view model's callMonitor for the number; handleEvent code 1 and the balance popup
     * both end here.
     */
    private fun callPhone(phoneNumber: String) {
        viewModel?.callMonitor(phoneNumber)
    }

    /**
     * Set by the free-call paths just before permission runs; it is read outside this file.
     */
    var title = ""

    override fun onTipsBtnEvent(event: TipsEvent) {
        callMonitor(event.msg,event.errorMsg)
    }

    /**
     * Shows the remaining-balance popup. Close dismisses it, and the recharge button opens
     * PaymentActivity. The third button either sends the user to earn or pay, or dismisses and
     * calls the number.
     */
    private fun showFreeCallPop(time: String, number: String) {
        PopUpManager.showPopByMatchParent(
            context,
            R.layout.pop_remaining_time_tips,
            0.3f,
            activity
        ) { view, _ ->
            view.findViewById<TextView>(R.id.tv_time).text =
                "您的通话分钟只剩下${time}了哦"

            // The unit is stripped before comparing. "0" from code -2 and "0分钟" both become "0",
            // so the button is relabelled by getShowZhf. "0天" does not match and keeps the layout
            // text.
            if (time.replace("分钟","") == "0") {
                view?.findViewById<TextView>(R.id.tv_hujiao)?.text = if(getShowZhf()) "免费话费" else "包月任打"
            }

            view.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tv_chongzhi).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                    startActivity(Intent(context, PaymentActivity::class.java))
                }
            }
            view.findViewById<TextView>(R.id.tv_hujiao).apply {

                // The button's current text picks the action. The two relabelled texts open
                // EarnMoneyActivity or PaymentActivity without dismissing the popup, and any other
                // text places the call.
                setOnClickListener {
                    if (!isDoubleClick(it)) {
                        if (text.toString() == "免费话费") {
                            startActivity(Intent(requireActivity(), EarnMoneyActivity::class.java))
                        } else if (text.toString() == "包月任打") {
                            startActivity(Intent(requireActivity(), PaymentActivity::class.java))
                        } else {
                            PopUpManager.dismiss()
                            callPhone(number)
                        }
                    }
                }

            }
        }
    }

    /**
     * Removes the character just before the cursor, then resets the screen from what is left. This
     * does nothing while the phone field is hidden, so a clear on an empty screen leaves the lists
     * alone.
     */
    private fun delAction() {

        if (mBinding.etTel.visibility!=View.VISIBLE)return

        val index = mBinding.etTel.selectionStart
        val editable = mBinding.etTel.editableText
        if (index > 0) {//删除相应位置字符
            editable.delete(index - 1, index)
        }

        // An empty field brings back the title and the getShowZhf views and clears the location.
        // Otherwise the location is recomputed for the shortened number without the bracket
        // characters.
        if (TextUtils.isEmpty(mBinding.etTel.text.trim().toString())) {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.etTel.visibility = View.GONE
            showRight()
            mBinding.tvAddress.visibility = View.GONE
            mBinding.tvAddress.text = ""
        } else {
            mBinding.tvAddress.visibility = View.VISIBLE
            mBinding.tvAddress.text = PhoneUtil.getPhoneAddress(mBinding.etTel.text.trim().toString()).replace("[","").replace("]","")
        }

        // With contacts permission, typed text is matched against contacts. Without it, typed text
        // shows the action bar. An empty field always falls back to the record list or the tip
        // layout, depending on call permission.
        if (hasConantPermission()) {
            if (TextUtils.isEmpty(mBinding.etTel.text.trim().toString())) {
                mBinding.actionBar.root.visibility = View.GONE
                mBinding.rlvContacts.visibility = View.GONE
                if (hasCallPermission()) {
                    mBinding.rlTipLayout.visibility = View.GONE
                    mBinding.rlvCall.visibility = View.VISIBLE
                } else {
                    mBinding.rlTipLayout.visibility = View.VISIBLE
                    mBinding.rlvCall.visibility = View.GONE
                }
            } else {
                filterContactDatas(mBinding.etTel.text.trim().toString())
            }
        } else {
            if (TextUtils.isEmpty(mBinding.etTel.text.trim().toString())) {
                mBinding.actionBar.root.visibility = View.GONE
                if (hasCallPermission()) {
                    mBinding.rlTipLayout.visibility = View.GONE
                    mBinding.rlvCall.visibility = View.VISIBLE
                } else {
                    mBinding.rlTipLayout.visibility = View.VISIBLE
                    mBinding.rlvCall.visibility = View.GONE
                }
            } else {
                mBinding.actionBar.root.visibility = View.VISIBLE
                mBinding.rlTipLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Switches the header from title to phone field and hides the getShowZhf views. It inserts the
     * text at the cursor and refreshes the location. It then hides the record list and tip layout
     * in favour of contact matches or the action bar.
     */
    fun addText(content: String) {

        if (mBinding.tvTitle.visibility == View.VISIBLE) {
            mBinding.tvTitle.visibility = View.GONE
        }
        if (mBinding.etTel.visibility != View.VISIBLE) {
            mBinding.etTel.visibility = View.VISIBLE
        }
        if (mBinding.lvRight.visibility == View.VISIBLE) {
            mBinding.lvRight.visibility = View.GONE
            mBinding.tvMessageTips1.visibility = View.GONE
        }
        val index = mBinding.etTel.selectionStart
        val editable = mBinding.etTel.editableText //获取EditText的文字
        // An unset cursor (-1) or a cursor at the end appends. For "138" with the cursor at 3 the
        // key is appended, and with the cursor at 1 it is inserted after "1".
        if (index < 0 || index >= editable.length) {
            editable.append(content)
        } else {
            editable.insert(index, content)
        }
        if (mBinding.tvAddress.visibility != View.VISIBLE) {
            mBinding.tvAddress.visibility = View.VISIBLE
        }
        mBinding.tvAddress.text = PhoneUtil.getPhoneAddress(mBinding.etTel.text.trim().toString()).replace("[","").replace("]","")

        mBinding.rlTipLayout.visibility = View.GONE
        mBinding.rlvCall.visibility = View.GONE

        if (hasConantPermission()) {
            filterContactDatas(mBinding.etTel.text.trim().toString())
        } else {
            mBinding.actionBar.root.visibility = View.VISIBLE
            mBinding.rlvContacts.visibility = View.GONE
        }
    }

    /**
     * Keeps every cached contact whose phone contains the typed digits anywhere. For example "138"
     * matches both "13812345678" and "+8613800001111".
     */
    private fun filterContactDatas(number: String) {

        val newContactDatas = mutableListOf<ShareContactsBean>()

        if (getContactsList().isNotEmpty()) {
            for (contact in getContactsList()) {
                if (contact.phone.contains(number)) {
                    newContactDatas.add(contact)
                }
            }
        }

        // Matches replace the action bar with the contact list, through BqaManager.updateRvBySmf
        // on the shared contactDatas. No match shows the action bar, so the user can still dial.
        if (newContactDatas.isNotEmpty()){
            mBinding.rlvContacts.visibility = View.VISIBLE
            mBinding.actionBar.root.visibility = View.GONE
            BqaManager.updateRvBySmf(BqaManager.PULLREFRESH,null,mBinding.rlvContacts,contactDatas,newContactDatas,searchAdapter)
        }else{
            mBinding.rlvContacts.visibility = View.GONE
            mBinding.actionBar.root.visibility = View.VISIBLE
        }


    }

    /**
     * Missing RECORD_AUDIO is asked first. With audio granted, missing call permission asks for
     * READ_CALL_LOG and WRITE_CALL_LOG. With both granted the list is RECORD_AUDIO again.
     */
    fun getPermission(): MutableList<String> {
        if (!hasRecordPermission()){
            return mutableListOf(Manifest.permission.RECORD_AUDIO)
        }
        return if(!hasCallPermission()){
            mutableListOf(Manifest.permission.READ_CALL_LOG,Manifest.permission.WRITE_CALL_LOG)
        }else{
            mutableListOf(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Follows the same order as getPermission. With both permissions granted the tip text is the
     * empty literal.
     */
    private fun getPermissionTips(): String =
        if(!hasRecordPermission()){
            "拨打电话需要开启您的麦克风(录音)权限，实现语音通话功能，仅在语音通话期间开启您的麦克风功能"
        }else{
            if(!hasCallPermission()){
                "为了您方便的拨打电话和记录您的通话，将开启读取/新建/删除通话记录的权限.通话记录仅本地使用"
            }else{
                ""
            }
        }

    /**
     * Each missing group adds a line to the message and its permissions to unPermissions; record
     * audio, call log and contacts are checked in that order.
     */
    private fun getShowPermissionMsg(): String{

        var msg = ""
        if (!hasRecordPermission()) {
            msg += "麦克风(或录音)权限被禁,将无法使用直播!\n";
            unPermissions.add(Manifest.permission.RECORD_AUDIO)
        }
        if (!hasCallPermission()) {
            msg += "暂无法使用电话功能,可能是您的通话就读取权限被禁止\n";
            unPermissions.add(Manifest.permission.READ_CALL_LOG)
        }
        if (!hasConantPermission()) {
            msg += "权限被禁,将无法将本地通话写入到系统通话记录!";
            unPermissions.add(Manifest.permission.READ_CONTACTS)
            unPermissions.add(Manifest.permission.WRITE_CONTACTS)
        }
        return msg
    }

    private fun hasAllPermissions(): Boolean{
        return hasRecordPermission() && hasCallPermission() && hasConantPermission()
    }

    /**
     * Requests everything collected in unPermissions. On full grant it refreshes the page and
     * opens the keyboard, and on denial it toasts the denied list.
     */
    private fun applyPermissions(){
        PermissionX.init(this).permissions(unPermissions).request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                refreshPage()
                showNumberKeyboard()
            } else {
                SmartToast.show("您拒绝了如下权限：$deniedList")
            }
        }
    }

    /**
     * Reloads records only when call permission is held; otherwise it swaps the list for the tip
     * layout.
     */
    fun refreshPage(){
        if (hasCallPermission()){
            mBinding.rlvCall.visibility = View.VISIBLE
            mBinding.rlTipLayout.visibility = View.GONE
            updateCallDatas()
        }else{
            mBinding.rlvCall.visibility = View.GONE
            mBinding.rlTipLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The one-time event is saved and the flag set only when audio, storage, both call-log
     * permissions and both contacts permissions are all granted.
     */
    private fun hasAllPermissionUpdate() {
        if (PermissionHelper.hasPermission(requireContext(),Manifest.permission.RECORD_AUDIO) && PermissionHelper.hasStoragePermission())
        if ( PermissionHelper.hasPermission(requireContext(),Manifest.permission.WRITE_CALL_LOG) && PermissionHelper.hasPermission(requireContext(),Manifest.permission.READ_CALL_LOG) && PermissionHelper.hasStoragePermission()) {
            if (PermissionHelper.hasPermission(requireContext(),Manifest.permission.READ_CONTACTS) && PermissionHelper.hasPermission(requireContext(),Manifest.permission.WRITE_CONTACTS)) {
                if (!hasPermission){
                    viewModel.save("", 0, "获得基础权限","获得基础权限")
                    hasPermission = true
                }

            }
        }
    }

    /**
     * Copies loadCallRecords into a new list. An empty result switches the header through
     * setHeadGone before the adapter's backing list is updated.
     */
    private fun updateCallDatas() {

        val list = mutableListOf<CallDatas>()
        list.addAll(loadCallRecords())
        if (list.size == 0) {
            setHeadGone()
        }


        BqaManager.updateRvBySmf(BqaManager.PULLREFRESH,null,mBinding.rlvCall,callDatas,list,callAdapter)
    }

    /**
     * Each resume after the first refreshes the list, and every resume clears the typed number.
     * While the flag is unset, permissions are checked again, which catches grants made in system
     * settings.
     */
    override fun onResume() {
        super.onResume()

        if (isFirst){
            isFirst = false
        }else{
            refreshPage()
        }


        val index = mBinding.etTel.selectionStart
        val editable = mBinding.etTel.editableText
        if (index > 0) {//删除相应位置字符
            editable.delete(0, index)
        }
        delAction()

        if (!hasPermission){
            hasAllPermissionUpdate()
        }
    }

    /**
     * Only logs the result; a status of 1 is logged as a successful connection.
     */
    override fun onConnectStatus(status: Int) {
        if (status == 1) {
            Log.d(javaClass.name, "连接成功")

        } else {
            Log.d(javaClass.name, "${status}连接服务器失败")
        }
    }

    /**
     * Set by handleEvent code 0 from the message text. On a successful login the waiting dialog is
     * dismissed here only while this is empty.
     */
    var phone = ""

    /**
     * The dialog call is posted with runOnUiThread, so it reaches the view model on the main
     * thread. Login failures always dismiss it.
     */
    override fun onLoginStatus(errorCode: String, errorMsg: String) {
        if ("0" == errorCode) {
            Log.d(javaClass.name, "登录成功")
            if (phone.isEmpty()){
                this@HomeFragment.requireActivity().runOnUiThread {
                    viewModel.getDefUI().dismissDialog.call()
                }
            }
        } else {
            Log.d(javaClass.name, "errorCode=$errorCode"+"errorMsg=$errorMsg")
            this@HomeFragment.requireActivity().runOnUiThread {
                viewModel.getDefUI().dismissDialog.call()

            }
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Each message code selects one branch here. Code -2 shows the balance popup with "0" and
        // no number.
        when (msg.code) {
            -2->showFreeCallPop("0","")
            // Code 1 carries TimeInfo. A timestamp other than -1 means a time-limited plan counted
            // in days, and -1 means a minutes balance in avltimes. More than 10 days or minutes
            // calls at once; otherwise the balance popup shows first.
            1 -> {
                val timeInfo = msg.obj as TimeInfo
                if (timeInfo.timestamp!=-1L){
                    // Milliseconds left are divided down to whole days. 15 days ahead gives 15 and
                    // calls at once, while 3.5 days ahead truncates to 3 and shows "3天".
                    val end = (timeInfo.timestamp-System.currentTimeMillis())/24/60/60/1000
                    if (end > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop(end.toString() + "天", msg.msg)
                    }
                }else{
                    if (timeInfo.avltimes > 10) {
                        callPhone(msg.msg)
                    } else {
                        showFreeCallPop(timeInfo.avltimes.toString() + "分钟", msg.msg)
                    }
                }

            }
            // Code 3 shows the call summary popup built from the current call time; back press or
            // an outside touch dismisses it.
            3 -> {
                val callFinishBean = msg.obj as CallFinishBean
                val popupwindow = CallFinishPopupwindow(requireActivity(),callFinishBean.currenttimes.toInt())
                XPopup.Builder(requireActivity())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(popupwindow)
                    .show()
            }
            // Code 2 passes the message text and its String payload to callMonitor.
            2 -> {
                callMonitor(msg.msg,msg.obj as String)
            }
            // Code 0 sets the SIP credentials, connects and registers this fragment for the
            // connect and login callbacks, then shows the waiting dialog. onLoginStatus later
            // dismisses that dialog.
            0 -> {
                val sipBean = msg.obj as SipBean
                phone = msg.msg
                WebRtc2SipInterface.setUUidAndPassword(sipBean.sip,sipBean.sipPassword)
                WebRtc2SipInterface.connectIMServers()
                WebRtc2SipInterface.setOnConnectIMCallBack(this)
                WebRtc2SipInterface.setOnLoginStatusCallBack(this)
                viewModel.getDefUI().showDialog.call()
            }
            // Code 11 calls goAddress only when the host is MainActivity.
            11-> {
                activity.let {
                    if (it is MainActivity){
                        it.goAddress()
                    }
                }

            }
            // Code 10 refreshes the record list and switches the header back to its tips.
            10 -> {
                refreshPage()
                setHeadVisible()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread after a call ends. It clears the typed number, then may request the
     * call summary and prepend recording info to the stored list. Any exception is printed and
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishCallEventMessage) {

        try {

            val index = mBinding.etTel.selectionStart
            val editable = mBinding.etTel.editableText
            if (index > 0) {//删除相应位置字符
                editable.delete(0, index)
            }
            delAction()

            // A recording stopped mid-call (refresh false) is no hang-up: no summary then. Only
            // calls with a recording path update the local record list.
            if (event.refresh) viewModel.callDetail(event.startTime,event.endTime,event.msgId)
            if (event.path.isBlank())return
            if (event.list?.isNotEmpty()==true){
                event.list[0].path = event.path

                // Recordings are stored per user as a JSON list under "record" followed by the
                // user id; an empty or missing value starts a new list.
                val json = SPUtils.getInstance().getString("record${UserBean.getInstance().getUserId()}");

                var list = arrayListOf<MyRecordInfo>()
                if (!json.isNullOrEmpty()){
                    val type: Type = ParameterizedTypeImpl(MyRecordInfo::class.java)
                    list = Gson().fromJson(json, type) as java.util.ArrayList<MyRecordInfo>
                }

                // New entries go in at index 0, so the stored list stays newest first.
                list.addAll(0,event.list)

                SPUtils.getInstance().put("record${UserBean.getInstance().getUserId()}",Gson().toJson(list));
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shown when no records load: it hides the header tips and shows the search entry. The
     * promotion entry follows the same rule as in initCallRv.
     */
    fun setHeadGone(){
        callAdapter!!.apply {
            headerLayout?.apply {
                findViewById<View>(R.id.ll_tips)?.visibility = View.GONE
                findViewById<View>(R.id.ll_search)?.visibility = View.VISIBLE
                findViewById<View>(R.id.ll)?.visibility = if (AppinfoHelper.getAppInfo()?.activity==null || isCloseIndividuation()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The reverse of setHeadGone for tips and search; the promotion entry keeps its state.
     */
    fun setHeadVisible(){
        callAdapter!!.apply {
            headerLayout?.apply {
                findViewById<View>(R.id.ll_tips)?.visibility = View.VISIBLE
                findViewById<View>(R.id.ll_search)?.visibility = View.GONE
            }
        }
    }

    /**
     * The callback runs only from the dialog's confirm path, so a permission request waits for the
     * user to agree.
     */
    fun showTip(content: String, callback: () -> Unit) {
        PermissionDialogManager.showDialog(context,content){callback.invoke()}
    }

    /**
     * "refreshContactsBtn" re-evaluates the address-call entries. "refreshCallLog" reloads history
     * through the view model, but only with call permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event=="refreshContactsBtn"){
            showAddressCallBtn()
        }else if (event=="refreshCallLog"){
            if (PermissionHelper.hasCallPermission()){
                viewModel.getCallHistoryList()
            }
        }
    }

    /**
     * Both address-call entries are hidden once contacts permission is granted or the user has
     * tapped one of them.
     */
    fun showAddressCallBtn() {
        mBinding.numberKeyboard.tvAddressCall.visibility = if (PermissionHelper.hasConantPermission() || isClickOpenContacts()) View.GONE else View.VISIBLE
        mBinding.actionBar.tvActionAddressCall.visibility = if (PermissionHelper.hasConantPermission() || isClickOpenContacts()) View.GONE else View.VISIBLE
    }

    companion object{
        val TAG: String = HomeFragment::class.java.name
    }
}
