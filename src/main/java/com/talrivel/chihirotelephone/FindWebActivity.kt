/*
 * Shows a web page whose URL comes from the "url" intent extra, using the Tencent X5 WebView.
 * initView loads the URL and calls setUpView. setUpView sets up the WebView settings, exposes a
 * JavaScript bridge named "App", and wires up the page client, the progress bar, downloads and the
 * toolbar buttons. webClient keeps the bridge's page URL current. It swaps in the error view when
 * loading fails or the device is offline. Otherwise, two seconds after each page finishes, it runs
 * a script on matching pages. Delayed callbacks go through handler, which is cleared in onDestroy.
 */
package com.talrivel.chihirotelephone

import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.widget.ProgressBar
import android.widget.TextView
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.talrivel.chihirotelephone.databinding.ActivityWebFindBinding
import com.talrivel.chihirotelephone.utils.AndroidXunJS
import com.talrivel.chihirotelephone.viewmodel.PayViewModel
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class FindWebActivity : BaseActivity<PayViewModel, ActivityWebFindBinding>() {

    private var tvTitle: TextView? = null
    private var title: String? = null
    private lateinit var mWebSettings: WebSettings
    private var pb: ProgressBar? = null
    private var isPay = false
    /**
     * Created on first use, which is addJavascriptInterface in setUpView, from the initial URL
     * extra; onPageStarted then updates its pageUrl on each navigation.
     */
    private val bridge by lazy { AndroidXunJS(this, intent.getStringExtra("url")) }

    override fun layoutId(): Int {
        return R.layout.activity_web_find
    }

    override fun initData() {

    }


    /**
     * Assigned to the WebView in setUpView; every callback reaches the activity's views through
     * mBinding.
     */
    var webClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            // Returns the default result, so every link loads inside this WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            // Hides the WebView and shows the error view; a tap on the error view reloads the
            // page.
            ShowErrorPage()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Keeps the bridge's pageUrl set to the page now loading, so bridge calls made from
            // the page see its current address.
            bridge.pageUrl = url
        }

        override fun onPageFinished(view: WebView, url: String) {
            // A page can report finished even with no network, so the connection is checked here
            // before the WebView is shown.
            if (!NetworkUtils.isConnected()) {
                ShowErrorPage()
                return
            }

            // Undoes what ShowErrorPage did, so a reload that succeeds shows the page again.
            mBinding.error.visibility = View.GONE
            mBinding.webview.visibility = View.VISIBLE
            // The script runs two seconds after load, and only for URLs containing the listed
            // domain. It sets display to none on elements matched by class name. Each lookup has
            // its own try/catch, so one missing element does not stop the rest.
            handler.postDelayed({
                if (url.contains("eastday.com")) {
                    view.loadUrl(
                        "javascript:"
                                + "(function () {\n"
                                + "   try{\n"
                                + "   var elements = document.getElementsByClassName('J-gg-item');\n"
                                + "    Array.prototype.forEach.call(elements, function (element) {\n"
                                + "        element.style.display = 'none'\n"
                                + "    });\n"
                                + " }catch(e){} \n"
                                + "  try{document.getElementsByClassName('top-wrap')[0].style.display = 'none'}catch(e){}\n"
                                + "   try{document.getElementsByClassName('bdgg-text')[0].style.display = 'none' }catch(e){}\n"
                                + "    try{document.getElementsByClassName('articledown-wrap gg-item J-gg-item')[0].style.display = 'none'}catch(e){}\n"
                                + "  try{  document.getElementsByClassName('articledown2-wrap gg-item J-gg-item')[0].style.display = 'none' }catch(e){}\n"
                                + "  \n"
                                + "})()"
                    )
                }

            }, 2000)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Holds the delayed script posts from onPageFinished; onDestroy removes them so none run after
     * the activity is gone.
     */
    private var handler = Handler()


    /**
     * 接收ViewModel 派送的事件
     * @param msg Message
     */

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)

        // No message codes are handled here, so every event is handled only by the base class.
        when (msg.code) {

        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url")

        // pb must be assigned before setUpView, because the progress callback dereferences it with
        // !!.
        pb = findViewById(R.id.progressBar);
        mBinding.webview.loadUrl(url)
        mBinding.toorBar.setOnClickListener {
            finish()
        }
        setUpView()
    }

    private fun setUpView() {
        // Page JavaScript reaches the bridge object as window.App.
        mBinding.webview.addJavascriptInterface(bridge, "App")

        mWebSettings = mBinding.webview.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true
        mWebSettings.setAppCacheEnabled(true)
        mWebSettings.displayZoomControls = false //隐藏原生的缩放控件
        mWebSettings.loadWithOverviewMode = true  // 缩放至屏幕的大小
        mWebSettings.builtInZoomControls = true   //设置可以支持缩放触控
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        mWebSettings.setGeolocationEnabled(true) //启用地理定位
        mWebSettings.setDatabaseEnabled(true)  //开启数据库

        // 设置内容自适应屏幕
        mWebSettings.useWideViewPort = true
        // 允许访问文件
        mWebSettings.setAllowFileAccess(true)
        //启用支持缩放
        mWebSettings.setSupportZoom(true)
        //启用插件
        mWebSettings.pluginState = WebSettings.PluginState.ON
        //设置缓存模式,不使用缓存
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        mBinding.webview.webViewClient = webClient

        //设置监听
        mBinding.webview.setWebChromeClient(object : WebChromeClient() {
            // At 100 the bar is hidden. Any lower value shows the bar and sets its progress, so a
            // value of 40 shows the bar at 40.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                //设置进度条
                if (newProgress == 100) {
                    pb!!.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    pb!!.setVisibility(View.VISIBLE);//开始加载网页时显示进度条

                    pb!!.setProgress(newProgress);//设置进度值
                }

            }

        })

        //下载
        mBinding.webview!!.setDownloadListener(DownloadListener { url, _, contentDisposition, mimeType, _ ->
            downloadByBrowser(url)
        })

        // The back and forward buttons do nothing when there is no history in that direction.
        mBinding.ivBack.setOnClickListener {
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack()
            }
        }

        mBinding.ivForward.setOnClickListener {
            if (mBinding.webview.canGoForward()) {
                mBinding.webview.goForward()
            }
        }

        mBinding.ivReload.setOnClickListener {
            mBinding.webview.reload()
        }

        mBinding.ivFinish.setOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Tapping the error view reloads the page. The WebView becomes visible again only in
     * onPageFinished, once a network connection is present.
     */
    protected fun ShowErrorPage() {
        mBinding.webview.visibility = View.GONE
        mBinding.error.visibility = View.VISIBLE
        mBinding.error.setOnClickListener {
            mBinding.webview.reload()
        }
    }

    /**
     * Back first steps through the WebView's history. Once there is no history left, the activity
     * finishes, and the key event still goes on to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点的是返回键
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack()//返回上一级网页
                return true
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The URL is passed to an external browsable app through ACTION_VIEW instead of being
     * downloaded here. startActivity throws ActivityNotFoundException if no app can handle the
     * URL.
     */
    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Queues the file with the system DownloadManager over Wi-Fi only. The file name is guessed
     * from the URL, the content disposition and the MIME type, and the file is saved in the public
     * Downloads directory.
     */
    private fun downloadBySystem(
        url: String,
        contentDisposition: String?,
        mimeType: String?,
    ) {
        // 指定下载地址
        val request = DownloadManager.Request(Uri.parse(url))
        // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
        request.allowScanningByMediaScanner()
        // 设置通知的显示类型，下载进行时和完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // 不允许在计费流量下下载
        request.setAllowedOverMetered(false)
        // 该记录在下载管理界面不可见
        request.setVisibleInDownloadsUi(false)
        // 允许漫游时下载
        request.setAllowedOverRoaming(true)
        // 允许下载的网路类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        // 设置下载文件保存的路径和文件名
        val fileName =
            URLUtil.guessFileName(url, contentDisposition, mimeType)
        LogUtils.d("fileName:{}", fileName)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // The manager runs the download in the background; the returned ID is only logged.
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // 添加一个下载任务
        val downloadId = downloadManager.enqueue(request)
        LogUtils.d("downloadId:{}", downloadId)
    }


}
