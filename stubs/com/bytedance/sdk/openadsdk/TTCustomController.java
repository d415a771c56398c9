// Plain stand-in for the ad service (com.bytedance.sdk.openadsdk): the privacy controller the app overrides.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }
}
