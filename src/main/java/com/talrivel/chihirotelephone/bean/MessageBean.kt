/*
 * Mutable record wrapping a PushBean body with a display type and message id.
 */
package com.talrivel.chihirotelephone.bean

data class MessageBean(
    var display_type:String,
    var body:PushBean,
    var msg_id:String
)
