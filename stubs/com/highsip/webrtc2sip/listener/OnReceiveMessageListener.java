// Plain stand-in for the SIP/WebRTC calling service (com.highsip.webrtc2sip): call state messages (JSON with msgtag, roomID, code).
package com.highsip.webrtc2sip.listener;

public interface OnReceiveMessageListener {
    void onReceiveMessage(String msg);
}
