/*
 * Runs an outgoing voice call screen. It fetches SIP credentials, logs into the WebRtc2Sip
 * signaling server, dials the number and, once a room is assigned, joins an Agora channel that
 * carries the audio. Control enters through initView: a nonzero code only plays a prerecorded
 * status tone, and otherwise the view model is asked for an account. handleEvent, onLoginStatus,
 * the callPhone callback and onReceiveMessage then move the call through ringing, connected and
 * ended. Flags such as isAnswer, isFinishCall and isAudioRecording are shared by the signaling
 * callbacks and the button handlers, so only one path sends the end-of-call usage report and
 * FinishCallEventMessage. Two countdown views time the call, and onDestroy releases the engine,
 * the players, the shared Constant fields and every library callback.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.CallLog
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.event.ToastBean
import com.blankj.utilcode.util.SPUtils
import com.coder.zzq.smartshow.toast.SmartToast
import com.google.gson.Gson
import com.highsip.webrtc2sip.callback.ConnectIMCallBack
import com.highsip.webrtc2sip.callback.OnLoginStatusCallBack
import com.highsip.webrtc2sip.callback.SipCallCallBack
import com.highsip.webrtc2sip.common.EnumKey
import com.highsip.webrtc2sip.common.WebRtc2SipInterface
import com.highsip.webrtc2sip.listener.OnReceiveMessageListener
import com.highsip.webrtc2sip.util.JSONUtil
import com.hjq.toast.ToastUtils
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.CallBgInfo
import com.talrivel.chihirotelephone.bean.MyRecordInfo
import com.talrivel.chihirotelephone.bean.SipBean
import com.talrivel.chihirotelephone.bean.eventbus.FinishCallEventMessage
import com.talrivel.chihirotelephone.cache.isFirstOpenCall
import com.talrivel.chihirotelephone.cache.setFirstOpenCall
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.databinding.ActivityCallingBinding
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.manager.SoundManager
import com.talrivel.chihirotelephone.utils.ImageUtil
import com.talrivel.chihirotelephone.manager.MediaManager
import com.talrivel.chihirotelephone.utils.PhoneUtil
import com.talrivel.chihirotelephone.utils.gson.ParameterizedTypeImpl
import com.talrivel.chihirotelephone.viewmodel.CallingViewModel
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Implements the click and touch listeners for its own buttons and background image, and the
 * WebRtc2Sip message, connection and login callbacks, so the library calls back into this instance
 * until onDestroy unregisters it.
 */
class CallingActivity  : BaseActivity<CallingViewModel, ActivityCallingBinding>(),
    View.OnClickListener, View.OnTouchListener, OnReceiveMessageListener, ConnectIMCallBack,
    OnLoginStatusCallBack {
    /**
     * Placed after callPrefix and before the number in every dial made by callPhone.
     */
    private val mCountryCode: String="86"
    /**
     * These call identifiers are filled by initIntent from the extras that the callPhone callback
     * writes; mRoomID also filters incoming signaling messages by room.
     */
    private var mCallee: String? = null
    private var mCaller: String? = null
    private var mCallType: String? = null
    private var mIsSip: String? = null
    private var mDirection: String? = null
    private var mRoomID: String? = null
    private var mType = 0
    /**
     * Compared with the code field of the latest signaling message; a sip_rejected_res that
     * arrives while that code equals this value is not acted on.
     */
    private val CONNECT_CODE = "183"
    /**
     * Request code checked in onRequestPermissionsResult.
     */
    private val PERMISSION_REQ_ID = 22
    private var mRtcEngine: RtcEngine? = null
    private var isConnected = false
    private var isRinging = false
    private var isAnswer = false
    /**
     * Directory for call recordings; it is created on demand before each recording starts.
     */
    private val path =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + "/WebRtc2Sip"
    private var phoneNumber: String? = null

    /**
     * Nonzero status code from the launching intent; when it is set, the screen only plays a
     * prerecorded tone and never dials.
     */
    var code = 0
    /**
     * Optional text shown as a toast when the end tone in playAudio completes.
     */
    var tips: String? = null
    /**
     * True while the Agora engine records this call; stopAudioRecording checks it, so it must
     * still be true when recording is stopped.
     */
    private var isAudioRecording = false

    /**
     * 扬声器
     */
    private var isHandsFree = false
    /**
     * Set once connectIMServers has been called, so that disconnectedCall knows to drop the TCP
     * link.
     */
    var connectWebRtcing: Boolean = false
    /**
     * Set when login reports success; a manual hang-up before that point is also logged as an
     * abnormal interruption.
     */
    var loginSuccess: Boolean = false
    /**
     * Elapsed call seconds, read from the tvTime clock, at which the current recording began.
     */
    private var startTimeAudio: Long = 0
    /**
     * Position in datas of the background being shown; setImage wraps it into range.
     */
    private var index = -1
    /**
     * Voice-call volume saved by openSpeaker and restored by closeSpeaker.
     */
    private var currVolume = -1
    private var datas: ArrayList<CallBgInfo>? = null
    /**
     * Recordings finished during this call, copied into each FinishCallEventMessage.
     */
    private val audioList: ArrayList<MyRecordInfo> = arrayListOf()
    /**
     * Created with the constructing thread's looper, which is the main thread for an activity, so
     * the delayed finish in onReceiveMessage runs there.
     */
    private var handler = Handler()
    private var mMuted = false
    /**
     * Touch-down and latest touch coordinates; onTouch compares them on release to detect a swipe.
     */
    private var mPosX = 0f
    private var mPosY = 0f
    private var mCurPosX = 0f
    private var mCurPosY = 0f
    /**
     * Empty handler: no Agora engine event is acted on.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {}
    /**
     * Path of the most recent recording file, set by startAudioRecording and stored in each
     * record.
     */
    var filePath: String = ""
    /**
     * Wall-clock time the call connected; durations for records and the call log are measured from
     * it.
     */
    var startTime: Long = 0
    /**
     * One-shot guard: whichever of disconnectedCall and the sip_disconnected branch runs first
     * clears it, and only that one reports usage and posts FinishCallEventMessage.
     */
    var isFinishCall = true
    /**
     * Dialing prefix placed before the country code in callPhone; getPhoneNum strips it.
     */
    private val callPrefix="91"

    /**
     * Player for the current tone, kept so that releasePlay and onDestroy can free it.
     */
    private var mMediaPlayer: MediaPlayer? = null


    override fun layoutId(): Int {
        return R.layout.activity_calling
    }

    /**
     * Reads the number and tips, then takes one of two paths. A nonzero code logs status 12, with
     * an empty room because mRoomID is still null, and plays dududu followed by the tone for that
     * code. Code 0 requests an account from the view model, and that result arrives in
     * handleEvent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        phoneNumber = intent.getStringExtra("PHONENUMBER")
        tips = intent.getStringExtra("tips")
        mBinding.tvTel.text = phoneNumber
        mBinding.tvTelAddress.text = PhoneUtil.getTelAddress(phoneNumber)
        initListener()
        // The volume hint appears only while isFirstOpenCall reports true; the flag is cleared
        // before the toast is shown.
        if (isFirstOpenCall()) {
            setFirstOpenCall(false)
            showToast(ToastBean("请调大声音",6000))
        }
        code = intent.getIntExtra("code", 0)
        if (code != 0) {
            viewModel.savelog("12", mRoomID ?: "", "", phoneNumber ?: "", "", System.currentTimeMillis().toString())
            // Maps the code to its sound resource; for example 66670 selects tingji and 66666 or
            // 66668 select konghao, and any other code gives -1.
            val playId = when (code) {
                66669 -> R.raw.guanji
                66670 -> R.raw.tingji
                66667 -> R.raw.tonghuazhong
                66671 -> R.raw.wufajietong
                66666, 66668 -> R.raw.konghao
                else -> -1
            }
            // The first completion of the dududu player starts the coded tone. That tone is played
            // without a callback, so its own completion finishes the activity through playRecord's
            // default.
            var flag = 1
            playRecord(R.raw.dududu) {
                if (flag == 1) {
                    playRecord(playId)
                    flag = 0
                }
                else{
                    finish()
                }
            }
        } else {
            // phoneNumber must be present here, because a missing extra throws on the non-null
            // assertion.
            viewModel.account(phoneNumber!!)
        }
    }


    /**
     * Formats whole seconds as mm:ss with two-digit fields and never wraps minutes into hours. For
     * example, 9 gives 00:09, 125 gives 02:05 and 6000 gives 100:00.
     */
    fun formatTimeS(seconds: Long):String {
        val buffer = StringBuffer()
        if (seconds < 60) {
            if (seconds < 10) {
                buffer.append("00").append(":").append("0").append(seconds)
            } else {
                buffer.append("00").append(":").append(seconds)
            }
        } else {
            val minute = seconds / 60
            if (minute < 10) {
                val second = seconds % 60
                if (second < 10) {
                    buffer.append("0").append(minute).append(":").append("0").append(second)
                } else {
                    buffer.append("0").append(minute).append(":").append(second)
                }
            } else {
                val second = seconds % 60
                if (second < 10) {
                    buffer.append(minute).append(":").append("0").append(second)
                } else {
                    buffer.append(minute).append(":").append(second)
                }
            }
        }
        return buffer.toString()
    }

    /**
     * Loads the background picture list saved as JSON, minus its last entry, or falls back to
     * three built-in pictures, then restores the saved index and shows that picture.
     */
    private fun initBgData() {
        val json = SPUtils.getInstance().getString(KeyConstants.CALLBG)
        if (!TextUtils.isEmpty(json)) {
            datas = Gson().fromJson(
                json,
                ParameterizedTypeImpl(CallBgInfo::class.java)
            )
            datas!!.removeAt(datas!!.size-1)
        } else {
            datas = ArrayList()
            datas!!.add(CallBgInfo(R.mipmap.phone_bg1, "", false))
            datas!!.add(CallBgInfo(R.mipmap.phone_bg2, "", false))
            datas!!.add(CallBgInfo(R.mipmap.phone_bg1, "", false))
        }
        // A stored -1 is treated as the first picture; any other out-of-range value is wrapped by
        // setImage.
        index = SPUtils.getInstance().getInt(KeyConstants.CALLING_BG_INDEX)
        if (index == -1) {
            index = 0
        }
        setImage()
    }

    /**
     * Registers for signaling messages before any call is placed, so onReceiveMessage receives
     * every message for this call.
     */
    override fun initData() {
        initBgData()
        //设置接收广播监听器
        WebRtc2SipInterface.setOnReceiveMessageListener(this)
    }

    /**
     * Runs from the sipCall callback after the extras have been written. It reads the call
     * identifiers back, tells the library the room, creates the Agora engine and installs both
     * timer listeners; the timers themselves start only on sip_connected.
     */
    private fun initIntent() {
        mRoomID = intent.getStringExtra("roomID")
        mCaller = intent.getStringExtra("caller")
        mCallee = intent.getStringExtra("callee")
        mCallType = intent.getStringExtra("callType")
        mIsSip = intent.getStringExtra("isSip")
        mDirection = intent.getStringExtra("direction")
        mType = intent.getIntExtra("type", 0)

        WebRtc2SipInterface.setSipRoomID(mRoomID) //设置房间号码

        //初始化声网引擎SDK配置
        initAgoraEngine()

        // Each 60-second interval of tvTime reports one full minute of usage; mRoomID must be set
        // by then.
        mBinding.tvTime.setOnCountdownIntervalListener(1000 * 60
        ) { cv, remainTime ->
            viewModel.saveconsume(
                "60",
                mRoomID!!,
               "",
                intent.getStringExtra("PHONENUMBER") ?: "",
                "", System.currentTimeMillis().toString()
            )
        }

        // Each second, the clock shows the start length minus the time remaining. With overTime 3
        // it starts at (3*60-5)*1000 = 175000 ms, so 100000 ms remaining displays 75 seconds as
        // 01:15.
        mBinding.tvTime2.setOnCountdownIntervalListener(
            1000
        ) { cv, remainTime ->
            if (Constant.overTime == -1) {
                mBinding.tvTimeView.text = formatTimeS((1000000 * 100 - remainTime) / 1000)
            } else {
                mBinding.tvTimeView.text =
                    formatTimeS(
                        ((Constant.overTime * 60 - 5) * 1000 - remainTime) / 1000
                    )
            }
        }

        // When the time limit runs out, the call is hung up and the activity finishes.
        mBinding.tvTime2.setOnCountdownEndListener {
            disconnectedCall()
        }
    }

    //相关配置
    private fun initAgoraEngine() {
        //初始化声网引擎
        initializeAgoraEngine()
        // Starts on the earpiece rather than the speaker, matching isHandsFree being false.
        val rtcEngine = mRtcEngine
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(false)
            //场景设置(音质)
            rtcEngine.setAudioProfile(2, 2)
            rtcEngine.setLogFilter(0)
        }
    }

    /**
     * Any failure while creating the engine, including the app id lookup, is rethrown as a
     * RuntimeException that carries no original cause.
     */
    private fun initializeAgoraEngine() {
        try {
            val appId = WebRtc2SipInterface.getAgoraAppId()
            mRtcEngine = RtcEngine.create(baseContext, appId, mRtcEventHandler)
        } catch (e: Exception) {
            throw RuntimeException()
        }
    }

    /**
     * The back key is consumed, so the call screen cannot be left that way; the hang-up button
     * ends it instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Logs a call status on the UI thread for mRoomID, which must already be set; the roomID
     * argument is not used. Callers pass 1 on ringing, 2 after the end tone, 3 on rejection, 6 on
     * connect and 7 on remote hang-up after answer.
     */
    private fun status(status: String, roomID: String, currentTime: String) {
            runOnUiThread {
         viewModel.savelog(status, mRoomID!!,  "", intent.getStringExtra("PHONENUMBER")?:"", "", currentTime)
            }
    }

    /**
     * Handles each JSON signaling message. It records the message through the view model, skips
     * messages for another room, cancels the pending timeout job and then acts on msgtag. A
     * parsing or handling error is printed and the ring sound is released.
     */
    override fun onReceiveMessage(msg: String?) {
        Log.i("msg", msg?:"")
        if (!TextUtils.isEmpty(msg)) {
            //是否连接成功
            setCallState("连接成功,请稍候...")
            val jsonObject: JSONObject
            try {
                jsonObject = JSONObject(msg)
                val msgtag = JSONUtil.getString(jsonObject, "msgtag", "")
                val roomID = JSONUtil.getString(jsonObject, "roomID", "")
                // Kept in a field so that a later sip_rejected_res can compare it with
                // CONNECT_CODE.
                mConnectCode = JSONUtil.getString(jsonObject, "code", "")
                val res =
                    "msgtag=$msgtag,roomid=$roomID,mconnectcode=$mConnectCode,msg=$msg"
                viewModel.save( "" , 0,res, "线路结果")
                //判断是否本次房间
                if (!TextUtils.isEmpty(mRoomID) && !mRoomID.equals(roomID, ignoreCase = false)) return
                // The line answered, so the call timeout no longer applies.
                callJob?.cancel()
                //判断通话标识符类型
                when (msgtag) {
                    // Ringing: stops the local ring sound, marks the call as ringing and joins the
                    // Agora channel.
                    EnumKey.MsgTag.sip_ringing.toString() -> { //振铃
                        SoundManager.release()
                        isRinging = true
                        isConnected = true
                        status("1", roomID, System.currentTimeMillis().toString())
                        checkPermissionAndInit()
                    }
                    EnumKey.MsgTag.sip_disconnected_res.toString() -> SoundManager.release()
                    // Remote hang-up. If the call was answered, the isFinishCall path reports
                    // status 7 and the leftover seconds, then after 4 seconds stops any recording,
                    // posts the finish event and closes. The call-log entry is written whenever
                    // the call was answered, even if disconnectedCall already ended it.
                    EnumKey.MsgTag.sip_disconnected.toString() -> {
                        SoundManager.release()
                        if (isAnswer) {
                            isAnswer = false
                            if (isFinishCall) {
                                isFinishCall = false
                                val currentTime = System.currentTimeMillis().toString()
                                status("7", roomID, currentTime)
                                runOnUiThread {
                                    //让按钮继续可以点击
                                    mBinding.lvCall.isEnabled = true
                                    // The leftover is the elapsed seconds mod 60, because each
                                    // full minute was already reported by the tvTime interval
                                    // listener; 150 seconds reports 30.
                                    if (mBinding.tvTimeView.visibility == View.VISIBLE) {
                                        viewModel.saveconsume(
                                            (((1000000 * 100 - mBinding.tvTime.remainTime) / 1000) % 60).toString(),
                                            mRoomID!!,
                                            "",
                                            intent.getStringExtra("PHONENUMBER")
                                                ?: "",
                                            "", currentTime
                                        )
                                    }
                                }
                                // Closing waits 4 seconds while click_finish plays.
                                handler.postDelayed({
                                    if (isAudioRecording) {
                                        stopAudioRecording()
                                        isAudioRecording = false
                                        val currentTime = System.currentTimeMillis()
                                         val monthDayFormat = SimpleDateFormat("MM-dd")
                                        val date = Date(currentTime)
                                        val monthDay = monthDayFormat.format(date)
                                        val hourMinuteFormat = SimpleDateFormat("HH:mm")
                                        val hourMinute = hourMinuteFormat.format(date)
                                        // The record holds the number, its location, seconds since
                                        // connect, MM-dd and HH:mm of now, false, and the
                                        // recording's start and end second on the call clock.
                                        val info = MyRecordInfo(
                                            phoneNumber.toString(),
                                            PhoneUtil.getTelAddress(phoneNumber),
                                            ((System.currentTimeMillis() - startTime) / 1000).toString(),
                                            monthDay, hourMinute, false, startTimeAudio,
                                            (1000000 * 100 - mBinding.tvTime.remainTime) / 1000, filePath
                                        )
                                        audioList.add(info)
                                    }
                                    val infos = ArrayList<MyRecordInfo>()
                                    infos.addAll(audioList)
                                    EventBus.getDefault().post(
                                       FinishCallEventMessage(
                                            startTime.toString(),
                                            currentTime,
                                            mRoomID!!,
                                            filePath,
                                            infos,
                                           phoneNumber!!, isAudioRecording
                                        )
                                    )
                                    finish()
                                }, 4000)
                                runOnUiThread {
                                    MediaManager.playSound(this@CallingActivity, R.raw.click_finish)
                                }
                            }

                            // Type 2 is CallLog.Calls.OUTGOING_TYPE, and the duration is in
                            // seconds since sip_connected.
                            insertCallLog(
                                intent.getStringExtra("PHONENUMBER") ?: "",  ((System.currentTimeMillis() - startTime) / 1000).toString(),  "2",  "0")
                        } else {
                            // Hung up before it was answered: the end tone, then the screen closes.
                            runOnUiThread {
                                playAudio(roomID)
                            }
                        }
                    }
                    // This rejection branch is acted on only when the last code is not 183. It
                    // then logs status 3, writes a missed-call log entry, plays the finish sound
                    // and closes after 4 seconds.
                    EnumKey.MsgTag.sip_rejected_res.toString() -> {
                        SoundManager.release()
                        if (CONNECT_CODE != mConnectCode) {
                                isConnected = true
                                status("3", roomID, System.currentTimeMillis().toString())
                        // callTypes[3] is CallLog.Calls.MISSED_TYPE.
                        insertCallLog(
                            intent.getStringExtra("PHONENUMBER") ?: "",
                            "0",
                            callTypes[3].toString(),
                            "0"
                        )
                         handler.postDelayed({finish()},4000)
                        runOnUiThread {
                            MediaManager.playSound(
                                this@CallingActivity,
                                R.raw.click_finish
                            )
                        }
                            }
                    }
                    // Connected response: joins the channel, and joinChannel does nothing until a
                    // room ID is known.
                    EnumKey.MsgTag.sip_connected_res.toString() -> {
                        SoundManager.release()
                        checkPermissionAndInit()
                    }
                    // Answered: saves the start time and shares it, the room and the number
                    // through Constant, then starts both clocks. tvTime always runs from 100000000
                    // ms, so elapsed seconds are (100000000 - remain)/1000; tvTime2 runs the time
                    // limit, or the same long span when overTime is -1.
                    EnumKey.MsgTag.sip_connected.toString() -> {
                        SoundManager.release()
                        runOnUiThread {
                            startTime = System.currentTimeMillis()
                            Constant.startTime = startTime.toString()
                            Constant.mRoomID = mRoomID!!
                            Constant.phoneNumber = intent.getStringExtra("PHONENUMBER")?:""
                            isConnected = true
                            isAnswer = true
                            status("6", roomID, startTime.toString())
                            mBinding.tvTimeView.visibility = View.VISIBLE
                            mBinding.tvTime.start((1000000 * 100).toLong())
                            if (Constant.overTime == -1) {
                                mBinding.tvTime2.start((1000000 * 100).toLong())
                            } else {
                                mBinding.tvTime2.start(((Constant.overTime * 60 - 5) * 1000).toLong())
                            }
                            startTimeAudio = (1000000 * 100 - mBinding.tvTime.remainTime) / 1000
                            if (isAudioRecording) {
                                val fileName = System.currentTimeMillis().toString() + ".aac"
                                startAudioRecording(path + File.separator + fileName, 2)
                            }
                        }
                        // The channel is joined on connect as well as on ringing.
                        checkPermissionAndInit()
                    }
                    // Kotlin's when takes the first matching branch, so tags already handled above
                    // never reach this one. It serves cancel, plain rejected and no-response
                    // messages by playing the end tone, which then logs status 2 and closes.
                    EnumKey.MsgTag.sip_cancel.toString(),
                    EnumKey.MsgTag.sip_cancel_res.toString(),
                    EnumKey.MsgTag.sip_rejected.toString(),
                    EnumKey.MsgTag.sip_rejected_res.toString(),
                    EnumKey.MsgTag.sip_disconnected.toString(),
                    EnumKey.MsgTag.sip_disconnected_res.toString(),
                    EnumKey.MsgTag.sip_no_response.toString(),
                    EnumKey.MsgTag.sip_no_response_res.toString() -> {
                        SoundManager.release()
                        runOnUiThread {
                            playAudio(roomID)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SoundManager.release()
            }
        }
    }

    /**
     * Sets the status text but leaves the view hidden.
     */
    private fun setCallState(str: String) {
        runOnUiThread {
            mBinding.tvCallState.text = str
            mBinding.tvCallState.visibility = View.GONE
        }
    }


    private var mConnectCode: String? = null

    /**
     * Removes a leading two-character 91 or 92, so 9112345 gives 12345, while 8612345 is returned
     * unchanged.
     */
    private fun getPhoneNum(phoneNum: String): String {
        var num = phoneNum
        if (num.startsWith(callPrefix)
            || num.startsWith("92")
        ) {
            num = num.substring(2)
        }
        return num
    }

    /**
     * Routes the four buttons to onClick and the background image to onTouch for swipes.
     */
    fun initListener() {
        mBinding.llJingyin.setOnClickListener(this)
        mBinding.llMianti.setOnClickListener(this)
        mBinding.llLuyin.setOnClickListener(this)
        mBinding.lvCall.setOnClickListener(this)
        mBinding.lvImg.setOnTouchListener(this)
    }

    /**
     * Ignores taps that isDoubleClick reports as repeats; v must not be null.
     */
    override fun onClick(v: View?) {
        if (isDoubleClick(v!!)){
            return
        }
        when (v.id) {
            R.id.ll_jingyin -> onLocalAudioMuteClicked()
            // Recording toggles only after answer. Stopping saves a record of the clip, posts it
            // together with the call so far and clears the list. Starting notes the call-clock
            // second and records to a new .aac file named by timestamp.
            R.id.ll_luyin -> {
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                if (isAnswer) {
                    if (isAudioRecording) {
                        // stopAudioRecording checks isAudioRecording, so it must run before the
                        // flag is cleared.
                        stopAudioRecording()
                        isAudioRecording = false
                        viewModel.save("", 0,"用户点击录音", "暂停录音")
                       mBinding.lvLuyin.setImageResource(R.mipmap.call_luyin)
                         isAudioRecording = false
                        val currentTime = System.currentTimeMillis()
                        val monthDayFormat = SimpleDateFormat("MM-dd")
                        val date = Date(currentTime)
                        val monthDay = monthDayFormat.format(date)
                        val hourMinuteFormat = SimpleDateFormat("HH:mm")
                        val hourMinute = hourMinuteFormat.format(date)
                        val info = MyRecordInfo(
                            phoneNumber.toString(),
                            PhoneUtil.getTelAddress(phoneNumber),
                            ((System.currentTimeMillis() - startTime) / 1000).toString(),
                            monthDay, hourMinute, false, startTimeAudio,
                            (1000000 * 100 - mBinding.tvTime.remainTime) / 1000 ,filePath
                        )
                         audioList.add(
                            info
                        )
                        val infos = ArrayList<MyRecordInfo>()
                        infos.addAll(audioList)
                        EventBus.getDefault().post(
                           FinishCallEventMessage(
                                startTime.toString(),
                                currentTime.toString(),
                                mRoomID?:"",
                                filePath,
                                infos,
                               phoneNumber!!,
                                isAudioRecording,
                                false
                    )
                        )
                        // Posted records are stored by Home; the hang-up posts only later ones.
                        audioList.clear()
                    } else {
                        viewModel.save("", 0,"用户点击录音", "开始录音")
                        isAudioRecording = true
                        mBinding.lvLuyin.setImageResource(R.mipmap.call_luyin_press)
                        // Call-clock second at which this clip starts, stored later as the
                        // record's start.
                        startTimeAudio = (1000000 * 100 - mBinding.tvTime.remainTime) / 1000
                        val fileName = System.currentTimeMillis().toString() + ".aac"
                        startAudioRecording(path + File.separator + fileName, 2)
                    }
                }
            }
            R.id.ll_mianti -> onHandsFreeClicked()
            // Before login succeeds, a manual hang-up is also logged as an abnormal interruption;
            // in both cases the call then ends and the activity finishes.
            R.id.lv_call -> {
                if (!loginSuccess) {
                    viewModel.save("", 0,"用户手动挂断-${phoneNumber}", "系统异常中断")
                }
                disconnectedCall()
            }
        }

    }

    /**
     * Switches the background on a swipe longer than 25 pixels along its dominant axis: down or
     * right shows the next picture, up or left the previous one. A drag from (0,0) to (10,40) is
     * vertical and raises index by one, and every event is consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture starts with no movement, so a plain tap switches nothing.
                mPosX = event.x
                mPosY = event.y
                mCurPosX = event.x
                mCurPosY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                mCurPosX = event.x
                mCurPosY = event.y
            }
            MotionEvent.ACTION_UP -> if (Math.abs(mCurPosY - mPosY) > Math.abs(mCurPosX - mPosX)) {
                //上下滑动为：切换背景
                if (mCurPosY - mPosY > 0 && Math.abs(mCurPosY - mPosY) > 25) {
                    index++
                    setImage()
                } else if (mCurPosY - mPosY < 0 && Math.abs(mCurPosY - mPosY) > 25) {
                    index--
                    setImage()
                }
            } else {
                //左右滑动为：切换背景
                if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 25) {
                    index++
                    setImage()
                } else if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 25) {
                    index--
                    setImage()
                }
            }
        }
        return true
    }

    /**
     * Wraps index around the list, then shows the resource picture when srcPath is empty and loads
     * srcPath otherwise. With three pictures, index 3 becomes 0 and -1 becomes 2. Any failure,
     * including datas still being null, shows phone_bg2.
     */
    private fun setImage() {
        try {
            if (index >= datas!!.size) {
                index = 0
            }
            if (index < 0) {
                index = datas!!.size - 1
            }
            if (TextUtils.isEmpty(datas!![index].srcPath)) {
                mBinding.lvImg.setImageResource(datas!![index].srcId)
            } else {
                ImageUtil.displayImage(
                    this,
                    datas!![index].srcPath,
                    mBinding.lvImg
                )
            }
        } catch (e: Exception) {
            mBinding.lvImg.setImageResource(R.mipmap.phone_bg2)
        }
    }

    /**
     * 关闭扬声器
     */
    fun closeSpeaker() {
        // Turns the speakerphone off and restores the voice-call volume saved in currVolume, so
        // openSpeaker must have run first.
        try {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            val isSpeaker = audioManager.isSpeakerphoneOn
            if (isSpeaker) {
                audioManager.isSpeakerphoneOn = false
                audioManager.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    currVolume, 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开扬声器
     */
    fun openSpeaker() {
        // Switches audio to in-call mode and saves the voice-call volume, then turns the speaker
        // on at maximum volume if it was off.
        try {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            audioManager.mode = AudioManager.MODE_IN_CALL
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
            if (!audioManager.isSpeakerphoneOn) {
                audioManager.isSpeakerphoneOn = true
                audioManager.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                    0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 退出会话
     */
    fun disconnectedCall(isFinish: Boolean = true) {
        // Ends the call on the UI thread. An answered call not yet ended elsewhere reports the
        // leftover seconds, closes any recording, posts FinishCallEventMessage, logs status 8 and
        // writes an outgoing call-log entry. An unanswered dial logs status 3. The SIP session is
        // then torn down, and the activity finishes at once or, when isFinish is false, after the
        // no-answer tone.
        runOnUiThread(Runnable {
            if (connectWebRtcing){
                WebRtc2SipInterface.disconnectTcp()
            }
            mBinding.lvCall.isEnabled = true
            val currentTime = System.currentTimeMillis().toString()
            if (isAnswer) {
                if (isFinishCall) {
                    isFinishCall = false
                    //通话时长
                    viewModel.saveconsume(
                        (((1000000 * 100 - mBinding.tvTime.remainTime) / 1000) % 60).toString(),
                        mRoomID?:"",
                        "",
                        intent.getStringExtra("PHONENUMBER") ?: "",
                        "",
                        currentTime
                    )
                    if (isAudioRecording){
                        stopAudioRecording()
                        isAudioRecording = false
                        val currentTime = System.currentTimeMillis()
                        val monthDayFormat = SimpleDateFormat("MM-dd")
                        val date = Date(currentTime)
                        val monthDay = monthDayFormat.format(date)
                        val hourMinuteFormat = SimpleDateFormat("HH:mm")
                        val hourMinute = hourMinuteFormat.format(date)
                        val info = MyRecordInfo(
                            phoneNumber.toString(),
                            PhoneUtil.getTelAddress(phoneNumber),
                            ((System.currentTimeMillis() - startTime) / 1000).toString(),
                            monthDay, hourMinute, false, startTimeAudio,
                            (1000000 * 100 - mBinding.tvTime.remainTime) / 1000,
                            filePath
                        )
                        audioList.add(
                            info
                        )
                    }
                    val infos = ArrayList<MyRecordInfo>()
                    infos.addAll(audioList)
                    EventBus.getDefault().post(
                      FinishCallEventMessage(
                            startTime.toString(),
                            currentTime,
                            mRoomID ?: "",
                            filePath,
                            infos,
                          phoneNumber!!,
                            isAudioRecording
                        )
                    )
                //状态
                viewModel.savelog(
                        "8",
                        mRoomID?:"",
                        "",
                        intent.getStringExtra("PHONENUMBER") ?: "",
                        "",
                        currentTime
                    )
                insertCallLog(
                    intent.getStringExtra("PHONENUMBER")?:"",
                    ((System.currentTimeMillis() - startTime) / 1000).toString(),
                    callTypes[1].toString(),
                    "0"
                )
                }
            }else{
                // code is 0 on every screen that dialed, so screens that only played a status tone
                // log nothing here.
                if (code == 0) {
                        viewModel.savelog(
                            "3",
                            mRoomID?:"",
                            "",
                            intent.getStringExtra("PHONENUMBER") ?: "",
                            "",
                            currentTime
                        )
                  }
            }
            // These identifiers are still null if the callPhone callback never delivered a room.
            WebRtc2SipInterface.sipDisconnect(
                mCaller,
                mCallee,
                mCallType,
                mIsSip,
                mRoomID,
                mDirection
            )
            if (isFinish){
                finish()
            }else{
                playNoAnswer()
            }
        })
    }

    /**
     * Does nothing when the engine was never created.
     */
    private fun leaveChannel() {
        if (mRtcEngine != null) mRtcEngine!!.leaveChannel()
    }


    /**
     * 释放播放资源
     */
    private fun releasePlay() {
        // Stops, resets and releases the player, then drops the reference so a second call does
        // nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.reset()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
    }


    /**
     * Only calls joinChannel.
     */
    private fun checkPermissionAndInit() {
        joinChannel()
    }

    /**
     * Joins the Agora channel named by the room ID with the token and uid extras; a missing uid
     * becomes 0 and a non-numeric one throws NumberFormatException. It is skipped while the room
     * is unknown, and otherwise the engine must already exist.
     */
    private fun joinChannel() {
        if (!TextUtils.isEmpty(mRoomID)) {
            mRtcEngine!!.joinChannel(
                intent.getStringExtra("token"),
                mRoomID,
                "Extra Optional Data",
                intent.getStringExtra("uid")?.toInt() ?: 0
            )
        }
    }


    /**
     * Ensures the directory exists, stores the file path for the record and starts engine
     * recording at quality 2.
     */
    private fun startAudioRecording(filePath: String, quality: Int) {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        this.filePath = filePath
        if (mRtcEngine != null) {
            mRtcEngine!!.startAudioRecording(filePath, quality)
        }
    }

    /**
     * Does nothing unless isAudioRecording is still true.
     */
    private fun stopAudioRecording() {
        if (mRtcEngine != null && isAudioRecording) {
            mRtcEngine!!.stopAudioRecording()
        }
    }


    /**
     * Toggles the Agora speakerphone and swaps the icon to match.
     */
    private fun onHandsFreeClicked() {
        isHandsFree = !isHandsFree
        if (mRtcEngine != null) mRtcEngine!!.setEnableSpeakerphone(
            isHandsFree
        )
        mBinding.lvMianti.setImageResource(if (isHandsFree) R.mipmap.call_mianti_press else R.mipmap.call_mianti)
    }

    /**
     * Toggles whether the local audio stream is sent, and swaps the icon.
     */
    private fun onLocalAudioMuteClicked() {
        mMuted = !mMuted
        if (mRtcEngine != null) {
            mRtcEngine!!.muteLocalAudioStream(mMuted)
        }
        mBinding.lvJingyin.setImageResource(if (mMuted) R.mipmap.call_mianti_press else R.mipmap.call_mianti)
    }

    /**
     * For request 22, the first three results must all be granted to join the channel; otherwise
     * the activity finishes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQ_ID) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                joinChannel()
            } else {
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Builds one call-log row dated now. Without WRITE_CALL_LOG it returns silently; only when the
     * permission is held is the row inserted and the string event refreshCallLog posted.
     */
    private fun insertCallLog(number: String, duration: String, type: String, new: String) {
        val values = ContentValues()
        values.put(CallLog.Calls.NUMBER, number)
        values.put(CallLog.Calls.DATE, System.currentTimeMillis())
        values.put(CallLog.Calls.DURATION, duration)
        values.put(CallLog.Calls.TYPE, type)
        values.put(CallLog.Calls.NEW, new)
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CALL_LOG
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        contentResolver.insert(CallLog.Calls.CONTENT_URI, values)
        EventBus.getDefault().post("refreshCallLog")
    }

     /**
      * Clears the library's room, leaves the channel before destroying the engine, frees the
      * player and clears the shared Constant call fields. It then unregisters every library
      * callback so that none reaches this destroyed activity.
      */
     override fun onDestroy() {
        WebRtc2SipInterface.setSipRoomID("") //设置房间号码
        leaveChannel()
        RtcEngine.destroy()
        mRtcEngine = null
        isConnected = false
        releasePlay()
        Constant.startTime = ""
        Constant.mRoomID = ""
        Constant.phoneNumber = ""
        SoundManager.release()
        WebRtc2SipInterface.setOnReceiveMessageListener(null)
        WebRtc2SipInterface.setOnConnectIMCallBack(null)
        WebRtc2SipInterface.setOnLoginStatusCallBack(null)
        WebRtc2SipInterface.setOnSipCallCallBack(null)
        super.onDestroy()
    }

    /**
     * Timeout job: 5 seconds for login, then 10 seconds for the first signaling message after
     * dialing. It is cancelled by onLoginStatus and by any message for this room. If it fires, it
     * drops the TCP link, shows a retry hint and finishes.
     */
    var callJob: Job? = null

    // 登录基础服务器
    override fun handleEvent(msg: Message) {
        // Code 0 carries the SipBean fetched by account: its credentials are set, callbacks are
        // registered and the server connection starts under the 5-second timeout. Code -2 hangs
        // up.
        super.handleEvent(msg)
        when(msg.code){
            0->{
                val userinfo = msg.obj as SipBean
                WebRtc2SipInterface.setUUidAndPassword(userinfo.sip, userinfo.sipPassword)
                // 相关回调函数
                WebRtc2SipInterface.setOnConnectIMCallBack(this)
                WebRtc2SipInterface.setOnLoginStatusCallBack(this)
                WebRtc2SipInterface.connectIMServers()
                connectWebRtcing = true
                callJob = lifecycleScope.launch {
                    delay(5000)
                    viewModel.save("", 0,"等待超时", "系统异常中断-${phoneNumber}")
                    viewModel.defUI.dismissDialog.call()
                    WebRtc2SipInterface.disconnectTcp()
                    ToastUtils.show("呼叫失败，请重试。建议切换网络或者重启App")
                    finish()
                }
            }
            -2->{
                disconnectedCall()
            }
        }
    }


    // 连接服务器成功与否的回调
    override fun onConnectStatus(status: Int) {
        if (status == 1) {
            //连接成功
            Log.d(javaClass.name, "连接成功")
        } else {
            Log.d(javaClass.name, "$status" + "连接服务器失败")
        }
    }

    // 登录状态的回调
    override fun onLoginStatus(errorCode: String, errorMsg: String) {
        // The login answer ends the 5-second wait, whatever its result.
        callJob?.let {
            it.cancel()
            callJob = null

        }
        // Skips the rest when a timeout or hang-up is already closing the screen.
        if (isFinishing) return
        if ("0" == errorCode) {
            loginSuccess = true
            //登录正常
            Log.d(javaClass.name, "登录成功")
            runOnUiThread {
                viewModel.defUI.dismissDialog.call()
                // Loops dududu until a signaling message calls SoundManager.release.
                SoundManager.playSound(this, R.raw.dududu, -1)
                callPhone(phoneNumber!!)
                callJob = lifecycleScope.launch {
                    delay(10000)
                    viewModel.save("",0,"呼叫超时", "系统异常中断-${phoneNumber}")
                    viewModel.defUI.dismissDialog.call()
                    WebRtc2SipInterface.disconnectTcp()
                    ToastUtils.show("呼叫失败，请重试。建议切换网络或者重启App")
                    finish()
                }
            }

        } else {
            Log.d(javaClass.name, "errorCode=$errorCode" + "errorMsg=$errorMsg")
            runOnUiThread {
                        viewModel.save("",0,"登陆失败", "系统异常中断-${phoneNumber}")
                viewModel.defUI.dismissDialog.call()
                WebRtc2SipInterface.disconnectTcp()
                finish()
            }
        }
    }

    /**
     * Dials callPrefix, then the country code, then the number, so 12345 is sent as 918612345. On
     * a reply with errcode 0 and a code other than 000172, the room and call details are written
     * into the intent and initIntent reads them back. An error or 000172 shows errmsg and
     * finishes, and a null reply is ignored.
     */
    private fun callPhone(phone: String) {
        WebRtc2SipInterface.sipCall(callPrefix + mCountryCode + phone, true, "AUDIO")
        //设置SIP呼叫回调
        WebRtc2SipInterface.setOnSipCallCallBack(object : SipCallCallBack {
            override fun onSipCall(
                sipBean: com.highsip.webrtc2sip.model.SipBean?,
                roomid: String?,
                uid: String?,
                token: String?
            ) {
                if (sipBean != null) {
                    if ("0" == sipBean.errcode) {
                        if ("000172" == sipBean.code) {
                            runOnUiThread {
                                SmartToast.show(sipBean.errmsg)
                                finish()
                            }

                        } else {
                            intent.putExtra("PHONENUMBER", phone)
                            intent.putExtra(
                                "roomID",
                                sipBean.roomID
                            )
                            intent.putExtra("caller", sipBean.caller)
                            intent.putExtra("callee", sipBean.callee)
                            intent.putExtra(
                                "callType",
                                sipBean.callType
                            )
                            intent.putExtra("isSip", sipBean.isSip)
                            intent.putExtra(
                                "direction",
                                sipBean.direction
                            )
                            intent.putExtra("type", 1)
                            intent.putExtra("uid",uid)
                            intent.putExtra("token",token)
                            initIntent()
                        }
                    } else {
                        runOnUiThread {
                            SmartToast.show(sipBean.errmsg)
                            finish()
                        }

                    }
                }
            }
        })
    }

    /**
     * disconnectedCall uses index 1, the outgoing type.
     */
    private val callTypes = intArrayOf(
        CallLog.Calls.INCOMING_TYPE,
        CallLog.Calls.OUTGOING_TYPE,
        CallLog.Calls.MISSED_TYPE,
        CallLog.Calls.MISSED_TYPE )

    // 监听播放状态的回调
    private fun playAudio(roomID: String) {
        // Plays the end tone; when it completes, it shows tips if present, logs status 2 and
        // finishes. The player is stored so that onDestroy frees it. Any exception while starting
        // is swallowed, leaving neither the tone nor the finish.
        val mp = MediaPlayer.create(this, R.raw.audio)
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mp.start()
            mp.setOnCompletionListener {
                if(!(tips.isNullOrBlank())) {
                    showToast(ToastBean(tips, 8000))
                }
                status("2", roomID, System.currentTimeMillis().toString())
                finish()
            }
        } catch (e: java.lang.Exception) {
        }
        mMediaPlayer = mp
    }
    private fun playNoAnswer() {
        // Same pattern for the no-answer tone, except that completion only finishes.
        val mp = MediaPlayer.create(this, R.raw.no_answer)
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mp.start()
            mp.setOnCompletionListener {
              finish()
            }
        } catch (e: java.lang.Exception) {
        }
        mMediaPlayer = mp
    }
    /**
     * With a callback, completion hands control to it; without one, the activity finishes.
     */
    private fun playRecord(resId:Int,finish: (() -> Unit)? = null) {
        // The tone played before this one is freed first.
        releasePlay()
        val mp = MediaPlayer.create(this, resId)
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mp.start()
            mp.setOnCompletionListener {
                if (finish!=null){
                    finish.invoke()
                }
                else{
                    this@CallingActivity.finish()
                }
            }
        } catch (e: java.lang.Exception) {
        }
        mMediaPlayer = mp
    }
}
