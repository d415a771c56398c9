/*
 * Settings screen: each row tap is logged through viewModel.save with a label, then opens another
 * screen, a dialog or a popup. initData asks the view model for user info and attaches an empty
 * SettingAdapter; handleEvent fills that adapter when a code 3 message brings MineData, and each
 * of those rows opens WebActivity. The account-cancel dialog calls userCancel, and a code 2
 * message then clears the cached user info, resets UserBean and posts LoginEventMessage on
 * EventBus. The logout popup clears the membership flag, login mode and stored user info before
 * opening RegisterActivity.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.MineData
import com.talrivel.chihirotelephone.bean.ShareInfo
import com.talrivel.chihirotelephone.bean.eventbus.LoginEventMessage
import com.talrivel.chihirotelephone.cache.setLoginMode
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.databinding.ActivitySettingBinding
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.helper.UmShareHelper
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.adapter.SettingAdapter
import com.talrivel.chihirotelephone.ui.adapter.ShareAdapter
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.viewmodel.SettingViewModel
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>(), View.OnClickListener {
    /**
     * The title and back views are found by id rather than through mBinding. This activity is the
     * one listener for every row, so onClick tells the rows apart by view id.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title).text = "设置"
        findViewById<RelativeLayout>(R.id.back).setOnClickListener(this)
        mBinding.rlWdly.setOnClickListener(this)
        mBinding.rlXgmm.setOnClickListener(this)
        mBinding.rlFx.setOnClickListener(this)
        mBinding.rlThbj.setOnClickListener(this)
        mBinding.rlThbj.setOnClickListener(this)
        mBinding.rlYsxy.setOnClickListener(this)
        mBinding.rlBzyfk.setOnClickListener(this)
        mBinding.rlGy.setOnClickListener(this)
        mBinding.btOut.setOnClickListener(this)
        mBinding.rlJilu.setOnClickListener(this)
        mBinding.rlZx.setOnClickListener(this)
        mBinding.rlPrivate.setOnClickListener(this)
        mBinding.rlYjfk.setOnClickListener(this)

    }

    override fun initData() {
        viewModel.myInfo()

        // The adapter starts empty. Its rows arrive only when handleEvent receives a code 3
        // message.
        mBinding.rlv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.save("", 0, "点击设置-" + mAdapter.data[position].useWord, "")
            WebActivity.startTo(this, mAdapter.data[position].wordUrl, mAdapter.data[position].useWord)
        }
    }

    override fun onClick(v: View) {
        // When isDoubleClick rejects a tap, the whole click is skipped: neither the save log nor
        // the action runs.
        if (!isDoubleClick(v)) {
            when (v.id) {
                R.id.back -> {
                    finish()
                }

                R.id.bt_out -> {
                    viewModel.save("", 0, "点击设置-退出登录", "")
                    exitApp()
                }
                R.id.rl_bzyfk -> {
                    viewModel.save("", 0, "点击设置-帮助与反馈", "")
                    startActivity(Intent(this, HelpFeedBackActivity::class.java))
                }
                R.id.rl_fx -> {

                    viewModel.save("", 0, "点击设置-分享", "")
                    showSharePop()
                }

                R.id.rl_gy -> {
                    viewModel.save("", 0, "点击设置-关于", "")
                    startActivity(Intent(this, AboutActivity::class.java))

                }

                R.id.rl_jilu -> {
                    viewModel.save("", 0, "点击设置-话费记录", "")
                    startActivity(Intent(this, MinuteRecordActivity::class.java))

                }

                R.id.rl_private -> {
                    viewModel.save("", 0, "点击设置-隐私设置", "")
                    startActivity(Intent(this, PrivateSettingActivity::class.java))
                }
                R.id.rl_thbj -> {
                    viewModel.save("", 0, "点击设置-通话背景", "")
                    startActivity(Intent(this, CallBackgroundActivity::class.java))

                }

                // Here navigation starts before the log call, unlike the other branches. Both
                // still run in the same click.
                R.id.rl_wdly -> {
                    startActivity(Intent(this, MyRecordActivity::class.java))
                    viewModel.save("", 0, "点击设置-我的录音", "")
                }

                R.id.rl_xgmm -> {
                    viewModel.save("", 0, "点击设置-修改密码", "")
                    startActivity(Intent(this, UpdatePwdActivity::class.java))
                }

                R.id.rl_yjfk -> {
                    viewModel.save("", 0, "点击设置-意见反馈", "")
                    startActivity(Intent(this, FeelBackActivity::class.java))
                }
                R.id.rl_ysxy -> {
                    viewModel.save("", 0, "点击设置-隐私协议", "")
                    // AppinfoHelper.appInfo must already be loaded when this row is tapped; the !!
                    // throws a NullPointerException if it is null.
                    CommonWebViewActivity.goActivity(
                        this,
                        "隐私协议",
                        AppinfoHelper.appInfo!!.dataDictionary.privateAgree
                    )
                }
                R.id.rl_zx -> {
                    viewModel.save("", 0, "点击设置-注销账号", "")
                    cancleAccount()
                }
            }

        }


    }

    /**
     * Only the positive button calls userCancel; both buttons dismiss the dialog. The outcome is
     * handled in handleEvent under code 2.
     */
    private fun cancleAccount() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("确定要注销账号吗?注销后将不能使用")
        builder.setMessage("会员及剩余通话分钟将清零!")
        builder.setPositiveButton("确定",
            DialogInterface.OnClickListener { dialog, which ->
                viewModel.userCancel()
                dialog.dismiss()

            })
        builder.setNegativeButton("取消",
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        builder.show()
    }

    private fun exitApp() {
        PopUpManager.showPopByMatchParent(
            this,
            R.layout.pop_clear_login_out,
            0.3f,
            this
        ) { view, _ ->

            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                }
            }

            view.findViewById<TextView>(R.id.tv_out).setOnClickListener {
                if (!isDoubleClick(it)) {

                    // Logout resets three things in order: membership flag, login mode and stored
                    // user info. It does not dismiss the popup or finish this activity before
                    // RegisterActivity opens.
                    Constant.isMember = false
                    setLoginMode("")
                    // The third argument makes SPUtils commit synchronously, unlike the
                    // two-argument put in handleEvent.
                    SPUtils.getInstance().put(KeyConstants.USER_INFO, "", true)
                    startActivity(Intent(this, RegisterActivity::class.java))
                }

            }

            view.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                }
            }

        }
    }
    /**
     * Builds a 3-column grid of two share targets. The list order must match the when below:
     * position 0 maps to WEIXIN and 1 to WEIXIN_CIRCLE.
     */
    private fun showSharePop() {
        PopUpManager.showPop(this, R.layout.pop_com_share, 0.3f) { view, _ ->
            val rv_share = view.findViewById<RecyclerView>(R.id.rv)
            rv_share.setLayoutManager(GridLayoutManager(this, 3))
            val shareList: ArrayList<ShareInfo> = ArrayList()
            shareList.add(ShareInfo(R.mipmap.wx, "微信好友"))
            shareList.add(ShareInfo(R.mipmap.wxpyq, "微信朋友圈"))
            val adapter = ShareAdapter(this, shareList)
            rv_share.setAdapter(adapter)
            // The lambda's view parameter shadows the popup's view. The double-click check
            // therefore applies to the tapped grid item.
            adapter.setOnItemClickListener { adapter1, view, position ->
                if (!isDoubleClick(view)) {
                    when (position) {
                        0 -> {
                            //微信好友
                            shareAction(SHARE_MEDIA.WEIXIN)
                        }
                        1 -> {
                            //微信朋友圈
                            shareAction(SHARE_MEDIA.WEIXIN_CIRCLE)
                        }

                    }
                }

            }
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                PopUpManager.dismiss()
            }
        }
    }


    /**
     * Share results are not reported to the user, because every UMShareListener callback is empty.
     * The popup is dismissed right after the share starts, without waiting for onResult or
     * onError.
     */
    private fun shareAction(shareMedia: SHARE_MEDIA) {
        UmShareHelper.share(this, R.mipmap.logo, shareMedia, object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {

            }

            override fun onResult(p0: SHARE_MEDIA?) {
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

            }

            override fun onCancel(p0: SHARE_MEDIA?) {

            }

        })
        PopUpManager.dismiss()
    }

    override fun layoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Created with the activity, so initData can attach it before any data exists.
     */
    private var mAdapter = SettingAdapter()

    var hasLogin: Boolean by Preference("is_login", false)

    /**
     * super.handleEvent runs first; then this screen reacts only to codes 2 and 3, and other codes
     * pass through unchanged.
     */
    override fun handleEvent(message: Message) {
        super.handleEvent(message)
        when (message.code) {

            2 -> {
                SmartToast.show("注销成功")
                // This clears the same key that the logout popup clears. The user session is then
                // reset and LoginEventMessage is posted to EventBus.
                SPUtils.getInstance().put(KeyConstants.USER_INFO, "")
                UserBean.setUserInfo(null)
                EventBus.getDefault().post(LoginEventMessage())
            }

            3 -> {
                // A code 3 message must carry MineData in obj; any other type throws
                // ClassCastException at this cast.
                var mineData = message.obj as MineData
                // setNewInstance replaces the adapter's list, so a second code 3 message shows
                // fresh rows instead of adding to the old ones.
                mAdapter.setNewInstance(mineData.dynamicList.toMutableList())

            }
        }
    }
}
