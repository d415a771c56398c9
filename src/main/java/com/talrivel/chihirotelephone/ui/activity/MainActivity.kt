/*
 * Hosts four tab fragments (HomeFragment, AddressFragment, FindFragment, MeFragment) inside
 * R.id.content and shows one of them at a time. Bottom bar taps go through onClick to
 * sysBottomBar, which recolors the bar, and to switchPage, which hides the current fragment and
 * adds or shows the chosen one. recordPos holds the selected tab so that a repeat tap does not
 * switch again. Intents that arrive at creation or through onNewIntent can open a push message
 * dialog or jump to the Me tab. Between initData and onDestroy the activity also subscribes to
 * EventBus for logout and APK download events.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.aleyn.mvvm.base.BaseActivity
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.eventbus.DownLoadApkEventMessage
import com.talrivel.chihirotelephone.bean.eventbus.LoginEventMessage
import com.talrivel.chihirotelephone.cache.clickCall
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.cache.showMainPermission
import com.talrivel.chihirotelephone.databinding.ActivityMainBinding
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.manager.DialogManager
import com.talrivel.chihirotelephone.ui.fragment.AddressFragment
import com.talrivel.chihirotelephone.ui.fragment.FindFragment
import com.talrivel.chihirotelephone.ui.fragment.HomeFragment
import com.talrivel.chihirotelephone.ui.fragment.MeFragment
import com.talrivel.chihirotelephone.utils.DownloadUtils
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.view.CommonTipsDialog
import com.talrivel.chihirotelephone.viewmodel.MainViewModel
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 主页
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
    View.OnClickListener {
    /**
     * Index of the fragment last passed to switchPage; once a tab change completes it equals
     * recordPos.
     */
    private var currentIndex = 0

    /**
     * Both flags are read and written through the Preference delegate under the keys shown.
     * isShowAgreement decides in initView whether the push agent is started.
     */
    var showAd by Preference("showAd", false)
    var isShowAgreement by Preference("isShowAgreement", false)

    /**
     * Set while an APK download runs and cleared only by the download success listener. A second
     * DownLoadApkEventMessage that arrives meanwhile just shows a toast.
     */
    var isDownLoad = false
    var isFirst = false
    /**
     * Selected tab: 0 Home, 1 Address, 2 Find, 3 Me, matching the fragment order and the
     * sysBottomBar positions. It starts at 0 because initData opens page 0 first.
     */
    var recordPos = 0

    lateinit var unPermissions: List<String>
    /**
     * Filled by initFragment. switchPage indexes into it, so it must be populated before the first
     * switch.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        unPermissions = mutableListOf(Manifest.permission.RECORD_AUDIO)

        if (isShowAgreement) {
            PushAgent.getInstance(this).onAppStart()
        }
    }

    ///广告埋点
    fun adSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        power: String
    ) {
        viewModel.adSave(title, innerMedia, outerMedia, referer, power)
    }

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun initData() {
        viewModel.myInfo()

        // Registered here and unregistered in onDestroy. The order of the following calls matters:
        // fragments must exist before switchPage(0), and showMine runs after it so that a "mine"
        // intent moves from page 0 to page 3.
        EventBus.getDefault().register(this)
        initFragment()
        initShowFramgent()
        showTips(intent)
        showMine(intent)
        initListener()
        mBinding.tvMessageTips1.visibility = View.VISIBLE
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showTips(intent)
        showMine(intent)
    }

    /** A web page's goMine starts Main with type "mine": the Me tab, as a tap on wo shows it. */
    private fun showMine(intent: Intent?) {
        // Guarded by recordPos, so an intent that arrives while Me is already shown changes
        // nothing.
        if (intent?.getStringExtra("type") == "mine" && recordPos != 3) {
            sysBottomBar(3)
            switchPage(3)
            recordPos = 3
        }
    }

    private fun showTips(intent: Intent?) {
        var pushMsg = intent?.getStringExtra("pushMsg")
        // An explicit pushMsg extra wins. Otherwise, only on the first call after a cold start,
        // the message from the cached app info dictionary is used, and the flag is cleared so
        // later intents do not show it again.
        if (pushMsg.isNullOrBlank() && MyApplication.isColdStart) {
            MyApplication.isColdStart = false
            pushMsg = AppinfoHelper.appInfo?.dataDictionary?.pushmsg
        }
        // A null or blank message shows no dialog; the dialog that does appear has neither button.
        if (!pushMsg.isNullOrBlank()) {
            CommonTipsDialog()
                .setContent(pushMsg)
                .setShowLeftBtn(false)
                .setShowRightBtn(false)
                .show(this)
        }
    }

    fun initShowFramgent() {
        //跳转到首页
        switchPage(0)
    }

    /**
     * Placeholder until the first switchPage replaces it with a real tab fragment; it is what that
     * first transaction hides.
     */
    private var currentFragment: Fragment = Fragment()

    fun initFragment() {
        fragments.add(HomeFragment())
        fragments.add(AddressFragment())
        // Only the tab button is hidden. FindFragment is still added, so indices 2 and 3 stay
        // aligned with recordPos.
        if (isCloseIndividuation) {
            mBinding.faxian.visibility = View.GONE
        }
        fragments.add(FindFragment())
        fragments.add(MeFragment())
    }

    private fun initListener() {
        mBinding.jianpan.setOnClickListener(this)
        mBinding.tongxunlu.setOnClickListener(this)
        mBinding.faxian.setOnClickListener(this)
        mBinding.wo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (isDoubleClick(v!!))
            return

        when (v.id) {

            R.id.faxian -> {
                viewModel.save("", 0, "点击发现", "")
                // Opening Find clears the message tip that setMessageVisible raises while another
                // tab is current.
                mBinding.tvMessageTips1.visibility = View.GONE
                if (recordPos != 2) {
                    sysBottomBar(2)
                    switchPage(2)
                    recordPos = 2
                }
            }
            R.id.jianpan -> {

                viewModel.save("", 0, "点击拨打号码", "点击拨打号码")

                // Coming from another tab: after switchPage(0) currentFragment is the
                // HomeFragment, so the casts hold. Its head is hidden and the keyboard is opened
                // if it was closed.
                if (recordPos != 0) {
                    sysBottomBar(0)
                    switchPage(0)
                    recordPos = 0
                    (currentFragment as HomeFragment).setHeadGone()
                    (currentFragment as HomeFragment).run {
                        if (!getNumberKeyboardShow()) {
                            showNumberKeyboard()
                        }
                    }
                } else {
                    (currentFragment as HomeFragment).run {
                        // Already on the Home tab: a repeat tap toggles the keyboard, and the
                        // label below then reflects the new keyboard state.
                        showOrDismissNumberKeyboard()
                    }
                    if ((currentFragment as HomeFragment).getNumberKeyboardShow()) {
                        mBinding.tvJianpan.text = "通话记录"
                    } else {
                        mBinding.tvJianpan.text = "拨打电话"
                    }
                }
                // showMainPermission is set before the dialog opens, so the record permission
                // dialog appears at most once while that flag stays true, whatever the user
                // answers.
                if (showMainPermission) {
                    return
                }
                val homeFragment = currentFragment as? HomeFragment
                if (homeFragment != null) {
                    showMainPermission = true
                    DialogManager.showRecordPermissionDialog(
                        this@MainActivity
                    ) { agree ->
                        if (agree) {
                            homeFragment.setHeadVisible()
                            homeFragment.showNumberKeyboard()
                        }
                        // clickCall is set on either answer, and then the pager adapter is
                        // notified that its data changed.
                        clickCall = true
                        homeFragment.mViewPager.adapter!!.notifyDataSetChanged()
                    }
                }
            }
            R.id.wo -> {
                if (recordPos != 3) {
                    sysBottomBar(3)
                    switchPage(3)
                    recordPos = 3
                }
            }
            R.id.tongxunlu -> {
                if (recordPos != 1) {
                    sysBottomBar(1)
                    switchPage(1)
                    recordPos = 1
                }
            }
        }
    }

    /**
     * Lets other code jump to the Address tab. judgePermission runs only on an actual switch and
     * only while isFirst is false.
     */
    fun goAddress() {
        if (recordPos != 1) {
            sysBottomBar(1)
            switchPage(1)
            recordPos = 1
            (currentFragment as? AddressFragment)?.run {
                if (!isFirst) {
                    judgePermission()
                }
            }
        }
    }

    /**
     * Each of the four tabs gets its selected icon and color when pos matches and its normal ones
     * otherwise. So exactly one tab is highlighted for pos 0 to 3, and none for any other value.
     */
    private fun sysBottomBar(pos: Int) {
        if (pos == 0) {
            mBinding.lvJianpan.setImageResource(R.mipmap.keyboard_select)
            mBinding.tvJianpan.setTextColor(resources.getColor(R.color.bar_select))
        } else {
            mBinding.lvJianpan.setImageResource(R.mipmap.keyboard_normal)
            mBinding.tvJianpan.setTextColor(resources.getColor(R.color.bar_unselect))
        }

        if (pos == 1) {
            mBinding.lvTongxunlu.setImageResource(R.mipmap.address_select)
            mBinding.tvTongxunlu.setTextColor(resources.getColor(R.color.bar_select))
        } else {
            mBinding.lvTongxunlu.setImageResource(R.mipmap.address_normal)
            mBinding.tvTongxunlu.setTextColor(resources.getColor(R.color.bar_unselect))
        }
        if (pos == 2) {
            mBinding.lvFaxian.setImageResource(R.mipmap.find_select)
            mBinding.tvFaxian.setTextColor(resources.getColor(R.color.bar_select))
        } else {
            mBinding.lvFaxian.setImageResource(R.mipmap.find_normal)
            mBinding.tvFaxian.setTextColor(resources.getColor(R.color.bar_unselect))
        }

        if (pos == 3) {
            mBinding.lvWo.setImageResource(R.mipmap.me_select)
            mBinding.tvWo.setTextColor(resources.getColor(R.color.bar_select))
        } else {
            mBinding.lvWo.setImageResource(R.mipmap.me_normal)
            mBinding.tvWo.setTextColor(resources.getColor(R.color.bar_unselect))
        }
    }

    /**
     * Hides whatever is current, then either adds the target under a tag equal to its index (e.g.
     * "2") on first use or just shows it later. Each fragment is therefore created once and kept.
     * setMaxLifecycle lets the shown fragment reach RESUMED; commit only schedules the
     * transaction, while currentFragment is updated at once.
     */
    private fun switchPage(index: Int) {
        currentIndex = index
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (!fragments[currentIndex].isAdded) {
            fragmentTransaction.hide(currentFragment)
                .add(R.id.content, fragments[currentIndex], "" + currentIndex)
        } else {
            fragmentTransaction.hide(currentFragment).show(fragments[currentIndex])
        }
        currentFragment = fragments[currentIndex]
        fragmentTransaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
        fragmentTransaction.commit()
    }

    /**
     * Left empty; the back key is consumed in onKeyDown instead.
     */
    override fun onBackPressed() {

    }

    //不在发现页时显示消息提示
    fun setMessageVisible() {
        // The tip is shown only when Find is not the current tab.
        if (currentFragment is FindFragment) {
        } else mBinding.tvMessageTips1.visibility = View.VISIBLE
    }

    //返回键回到桌面
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Starts the home screen as a new task and returns true, so this activity is kept
            // rather than finished.
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * True when the touch point lies outside v's bounds in the window. The comparisons are strict,
     * so edge points count as outside. For example, v at (10, 20) sized 100x50 contains only
     * points with 10 < x < 110 and 20 < y < 70.
     */
    private fun isShouldHideDrawerLayout(
        v: View,
        event: MotionEvent
    ): Boolean {
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + v.height
        val right = left + v.width
        return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
    }

    /** The account was cancelled: leave the logged-in screens for the login page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEventMessage) {
        LoginActivity.goActivity(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownLoadApkEventMessage) {
        if (isDownLoad) {
            SmartToast.show("正在下载中")
            return
        }
        val utils =
            DownloadUtils(this, event.url, event.name + ".apk", "正在下载...")
        isDownLoad = true
        SmartToast.show("开始下载...")
        // The saved file name appends the current time in milliseconds, so repeated downloads of
        // the same name get distinct files.
        utils.downloadAPK(
            event.url,
            event.name + System.currentTimeMillis().toString() + ".apk", "正在下载..."
        )
        utils.setOnDownLoadSuccessListener {
            isDownLoad = false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result for request code 66 posts the plain string "refreshContacts" to any EventBus
        // subscriber that takes a String.
        if (requestCode == 66) {
            EventBus.getDefault().post("refreshContacts")
        }
    }

    companion object {
        /**
         * Starts MainActivity with no extras, so neither pushMsg nor the Me jump applies, though
         * the first start after a cold start may still show the cached message.
         */
        fun goActivity(ctx: Context) {
            ctx.startActivity(Intent(ctx, MainActivity::class.java))
        }
    }
}
