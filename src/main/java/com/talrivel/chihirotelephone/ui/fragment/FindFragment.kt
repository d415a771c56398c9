/*
 * Drives a discovery screen that combines a banner carousel with a WebView page. initView
 * configures the WebView and asks FindViewModel for data, and the answer comes back through
 * handleEvent with code 0 and a FindInfo. That answer is stored in data and used to build the
 * carousel and load FindInfo.url. When showAd is set, every banner of type "1" gets its own
 * express ad request. Each ad that loads is attached to its banner and the carousel is rebuilt.
 * onResume and onHiddenChanged repeat those ad requests, but only after data has been set. Banner
 * and ad clicks are reported through viewModel.adSave.
 */
package com.talrivel.chihirotelephone.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import com.aleyn.mvvm.base.BaseFragment
import com.aleyn.mvvm.event.Message
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.BannerBean
import com.talrivel.chihirotelephone.bean.FindInfo
import com.talrivel.chihirotelephone.bean.eventbus.DownLoadApkEventMessage
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.databinding.FragmentFindBinding
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.viewmodel.FindViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils

import org.greenrobot.eventbus.EventBus

import unnamed.BannerVpAdapter

class FindFragment : BaseFragment<FindViewModel, FragmentFindBinding>() {
    private lateinit var mViewPager: BannerViewPager<BannerBean>
    var mAgentWeb: AgentWeb? = null
    /**
     * Backed by Preference under the key "showAd" and false by default; it decides the carousel's
     * first visibility and gates every ad request.
     */
    var showAd by Preference("showAd", false)
    /**
     * Reassigned on each loadListAd call, so it holds only the most recent ad loader.
     */
    lateinit var mTTAdNative: TTAdNative
    private var handler = Handler()
    private lateinit var mWebSettings: WebSettings
    /**
     * Set only by handleEvent code 0; while it is null, onResume and onHiddenChanged request no
     * ads.
     */
    var data: FindInfo? = null

    companion object {
        val TAG: String = FindFragment::class.java.name
    }

    override fun layoutId(): Int {
        return R.layout.fragment_find
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        setTitle()
        mBinding.btnBack.setOnClickListener {
            // Steps back only within the WebView history; with no history the tap does nothing.
            if (mBinding.webview.canGoBack()) mBinding.webview.goBack()
        }
        // The result arrives asynchronously in handleEvent, not as a return value.
        viewModel.getFindData()

        mWebSettings = mBinding!!.webview.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true
        //不显示webview缩放按钮
        mWebSettings.displayZoomControls = false
        //设置webview推荐使用的窗口
        mWebSettings.loadWithOverviewMode = true
        // Combined with displayZoomControls = false above, pinch zoom works but no on-screen zoom
        // buttons appear.
        mWebSettings.builtInZoomControls = true
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
        mWebSettings.setGeolocationEnabled(true)
        mWebSettings.setDatabaseEnabled(true)
        //可调整屏幕大小
        mWebSettings.useWideViewPort = true
        //允许文件访问
        mWebSettings.allowFileAccess = true
        //支持缩放
        mWebSettings.setSupportZoom(true)
        mWebSettings.pluginState = WebSettings.PluginState.ON
        //不使用缓存
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // webClient is a property initialised when the fragment is constructed, so it already
        // exists here.
        mBinding.webview.webViewClient = webClient
        mBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress runs from 0 to 100; the bar stays visible and tracks the value until
                // the page reports 100.
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE//加载完网页进度条消失
                } else {
                    mBinding.progressBar.visibility = View.VISIBLE//开始加载网页时显示进度条
                    mBinding.progressBar.progress = newProgress//设置进度值
                }
            }
        }
        // Only the URL is used; the download itself is handed to another app through
        // downloadByBrowser.
        mBinding.webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadByBrowser(url)
        }
        // Fixed once from the preference here; loadListAd can still hide the carousel later.
        mBinding.bannerView.visibility = if (showAd) View.VISIBLE else View.GONE
    }

    /**
     * @param url 需要下载的地址
     * 作用：调用系统浏览器下载
     */
    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    var webClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url: String = request.getUrl().toString()
            if (!url.startsWith("http")) {
                //处理非http开头的链接
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector makes the intent resolve only by action,
                    // data and category, not by any explicit target.
                    intent.component = null
                    intent.selector = null
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK;
                    startActivity(intent);
                    // Returning true stops the WebView from loading the link itself; if
                    // startActivity throws, control falls through to the default handling.
                    return true;
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            //链接失败时调用
            ShowErrorPage()
        }


        override fun onPageFinished(view: WebView, url: String) {
            // Runs on every finished page, so the llNull view is hidden whenever any load
            // completes.
            mBinding.llNull.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)

    }

    //显示错误页面
    protected fun ShowErrorPage() {
        // On a load failure the error view replaces the WebView, and tapping the error view
        // brings the WebView back and reloads the page; a new failure shows the error view again.
        mBinding!!.llNull!!.visibility = View.GONE
        mBinding!!.webview!!.visibility = View.GONE
        mBinding!!.error!!.visibility = View.VISIBLE
        mBinding!!.error!!.setOnClickListener {
            mBinding!!.error!!.visibility = View.GONE
            mBinding!!.webview!!.visibility = View.VISIBLE
            mBinding!!.webview!!.reload()
        }
    }

    /**
     * 初始化页面
     */
    fun setupViewPager(branners: List<BannerBean>) {
        // The cast requires the layout's bannerView to be a BannerViewPager of BannerBean.
        mViewPager = mBinding.bannerView as BannerViewPager<BannerBean>
        val adapter = BannerVpAdapter(mViewPager.context)
        adapter.setSubViewClickListener(object : BannerVpAdapter.OnSubViewClickListener{
            override fun onViewClick(view: View, position: Int) {
                // position indexes the carousel's current data list, which refreshData below
                // replaces.
                val target = mViewPager.data[position].target
                if (!target.isNullOrEmpty()) {
                    val suffix = target.substring(target.length - 4, target.length)
                    if (suffix == ".apk") {
                        EventBus.getDefault().post(
                            DownLoadApkEventMessage(
                                target,
                                mViewPager.data[position].name
                            )
                        )
                    } else if (target.contains("market")) {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(target))
                        startActivity(intent)
                    } else {
                        WebActivity.startTo(requireActivity(), target, "", "", "")
                    }
                    // The click is reported only after a non-empty target has been handled;
                    // banners with an empty target do nothing and report nothing.
                    viewModel.adSave(
                        "车况广告",
                        mViewPager.data[position].adid,
                        mViewPager.data[position].adid,
                        "",
                        "用户点击"
                    )
                }
            }

        })
        mViewPager.adapter = adapter
        mViewPager.setLifecycleRegistry(lifecycle)
        mViewPager.setPageStyle(4)
        // Auto-scroll fires every 3500 ms, and each page change animates over 1200 ms
        // (setScrollDuration below).
        mViewPager.setInterval(3500)
        mViewPager.setRoundCorner(16)
        mViewPager.setIndicatorSliderColor(
            mViewPager.resources.getColor(R.color.A7A7AF),
            mViewPager.resources.getColor(
                R.color.appcolor
            )
        )
        mViewPager.setPageStyle(8)
        mViewPager.setPageMargin(16)
        mViewPager.setIndicatorStyle(2)
        mViewPager.setRevealWidth(BannerUtils.dp2px(10f))
        mViewPager.setScrollDuration(1200)
        // create() comes after all the settings; refreshData then supplies the pages.
        mViewPager.create()
        // Left empty because taps are handled by the adapter's sub-view listener.
        mViewPager.setOnPageClickListener { clickedView, position -> }
        mViewPager.refreshData(branners)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment becomes visible again, ads are requested anew for every type
            // "1" banner.
            if(showAd) {
                if (data != null) {
                    data?.branners?.count()?.let {
                        for (i in 0 until it) {
                            if (data?.branners!![i].type == "1") {
                                loadListAd(data?.branners!!, i)
                            }
                        }
                    }

                }
            }
        }
    }

    private fun setTitle() {

        mBinding.headBar.lvLeft.visibility = View.GONE
        mBinding.headBar.title.text = "发现"
    }

    private fun initWeb(url: String) {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.llWeb, LinearLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            0->{
                // Only code 0 is handled here, and its obj must be a FindInfo.
                val findInfo = msg.obj as FindInfo
                data = findInfo
                // The banners show at once; each ad that loads later rebuilds them with its view.
                setupViewPager(findInfo.branners)
                // One request is made per type "1" banner, and each success rebuilds the whole
                // carousel, so two such banners cause two rebuilds.
                for (i in 0 until findInfo.branners.count()) {
                    if (findInfo.branners[i].type == "1") {
                        if (showAd) {
                            loadListAd(findInfo.branners, i)
                        }
                    }
                }
                // Loads the page into the WebView set up in initView, so webClient and the
                // download listener apply to it.
                initWebView(findInfo.url)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (data != null) {
            data?.branners?.count()?.let {
                for (i in 0 until it) {
                    if (data?.branners!![i].type == "1") {
                        if (showAd) {
                            loadListAd(data?.branners!!, i)
                        }
                    }
                }
            }

        }

    }


    //加载广告
    private fun loadListAd(topicList: List<BannerBean>, i: Int) {
        // When isCloseIndividuation() returns true, the whole carousel is hidden and no request is
        // made, even for other banners.
        if (isCloseIndividuation()) {
            mBinding.bannerView.visibility = View.GONE
            return
        }
        // A fresh loader is created for each call, bound to the current context.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(requireContext())
        val codeId = "946217055"
        // 330 by 120 dp is used for both the image size and the express view size.
        val adwidth = 330f
        val adHeight = 120f
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(adwidth.toInt(), adHeight.toInt())
            .supportRenderControl()
            .setExpressViewAcceptedSize(adwidth, adHeight) //单位dp
            .setAdCount(1)
            .build()

        // On success, the first ad is stored in topicList[i].ad and the carousel is rebuilt from
        // the same list. Listeners are then bound and rendering starts.
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                //广告请求成功
                if (ads.isEmpty()) {
                    // An empty result only shows a toast; the banner keeps its non-ad content.
                    SmartToast.show("on FeedAdLoaded: ad is null!")
                    return
                }
                val ad = ads[0]
               topicList[i].ad = ad
                setupViewPager(topicList)
                bindAdListener(codeId,ads)
            }

            // A failed request is ignored, leaving the banner as it was.
            override fun onError(p0: Int, p1: String?) {
                //广告请求失败
            }

        })
    }

    /**
     * Each ad gets a listener that reports clicks and successful renders, then render() is called
     * after the listener is in place.
     */
    fun bindAdListener(codeId:String,ads:List<TTNativeExpressAd>) {
        for(ad in ads) {
            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    viewModel.adSave(
                        "穿山甲广告",
                        codeId,
                        ad.mediaExtraInfo?.get("tag_id").toString(),
                        ad.mediaExtraInfo?.get("request_id").toString(),
                        "用户点击"
                    )
                }

                override fun onAdShow(view: View?, type: Int) {
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                }

                // A successful render is reported with an empty action, then the adapter is
                // refreshed so the rendered ad view shows up in its page.
                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    viewModel.adSave(
                        "穿山甲广告",
                        codeId,
                        ad.mediaExtraInfo?.get("tag_id").toString(),
                        ad.mediaExtraInfo?.get("request_id").toString(),
                        ""
                    )
                    mViewPager.adapter.notifyDataSetChanged()
                }
            })
            ad.render()
        }
    }


    private fun initWebView(url: String) {
        val webSetting = mBinding.webview.settings
        mBinding.webview.loadUrl(url)


    }


}
