// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.event

/**
 * A message from a view model to its screen (also posted on EventBus). Positional order is
 * (code, msg, arg1, arg2, obj); the code may also be named what or msgType, the payload obj, msgInfo or data.
 */
class Message(
    code: Int = 0,
    msg: String? = "",
    var arg1: Int = 0,
    var arg2: Int = 0,
    obj: Any? = null,
    what: Int = code,
    msgType: Int = what,
    msgInfo: Any? = obj,
    data: Any? = msgInfo
) {
    @get:JvmName("code")
    val code: Int = msgType

    var msg: String = msg ?: ""

    @get:JvmName("obj")
    val obj: Any? = data

    fun getCode(): Int = code

    fun getObj(): Any? = obj
}
