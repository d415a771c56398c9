/*
 * Shows a titled page that loads a URL in an AgentWeb view. goActivity passes the title and URL as
 * extras. initView reads them into lateinit fields first and then uses them for the header and the
 * web view.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.aleyn.mvvm.base.BaseActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivityWebViewBinding
import com.talrivel.chihirotelephone.viewmodel.WebViewModel
import com.just.agentweb.AgentWeb

class CommonWebViewActivity : BaseActivity<WebViewModel, ActivityWebViewBinding>(), View.OnClickListener {
    companion object{
        /**
         * The extra keys "title" and "url" must match what initIntent reads.
         */
        fun goActivity(ctx: Context,title:String,url:String){
            val intent =  Intent(ctx,CommonWebViewActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("url",url)
            ctx.startActivity(intent)
        }
    }

    lateinit var title:String
    lateinit var url:String
    override fun initView(savedInstanceState: Bundle?) {
        // Must run before setTitle and initWeb, because both read the lateinit fields, which throw
        // if accessed before assignment.
        initIntent()
        setTitle()
        initWeb()
    }

    private fun initIntent(){
        // A missing extra becomes an empty string instead of null.
        title = intent.getStringExtra("title")?:""
        url = intent.getStringExtra("url")?:""
    }

    private fun setTitle(){
        mBinding.headBar.title.text = title
        mBinding.headBar.back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(isDoubleClick(v!!)) return
        when (v.id) {
            R.id.back -> {
                finish()
            }
        }
    }

    private fun initWeb(){
        // The web view fills llContent (-1 is MATCH_PARENT on both axes), shows the default
        // progress indicator and starts loading url at once.
        AgentWeb.with(this)
            .setAgentWebParent(mBinding.llContent, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_web_view
    }
}
