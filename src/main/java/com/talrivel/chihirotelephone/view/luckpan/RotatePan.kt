package com.talrivel.chihirotelephone.view.luckpan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The turning disc of the lucky-draw wheel: one sector per prize name, sector 0 centred under the
 * pointer at the top when the disc is not rotated, the others following clockwise.
 */
class RotatePan @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var strs: Array<String?> = emptyArray()
    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E4370E")
        textAlign = Paint.Align.CENTER
    }
    private val colors = intArrayOf(Color.parseColor("#FFF4D6"), Color.parseColor("#FFD36B"))

    /** Number of sectors; 0 until names are set. */
    val count: Int get() = strs.size

    fun setStr(strs: Array<String?>) {
        this.strs = strs
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = strs.size
        if (n == 0) return
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val radius = size / 2
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        val sweep = 360f / n
        textPaint.textSize = radius / 7
        for (i in 0 until n) {
            val start = -90 - sweep / 2 + i * sweep
            sectorPaint.color = colors[i % 2]
            // An odd count would put two sectors of one colour side by side at the seam.
            if (n % 2 == 1 && i == n - 1 && n > 1) sectorPaint.color = Color.parseColor("#FFE9A8")
            canvas.drawArc(oval, start, sweep, true, sectorPaint)
            // The name follows the outer edge of its sector.
            val path = Path().apply { addArc(RectF(oval).apply { inset(radius / 5, radius / 5) }, start, sweep) }
            canvas.drawTextOnPath(strs[i] ?: "", path, 0f, textPaint.textSize, textPaint)
        }
    }
}
