/*
 * Builds an AlertDialog through a chained Builder whose setters forward to an AlertDialog.Builder
 * created in the Builder's init. Button listeners are wrapped with DetachClickListener.wrap, and
 * show() passes the shown dialog to each stored wrapper's clearOnDetach. DialogUtils itself only
 * copies the Builder's AlertDialog.Builder reference, and its constructor is private.
 */
package com.talrivel.chihirotelephone.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class DialogUtils private constructor(builder: Builder) {
    var dialogbuilder: AlertDialog.Builder? = null

    init {
        dialogbuilder = builder.builder
    }

    class Builder(context: Context) {
        var builder: AlertDialog.Builder? = null
        var negativeclickListener: DetachClickListener? = null
        var positiveclickListener: DetachClickListener? = null

        fun setTitle(title: CharSequence?): Builder {
            builder?.setTitle(title)
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            builder?.setMessage(message)
            return this
        }

        /**
         * Calling this again replaces the stored wrapper, so only the last negative listener
         * receives clearOnDetach in show().
         */
        fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener): Builder {
            negativeclickListener = DetachClickListener.wrap(listener)
            builder?.setNegativeButton(text, negativeclickListener)
            return this
        }

        fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener): Builder {
            positiveclickListener = DetachClickListener.wrap(listener)
            builder?.setPositiveButton(text, positiveclickListener)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            builder?.setCancelable(cancelable)
            return this
        }

        /**
         * Only wrappers stored before this call get the dialog, so button setters must come first.
         */
        fun show(): AlertDialog? {
            val dialog = builder?.show()
            negativeclickListener?.clearOnDetach(dialog as AlertDialog)
            positiveclickListener?.clearOnDetach(dialog as AlertDialog)
            return dialog
        }

        /**
         * Runs after the null initializer above, so every setter sees a builder for this context.
         */
        init {
            builder = AlertDialog.Builder(context)
        }
    }

}
