// Plain stand-in for the vendor push channel (org.android.agoo.xiaomi): the channel is not connected.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
