/*
 * Shows the privacy settings screen. Six buttons open the app's system settings page through
 * MissingPermissionDialogUtils. The seventh toggles personalized recommendations, which are stored
 * through isCloseIndividuation and setCloseIndividuation. Turning them back on happens at once,
 * while turning them off first needs confirmation in an AlertDialog. After either change, every
 * activity is finished and the app is started again from its launch intent.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.aleyn.mvvm.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.cache.setCloseIndividuation
import com.talrivel.chihirotelephone.databinding.ActivityPrivateSettingBinding
import com.talrivel.chihirotelephone.utils.MissingPermissionDialogUtils
import com.talrivel.chihirotelephone.viewmodel.EarnMoneyViewModel

class PrivateSettingActivity : BaseActivity<EarnMoneyViewModel,ActivityPrivateSettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId() = R.layout.activity_private_setting

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title).text = "隐私设置"
        findViewById<RelativeLayout>(R.id.back).setOnClickListener {
            finish()
        }
        // The comparison with true means a null or false result counts as recommendations being
        // on. The label is set only here, so it reflects a change only after the restart recreates
        // this screen.
        mBinding.tvProvate7.text = if (isCloseIndividuation() == true) "个性化推荐已关闭，点击打开" else "关闭个性化推荐"
        mBinding.btnPrivate1.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        mBinding.btnPrivate2.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        mBinding.btnPrivate3.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        mBinding.btnPrivate4.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        mBinding.btnPrivate5.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        mBinding.btnPrivate6.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        mBinding.btnPrivate7.setOnClickListener {
            if (isCloseIndividuation() == true) {
                setCloseIndividuation(false)
                // Every activity is finished before the relaunch, so the new launch starts without
                // the old back stack.
                ActivityUtils.finishAllActivities()
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity. In that case the flag is skipped and the null is passed on to
                // startActivity.
                val intent = packageManager.getLaunchIntentForPackage(application.packageName)
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }else{
                // Turning recommendations off asks for confirmation first. The negative button has
                // a null listener, so it only dismisses the dialog and nothing is saved.
                AlertDialog.Builder(this)
                    .setTitle("关闭个性化推荐")
                    .setMessage("关闭后你将无法收到个性化推荐服务")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定") { dialog, which ->
                        setCloseIndividuation(true)
                        // This is the same finish-and-relaunch sequence as the re-enable branch,
                        // run only after setCloseIndividuation(true) has stored the new value.
                        ActivityUtils.finishAllActivities()
                        val intent = packageManager.getLaunchIntentForPackage(application.packageName)
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(intent)
                    }
                    .show()

            }
        }
    }

    override fun initData(){

    }
}
