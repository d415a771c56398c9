/*
 * Shows a web page in a WebView with a title bar, a progress bar and a tap-to-reload error view.
 * startTo packs the URL, title and isUnlock flag into the intent. initView reads them, configures
 * the WebView through setWebSettings and then loads the URL. Page JavaScript reaches the
 * AndroidXunJS bridge as "App", and webClient updates the bridge's pageUrl as each page starts.
 * While isUnlock is true, back presses stop closing the screen once the WebView has no history
 * left.
 */
package com.talrivel.chihirotelephone.ui.web

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.base.BaseViewModel
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivityNativeWebBinding
import com.talrivel.chihirotelephone.utils.AndroidXunJS
import com.talrivel.chihirotelephone.utils.NetworkUtil

import org.greenrobot.eventbus.EventBus

class NativeWebActivity : BaseActivity<BaseViewModel, ActivityNativeWebBinding>() {

    /**
     * Set from the "title" extra in initView before setWebSettings runs, because both
     * setWebSettings and onKeyDown compare it with fixed strings.
     */
    var webTitle: String = ""
    /**
     * When true, onBackPressed returns early and onKeyDown skips finish, so the screen only walks
     * back through WebView history.
     */
    var isUnlock = false
    /**
     * Created on first use in setWebSettings with the intent's starting URL, which fixes the host
     * that the bridge hands user data to.
     */
    private val bridge by lazy { AndroidXunJS(this, intent.getStringExtra("url")) }
    companion object {
        /**
         * A null context starts nothing; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such
         * as the application, start the screen.
         */
        fun startTo(
            context: Context?,
            url: String?,
            toTitle: String?,
            isUnlock: Boolean = false
        ) {
            val intent = Intent(context, NativeWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", toTitle)
            intent.putExtra("isUnlock", isUnlock)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url") ?: ""
        webTitle = intent.getStringExtra("title") ?: ""
        findViewById<TextView>(R.id.title).text = webTitle
        findViewById<RelativeLayout>(R.id.back).setOnClickListener { finish() }
        setWebSettings()
        // Loading comes after setWebSettings so the first page already has JavaScript, the "App"
        // bridge and both clients attached; a missing "url" extra passes an empty string.
        mBinding.webView.loadUrl(url)
    }

    override fun layoutId() = R.layout.activity_native_web

    override fun initData() {
       isUnlock = intent.getBooleanExtra("isUnlock",false)
    }
    override fun onBackPressed() {
        if (isUnlock) return
        super.onBackPressed()
    }
    private fun setWebSettings() {
        val webView = mBinding.webView
        // Page JavaScript sees this object as window.App; the bridge itself decides which calls
        // return user data.
        webView.addJavascriptInterface(bridge, "App")
        //支持js
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        //修改UA
        if ("微信网页版" == webTitle) {
            // Applied only for the one fixed title checked above, replacing the WebView's default
            // user agent.
            settings.userAgentString =
                "Mozilla/5.0 (Windows; U; Windows NT 5.2; en-US) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.108 Safari/537.36 UCBrowser/12.0.4.984"
        }
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        //设置可以支持缩放
        settings.setSupportZoom(true)
        //设置插件加载状态
        settings.pluginState = WebSettings.PluginState.ON
        //设置缓存模式
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 启动地理定位
        settings.setGeolocationEnabled(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        //设置支持缩放
        settings.setSupportZoom(true)
        settings.setDatabaseEnabled(true)
        //适应宽度
        settings.useWideViewPort = true
        //设置可以访问文件
        settings.allowFileAccess = true
        webView.webViewClient = webClient
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar hides; any other value, e.g. 40, shows the bar at that progress.
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                } else {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.progressBar.progress = newProgress
                }
            }
        }
        // Only the URL is used: the file goes to an external browser instead of being downloaded
        // in the app.
        webView.setDownloadListener { url, _, _, _, _ ->
            downloadByBrowser(url)
        }
    }

    var webClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            if (url.contains("alipays://platformapi")) {
            } else if (url.contains("weixin://wap/pay")) {
            }
            // 非http链接交给系统中能处理该协议的应用打开
            if (!url.startsWith("http")) {
                // Non-http schemes, e.g. a "tel:" link, go to whichever app handles them; "https"
                // also starts with "http", so it stays in the WebView. If no app matches,
                // startActivity throws, the error is printed and the URL falls through to the
                // default handling.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    return true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // onPageFinished can follow and hide this view again when the network check passes, so
            // the error view stays up only while offline.
            showErrorPage()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Keeps the bridge's host check tied to the page now loading, including pages reached
            // by links inside the WebView.
            bridge.pageUrl = url
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Visibility depends only on NetworkUtil.isConnected() at finish time, so a reload
            // started from the error view brings the WebView back once connected.
            if (!NetworkUtil.isConnected()) {
                showErrorPage()
            } else {
                mBinding.error.visibility = View.GONE
                mBinding.webView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 显示错误页，点击后重新加载
     */
    private fun showErrorPage() {
        mBinding.webView.visibility = View.GONE
        mBinding.error.visibility = View.VISIBLE
        mBinding.error.setOnClickListener { mBinding.webView.reload() }
    }

    //设置返回键动作
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // History is walked back first; back closes the screen only when no history is left.
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
                return true
            } else if (!isUnlock) {
                if (webTitle == "支付") {
                    EventBus.getDefault().post("fresh")
                }
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // CATEGORY_BROWSABLE restricts the match to apps that accept links, such as a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    // 通过系统DownloadManager仅在WIFI下下载到公共下载目录
    private fun downloadBySystem(url: String, contentDisposition: String?, mimetype: String?) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Metered networks are refused and roaming is allowed, but setAllowedNetworkTypes below
        // narrows the download to Wi-Fi anyway.
        request.setAllowedOverMetered(false)
        request.setVisibleInDownloadsUi(false)
        request.setAllowedOverRoaming(true)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadManager =
            this@NativeWebActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }
}
