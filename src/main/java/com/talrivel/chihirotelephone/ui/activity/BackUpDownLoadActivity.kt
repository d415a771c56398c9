/*
 * Hosts the backup download screen inflated from activity_backups_download. Its view model and
 * binding come from BaseActivity's type parameters, and the switch and back clicks are wired
 * inside the activity.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.view.View
import com.aleyn.mvvm.base.BaseActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivityBackupsDownloadBinding
import com.talrivel.chihirotelephone.viewmodel.BackupDownloadViewModel

class BackUpDownLoadActivity :BaseActivity<BackupDownloadViewModel, ActivityBackupsDownloadBinding>(),View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
    }

    private fun initListener(){
        mBinding.switchButton.setOnCheckedChangeListener { _, _ ->

        }
    }

    override fun onClick(v: View?) {
        // The !! throws on a null view, and taps that isDoubleClick flags return before the id is
        // matched.
        if (isDoubleClick(v!!)) return
        when (v.id) {
            R.id.back -> {

            }
        }
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_backups_download
    }
}
