// Plain stand-in for the vendor push channel (org.android.agoo.huawei): the channel is not connected.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
