package com.talrivel.chihirotelephone.contacts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a letter bar above the first row of each section (headers: adapter position -> letter)
 * and keeps the current section's bar floating at the top of the list, pushed up by the next one.
 * The map is read live, so refilling it changes the bars.
 */
class FloatingBarItemDecoration(
    context: Context?,
    private val headers: LinkedHashMap<Int, String>?
) : RecyclerView.ItemDecoration() {

    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private val barHeight = (28 * density).toInt()
    private val textLeft = 16 * density
    private val barPaint = Paint().apply { color = Color.parseColor("#F2F2F2") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = 14 * density
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (headers?.containsKey(position) == true) barHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val header = headers?.get(parent.getChildAdapterPosition(child)) ?: continue
            drawBar(c, parent, child.top - barHeight, header)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        val header = currentHeader(position) ?: return
        var top = 0
        // The next section's bar pushes the floating one up as it arrives.
        val next = parent.getChildAt(1)
        if (next != null && headers?.containsKey(parent.getChildAdapterPosition(next)) == true) {
            top = minOf(0, next.top - 2 * barHeight)
        }
        drawBar(c, parent, top, header)
    }

    private fun currentHeader(position: Int): String? {
        var header: String? = null
        headers?.forEach { (pos, letter) -> if (pos <= position) header = letter }
        return header
    }

    private fun drawBar(c: Canvas, parent: RecyclerView, top: Int, header: String) {
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(),
            (top + barHeight).toFloat(), barPaint)
        val baseline = top + (barHeight - textPaint.descent() - textPaint.ascent()) / 2
        c.drawText(header, parent.paddingLeft + textLeft, baseline, textPaint)
    }
}
