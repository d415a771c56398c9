// Plain stand-in for the vendor push channel (org.android.agoo.oppo): the channel is not connected.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
