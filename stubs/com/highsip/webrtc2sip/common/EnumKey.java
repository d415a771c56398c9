// Plain stand-in for the SIP/WebRTC calling service (com.highsip.webrtc2sip): message tags, each named as sent.
package com.highsip.webrtc2sip.common;

public class EnumKey {
    public enum MsgTag {
        sip_ringing, sip_disconnected_res, sip_disconnected, sip_rejected_res, sip_connected_res, sip_connected,
        sip_cancel, sip_cancel_res, sip_rejected, sip_no_response, sip_no_response_res
    }
}
