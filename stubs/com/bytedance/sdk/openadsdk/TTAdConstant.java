// Plain stand-in for the ad service (com.bytedance.sdk.openadsdk): the constants the app reads.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** 4: 下载类广告, as the app's own comments say. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;

    public enum RitScenes { CUSTOMIZE_SCENES }
}
