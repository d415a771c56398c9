package tmpownviews

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.contacts.IndexBar
import com.talrivel.chihirotelephone.databinding.*
import com.talrivel.chihirotelephone.view.luckpan.LuckPanLayout
import com.talrivel.chihirotelephone.view.luckpan.RotatePan
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TmpOwnViewsCheck {
    val ctx get() = RuntimeEnvironment.getApplication().also { it.setTheme(androidx.appcompat.R.style.Theme_AppCompat) }

    @Test
    fun bindings() {
        val inf = LayoutInflater.from(ctx)
        val tips = DataBindingUtil.inflate<DialogCommonTipsBinding>(inf, R.layout.dialog_common_tips, null, false)
        assertTrue(tips is DialogCommonTipsBindingImpl)
        tips.tvTitle.text = "x"
        val web = ActivityWebViewBinding.inflate(inf)
        web.headBar.title.text = "T"
        assertEquals(web.headBar, DataBindingUtil.getBinding<ComonTitleBinding>(web.root.findViewById<View>(R.id.headBar)!!))
        val nw = ActivityNativeWebBinding.inflate(inf)
        assertNotNull(nw.headBar.back); assertNotNull(nw.webView)
        nw.executePendingBindings()
        val im = ItemMineBinding.inflate(inf, null, false)
        assertNotNull(im.tvTitle)
        ActivityWelcomeBinding.inflate(inf)
    }

    @Test
    fun wheel() {
        val layout = LuckPanLayout(ctx)
        val pan = RotatePan(ctx)
        layout.addView(pan)
        pan.setStr(arrayOf("a", "b", "c", "d", "e", "f"))
        var ended = -9
        layout.setAnimationEndListener { ended = it }
        layout.rotate(-1, 100)
        layout.rotate(2, 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(2, ended)
        assertEquals(240f, pan.rotation % 360, 0.01f)
        layout.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 600, 600)
        val bmp = android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888)
        layout.draw(android.graphics.Canvas(bmp))
    }

    @Test
    fun indexBar() {
        val bar = IndexBar(ctx)
        bar.setNavigators(listOf("A", "B", "C"))
        bar.layout(0, 0, 30, 300)
        val seen = mutableListOf<String>()
        bar.setOnTouchingLetterChangedListener(object : IndexBar.OnTouchingLetterChangeListener {
            override fun onTouchingLetterChanged(s: String) { seen += "c$s" }
            override fun onTouchingStart(touchingLetter: String) { seen += "s$touchingLetter" }
            override fun onTouchingEnd(touchingLetter: String) { seen += "e$touchingLetter" }
        })
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 50f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 250f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 250f, 0))
        assertEquals(listOf("sA", "cA", "cC", "eC"), seen)
    }
}
