/*
 * Shows a web page in a WebView, taking the URL and title from the launching intent and exposing
 * an AndroidXunJS bridge to page scripts under the name "App". initView reads the extras, starts
 * the load and then calls setUpView, which configures settings and installs the page and progress
 * clients. The WebViewClient hands non-http links to other apps and sets isPay on payment-scheme
 * links. It also switches between the page and the error view. The back key walks the WebView
 * history before closing the screen, and downloads are handed to a browser.
 */
package com.talrivel.chihirotelephone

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
import android.widget.ProgressBar
import android.widget.TextView
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.talrivel.chihirotelephone.databinding.ActivityWebBinding
import com.talrivel.chihirotelephone.utils.AndroidXunJS
import com.talrivel.chihirotelephone.viewmodel.PayViewModel
import org.greenrobot.eventbus.EventBus

class WebActivity :BaseActivity<PayViewModel, ActivityWebBinding>() {

    private var progressBar: ProgressBar? = null

    private var title:String? =null

    /**
     * Set to true by shouldOverrideUrlLoading when a payment-scheme link is seen; onResume sets it
     * back to false only for the one matching title.
     */
    private var isPay=false
    /**
     * Created on first access, which is the addJavascriptInterface call in setUpView; it starts
     * with the launch URL, and onPageStarted keeps its pageUrl current.
     */
    private val bridge by lazy { AndroidXunJS(this, intent.getStringExtra("url")) }

    private lateinit var mWebSettings: WebSettings

    private var tvTitle :TextView? = null

    companion object {
        /**
         * orderId and type default to empty strings. The NEW_TASK flag allows starting from a
         * non-Activity context, and a null context means nothing is started.
         */
        fun startTo(
            context: Context?,
            url: String?,
            toTitle: String?,
            orderId: String?="",
            type: String?="",
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", toTitle)
            intent.putExtra("orderId", orderId)
            intent.putExtra("type", type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when(msg.code){

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title")
        // A missing extra becomes an empty URL rather than null.
        val url = intent.getStringExtra("url")?:""
        findViewById<View>(R.id.back).setOnClickListener { v: View? -> finish() }

        tvTitle = findViewById<TextView>(R.id.title)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)

        mBinding.webview.loadUrl(url)
        // A missing title leaves the header empty.
        tvTitle!!.text = title

        setUpView()
    }

    private fun setUpView() {
        mBinding.webview.addJavascriptInterface(bridge,"App")// 供JS调用安卓原生交互的api,接口与android声明

        //获取WebView的WebSetting
        mWebSettings = mBinding.webview.settings
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true

        //解决微信网页版切换页面的问题
        if("微信网页版" == title){
            // title must already be set here, which initView ensures by reading it before calling
            // setUpView.
            mWebSettings.userAgentString = "Mozilla/5.0 (Windows; U; Windows NT 5.2; en-US) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.108 Safari/537.36 UCBrowser/12.0.4.984"
        }

        /**
         * 设置WebView是否显示默认的缩放控制工具
         */
        mWebSettings.displayZoomControls = false

        //缩小内容以适应屏幕宽度
        mWebSettings.loadWithOverviewMode = true
        //设置webview是否使用内置的缩放机制
        mWebSettings.builtInZoomControls = true
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
        //是否添加获取地址权限
        mWebSettings.setGeolocationEnabled(true)
        //启用数据库存储
        mWebSettings.databaseEnabled = true

        //缩放到webview宽度一致
        mWebSettings.useWideViewPort = true

        mWebSettings.allowFileAccess = true
        //设置webview是否支持缩放
        mWebSettings.setSupportZoom(true)
        mWebSettings.pluginState = WebSettings.PluginState.ON
        // Every load goes to the network, so pages are never served from the WebView cache.
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存，只从网络获取数据.
        mBinding.webview.webViewClient = webClient
        mBinding.webview.webChromeClient = object : WebChromeClient() {
            // At 100 the bar is hidden; any lower value, for example 45, shows the bar and sets it
            // to 45.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    progressBar!!.visibility = View.GONE
                } else {
                    progressBar!!.visibility = View.VISIBLE
                    progressBar!!.progress = newProgress
                }
            }
        }

        // Only the URL is used; the user agent, disposition, MIME type and length are ignored.
        mBinding.webview.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength -> downloadByBrowser(url) }

    }


    override fun onResume() {
        super.onResume()
        if ("会员支付" == title)
            isPay=false
    }

    var webClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.contains("alipays://platformapi") || url.contains("weixin://wap/pay")) {
                isPay=true
            }
            if (!url.startsWith("http")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 默认处理不了时，走WebView默认加载处理
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Any reported load error hides the page behind the error view.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            ShowErrorPage()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            bridge.pageUrl = url
        }

        override fun onPageFinished(view: WebView, url: String) {
            // This is also the step that hides the error view again after a reload that succeeded
            // while the device is online.
            if (!NetworkUtils.isConnected()) {
                ShowErrorPage()
            } else {
                mBinding.error.visibility = View.GONE
                mBinding.webview.visibility = View.VISIBLE
            }

        }
    }

    protected fun ShowErrorPage() {
        mBinding.webview.visibility = View.GONE
        mBinding.error.visibility = View.VISIBLE
        // The listener is set again on each call; tapping the error view reloads the current page.
        mBinding.error.setOnClickListener {
            mBinding.webview.reload()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first moves through the WebView's own history and consumes the key. Only when
            // there is no history does it close the screen, posting "fresh" on EventBus first for
            // the matching title.
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack()
                return true
            } else {
                if ("支付" == title) {
                    EventBus.getDefault().post("fresh")
                }
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 通过隐式的意图调用系统默认的浏览器来下载
     * @param url
     */
    private fun downloadByBrowser(url: String) {
        // The URL is opened with a browsable VIEW intent, so the download happens in whichever
        // browser app handles it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * 使用系统的下载服务DownloadManager来下载
     *
     * @param url
     * @param contentDisposition
     * @param mimeType
     */
    private fun downloadBySystem(url: String, contentDisposition: String?, mimeType: String?) {
        // 指定下载地址
        val request = DownloadManager.Request(Uri.parse(url))
        // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
        request.allowScanningByMediaScanner()
        // 设置通知的显示类型，下载进行时和完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // 不允许在计费流量下下载
        request.setAllowedOverMetered(false)
        // 不在下载管理界面显示该记录
        request.setVisibleInDownloadsUi(false)
        // 允许漫游时下载
        request.setAllowedOverRoaming(true)
        // 允许下载的网路类型，仅WiFi
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)

        // 设置下载文件保存的路径和文件名
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        // guessFileName builds the name from the Content-Disposition header, the URL and the MIME
        // type, in that order of preference.
        LogUtils.d("fileName:{}", fileName)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // 添加一个下载任务
        val downloadId = downloadManager.enqueue(request)
        LogUtils.d("downloadId:{}", downloadId)
    }

    override fun layoutId(): Int {
       // This is the activity_web layout, whose generated view binding is ActivityWebBinding.
       return  R.layout.activity_web
    }
}
