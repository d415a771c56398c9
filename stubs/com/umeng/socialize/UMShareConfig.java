// Plain stand-in for the share and WeChat-login service (com.umeng.socialize): share configuration, not read by the stand-in.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
