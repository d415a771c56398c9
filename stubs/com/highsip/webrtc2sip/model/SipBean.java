// Plain stand-in for the SIP/WebRTC calling service (com.highsip.webrtc2sip): the call request answer the app reads.
package com.highsip.webrtc2sip.model;

public class SipBean {
    public String errcode;
    public String code;
    public String errmsg;
    public String roomID;
    public String caller;
    public String callee;
    public String callType;
    public String isSip;
    public String direction;
}
