/*
 * Lets a WebView scroll together with a nested-scrolling parent. Each drag step is first offered
 * to the parent, the remainder drives the WebView's own touch handling, and any distance the page
 * could not scroll is handed back to the parent. The NestedScrollingChild methods all forward to
 * one NestedScrollingChildHelper. lastY and nestedOffsetY carry the drag from one event to the
 * next, and each ACTION_DOWN resets them.
 */
package com.talrivel.chihirotelephone.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * WebView that takes part in nested scrolling, so a nested-scrolling parent scrolls together with
 * the page.
 */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * The helper has to exist before init runs, because the overridden setter called there writes
     * to it.
     */
    private val helper = NestedScrollingChildHelper(this)
    private var lastY = 0
    /**
     * How far the parent has shifted this view during the current gesture; it is added to every
     * copied event so the WebView sees steady coordinates while the view itself moves.
     */
    private var nestedOffsetY = 0
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)

    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Works on a copy so the shifts below never alter the caller's event; the copy is recycled
        // before returning.
        val event = MotionEvent.obtain(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        // Read from the original event, so lastY tracks the finger relative to the view's current
        // position rather than the shifted copy.
        val eventY = ev.y.toInt()
        var handled: Boolean
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up, which scrolls the content down.
                var dy = lastY - eventY
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
                // Example: if the parent moves the view up 15 px, scrollOffset[1] is -15 and lastY
                // becomes eventY + 15. That is what the unmoved finger reads on the next event, so
                // that event gives dy 0.
                lastY = eventY - scrollOffset[1]
                val oldY = scrollY
                handled = super.onTouchEvent(event)
                // The page's own scroll is measured from the change in scrollY, and whatever part
                // of dy it did not take is offered to the parent as unconsumed.
                val consumedY = scrollY - oldY
                if (dispatchNestedScroll(0, consumedY, 0, dy - consumedY, scrollOffset)) {
                    lastY -= scrollOffset[1]
                    nestedOffsetY += scrollOffset[1]
                }
            }
            MotionEvent.ACTION_DOWN -> {
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                handled = super.onTouchEvent(event)
            }
            else -> {
                handled = super.onTouchEvent(event)
                // Up, cancel and every other action end the nested scroll after the WebView has
                // handled the event.
                stopNestedScroll()
            }
        }
        event.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        helper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = helper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = helper.startNestedScroll(axes)

    override fun stopNestedScroll() = helper.stopNestedScroll()

    override fun hasNestedScrollingParent(): Boolean = helper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean = helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        helper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        helper.dispatchNestedPreFling(velocityX, velocityY)
}
