/*
 * Robolectric tests for the web screens: the Find tab's server page and banners, the app's web
 * activities and their JavaScript bridge, and the agreement pages. openFind builds MainActivity
 * with ads switched on and waits until the Find fragment's banner adapter holds two items. page
 * then lays the fragment out so a given banner page is bound to a view holder. Each test checks
 * what a screen loads through WebView shadows and what starts next, and some also check the events
 * the backend received.
 */
package com.talrivel.chihirotelephone.find

import android.content.Intent
import android.text.Spanned
import android.view.KeyEvent
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.FindWebActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.BannerBean
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.loginAs
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.settle
import com.talrivel.chihirotelephone.showingDialog
import com.talrivel.chihirotelephone.ui.activity.CommonWebViewActivity
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.activity.RegisterActivity
import com.talrivel.chihirotelephone.ui.fragment.FindFragment
import com.talrivel.chihirotelephone.ui.guide.WelcomeActivity
import com.talrivel.chihirotelephone.ui.web.NativeWebActivity
import com.talrivel.chihirotelephone.utils.AndroidXunJS
import com.talrivel.chihirotelephone.utils.Preference
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FindWebTest {

    /**
     * Looks the WebView up by id under any root, so it serves both fragment views and activity
     * decor views.
     */
    private fun web(view: View, id: Int) = view.findViewById<WebView>(id)
    /**
     * The shadow records the last URL passed to loadUrl, so a test can read the address without
     * any real page loading.
     */
    private fun url(web: WebView): String? = shadowOf(web).lastLoadedUrl

    /** Main▸Find with ads on, once its banners are set up. */
    private fun openFind(): FindFragment {
        // Backend.server is evaluated only so that its initialization runs before the activity is
        // built; the value is discarded.
        Backend.server
        // The preference delegate is written before MainActivity is built, so the screen reads ads
        // as on when it creates the Find tab.
        var showAd by Preference("showAd", false)
        showAd = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(500)
        main.findViewById<View>(R.id.faxian).performClick()
        // The Find fragment is tagged "2" and gets a view only after the tab click is processed,
        // so the lookup on the next line must wait for this.
        idleUntil { main.supportFragmentManager.findFragmentByTag("2")?.view != null }
        val find = main.supportFragmentManager.findFragmentByTag("2") as FindFragment
        // Two items are expected: page 0 holds an image banner and page 1 holds the ad slot, as f1
        // checks.
        idleUntil { find.view?.findViewById<BannerViewPager<BannerBean>>(R.id.banner_view)?.adapter?.itemCount == 2 }
        return find
    }

    /** Banner page [position], laid out so the pager binds it. */
    private fun page(find: FindFragment, position: Int): View {
        // BannerViewPager's first child is its ViewPager2, and a ViewPager2's first child is its
        // internal RecyclerView, which the return line uses.
        val pager = find.requireView().findViewById<BannerViewPager<BannerBean>>(R.id.banner_view).getChildAt(0) as ViewPager2
        // Passing false jumps straight to the page without a smooth scroll, so no animation has to
        // run before layout.
        pager.setCurrentItem(position, false)
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Without an exact measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null, failing the !! below.
        find.requireView().apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        return ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position))!!.itemView
    }

    @Test
    fun f1_findTabLoadsTheServerPageAndShowsBannersWithAdSlot() {
        val find = openFind()
        val webView = web(find.requireView(), R.id.webview)
        // The address must start with the server's find page plus a t parameter; only the prefix
        // is compared because the rest of the value varies.
        assertTrue(idleUntil { url(webView)?.startsWith(Backend.server.baseUrl() + "h5/find?t=") == true })
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertEquals(View.VISIBLE, find.requireView().findViewById<View>(R.id.banner_view).visibility)
        assertEquals(View.VISIBLE, page(find, 0).findViewById<View>(R.id.banner_image).visibility)
        val slot = page(find, 1).findViewById<FrameLayout>(R.id.videoView)
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals(1, slot.childCount)
        // The deprecated four-argument error callback is called directly on the client the
        // fragment installed, which simulates a failed load of the current URL.
        @Suppress("DEPRECATION") shadowOf(webView).webViewClient.onReceivedError(webView, -2, "offline", url(webView))
        // Tapping the error view must trigger the reload, after which the WebView has to be
        // visible again.
        find.requireView().findViewById<View>(R.id.error).performClick()
        assertEquals(View.VISIBLE, webView.visibility) // the reload brings the page back
    }

    @Test
    fun f2_tappingAnImageBannerOpensItsPageAndIsTracked() {
        val find = openFind()
        // Page 0 is the image banner; clicking it must start WebActivity, which nextActivity picks
        // up.
        page(find, 0).findViewById<View>(R.id.banner_image).performClick()
        val opened = nextActivity() as WebActivity
        val target = Backend.server.baseUrl() + "h5/help"
        assertEquals(target, url(web(opened.window.decorView, R.id.webview)))
        // The tap must also send an event to the backend whose JSON carries this banner's title
        // and an innerMedia of 101.
        assertTrue(idleUntil { Backend.server.events().any { it.contains("\"title\":\"车况广告\"") && it.contains("\"innerMedia\":\"101\"") } })
    }

    /** Issue 18 N2: the ad slot's placeholder shows and its show is reported. */
    @Test
    fun n2_findAdSlotShowIsReported() {
        val find = openFind()
        // The placeholder is the single child that the fragment puts into the ad slot's
        // FrameLayout.
        assertEquals(1, page(find, 1).findViewById<FrameLayout>(R.id.videoView).childCount)
        // The show is found among the server's recorded events by matching the JSON title and
        // innerMedia fields.
        assertTrue(idleUntil { Backend.server.events().any { it.contains("\"title\":\"穿山甲广告\"") && it.contains("\"innerMedia\":\"946217055\"") } })
    }

    @Test
    fun f3_x5BrowserIsDeclared() {
        val app = RuntimeEnvironment.getApplication()
        // resolveActivity returns non-null only if the manifest declares FindWebActivity.
        assertNotNull(app.packageManager.resolveActivity(Intent(app, FindWebActivity::class.java), 0))
    }

    @Test
    fun k1_webActivityLoadsItsUrlWithTheAppBridge() {
        // A logged-in user is needed so that getUserInfo below has a user id to report.
        loginAs("13800139111")
        val url = Backend.server.baseUrl() + "h5/help"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", url).putExtra("title", "使用帮助")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = web(activity.window.decorView, R.id.webview)
        assertEquals(url, url(webView))
        assertEquals("使用帮助", activity.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(webView.settings.javaScriptEnabled)
        // The page's bridge is the object registered under the JavaScript name "App".
        val app = shadowOf(webView).getJavascriptInterface("App") as AndroidXunJS
        // The user id in the JSON must equal the one held by the UserBean singleton that loginAs
        // filled.
        assertTrue(app.getUserInfo().contains("\"userid\":\"" + com.aleyn.mvvm.network.UserBean.getInstance().userId + "\""))
        app.toLoginPage()
        // nextStartedActivity removes the intent it returns, so every bridge call below is checked
        // against its own intent in turn.
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        app.goMine()
        // The intent started by goMine is replayed into a new MainActivity, which must end up
        // showing the fragment tagged "3".
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("3")?.isVisible == true })
        app.closePage()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun k2_agreementLinkOnWelcomeOpensTheNativePage() {
        Backend.server
        // Building WelcomeActivity must show a dialog whose content text holds clickable links;
        // the first span is the one tapped.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val content = showingDialog()!!.findViewById<TextView>(R.id.tv_content)
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        spans.first().onClick(content)
        val page = nextActivity() as NativeWebActivity
        val webView = page.findViewById<WebView>(R.id.web_view)
        assertEquals(KeyConstants.privateAgreeUrl, url(webView))
        assertEquals("隐私协议", page.findViewById<TextView>(R.id.title).text.toString())
        val bridge = shadowOf(webView).getJavascriptInterface("App") as AndroidXunJS
        // On the agreement page the bridge's JSON includes a udid field.
        assertTrue(bridge.getUserInfo().contains("\"udid\""))
        // Starting a page on another host, as reported through the client's onPageStarted, changes
        // what the bridge returns.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://other.example/", null)
        assertEquals("", bridge.getUserInfo()) // a page of another host gets no user or device data
        // A second NativeWebActivity is built with isUnlock set to true, so the back key can be
        // checked on its own.
        val locked = Robolectric.buildActivity(NativeWebActivity::class.java, Intent(page, NativeWebActivity::class.java)
            .putExtra("url", KeyConstants.privateAgreeUrl).putExtra("isUnlock", true)).setup().get()
        locked.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // With isUnlock true, a back key press must leave the activity unfinished.
        assertFalse(locked.isFinishing)
    }

    @Test
    fun k3_agentWebPageLoadsTheAgreement() {
        val url = Backend.server.baseUrl() + "phone/agreement/paymentAgree.html"
        val activity = Robolectric.buildActivity(CommonWebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java).putExtra("title", "用户付费协议").putExtra("url", url))
            .setup().get()
        val content = activity.findViewById<ViewGroup>(R.id.ll_content)
        // The WebView is found among the direct children of ll_content; single() fails the test
        // unless exactly one of them is a WebView.
        val webView = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<WebView>().single()
        assertEquals(url, url(webView))
        assertEquals("用户付费协议", activity.findViewById<TextView>(R.id.title).text.toString())
        // The back view must finish the activity.
        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
