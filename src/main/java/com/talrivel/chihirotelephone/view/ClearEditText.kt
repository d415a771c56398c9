/*
 * The focus listener and the text watcher apply one rule, focused and non-empty, and
 * setClearIconVisible puts clearDrawable in the right slot or removes it while keeping the other
 * three drawables. onTouchEvent treats a release inside the icon's strip as a clear.
 */
package com.talrivel.chihirotelephone.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * EditText with a clear icon on the right, shown while the field has focus and text; tapping the
 * icon empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * A right drawable from XML wins over the platform icon; bounds are set because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    private val clearDrawable: Drawable? =
        (compoundDrawables[2] ?: ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel))
            ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

    init {
        setClearIconVisible(false)
        setOnFocusChangeListener { _, hasFocus -> setClearIconVisible(hasFocus && length() > 0) }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setClearIconVisible(hasFocus() && length() > 0)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setClearIconVisible(visible: Boolean) {
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], if (visible) clearDrawable else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Icon strip: from width - totalPaddingRight to width - paddingRight; e.g. width 600,
        // totalPaddingRight 80, paddingRight 16 accepts x from 520 to 584.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null
            && event.x >= width - totalPaddingRight && event.x <= width - paddingRight
        ) {
            // The empty text fires the watcher, which then hides the icon.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
