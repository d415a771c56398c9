/*
 * Shows the device contacts as a list with floating letter headers, a side index bar and a banner
 * carousel, and switches between a permission prompt and the list depending on whether contact
 * reading is granted. initView creates the ad loader, registers for EventBus, checks the
 * permission and sets up the banner. Once access is granted, fetchData copies the cached
 * contactsList, preOperation maps each position where a new initial starts to that letter in
 * mHeaderList, and setRv hands that map to the item decoration, the index bar and the scroll
 * lookup. Because of this, fetchData must run before setRv. The banner starts with three
 * placeholders, and when showAd is set loadBannerData requests one ad per placeholder slot.
 */
package com.talrivel.chihirotelephone.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aleyn.mvvm.event.Message
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.BannerBean
import com.talrivel.chihirotelephone.bean.BannerItem
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo
import com.talrivel.chihirotelephone.cache.contactsList
import com.talrivel.chihirotelephone.cache.isClickOpenContacts
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.contacts.ContactsListAdapter
import com.talrivel.chihirotelephone.contacts.FloatingBarItemDecoration
import com.talrivel.chihirotelephone.contacts.IndexBar
import com.talrivel.chihirotelephone.contacts.ShareContactsBean
import com.talrivel.chihirotelephone.databinding.FragmentAddressBinding
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.activity.BackUpDownLoadActivity
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsAddressActivity
import com.talrivel.chihirotelephone.utils.PhoneUtil
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.viewmodel.AddressViewModel
import com.permissionx.guolindev.PermissionX
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BannerVpAdapter

/**
 * Implementing OnClickListener lets the single onClick below handle the title icon, the title
 * button and the permission button, which initTitle and initListener register.
 */
class AddressFragment : BaseCallFragment<AddressViewModel, FragmentAddressBinding>(),
    View.OnClickListener {

    /**
     * Read through the Preference delegate under key "showAd", default false; it gates ad loading
     * in onResume and onHiddenChanged.
     */
    var showAd: Boolean by Preference("showAd", false)
    override fun layoutId(): Int = R.layout.fragment_address

    lateinit var mViewPager: BannerViewPager<BannerBean>
    lateinit var mBanners: MutableList<BannerBean>
    lateinit var mBannerList: MutableList<BannerItem>
    var isFirst: Boolean = true

    /**
     * Created on first use by showLetterHintDialog and reused for every later letter.
     */
    private var mOperationInfoDialog: PopupWindow? = null
    private var mLetterHintView: View? = null
    /**
     * Set to true in onPause and after opening the system new-contact screen.
     */
    private var isNeedFresh = false

    private var mContactList: ArrayList<ShareContactsBean>? = null
    private var mAdapter: ContactsListAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Maps an adapter position to the initial that starts there; LinkedHashMap keeps insertion
     * order, which is ascending position, so the index bar gets letters in list order.
     */
    private var mHeaderList: LinkedHashMap<Int, String>? = null
    lateinit var mTTAdNative: TTAdNative
    /**
     * mTTAdNative is created first because loadListAd uses it, and initBanner must run before any
     * loadBannerData call because it fills mBanners, which loadListAd indexes.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(requireContext())
        EventBus.getDefault().register(this)
        judgePermission()
        isFirst = false
        initBanner()
        initListener()
        // If the user already tapped "open" in the permission popup earlier, the request button is
        // hidden and the settings hint is shown instead.
        if (isClickOpenContacts) {
            hideBtnPermission()
        }
    }


    /**
     * Swaps the request button for a hint sending the user to the system settings, since a
     * repeated in-app request is no longer offered once the user has tried.
     */
    fun hideBtnPermission() {
        mBinding.btPermission.visibility = View.GONE
        mBinding.tvTips.text =
            "没有联系人，可能是您的联系人读取权限被禁止,请到设置-应用管理-权限模块进行设置，手动打开"
    }


    @Suppress("UNCHECKED_CAST")
    private fun initBanner() {
        mBanners = mutableListOf()
        // Three placeholders fill slots 0, 1 and 2, which loadBannerData's loadListAd calls index;
        // with fewer entries mBanners[i] would throw.
        mBanners.add(BannerBean("", "", "", "1", ""))
        mBanners.add(BannerBean("", "", "", "1", ""))
        mBanners.add(BannerBean("", "", "", "1", ""))
        mViewPager = mBinding.bannerView as BannerViewPager<BannerBean>
        mViewPager.apply {
            setAdapter(
                BannerVpAdapter(context).apply {
                    setSubViewClickListener(object : BannerVpAdapter.OnSubViewClickListener {
                        override fun onViewClick(view: View, position: Int) {

                        }
                    })
                })
            setLifecycleRegistry(lifecycle)
            setPageStyle(4)
            setInterval(3500)
            setRoundCorner(16)
            setIndicatorSliderColor(// 设置 指示器 未选中、选中 状态颜色
                resources.getColor(R.color.A7A7AF),
                resources.getColor(R.color.appcolor)
            )
            setPageStyle(8)
            setPageMargin(16)
            setIndicatorStyle(2)
            setRevealWidth(BannerUtils.dp2px(10f))
            setScrollDuration(1200) //每次切换的丝滑动画持续时间
            // create must come after all the setters; refreshData then supplies the placeholders
            // as the first pages.
            create()
        }.refreshData(mBanners)


    }

    /**
     * Chooses the layout from the current READ_CONTACTS state; with access, the list is first
     * built from the cached contacts and then viewModel.getContactsList is asked to reload them.
     */
    fun judgePermission() {
        if (hasPermission(requireContext(), Manifest.permission.READ_CONTACTS)) {
            initTitle(true)
            mBinding.noPermissionLayout.visibility = View.GONE
            mBinding.hasPermissionLayout.visibility = View.VISIBLE
            fetchData()
            setRv()
            viewModel.getContactsList()
        } else {
            initTitle(false)
            mBinding.noPermissionLayout.visibility = View.VISIBLE
            mBinding.hasPermissionLayout.visibility = View.GONE
        }
    }

    /**
     * allGranted is true only when both READ_CONTACTS and WRITE_CONTACTS are granted, so granting
     * just one takes the denied branch.
     */
    private fun getPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    //全部同意后调用
                    mBinding.rightTitle.visibility = View.VISIBLE
                    mBinding.noPermissionLayout.visibility = View.GONE
                    mBinding.hasPermissionLayout.visibility = View.VISIBLE
                    viewModel.getContactsList()
                } else {
                    hideBtnPermission()
                    SmartToast.show("您拒绝了通讯录权限")
                }
                // Posted after both outcomes; this fragment receives it in onMessageEvent and
                // hides the button when isClickOpenContacts is set.
                EventBus.getDefault().post("refreshContactsBtn")
            }
    }


    private fun hasPermission(context: Context, permission: String): Boolean {
        // Succeeds if either the calling process or this app's own process holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun initTitle(hasPermission: Boolean) {
        mBinding.lvLeft.setImageResource(R.mipmap.beifen)
        mBinding.rightTitle.text = "添加"
        // The add button opens the system new-contact screen, so it only appears when contacts can
        // be read.
        if (hasPermission) {
            mBinding.rightTitle.visibility = View.VISIBLE
        } else {
            mBinding.rightTitle.visibility = View.GONE
        }
        mBinding.lvLeft.setOnClickListener(this)
        mBinding.rightTitle.setOnClickListener(this)
        mBinding.title.text = "通讯录"
    }

    private fun initListener() {
        mBinding.btPermission.setOnClickListener(this)
    }


    override fun handleEvent(event: Message) {
        when (event.code) {
            // A Message with code 11 rebuilds the header map from the cache and recreates the
            // list, adapter and index bar.
            11 -> {
                fetchData()
                setRv()
            }
        }
    }


    private fun fetchData() {
        if (mHeaderList == null) {
            mHeaderList = LinkedHashMap()
        }
        fetchContactList()
    }


    private fun fetchContactList() {
        // ArrayList(collection) copies the cached list, so later changes to contactsList reach the
        // screen only on the next fetch.
        mContactList = ArrayList(contactsList)
        mBinding.tvEmpty.visibility =
            if (mContactList.isNullOrEmpty()) View.VISIBLE else View.GONE
        preOperation()
    }

    /**
     * Runs of equal initials (ignoring case) get one header at their first position; for initials
     * A, A, B, c, C, D the map becomes {0:A, 2:B, 3:c, 5:D}. The list must already be grouped by
     * initial, or a letter appears under several positions. An empty list leaves the map cleared.
     */
    private fun preOperation() {
        mHeaderList?.clear()
        if (mContactList != null && mContactList!!.size == 0) {
            return
        }
        var headerForTheFirst = mContactList!![0].initial
        addHeaderToList(0, headerForTheFirst)
        for (i in 1 until mContactList!!.size) {
            if (!mContactList!![i - 1].initial.equals(
                    mContactList!![i].initial,
                    ignoreCase = true
                )
            ) {
                headerForTheFirst = mContactList!![i].initial
                addHeaderToList(i, headerForTheFirst)
            }
        }
    }

    private fun addHeaderToList(index: Int, header: String) {
        // A second call with the same index replaces the earlier header.
        mHeaderList!![index] = header
    }

    /**
     * Fragments switched by show/hide do not get onResume, so this reloads the ads when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && showAd) {
            loadBannerData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (showAd) {
            loadBannerData()
        }
    }

    /**
     * Delivered on the main thread, so the view model and view calls here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event == "refreshContacts") {
            if (PermissionHelper.hasConantPermission()) {
                viewModel.getContactsList()
            }
        } else if (event == "refreshContactsBtn") {
            if (isClickOpenContacts) {
                hideBtnPermission()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The isInitialized guard covers destruction before initBanner ran; each loaded ad is
        // released.
        if (::mBanners.isInitialized) mBanners.forEach { it.ad?.destroy() }
    }

    override fun onPause() {
        super.onPause()
        isNeedFresh = true
    }

    /**
     * Each call replaces the layout manager and adapter and rebuilds the decoration and the index
     * bar from the current mHeaderList, so it must follow fetchData.
     */
    private fun setRv() {
        mLayoutManager = LinearLayoutManager(context)
        mBinding.rv.layoutManager = mLayoutManager
        val count = mBinding.rv.itemDecorationCount
        // Existing decorations are removed by index before the new one is added, so headers from
        // an earlier build are not stacked under the new ones.
        for (i in 0 until count) {
            mBinding.rv.removeItemDecorationAt(i)
        }
        mBinding.rv.addItemDecoration(FloatingBarItemDecoration(context, mHeaderList))
        initAdapter()
        mBinding.rv.adapter = mAdapter
        mBinding.bar.setNavigators(ArrayList(mHeaderList!!.values))
        mBinding.bar.setOnTouchingLetterChangedListener(object :
            IndexBar.OnTouchingLetterChangeListener {
            // Keys are scanned in ascending position; with {0:A, 2:B} touching "B" scrolls
            // position 2 to the top with zero offset. A letter with no entry shows the hint but
            // does not scroll.
            override fun onTouchingLetterChanged(s: String) {
                showLetterHintDialog(s)
                for (pos in mHeaderList!!.keys) {
                    if (mHeaderList!![pos] == s) {
                        mLayoutManager!!.scrollToPositionWithOffset(pos, 0)
                        return
                    }
                }
            }

            override fun onTouchingStart(touchingLetter: String) {
                showLetterHintDialog(touchingLetter)
            }

            override fun onTouchingEnd(touchingLetter: String) {
                hideLetterHintDialog()
            }


        })
    }

    /**
     * The popup is built once, non-focusable, and only its text changes between letters; showing
     * is posted to the decor view's queue instead of running inside the touch callback.
     */
    private fun showLetterHintDialog(s: String) {
        if (mOperationInfoDialog == null) {
            mLetterHintView =
                layoutInflater.inflate(R.layout.dialog_letter_hint, null)
            mOperationInfoDialog = PopupWindow(
                mLetterHintView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            )
            mOperationInfoDialog!!.isOutsideTouchable = true
        }
        mLetterHintView!!.findViewById<TextView>(R.id.dialog_letter_hint_textview).text = s
        activity?.window?.decorView?.post {
            mOperationInfoDialog!!.showAtLocation(
                activity?.window!!.decorView.findViewById<View>(
                    android.R.id.content
                ), Gravity.CENTER, 0, 0
            )
        }
    }

    private fun hideLetterHintDialog() {
        // Posted like the show, so a brief tap's hide runs after its show.
        activity?.window?.decorView?.post { mOperationInfoDialog?.dismiss() }
    }

    private fun initAdapter() {
        // The adapter receives the same mContactList whose positions mHeaderList was built from,
        // so header positions match adapter rows.
        mAdapter =
            ContactsListAdapter(LayoutInflater.from(context), mContactList)
        // Clicks that isDoubleClick reports are dropped; otherwise the row's name, id and phone
        // list are packed into a ContactDetailsInfo for the detail screen.
        mAdapter!!.setOnContactsBeanClickListener { bean, view ->
            if (isDoubleClick(view)) return@setOnContactsBeanClickListener
            val contactBean = ContactDetailsInfo()
            contactBean.name = bean.name
            contactBean.contactId = bean.contactId
            contactBean.phoneDatas = createPhoneDatas(bean)
            context?.let { ContactDetailsAddressActivity.goActicity(it, contactBean) }
        }
    }


    override fun onClick(v: View) {
        if (isDoubleClick(v)) return
        when (v.id) {
            R.id.lv_left -> {
                startActivity(
                    Intent(
                        context,
                        BackUpDownLoadActivity::class.java
                    )
                )
            }

            // The action is recorded through viewModel.save before the system new-contact screen
            // opens with request code 66.
            R.id.rightTitle -> {
                viewModel.save(
                    "", 0,
                    "用户新建联系人", "通讯录"
                )
                SysHelper.goSysNewContact(activity as Activity, 66, "")
                isNeedFresh = true
            }

            R.id.bt_permission -> {
                showPermissionPop()
            }
        }
    }

    /**
     * Cancel and close only dismiss the popup; open also sets isClickOpenContacts before
     * requesting, so the refreshContactsBtn event that getPermission posts finds it true and hides
     * the button.
     */
    private fun showPermissionPop() {
        PopUpManager.showPopByMatchParent(
            context,
            R.layout.pop_no_contacts,
            0.3F,
            activity as Activity
        ) { pop, _ ->
            pop.findViewById<TextView>(R.id.cancel).setOnClickListener {
                if (isDoubleClick(it)) return@setOnClickListener
                PopUpManager.dismiss()
            }
            pop.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
                if (isDoubleClick(it)) return@setOnClickListener
                PopUpManager.dismiss()
            }
            pop.findViewById<TextView>(R.id.open).setOnClickListener {
                if (isDoubleClick(it)) return@setOnClickListener
                PopUpManager.dismiss()
                isClickOpenContacts = true
                getPermission()
            }
        }
    }


    companion object {
        val TAG: String = AddressFragment::class.java.name
    }


    private fun createPhoneDatas(itemBeans: ShareContactsBean): List<ContactDetailsInfo.PhoneInfo> {
        val phoneInfos: MutableList<ContactDetailsInfo.PhoneInfo> = ArrayList()
        // arrayListOf wraps the single phone field, so the list always has one element:
        // de-duplication keeps it and the result is one PhoneInfo.
        var phones = arrayListOf(itemBeans.phone)

        if (!phones.isNullOrEmpty()) {
            val temps: MutableList<String> = ArrayList()
            for (phone in phones) {
                if (!temps.contains(phone)) {
                    temps.add(phone)
                }
            }

            // In this destructuring, temp is the number. Only the first
            // distinct number is marked isShow.
            for ((index, temp) in temps.withIndex()) {
                // PhoneInfo is an inner class, so each one is created through a new
                // ContactDetailsInfo instance.
                val phoneInfo: ContactDetailsInfo.PhoneInfo = ContactDetailsInfo().PhoneInfo()
                phoneInfo.number = temp
                // The number's location text comes from PhoneUtil.getPhoneAddress.
                phoneInfo.address = PhoneUtil.getPhoneAddress(temp)
                phoneInfo.isShow = index == 0
                phoneInfos.add(phoneInfo)
            }
        }
        return phoneInfos
    }

    /**
     * Does nothing when isCloseIndividuation is set; otherwise it starts three independent
     * requests, one per banner slot.
     */
    fun loadBannerData() {
        if (isCloseIndividuation) return
        loadListAd(0)
        loadListAd(1)
        loadListAd(2)
    }

    private fun loadListAd(i: Int) {
        // Each request asks for a single express banner with an accepted size of 330 by 150.
        val adSlot = AdSlot.Builder()
            .setCodeId("946348880")
            .setExpressViewAcceptedSize(330F, 150F)
            .setAdCount(1)
            .build()

        // The same id is kept separately so the listeners can report it with each event.
        val codeId = "946348880"

        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {

            override fun onError(code: Int, message: String) {
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // An empty result shows a toast and leaves that slot's placeholder in place.
                if (ads.isEmpty()) {
                    SmartToast.show("on FeedAdLoaded: ad is null!")
                    return
                }
                // Each request fills only its own slot, so responses may arrive in any order. An
                // error or an empty result leaves the placeholder in that slot. The ad it replaces
                // is released.
                mBanners[i].ad?.destroy()
                mBanners[i].ad = ads[0]
                // The interaction listener is bound before render so the render callbacks reach
                // it.
                bindAdListener(codeId, ads)
                ads[0].render()
            }
        })

    }

    /**
     * Click and render success are both reported through viewModel.adSave with the ad's tag_id and
     * request_id extras; a missing key gives the text "null" because toString on a null value
     * returns it.
     */
    private fun bindAdListener(codeId: String, ads: List<TTNativeExpressAd>) {
        ads.forEach { ad ->
            ad.setExpressInteractionListener(object :
                TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {
                    viewModel.adSave(
                        "穿山甲广告", codeId,
                        ad.mediaExtraInfo["tag_id"].toString(),
                        ad.mediaExtraInfo["request_id"].toString(), "用户点击"
                    )
                }

                override fun onAdShow(view: View, type: Int) {
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    Log.d("ruan", msg)
                }

                // After rendering, the banner is made visible and the adapter is notified so the
                // slot redraws with the rendered ad view.
                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    viewModel.adSave(
                        "穿山甲广告", codeId,
                        ad.mediaExtraInfo["tag_id"].toString(),
                        ad.mediaExtraInfo["request_id"].toString(), ""
                    )
                    mBinding.bannerView.visibility = View.VISIBLE
                    mViewPager.adapter.notifyDataSetChanged()
                }
            })
        }
    }
}
