/*
 * Handles a tap on a push notification delivered through the Umeng click activity. It reads the
 * JSON "body" extra, parses it with Gson into a MessageBean and routes on body.after_open. Every
 * branch first starts WelcomeActivity in a new task, and the go_custom, go_url and go_activity
 * branches may then open a second screen. The activity finishes itself whether or not a body
 * arrived.
 */
package com.talrivel.chihirotelephone.push

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.MessageBean
import com.talrivel.chihirotelephone.ui.guide.WelcomeActivity
import com.umeng.message.UmengNotifyClickActivity

class MfrMessageActivity : UmengNotifyClickActivity() {

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        val body = intent?.getStringExtra("body")

        // A null or empty body skips all routing and logging, so only finish() runs.
        if (!TextUtils.isEmpty(body)) {
            //通过json解析，选择页面跳转到指定的activity页面
            val messageBean = Gson().fromJson(body, MessageBean::class.java)
            // Any after_open value other than the three listed falls to else, which opens only
            // WelcomeActivity.
            when (messageBean.body.after_open) {
                "go_custom" ->{
                    startActivity(Intent(this, WelcomeActivity::class.java).apply {
                        /**
                         * 当前Activity需要要设置这个，否则无法从后台再次进入app
                         */
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    // go_custom and go_url both hand a string from the body to WebActivity.startTo
                    // with an empty second argument. They differ only in which field they read,
                    // custom or url.
                    WebActivity.startTo(this, messageBean.body.custom, "")
                }
                "go_activity" -> {
                    //先打开WelcomeActivity，再跳转到推送指定的activity
                    startActivity(Intent(this, WelcomeActivity::class.java).apply {
                        //当前Activity需要要设置这个，否则无法从后台再次进入app
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    // A class this build lacks leaves the user on WelcomeActivity.
                    val skipActivity = runCatching { Class.forName(messageBean.body.activity) }.getOrNull()
                    // When the class was not found, this branch behaves like else.
                    if (skipActivity != null) startActivity(Intent(this, skipActivity).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
                "go_url" -> {
                    startActivity(Intent(this, WelcomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    //从友盟提供的body获取url等参数
                    WebActivity.startTo(this, messageBean.body.url, "")
                }
                else-> {
                    startActivity(Intent(this, WelcomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
            Log.d("ruannd", body ?: "")
        }

        // finish() is reached on every path, so this activity does not stay on the back stack
        // after routing.
        finish()
    }
}
