// Plain stand-in for the SIP/WebRTC calling service (com.highsip.webrtc2sip): login status callback, "0" = logged in.
package com.highsip.webrtc2sip.callback;

public interface OnLoginStatusCallBack {
    void onLoginStatus(String errorCode, String errorMsg);
}
