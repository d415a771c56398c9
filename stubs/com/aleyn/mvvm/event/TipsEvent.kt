// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.event

/** A call tip: msg is the phone number, errorMsg the tip text. Also a response type read by Gson. */
class TipsEvent(var msg: String = "", var errorMsg: String? = null)
