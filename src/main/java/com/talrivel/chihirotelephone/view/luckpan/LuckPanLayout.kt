package com.talrivel.chihirotelephone.view.luckpan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

/**
 * Frame of the lucky-draw wheel: draws the rim with its lights and turns the RotatePan it holds so
 * that the drawn prize stops under the pointer at the top, then reports that prize's position.
 */
class LuckPanLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    fun interface AnimationEndListener {
        fun endAnimation(position: Int)
    }

    private var listener: AnimationEndListener? = null
    private var animator: ObjectAnimator? = null
    private val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F65A2E") }
    private val lightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFF7C4") }

    init {
        setWillNotDraw(false)
    }

    fun setAnimationEndListener(l: AnimationEndListener) {
        listener = l
    }

    /**
     * Spins the wheel several full turns and stops with sector [position] under the pointer, then
     * calls the end listener with [position]. [delayTime] is the wait in ms before the spin starts.
     * A position outside the wheel (e.g. -1 for an unknown prize) does nothing, and a spin already
     * running is not restarted.
     */
    fun rotate(position: Int, delayTime: Int) {
        val pan = findPan(this) ?: return
        if (position < 0 || position >= pan.count || animator?.isRunning == true) return
        val sweep = 360f / pan.count
        val current = pan.rotation % 360
        val target = pan.rotation - current + 360 * TURNS + (360 - position * sweep) % 360
        animator = ObjectAnimator.ofFloat(pan, View.ROTATION, pan.rotation, target).apply {
            duration = DURATION
            startDelay = delayTime.toLong()
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.endAnimation(position)
                }
            })
            start()
        }
    }

    private fun findPan(group: ViewGroup): RotatePan? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RotatePan) return child
            if (child is ViewGroup) findPan(child)?.let { return it }
        }
        return null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        if (radius <= 0) return
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, radius, rimPaint)
        val lightRadius = radius / 30
        for (i in 0 until LIGHTS) {
            val angle = Math.toRadians(i * 360.0 / LIGHTS)
            val r = radius - lightRadius * 2.5f
            canvas.drawCircle(cx + (r * Math.cos(angle)).toFloat(), cy + (r * Math.sin(angle)).toFloat(), lightRadius, lightPaint)
        }
    }

    companion object {
        private const val TURNS = 5
        private const val DURATION = 4000L
        private const val LIGHTS = 18
    }
}
