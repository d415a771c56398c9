/*
 * Mutable trio of taskName, time and createDate strings, all required.
 */
package com.talrivel.chihirotelephone.bean

data class TaskDetailBean(var taskName: String, var time: String, var createDate: String)
