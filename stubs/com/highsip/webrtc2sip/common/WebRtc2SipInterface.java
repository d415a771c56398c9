// Plain stand-in for the SIP/WebRTC calling service (com.highsip.webrtc2sip), written from the app's callers: no server is
// reached; connect, login and calls report their states through the registered callbacks, later on the main looper.
package com.highsip.webrtc2sip.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.highsip.webrtc2sip.callback.ConnectIMCallBack;
import com.highsip.webrtc2sip.callback.OnLoginStatusCallBack;
import com.highsip.webrtc2sip.callback.SipCallCallBack;
import com.highsip.webrtc2sip.listener.OnReceiveMessageListener;
import com.highsip.webrtc2sip.model.SipBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

public class WebRtc2SipInterface {
    private static String uuid, password, sipRoomID = "";
    private static boolean loggedIn;
    private static ConnectIMCallBack connectCallBack;
    private static OnLoginStatusCallBack loginCallBack;
    private static SipCallCallBack sipCallCallBack;
    private static OnReceiveMessageListener messageListener;
    private static final Random RANDOM = new Random();

    // Callers register their callbacks after calling, so every answer is posted.
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void setUUidAndPassword(String sip, String pwd) {
        uuid = sip;
        password = pwd;
    }

    public static void setOnConnectIMCallBack(ConnectIMCallBack callBack) {
        connectCallBack = callBack;
    }

    public static void setOnLoginStatusCallBack(OnLoginStatusCallBack callBack) {
        loginCallBack = callBack;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        messageListener = listener;
    }

    public static void setOnSipCallCallBack(SipCallCallBack callBack) {
        sipCallCallBack = callBack;
    }

    public static void setSipRoomID(String roomID) {
        sipRoomID = roomID;
    }

    public static String getAgoraAppId() {
        return "";
    }

    /** Connects, then logs in with the account given by setUUidAndPassword; an empty account fails the login. */
    public static void connectIMServers() {
        post(() -> {
            if (connectCallBack != null) connectCallBack.onConnectStatus(1);
            loggedIn = !TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(password);
            if (loginCallBack != null) {
                if (loggedIn) loginCallBack.onLoginStatus("0", "");
                else loginCallBack.onLoginStatus("1", "sip account or password is empty");
            }
        });
    }

    public static void disconnectTcp() {
        loggedIn = false;
    }

    /** Answers the call request with a new room, then reports the callee ringing and answering. */
    public static void sipCall(String number, boolean isSip, String callType) {
        post(() -> {
            SipBean bean = new SipBean();
            if (!loggedIn) {
                bean.errcode = "1";
                bean.errmsg = "not logged in";
                if (sipCallCallBack != null) sipCallCallBack.onSipCall(bean, null, null, null);
                return;
            }
            bean.errcode = "0";
            bean.code = "0";
            bean.roomID = String.valueOf(System.currentTimeMillis());
            bean.caller = uuid;
            bean.callee = number;
            bean.callType = callType;
            bean.isSip = String.valueOf(isSip);
            if (sipCallCallBack != null) {
                sipCallCallBack.onSipCall(bean, bean.roomID, String.valueOf(1 + RANDOM.nextInt(Integer.MAX_VALUE - 1)),
                        UUID.randomUUID().toString());
            }
            message(EnumKey.MsgTag.sip_ringing, bean.roomID, "180");
            message(EnumKey.MsgTag.sip_connected, bean.roomID, "200");
        });
    }

    /** The hang-up is answered with its own response message. */
    public static void sipDisconnect(String caller, String callee, String callType, String isSip, String roomID,
                                     String direction) {
        message(EnumKey.MsgTag.sip_disconnected_res, roomID, "200");
    }

    private static void message(EnumKey.MsgTag tag, String roomID, String code) {
        post(() -> {
            if (messageListener == null) return;
            try {
                messageListener.onReceiveMessage(new JSONObject().put("msgtag", tag.toString())
                        .put("roomID", roomID != null ? roomID : sipRoomID).put("code", code).toString());
            } catch (JSONException ignored) {
            }
        });
    }
}
