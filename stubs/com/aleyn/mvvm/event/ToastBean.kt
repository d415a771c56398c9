// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.event

/** A toast text and how long to show it, in milliseconds. */
class ToastBean(val msg: String?, val duration: Int)
