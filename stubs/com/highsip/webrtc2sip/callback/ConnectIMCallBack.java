// Plain stand-in for the SIP/WebRTC calling service (com.highsip.webrtc2sip): connection status callback, 1 = connected.
package com.highsip.webrtc2sip.callback;

public interface ConnectIMCallBack {
    void onConnectStatus(int status);
}
