/*
 * Event payload describing a finished call, with start and end times, message id, recording path,
 * call list, phone number and recording flag.
 */
package com.talrivel.chihirotelephone.bean.eventbus

import com.talrivel.chihirotelephone.bean.MyRecordInfo

/**
 * refresh is the only field with a default (true); copy() shares the same mutable list instance.
 */
data class FinishCallEventMessage(
    /*开始时间*/
   var startTime:String,

   /*结束时间*/
   var endTime:String,

   /*消息id*/
   var msgId:String,

   /*录音路径*/
   var path:String,

   /*通话列表*/
   var list:MutableList<MyRecordInfo>,

   /*手机号码*/
   var phone:String,

   /*是否录音*/
   var isAudioRecording:Boolean,

   /*刷新列表*/
   var refresh:Boolean = true,
)
