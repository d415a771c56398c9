// Plain stand-in for the analytics common service (com.umeng.commonsdk): the served AAR's native libraries do not load
// under Robolectric on a JVM, so its start calls are accepted and do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
