// Plain stand-in for the share and WeChat-login service (com.umeng.socialize): platform keys, not used by the stand-in.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
