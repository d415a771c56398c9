// Plain stand-in for the SIP/WebRTC calling service (com.highsip.webrtc2sip): JSON reading helper the app uses.
package com.highsip.webrtc2sip.util;

import org.json.JSONObject;

public class JSONUtil {
    public static String getString(JSONObject obj, String key, String defaultValue) {
        return obj == null ? defaultValue : obj.optString(key, defaultValue);
    }
}
