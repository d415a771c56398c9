// Plain stand-in for the SIP/WebRTC calling service (com.highsip.webrtc2sip): the answer to a SIP call request.
package com.highsip.webrtc2sip.callback;

import com.highsip.webrtc2sip.model.SipBean;

public interface SipCallCallBack {
    void onSipCall(SipBean sipBean, String roomid, String uid, String token);
}
